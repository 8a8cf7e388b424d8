/*
 * Base fragment that inflates a layout chosen by the subclass, binds its views and, for users who
 * are not premium, shows a banner ad. The lifecycle fixes the order: onCreate injects userManager
 * from the application's data component, onCreateView inflates the layout, onViewCreated binds
 * views and then calls init, and onDestroyView unbinds. getUserManager and loadBannerAd throw if
 * called before injection. Tracking and event hooks return defaults that subclasses can override.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;

public abstract class CinematicsFragment extends RxFragment {

    /**
     * Property metadata passed to the bannerAd delegate; entry 0 is the bannerAd property read by
     * getBannerAd.
     */
    static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CinematicsFragment.class), "bannerAd", "getBannerAd()Lcom/google/android/gms/ads/AdView;"))};
    /**
     * Resolves the view with id ad_view from this fragment's view, so it can only be read once the
     * view has been created.
     */
    private final ReadOnlyProperty bannerAd$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.ad_view);
    /**
     * Assigned in onViewCreated and released in onDestroyView; it stays null until a view has been
     * created.
     */
    private Unbinder _unbinder;
    @Inject
    public UserManager userManager;

    /**
     * Returns the [AdView] bound to [R.id.ad_view] that is used for displaying Banner Ads.
     *
     * @return The view that contains the banner ad; null if none is available.
     */
    public final AdView getBannerAd() {
        return (AdView) bannerAd$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Get the layout id of this fragment.
     *
     * @return id for the layout resource.
     */
    public abstract int getFragmentResourceId();

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        // An uninjected field throws here instead of returning null, so only call this after
        // onCreate.
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
        }
        return userManager;
    }

    /**
     * Initialises the Fragment's views and variables to their default state.
     */
    public abstract void init(View view);

    /**
     * Premium users get no banner. For other users the view is hidden first, and the load is
     * posted so that BannerAdLoader reveals it only if an ad loads. If the layout has no ad view,
     * nothing happens.
     */
    public final void loadBannerAd() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
        }
        if (!userManager.isPremium()) {
            AdView bannerAd = getBannerAd();
            if (bannerAd != null) {
                bannerAd.setVisibility(View.GONE);
            }
            AdView bannerAd2 = getBannerAd();
            if (bannerAd2 != null) {
                bannerAd2.post(new BannerAdLoader(bannerAd2));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onViewCreated, so init and loadBannerAd can
        // rely on userManager.
        CinematicsApplication companion = CinematicsApplication.Companion.fromFragment(this);
        companion.getDataComponent().injectCinematicsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentResourceId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references so the destroyed view hierarchy is not held.
        Unbinder unbinder = _unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init so that the subclass's bound views are set when init runs.
        _unbinder = ButterKnife.bind(this, view);
        init(view);
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
        this.userManager = userManager;
    }

    /**
     * Check if this fragment has tracking enabled.
     * <p>
     * Defaults to enabled unless otherwise specified.
     *
     * @return If tracking is enabled for this fragment.
     */
    public boolean getEnableTracking() {
        return true;
    }

    /**
     * The event hooks return empty defaults; subclasses override them to supply their own event
     * details.
     */
    public String getEventType() {
        return "";
    }

    public String getEventCategory() {
        return "";
    }

    public String getEventName() {
        return "";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
