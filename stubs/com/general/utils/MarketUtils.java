// Replacement for the store-page helper MarketUtils: opens this app's page in the store app.
package com.general.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtils {
    public static void launchAppDetail(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
