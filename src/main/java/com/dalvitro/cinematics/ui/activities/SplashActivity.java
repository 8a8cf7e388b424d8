/*
 * Startup screen that, in onCreate, injects the UserManager, starts billing setup, applies the
 * stored language when it differs from the device's, and starts the rated sync service when the
 * user manager allows it. The billing outcome sets flags on UserManager: billing availability, and
 * premium status, which comes from an inventory lookup on the first successful setup while the
 * application's ready flag is unset. The setup-failure, exception, already-ready and
 * inventory-query paths each end in openMainActivity, which starts MainActivity as a new task and
 * finishes this screen. billingHelper is created in verifyBilling, used by onActivityResult, and
 * disconnected and cleared in onDestroy.
 */
package com.dalvitro.cinematics.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.billing.BillingManager;
import com.dalvitro.cinematics.billing.BillingResult;
import com.dalvitro.cinematics.billing.Inventory;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.syncs.RatedSync;
import com.dalvitro.cinematics.util.AppHelper;
import com.dalvitro.cinematics.util.IntentBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import javax.inject.Inject;

public final class SplashActivity extends BaseActivity {
    /**
     * Null until verifyBilling builds it, and null again after onDestroy; onActivityResult throws
     * if it is null.
     */
    private BillingManager billingHelper;
    @Inject
    public UserManager userManager;

    /**
     * overridePendingTransition(0, 0) turns off the switch animation, and finish drops the splash
     * screen so Back does not return to it.
     */
    public final void openMainActivity() {
        IntentBuilder forContext = IntentBuilder.forContext(getApplicationContext(), MainActivity.class);
        forContext.withNewTask();
        forContext.start();
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Does nothing while the user manager is locked; otherwise it starts RatedSync only if sync is
     * enabled, then clears the session whether or not sync ran.
     */
    public final void startSyncIfNeeded() {
        UserManager userManager2 = this.userManager;
        if (userManager2 != null) {
            if (!userManager2.isLocked()) {
                if (userManager2.isSyncEnabled()) {
                    startService(new Intent(this, RatedSync.class));
                }
                userManager2.clearSession();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }

    /**
     * Compares the device locale's language with the stored one; for example, device "de" with
     * stored "en" calls changeLocale("en", ...) with a no-op callback, and equal values change
     * nothing.
     */
    public final void syncLanguage() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        UserManager userManager2 = this.userManager;
        if (userManager2 != null) {
            String storedLanguage = userManager2.getLanguage();
            if (!Intrinsics.areEqual(language, storedLanguage)) {
                AppHelper appHelper = AppHelper.INSTANCE;
                Resources resources = getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                appHelper.changeLocale(storedLanguage, resources, EmptyCallback.INSTANCE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    /**
     * The key given to BillingManager is joined, in a fixed order, from literal segments, two
     * values from CinematicsApplication.Companion and the ApiKey string resource.
     */
    public final void verifyBilling() {
        boolean isEmpty;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ");
            CinematicsApplication.Companion companion = CinematicsApplication.Companion;
            sb.append(companion.getAppKey());
            sb.append("YOUR_LICENSE_KEY_PART_2");
            sb.append(companion.getAppSecret());
            sb.append("YOUR_LICENSE_KEY_PART_4");
            sb.append(getString(R.string.ApiKey));
            this.billingHelper = new BillingManager(this, sb.toString());
            BillingManager manager = this.billingHelper;
            if (manager != null) {
                // Only exceptions thrown while this call runs reach the catch block; anything
                // thrown later inside the callbacks does not.
                manager.startSetup(new BillingManager.OnSetupFinishedListener() {
                    @Override
                    public final void onSetupFinished(BillingResult result) {
                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                        boolean success = result.isSuccess();
                        int flags = 5 | 1;
                        // On setup failure a long toast shows the message, billing is marked
                        // unavailable, premium is forced to false, and the app moves on.
                        if (!success) {
                            Toast.makeText(SplashActivity.this.getApplicationContext(), result.getMessage(), 1).show();
                            SplashActivity.this.getUserManager().setBillingAvailable(false);
                            SplashActivity.this.getUserManager().setPremium(false);
                            SplashActivity.this.openMainActivity();
                        } else {
                            SplashActivity.this.getUserManager().setBillingAvailable(true);
                            CinematicsApplication.Companion companion2 = CinematicsApplication.Companion;
                            Context applicationContext2 = SplashActivity.this.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
                            // The application-wide ready flag lets only the first successful setup
                            // query the inventory; it is set before the query, so later splash
                            // launches in the same process go straight to the main screen.
                            if (companion2.fromContext(applicationContext2).getReady()) {
                                SplashActivity.this.openMainActivity();
                                return;
                            }
                            CinematicsApplication.Companion companion3 = CinematicsApplication.Companion;
                            Context applicationContext3 = SplashActivity.this.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext3, "applicationContext");
                            companion3.fromContext(applicationContext3).setReady(true);
                            BillingManager currentManager = SplashActivity.this.billingHelper;
                            if (currentManager != null) {
                                currentManager.queryInventoryAsync(new BillingManager.QueryInventoryFinishedListener() {
                                    @Override
                                    public final void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                                        // A failed query shows a short toast and leaves the
                                        // premium flag as it was; both branches then open the main
                                        // screen.
                                        if (result.isFailure()) {
                                            Toast.makeText(SplashActivity.this.getApplicationContext(), result.getMessage(), 0)
                                                    .show();
                                        } else {
                                            // Premium is true exactly when the inventory holds a
                                            // purchase with this product id.
                                            boolean premium = inventory.hasPurchase("com.dalvitro.cinematics.premium");
                                            SplashActivity.this.getUserManager().setPremium(premium);
                                        }
                                        SplashActivity.this.openMainActivity();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during setup, including one from the BillingManager constructor,
            // clears the ready flag, shows the exception message or a fallback text when that
            // message is null or empty, and still opens MainActivity.
            CinematicsApplication.Companion companion2 = CinematicsApplication.Companion;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            companion2.fromContext(applicationContext).setReady(false);
            Context applicationContext2 = getApplicationContext();
            CharSequence message = e.getMessage();
            if (message == null || message.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                message = "Unable to verify billing";
            }
            Toast.makeText(applicationContext2, message, 0).show();
            String str = "Play failed to setup: " + e.getMessage();
            openMainActivity();
        }
    }

    /**
     * Throws through the Kotlin intrinsics if injection never ran, instead of returning null.
     */
    public final UserManager getUserManager() {
        UserManager userManager2 = this.userManager;
        if (userManager2 != null) {
            return userManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The billing manager handles the result first; the superclass gets it only when the
        // manager reports it did not handle it.
        BillingManager manager = this.billingHelper;
        if (manager != null) {
            if (!manager.handleActivityResult(requestCode, resultCode, intent)) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectSplashActivity(this);
        // openMainActivity can run inside verifyBilling, but finish does not stop this method, so
        // syncLanguage and startSyncIfNeeded still run after it.
        verifyBilling();
        syncLanguage();
        startSyncIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects and then clears the reference, so a later onDestroy does not disconnect it a
        // second time.
        if (this.billingHelper != null) {
            BillingManager manager = this.billingHelper;
            if (manager != null) {
                manager.disconnect();
            }
            this.billingHelper = null;
        }
    }
}
