// Stand-in for the gameone ad SDK: no ad network here. Ads count as loaded from onLoadAds until onDestroy;
// the other calls log their name and arguments under the tag "gameone".
package com.gameone.one;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import com.gameone.one.ads.model.AdBase;
import java.util.Arrays;

public class SDKAgent {
    static AdListener listener;
    static boolean loaded;

    static void log(String call, Object... args) {
        Log.d("gameone", call + Arrays.toString(args));
    }

    public static void setDebug(boolean debug) {}

    public static void setVersionCheckEnable(boolean enable) {}

    public static void setPolicyResult(boolean result) {}

    public static void setCoinCurrency(float currency) {}

    public static void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public static void setTaskActivedListener(TaskActiveListener taskActiveListener) {}

    public static void onCreate(Activity activity) {
        log("onCreate");
    }

    public static void onLoadAds(Activity activity) {
        loaded = true;
        listener.onAdLoadSucceeded(new AdBase());
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onDestroy(Activity activity) {
        loaded = false;
        log("onDestroy");
    }

    public static boolean hasVideo(String place) {
        return loaded;
    }

    public static void showVideo(String place) {
        AdBase ad = new AdBase();
        ad.type = "video";
        if (loaded) {
            listener.onRewarded(ad);
        } else {
            listener.onAdNoFound(ad);
        }
    }

    public static boolean hasNative(String place) {
        return loaded;
    }

    public static void showNative(Activity activity, int x, int y, int width, int height, String place) {
        log("showNative", x, y, width, height, place);
    }

    public static void hideNative(Activity activity) {
        log("hideNative");
    }

    public static boolean hasIcon() {
        return loaded;
    }

    public static void iconClick() {
        log("iconClick");
    }

    public static void showInterstitial(String place) {
        log("showInterstitial", place);
    }

    public static void setHomeShowInterstitial(boolean show) {
        log("setHomeShowInterstitial", show);
    }

    public static void showBanner(Activity activity, int gravity) {
        log("showBanner", gravity);
    }

    public static void hideBanner(Activity activity) {
        log("hideBanner");
    }

    public static void showExit(Activity activity, ExitListener exitListener) {
        new AlertDialog.Builder(activity).setMessage("Exit?")
                .setPositiveButton("Yes", (dialog, which) -> exitListener.onExit())
                .setNegativeButton("No", (dialog, which) -> exitListener.onNo())
                .show();
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
