// Stand-in for the app's billing inventory (com.dalvitro.cinematics.billing.Inventory): the
// purchases the BillingManager stand-in found, which are none.
package com.dalvitro.cinematics.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * The product ids the user owns.
 */
public class Inventory {
    private final Set<String> purchasedSkus = new HashSet<>();

    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return purchasedSkus.contains(sku);
    }
}
