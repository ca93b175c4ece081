/*
 * Relays a purchase result to UnityPlayerActivity: startPay reports success when billing.purchase
 * returns true and failure otherwise. initSDK must run first, since billing stays null until then.
 */
package darts.king.master.shooting.free;

import android.app.Activity;

import com.android.vending.billing.GooglePlayBilling;

public class PurchaseActivity
{
    public GooglePlayBilling billing;

    public void initSDK(Activity activity)
    {
        billing = new GooglePlayBilling();
    }

    public void startPay(String productID)
    {
        if (billing.purchase(productID)) {
            UnityPlayerActivity.paySuccess(productID);
        } else {
            UnityPlayerActivity.payFailed(productID);
        }
    }
}
