package com.dalvitro.cinematics.ui.discover;

import com.dalvitro.cinematics.ui.fragments.DiscoverFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An object used to keep track of the current sort status
 * of the Movie/TV show discover lists
 */
public final class DiscoverState {
  /**
   * All fields are boxed and may be null. A null field appears as "null" in getKey.
   */
  private Integer to;
  private Integer from;
  private ArrayList<String> genre;
  private Integer sorting;
  private DiscoverFragment.SliderRange slider;
  private Boolean useDeviceCountry;


  /**
   * Initializes an instance of [DiscoverState]
   *
   * @param genre
   *      The selected genres used to filter the list
   * @param sorting
   *      The sort-by option used to sort the list
   * @param useDeviceCountry
   *      Whether the list should be filtered by device country
   */
  public DiscoverState(Integer to, Integer from, ArrayList<String> genre,
      Integer sorting, DiscoverFragment.SliderRange slider, Boolean useDeviceCountry) {
    this.to = to;
    this.from = from;
    this.genre = genre;
    this.sorting = sorting;
    this.slider = slider;
    this.useDeviceCountry = useDeviceCountry;
  }

  /**
   * Default-argument constructor: when bit 4 of [mask] is set,
   * an empty genre list is used instead of [genre]
   */
  public DiscoverState(Integer to, Integer from, ArrayList genre, Integer sorting,
      DiscoverFragment.SliderRange slider, Boolean useDeviceCountry, int mask, DefaultConstructorMarker distDeclMarker) {
    // Mask value 4 replaces genre with a new empty list even when a non-null genre is passed.
    // Other mask bits and the marker are ignored.
    this(to, from, (mask & 4) != 0 ? new ArrayList() : genre, sorting, slider,
        useDeviceCountry);
  }


  /**
   * Copies the current [DiscoverState] object
   *
   * @return
   *      The copy of the [DiscoverState] object
   */
  public final DiscoverState copy() {
    // This is a shallow copy. Both objects share the same genre list and slider, so adding a genre
    // through one shows in the other.
    return new DiscoverState(this.to, this.from, this.genre, this.sorting, this.slider,
        this.useDeviceCountry);
  }


  /**
   * The getter for [from]
   *
   * @return
   *      The from attribute
   */
  public final Integer getFrom() {
    return this.from;
  }


  /**
   * The getter for [genre]
   *
   * @return
   *      The genre list
   */
  public final ArrayList<String> getGenre() {
    return this.genre;
  }


  /**
   * Creates a unique key used to identify a specific
   * [DiscoverState]
   *
   * @return
   *      The key value in the form <to>-<from>-<genre>-<sorting>
   *      -<maximumSlideValue>-<minimumSlideValue>-<useDeviceCountry>
   */
  public final String getKey() {
    // Both slider bounds stay null when no slider is set.
    Integer maxSlide = null;
    Integer minSlide = null;

    if(this.slider != null) {
      maxSlide = this.slider.getMax();
      minSlide = this.slider.getMin();
    }

    // Example: to 5, from 1, genre ["a","b"], sorting 2, no slider and useDeviceCountry true give
    // "5-1-[a, b]-2-null-null-true". Genre order matters, so the same genres in another order give
    // a different key. The '-' chars append as text because the left side is already a String.
    return this.to + "-" + this.from + "-" + this.genre + "-" + this.sorting + "-" + maxSlide
        + '-' + minSlide + '-' + this.useDeviceCountry;
  }


  /**
   * The getter for [slider]
   *
   * @return
   *      The slider attribute
   */
  public final DiscoverFragment.SliderRange getSlider() {
    return this.slider;
  }


  /**
   * The getter for [sorting]
   *
   * @return
   *      The sorting attribute
   */
  public final Integer getSorting() {
    return this.sorting;
  }


  /**
   * The getter for [to]
   *
   * @return
   *      The to attribute
   */
  public final Integer getTo() {
    return this.to;
  }


  /**
   * The getter for [useDeviceCountry]
   *
   * @return
   *      The useDeviceCountry attribute
   */
  public final Boolean getUseDeviceCountry() {
    return this.useDeviceCountry;
  }


  /**
   * The setter for [from]
   */
  public final void setFrom(Integer from) {
    this.from = from;
  }


  /**
   * The setter for [genre]
   */
  public final void setGenre(ArrayList<String> genre) {
    this.genre = genre;
  }


  /**
   * The setter for [slider]
   */
  public final void setSlider(DiscoverFragment.SliderRange slider) {
    this.slider = slider;
  }


  /**
   * The setter for [sorting]
   */
  public final void setSorting(Integer sorting) {
    this.sorting = sorting;
  }


  /**
   * The setter for [to]
   */
  public final void setTo(Integer to) {
    this.to = to;
  }


  /**
   * The setter for [useDeviceCountry]
   */
  public final void setUseDeviceCountry(Boolean useDeviceCountry) {
    this.useDeviceCountry = useDeviceCountry;
  }
}
