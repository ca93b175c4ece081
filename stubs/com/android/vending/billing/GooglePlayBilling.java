// Stand-in for Google Play billing: no store here, so it answers unpaid and every purchase is refused.
package com.android.vending.billing;

public class GooglePlayBilling {
    public boolean purchase(String productId) {
        return false;
    }
}
