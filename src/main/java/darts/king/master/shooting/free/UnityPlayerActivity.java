/*
 * Hosts a UnityPlayer as the activity's whole content view, forwards lifecycle, configuration,
 * focus and input events to it, and exposes static methods for ads, store rating, purchases and
 * level analytics. onCreate stores the instance in the static self field, and every static method
 * dereferences it, so those methods only work after onCreate has run. Results go back into the
 * player through UnitySendMessage to the "sdkmanager" object. SDKAgent is configured and given its
 * listeners before SDKAgent.onCreate and onLoadAds, and its pause, resume and destroy calls are
 * paired with the activity's own.
 */
package darts.king.master.shooting.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.gameone.one.AdListener;
import com.gameone.one.ExitListener;
import com.gameone.one.SDKAgent;
import com.gameone.one.TaskActiveListener;
import com.gameone.one.ads.model.AdBase;
import com.general.utils.MarketUtils;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
    /**
     * Static handle used by all static methods; it stays null until the first onCreate and is
     * overwritten by each new instance.
     */
    public static UnityPlayerActivity self;

    protected UnityPlayer mUnityPlayer; 
    public PurchaseActivity googleplay;

    protected void onCreate(Bundle savedInstanceState)
    {
        self = this;

        // Android requires window features to be requested before any content is set, so this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        this.getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // pay() reaches the purchase object through self, so it must exist before any purchase
        // request arrives.
        googleplay = new PurchaseActivity();
        googleplay.initSDK(self);

        SDKAgent.setDebug(false);
        SDKAgent.setVersionCheckEnable(false);
        SDKAgent.setPolicyResult(true);
        SDKAgent.setCoinCurrency(1f);
        // Only rewards change game state; load, no-fill and error events are just logged under the
        // "SDKAgent" tag.
        SDKAgent.setAdListener(new AdListener() {
            @Override
            public void onAdLoadSucceeded(AdBase adBase) {
                Log.d("SDKAgent", "onAdLoadSucceeded");
            }
            @Override
            public void onAdNoFound(AdBase adBase) {
                Log.d("SDKAgent", "onAdNoFound");
            }
            @Override
            public void onAdError(AdBase adBase, String message, Exception exception) {
                Log.d("SDKAgent", "onAdError："+message);
            }
            @Override
            public void onRewarded(AdBase adBase) {
                super.onRewarded(adBase);
                // Only rewards whose type is "video" are reported, and the type string itself is
                // passed as the message argument.
                if("video".equals(adBase.type)) {
                    // 视频奖励
                    self.mUnityPlayer.UnitySendMessage("sdkmanager","PlayVedioCallBack", adBase.type);
                }
            }
        });
        SDKAgent.setTaskActivedListener(new TaskActiveListener() {
            @Override
            public void onReward(Context context, int num) {
            }
        });
        // Runs after the debug, version, policy, currency and listener settings so that SDKAgent
        // starts with them already applied.
        SDKAgent.onCreate(this);
        SDKAgent.onLoadAds(this);
    }

    @Override
    protected void onDestroy ()
    {
        SDKAgent.onDestroy(this);
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // SDKAgent is paused before the activity and player, and on resume it comes back last,
        // mirroring this order.
        SDKAgent.onPause(this);
        super.onPause();
       mUnityPlayer.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
       mUnityPlayer.resume();
        SDKAgent.onResume(this);
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection by overriding dispatchKeyEvent().
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE key events go straight to the player; every other key action takes
        // normal dispatch and can still reach onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }


    public static void commentApp() {
        MarketUtils.launchAppDetail(self);
    }


    /**
     * Any nonzero value enables the setting, for example 2 gives true and 0 gives false.
     */
    public static void HomeShowInterstitial(int active)
    {
        if (active != 0) {
            SDKAgent.setHomeShowInterstitial(true);
        } else {
            SDKAgent.setHomeShowInterstitial(false);
        }
    }

    public static void openQuitAlert() {

        SDKAgent.showExit(self, new ExitListener() {
            @Override
            public void onExit() {// 确认退出
                SDKAgent.exit(self);
            }
            @Override
            public void onNo() {// 不退出处理
            }
        });
    }

    /**
     * Maps 0 to 7 onto the placement names in the comment below; any other value, such as -1 or 8,
     * shows nothing.
     */
    public static void ShowInterstitial(int where)
    {//home,main,pause,exit,gift,switchin,success,failed
        if (where == 0) {
            SDKAgent.showInterstitial("home");
        }
        else if (where == 1) {
            SDKAgent.showInterstitial("main");
        }
        else if (where == 2) {
            SDKAgent.showInterstitial("pause");
        }
        else if (where == 3) {
            SDKAgent.showInterstitial("exit");
        }
        else if (where == 4) {
            SDKAgent.showInterstitial("gift");
        }
        else if (where == 5) {
            SDKAgent.showInterstitial("switchin");
        }
        else if (where == 6) {
            SDKAgent.showInterstitial("success");
        }
        else  if (where == 7) {
            SDKAgent.showInterstitial("failed");
        }
    }

    public static void showBanner() {
        SDKAgent.showBanner(self, Gravity.BOTTOM);
    }

    public static void hideBanner() {
        SDKAgent.hideBanner(self);
    }

    /**
     * Returns the boolean as 1 or 0, so the caller gets a plain int rather than a Java boolean.
     */
    public static int canPlayVideo() {
        return SDKAgent.hasVideo("main") ? 1 : 0;
    }

    public static void playVideo() {
        SDKAgent.showVideo("main");
    }

    public static int canPlayNativeAd() {
        return SDKAgent.hasNative("main") ? 1 : 0;
    }

    /**
     * The position and size are passed unchanged, together with the same "main" placement used for
     * the video and native checks.
     */
    public static void playNativeAd(int x ,int y,int width, int height) {
        SDKAgent.showNative(self, x , y, width, height, "main");
    }

    public static void hideNative() {
        SDKAgent.hideNative(self);
    }

    public static int hasIcon() {
        return SDKAgent.hasIcon() ? 1 : 0;
    }

    public static void iconClick() {
        SDKAgent.iconClick();
    }

    public static int isGiftAdAvailable() {
        return 0;
    }


    /**
     * Throws if self or its purchase object is still null; the outcome comes back through
     * paySuccess or payFailed.
     */
    public static void pay(String productID) {
         self.googleplay.startPay(productID);
    }

    /**
     * Sends the purchased item id to the "sdkmanager" object's OnPaySuccess method; payFailed
     * below does the same with OnPayFailed.
     */
    public static void paySuccess(String itemId) {
        self.mUnityPlayer.UnitySendMessage("sdkmanager","OnPaySuccess", itemId);
    }
    public static void payFailed(String itemId) {

        self.mUnityPlayer.UnitySendMessage("sdkmanager","OnPayFailed", itemId);
    }


    /**
     * Logs the level name under the "TTTT" tag and then passes it unchanged to UMGameAgent; the
     * finish and fail variants follow the same pattern.
     */
    public static void UmengStartLevel(String level){
        Log.d("TTTT", "UmengStartLevel:" + level);
        com.umeng.analytics.game.UMGameAgent.startLevel(level);
    }
    public static void UmengFinishLevel(String level){
        Log.d("TTTT", "UmengFinishLevel:" + level);
        com.umeng.analytics.game.UMGameAgent.finishLevel(level);
    }
    public static void UmengFailLevel(String level){
        Log.d("TTTT", "UmengFailLevel:" + level);
        com.umeng.analytics.game.UMGameAgent.failLevel(level);
    }




    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    public boolean onKeyDown(int keyCode, KeyEvent event) {
     // Every key-down that reaches here goes to the player, and its return value decides whether
     // the event counts as handled.
     return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Touch events not taken by a view are handed to the player, and its result decides whether
     * the touch counts as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
