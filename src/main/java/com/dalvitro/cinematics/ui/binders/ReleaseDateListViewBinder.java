package com.dalvitro.cinematics.ui.binders;

import android.content.Context;

import com.dalvitro.cinematics.ui.holders.ReleaseDateViewHolder;
import com.dalvitro.cinematics.ui.items.ReleaseDateViewItem;

import org.threeten.bp.format.DateTimeFormatter;

import io.c0nnector.github.least.Binder;

/**
 * The implementation of [Binder] for binding objects
 * of type [ReleaseDateViewItem] to views of type [ReleaseDateViewHolder]
 */
public final class ReleaseDateListViewBinder extends Binder<ReleaseDateViewHolder, ReleaseDateViewItem> {

  /**
   * Initializes an instance of [ReleaseDateListViewBinder]
   *
   * @param context
   *      The context to be bound to
   * @param viewType
   *      The type of the viewItems
   * @param holderType
   *      The type of the corresponding viewHolders
   * @param resId
   *      The resource ID of the view corresponding to the viewholder
   */
  public ReleaseDateListViewBinder(Context context, Class<ReleaseDateViewItem> viewType,
      Class<ReleaseDateViewHolder> holderType, int resId) {
    super(context, viewType, holderType, resId);
  }


  /**
   * Converts Country codes to Flags
   *
   * @param countryCode
   *      The Country code to convert
   *
   * @return
   *      The corresponding Country flag
   */
  public final String countryCodeToFlag(String countryCode) {
    // Expects at least two characters, uppercase A to Z. A shorter string throws, and other
    // characters map outside the Regional Indicator range. Only the first two characters are used.
    String flag;
    /// Calculates the individual Unicode Regional Indicator symbol corresponding to the
    /// provided country code
    int firstLetter = Character.codePointAt(countryCode, 0) - 'A' + 0x1F1E6;
    // Example: in "US", 'U' - 'A' = 20, so 0x1F1E6 + 20 = 0x1F1FA, and 'S' gives 0x1F1F8.
    int secondLetter = Character.codePointAt(countryCode, 1) - 'A' + 0x1F1E6;

    /// Generate strings for the Region Indicator Symbols and concatenate them
    flag = new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));

    // Each symbol lies above U+FFFF, so the result is four chars long: two surrogate pairs.
    return flag;
  }


  /**
   * Called to bind the viewItem to the viewHolder
   *
   * @param viewHolder
   *      The viewHolder to which the item is to be bound
   * @param viewItem
   *      The viewItem to be bound
   *
   * @see ReleaseDateViewItem
   * @see ReleaseDateViewHolder
   */
  @Override
  public void onBindViewHolder(ReleaseDateViewHolder viewHolder,
                               ReleaseDateViewItem viewItem, int index) {
    /// Bind [viewItem] with the corresponding components in [viewHolder]

    /// Gets a formatted date and displays it
    String date = viewItem.getDate().format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"));
    viewHolder.getDateView().setText(date);

    /// Checks if country is provided, and converts the country code to flag emojis
    /// if provided
    String type = "";
    String country = "";
    // A null or empty country skips the conversion and leaves country empty.
    if(viewItem.getCountry() != null && !viewItem.getCountry().isEmpty()){
      country = countryCodeToFlag(viewItem.getCountry());
    }

    /// Gets the release type label from the release type code
    switch(viewItem.getType()) {
      // Codes outside 1 to 6 match no case and leave the label empty.
      case 1:
        type = "Premiere";
        break;
      case 2:
        type = "Theatrical (limited)";
        break;
      case 3:
        type = "Theatrical";
        break;
      case 4:
        type = "Digital";
        break;
      case 5:
        type = "Physical";
        break;
      case 6:
        type = "TV";
        break;
    }

    /// Adds the country flags if provided
    if(country != null && !country.isEmpty()) {
      type += " " + country;
    }

    /// Configure the type [TextView]
    viewHolder.getTypeView().setText(type);
  }
}
