/*
 * Model of one user list shown in account screens, with an id, counts, language, name,
 * description, backdrop path and a public flag held as an int. It extends ListViewItem and always
 * passes the default mask to it, so every instance starts with the default ListType until
 * setListType is called.
 */
package com.dalvitro.cinematics.ui.lists;

import com.dalvitro.cinematics.ui.items.ListViewItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountListViewItem extends ListViewItem {
  private float AverageRating;

  private final String Description;

  private final int FavoriteCount;

  private final int Id;

  private final int ItemCount;

  private final String Language;

  private String Name;

  /**
   * AccountListViewBinder treats only 1 as public, so the default 0 shows the lock.
   */
  private int Public;

  private int Runtime;

  private String BackdropPath;

  public AccountListViewItem() {
    // 255 sets all eight mask bits: id becomes -1, both counts and Public become 0, and every
    // string becomes "", so the name check passes.
    this(0, 0, 0, null, null, null, null, 0, 255, null);
  }

  public AccountListViewItem(int id, int favoriteCount, int itemCount, String language, String name, String description, String backdropPath, int isPublic) {
    super(null, 1, null);
    Intrinsics.checkParameterIsNotNull(name, "Name");
    Id = id;
    FavoriteCount = favoriteCount;
    ItemCount = itemCount;
    Language = language;
    Name = name;
    Description = description;
    BackdropPath = backdropPath;
    Public = isPublic;
  }

  public AccountListViewItem(int id, int favoriteCount, int itemCount, String language, String name, String description, String backdropPath, int isPublic, int mask, DefaultConstructorMarker marker) {
    // Bits 0x1 to 0x80 map to the parameters in order, from id through isPublic.
    this((mask & 0x1) != 0 ? -1 : id, (mask & 0x2) != 0 ? 0 : favoriteCount, (mask & 0x4) != 0 ? 0 : itemCount, (mask & 0x8) != 0 ? "" : language, (mask & 0x10) != 0 ? "" : name, (mask & 0x20) != 0 ? "" : description, (mask & 0x40) != 0 ? "" : backdropPath, (mask & 0x80) != 0 ? 0 : isPublic);
  }

  public final float getAverageRating() {
    return AverageRating;
  }

  public final String getBackdropPath() {
    return BackdropPath;
  }

  public final String getDescription() {
    return Description;
  }

  public final int getFavoriteCount() {
    return FavoriteCount;
  }

  public final int getId() {
    return Id;
  }

  public final int getItemCount() {
    return ItemCount;
  }

  public final String getLanguage() {
    return Language;
  }

  public final String getName() {
    return Name;
  }

  public final int getPublic() {
    return Public;
  }

  public final int getRuntime() {
    return Runtime;
  }

  public final void setBackdropPath(String backdropPath) {
    BackdropPath = backdropPath;
  }

  public final void setName(String name) {
    Intrinsics.checkParameterIsNotNull(name, "<set-?>");
    Name = name;
  }

  public final void setPublic(int isPublic) {
    Public = isPublic;
  }
}
