// Stand-in for the app's Play billing helper (com.dalvitro.cinematics.billing.BillingManager):
// it talks to no store and owns no purchase, so the app always runs unpaid.
package com.dalvitro.cinematics.billing;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers like a store where the user has bought nothing: setup succeeds while the device is
 * online (fails, as a store out of reach does, while it is offline) and the inventory holds no
 * purchase. Results are delivered on the main thread after the call returns, as a store's
 * would be.
 */
public class BillingManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    /**
     * The licence key is not used: no store is contacted and nothing is verified against the key.
     */
    public BillingManager(Context context, String base64PublicKey) {
        this.context = context;
    }

    /**
     * Reports to the listener a successful setup, or a failed one when the device has no network.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        final BillingResult result = network != null && network.isConnected()
                ? new BillingResult(BillingResult.OK, "Setup successful.")
                : new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "Billing service unavailable on device.");
        handler.post(() -> listener.onSetupFinished(result));
    }

    /**
     * Reports a successful query and an inventory with no purchases to the listener.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        handler.post(() -> listener.onQueryInventoryFinished(
                new BillingResult(BillingResult.OK, "Inventory refresh successful."), new Inventory()));
    }

    /**
     * Returns whether the result belongs to a purchase flow of this manager. This manager starts
     * no purchase flow, so no result is its own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Drops the results not yet delivered; their listeners are not called.
     */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Told when setup has ended.
     */
    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    /**
     * Told when an inventory query has ended; the inventory is that of a successful query.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }
}
