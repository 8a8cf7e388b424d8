/*
 * Shows a header that holds either the signed-in account's username, name and avatar or a sign-in
 * prompt. Each constructor runs inject(), which sets userManager from the application's data
 * component. onFinishInflate then binds the children, reads the stored account and session token,
 * and either fills the signed-in section through showLogin or makes the sign-in text start
 * LoginActivity. Child views are found lazily: each getter asks its kotterknife delegate for the
 * view, passing the entry of delegatedProperties at the matching index. The ButterKnife unbinder
 * is released when the view leaves the window.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.dalvitro.cinematics.tmdb.models.Gravatar;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.util.IntentBuilder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import javax.inject.Inject;

import kotterknife.ButterKnifeKt;

public final class AccountHeaderView extends RelativeLayout {

    // Property references handed to the view-binding delegates
    static final KProperty<?>[] delegatedProperties = new KProperty<?>[] {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "signedOutContainer", "getSignedOutContainer()Landroid/widget/RelativeLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "signedInContainer", "getSignedInContainer()Landroid/widget/RelativeLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "image", "getImage()Lcom/dalvitro/cinematics/ui/views/CircleUrlImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "userName", "getUserName()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "name", "getName()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountHeaderView.class),
                    "signIn", "getSignIn()Landroid/widget/TextView;"))
    };

    /**
     * Set by ButterKnife.bind in onFinishInflate, so it is null for a view that was never
     * inflated; the null check on detach depends on this.
     */
    private Unbinder unbinder;

    /**
     * Public so the generated members injector can assign it directly; it must be set before
     * onFinishInflate runs, because that method reads the account from it.
     */
    @Inject
    public UserManager userManager;

    /**
     * Each delegate finds its child by id the first time it is read, so getters only work after
     * the layout is inflated; getters pass indexes 0 to 5 in delegatedProperties, which must keep
     * this same order.
     */
    private final ReadOnlyProperty<View, RelativeLayout> signedOutContainerDelegate =
            ButterKnifeKt.bindView(this, R.id.account_signed_out);

    private final ReadOnlyProperty<View, RelativeLayout> signedInContainerDelegate =
            ButterKnifeKt.bindView(this, R.id.account_signed_in_container);

    private final ReadOnlyProperty<View, CircleUrlImageView> imageDelegate =
            ButterKnifeKt.bindView(this, R.id.account_gravatar);
    private final ReadOnlyProperty<View, TextView> userNameDelegate =
            ButterKnifeKt.bindView(this, R.id.account_username);
    private final ReadOnlyProperty<View, TextView> nameDelegate =
            ButterKnifeKt.bindView(this, R.id.account_name);
    private final ReadOnlyProperty<View, TextView> signInDelegate =
            ButterKnifeKt.bindView(this, R.id.sign_in);

    public AccountHeaderView(Context context) {
        this(context, null, 0);
    }

    public AccountHeaderView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * The one- and two-argument constructors both end here with defaults, so injection happens
     * exactly once per instance.
     */
    public AccountHeaderView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        inject();
    }

    private void inject() {
        // Layout editors render the view without the running application, so the component lookup
        // is skipped there.
        if (isInEditMode()) {
            return;
        }
        // Resolves the CinematicsApplication from the context and lets its data component fill
        // this view's injected fields.
        CinematicsApplication.Companion.fromContext(getContext()).getDataComponent().injectAccountHeaderView(this);
    }

    public final RelativeLayout getSignedOutContainer() {
        return signedOutContainerDelegate.getValue(this, delegatedProperties[0]);
    }

    public final RelativeLayout getSignedInContainer() {
        return signedInContainerDelegate.getValue(this, delegatedProperties[1]);
    }

    public final CircleUrlImageView getImage() {
        return imageDelegate.getValue(this, delegatedProperties[2]);
    }

    public final TextView getUserName() {
        return userNameDelegate.getValue(this, delegatedProperties[3]);
    }

    public final TextView getName() {
        return nameDelegate.getValue(this, delegatedProperties[4]);
    }

    public final TextView getSignIn() {
        return signInDelegate.getValue(this, delegatedProperties[5]);
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in the constructor because children exist only once
        // inflation has finished.
        unbinder = ButterKnife.bind(this);

        Account account = userManager.getAccount();
        CharSequence token = userManager.getSessionToken();

        // The account counts as signed in only if all three checks pass: an account exists, it is
        // marked valid, and the session token is non-empty; any other case keeps the sign-in
        // prompt.
        if (account != null && account.getValid() && token.length() != 0) {
            showLogin(account);
        } else {
            // In the signed-out branch the container visibilities are left as the layout declares
            // them; only the click action is added.
            getSignIn().setOnClickListener(
                    view -> IntentBuilder.forContext(getContext(), LoginActivity.class).start());
        }
    }

    /**
     * Makes the signed-in section visible and the signed-out one gone, then copies the account's
     * username and name into the text views.
     */
    public final void showLogin(Account account) {
        getSignedInContainer().setVisibility(View.VISIBLE);
        getSignedOutContainer().setVisibility(View.GONE);

        getUserName().setText(account.getUserName());
        getName().setText(account.getName());

        // Each step in this chain allows a missing avatar or gravatar, so an account without one
        // still reaches the image load below instead of throwing.
        Account.AvatarContainer avatar = account.getAvatar();
        Gravatar gravatar = avatar != null ? avatar.getGravatar() : null;
        String hash = gravatar != null ? gravatar.getHash() : null;
        getImage().load("https://www.gravatar.com/avatar/" + hash);
    }
}
