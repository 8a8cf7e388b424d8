/*
 * Binds an account list item to its row: an image built from the item's backdrop path and the
 * user's region, the list name, a pluralised item count, and a lock icon for lists that are not
 * public. The constructor injects the ImageUrlProvider and UserManager itself through the
 * application's data component, so both are set before any row is bound. onBindViewHolder reads
 * the fields directly and throws if either is still unset.
 */
package com.dalvitro.cinematics.ui.lists;

import android.content.Context;
import android.view.View;
import android.content.res.Resources;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import kotlin.jvm.internal.Intrinsics;

import io.c0nnector.github.least.Binder;

import java.util.Arrays;

import javax.inject.Inject;

public class AccountListViewBinder extends Binder<AccountListViewHolder, AccountListViewItem> {
  @Inject
  public ImageUrlProvider mediaResolver;

  @Inject
  public UserManager userManager;

  public AccountListViewBinder(Context context, Class<AccountListViewItem> viewItem, Class<AccountListViewHolder> cls, int layoutId) {
    super(context, viewItem, cls, layoutId);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
    Intrinsics.checkParameterIsNotNull(cls, "cls");
    // Injection needs the Context that the Binder superclass stored. If that field is null, the
    // constructor throws a NullPointerException instead of injecting, so any binder that is
    // constructed successfully has gone through injection.
    CinematicsApplication.Companion companion = CinematicsApplication.Companion;
    Context binderContext = this.context;
    if (binderContext != null) {
      Intrinsics.checkExpressionValueIsNotNull(binderContext, "this.context!!");
      companion.fromContext(binderContext).getDataComponent().injectAccountListViewBinder(this);
      return;
    }
    Intrinsics.throwNpe();
    throw null;
  }

  /**
   * Returns the injected provider, or throws UninitializedPropertyAccessException if injection has
   * not set it; getUserManager works the same way for its field.
   */
  public final ImageUrlProvider getMediaResolver() {
    ImageUrlProvider imageUrlProvider = mediaResolver;
    if (imageUrlProvider != null)
      return imageUrlProvider;
    Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
    throw null;
  }

  public final UserManager getUserManager() {
    UserManager userManager = this.userManager;
    if (userManager != null)
      return userManager;
    Intrinsics.throwUninitializedPropertyAccessException("userManager");
    throw null;
  }

  @Override
  public void onBindViewHolder(AccountListViewHolder viewHolder, AccountListViewItem viewItem, int position) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
    ImageUrlProvider imageUrlProvider = mediaResolver;
    if (imageUrlProvider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
      throw null;
    }
    String backdropPath = viewItem.getBackdropPath();
    UserManager userManager = this.userManager;
    if (userManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userManager");
      throw null;
    }
    // The backdrop path goes to posterUrl together with the user's region, and the resulting
    // string is handed to the image view with darkBackgroundColor as the second load argument.
    String imageUrl = imageUrlProvider.posterUrl(backdropPath, userManager.getRegion());
    viewHolder.getImage().load(imageUrl, R.color.darkBackgroundColor);
    viewHolder.getName().setText(viewItem.getName());
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(context, "this.context!!");
    Resources resources = context.getResources();
    if (resources == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // getQuantityString picks the plural form that the locale assigns to the count, and
    // String.format then puts the count into it; for example, with ItemCount 3 the form for 3 is
    // chosen and 3 is inserted.
    String quantityString = resources.getQuantityString(R.plurals.list_item_count, viewItem.getItemCount());
    Intrinsics.checkExpressionValueIsNotNull(quantityString, "this.context!!.resources\u2026ount, viewItem.ItemCount)");
    TextView itemCount = viewHolder.getItemCount();
    String itemCountText = String.format(quantityString, Arrays.copyOf(new Object[] { Integer.valueOf(viewItem.getItemCount()) }, 1));
    Intrinsics.checkExpressionValueIsNotNull(itemCountText, "java.lang.String.format(this, *args)");
    itemCount.setText(itemCountText);
    // Only a Public value of exactly 1 hides the lock. Any other value shows the lock.
    if (viewItem.getPublic() == 1)
      viewHolder.getLock().setVisibility(View.GONE);
    else
      viewHolder.getLock().setVisibility(View.VISIBLE);
  }

  public final void setMediaResolver(ImageUrlProvider mediaResolver) {
    Intrinsics.checkParameterIsNotNull(mediaResolver, "<set-?>");
    this.mediaResolver = mediaResolver;
  }

  public final void setUserManager(UserManager userManager) {
    Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
    this.userManager = userManager;
  }
}
