/*
 * Settings screen: onCreate injects dependencies, inflates the preference container layout and
 * sets the toolbar title to the Settings string, and init then places a PreferenceFragment in the
 * container. The fragment is added only when the container holds none, so after recreation the
 * fragment that the fragment manager restored is reused and no second copy is stacked on top.
 */
package com.dalvitro.cinematics.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PreferenceActivity extends BaseActivity {
    // Kotlin property metadata for the bound toolbar view
    static {
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferenceActivity.class), "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;"));
    }

    public PreferenceActivity() {
        kotterknife.ButterKnifeKt.bindView(this, R.id.toolbar);
    }

    @Override
    public void init() {
        // Base setup runs first; the fragment check follows it.
        super.init();
        if (getSupportFragmentManager().findFragmentById(R.id.preference_container) == null) {
            PreferenceFragment preferenceFragment = new PreferenceFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.preference_container, preferenceFragment);
            // commit schedules the transaction rather than running it at once, so the fragment is
            // attached when the fragment manager next executes pending transactions.
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectPreferenceActivity(this);
        setContentView(R.layout.layout_preference_container);
        String string = getString(R.string.Settings);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(com.dalvitro.cinematics.R.string.Settings)");
        setToolbarTitle(string);
    }
}
