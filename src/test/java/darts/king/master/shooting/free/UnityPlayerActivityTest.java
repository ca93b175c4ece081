/*
 * Robolectric tests that start the app's launcher activity and check what it passes to the Unity
 * player, the ad SDK, billing, the store and analytics, mostly by reading the log lines the stubs
 * write. launch builds and sets up the activity before each test. The tests then reach it through
 * the statically imported self and call the static methods of UnityPlayerActivity directly.
 * ShadowLog keeps lines from the launch onward, so tests either clear it before the calls they
 * check or match only the end of the log.
 */
package darts.king.master.shooting.free;

import static darts.king.master.shooting.free.UnityPlayerActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import com.android.vending.billing.GooglePlayBilling;
import java.lang.reflect.Proxy;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Built in launch and kept so tests can drive later lifecycle steps such as pause, stop and
     * destroy.
     */
    ActivityController<? extends Activity> controller;

    // As Android's launcher starts the app; README's start command runs it.
    @Before
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity class from the package's launch intent, so the test runs whichever
        // activity the manifest declares as launcher; setup() then carries it through create,
        // start and resume.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    /**
     * tags is a regex that must match the whole tag, so "gameone|SDKAgent" keeps either tag;
     * messages are joined by single spaces in the order they were logged.
     */
    static String log(String tags) {
        return ShadowLog.getLogs().stream().filter(item -> item.tag.matches(tags)).map(item -> item.msg)
                .collect(Collectors.joining(" "));
    }

    @Test
    public void launchShowsUnityAndLoadsAds() {
        assertTrue(self.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(self.findViewById(android.R.id.content), self.mUnityPlayer.getParent());
        assertNotNull(self.googleplay.billing);
        // The stub's log prints an empty argument array as "[]"; the expected order requires ads
        // to report loaded after SDK onCreate and before SDK onResume.
        assertEquals("onCreate[] onAdLoadSucceeded onResume[]", log("gameone|SDKAgent"));
    }

    @Test
    public void lifecycleKeepsItsOrder() {
        // The proxy answers every lifecycle callback; names containing Pre or Post return 0
        // unlogged, and the rest log their name under "framework", so framework callbacks
        // interleave with the activity's own log lines.
        self.getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> method.getName().matches(".*(Pre|Post).*") ? 0 : Log.d("framework", method.getName())));
        ShadowLog.clear();
        controller.pause().resume().destroy();
        // Requires SDK onPause before the framework's paused callback and Unity pause after it; on
        // resume, the framework callback comes first, then Unity, then the SDK; on destroy, SDK
        // onDestroy and Unity quit both come before onActivityDestroyed.
        assertEquals("onPause[] onActivityPaused pause onActivityResumed resume onResume[] onDestroy[] quit onActivityDestroyed",
                log("gameone|Unity|framework"));
    }

    @Test
    public void inputAndWindowReachUnity() {
        ShadowLog.clear();
        self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor builds a character event carrying the text "dart", the third of five
        // events that each must reach injectEvent.
        self.dispatchKeyEvent(new KeyEvent(0, "dart", 0, 0));
        self.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        self.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        self.onConfigurationChanged(new Configuration());
        controller.windowFocusChanged(false);
        // The regex expects five injectEvent lines, from key down, key up, the character event,
        // the touch and the hover, before the configuration and focus lines.
        assertTrue(log("Unity").matches("(injectEvent .*){5}configurationChanged .* windowFocusChanged false"));
    }

    @Test
    public void rewardedVideoOnlyOnceAdsAreLoaded() {
        // The availability checks answer with the ints 1 or 0 rather than booleans.
        assertEquals(1, canPlayVideo());
        playVideo();
        // The rewarded callback forwards the ad's type, "video", to the sdkmanager object.
        assertTrue(log("Unity").endsWith("UnitySendMessage sdkmanager.PlayVedioCallBack(video)"));
        controller.pause().stop().destroy();
        // Destroying the activity clears the stub's loaded flag, so video, native and icon checks
        // all give 0 and their sum is 0.
        assertEquals(0, canPlayVideo() + canPlayNativeAd() + hasIcon());
        ShadowLog.clear();
        playVideo();
        // With no ads loaded, showVideo reaches onAdNoFound, and no Unity message follows.
        assertEquals("onAdNoFound", log("Unity|SDKAgent"));
    }

    @Test
    public void interstitialsShowByNumber() {
        ShadowLog.clear();
        ShowInterstitial(3);
        ShowInterstitial(8);
        HomeShowInterstitial(2);
        HomeShowInterstitial(0);
        // Only 3 produces an interstitial, with placement "exit"; 8 logs nothing; 2 gives true and
        // 0 gives false.
        assertEquals("showInterstitial[exit] setHomeShowInterstitial[true] setHomeShowInterstitial[false]", log("gameone"));
    }

    @Test
    public void bannerNativeIconAndGiftAds() {
        ShadowLog.clear();
        showBanner();
        hideBanner();
        assertEquals(1, canPlayNativeAd());
        playNativeAd(10, 20, 300, 50);
        hideNative();
        assertEquals(1, hasIcon());
        iconClick();
        assertEquals(0, isGiftAdAvailable());
        // The banner uses gravity 80, which is Gravity.BOTTOM; the native ad keeps the given
        // bounds and adds the placement "main"; the gift check gives 0 even with ads loaded.
        assertEquals("showBanner[80] hideBanner[] showNative[10, 20, 300, 50, main] hideNative[] iconClick[]", log("gameone"));
    }

    @Test
    public void quitAlertExitsOnlyWhenConfirmed() {
        // Clicks No first and then Yes, checking that the activity is not finishing before each
        // one, so the final check shows that only Yes finishes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(self.isFinishing());
            openQuitAlert();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Runs the posted click work before the next check of isFinishing.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(self.isFinishing());
    }

    @Test
    public void commentAppOpensTheStorePage() {
        commentApp();
        Intent intent = shadowOf(self).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's package name.
        assertEquals("market://details?id=darts.king.master.shooting.free", intent.getDataString());
    }

    @Test
    public void payReportsTheBillingAnswer() {
        // The stub billing refuses every purchase, so the first call reports failure.
        pay("gems");
        assertTrue(log("Unity").endsWith("UnitySendMessage sdkmanager.OnPayFailed(gems)"));
        // pay reads googleplay.billing on each call, so swapping in a subclass that accepts
        // changes the next result to success.
        self.googleplay.billing = new GooglePlayBilling() {
            @Override
            public boolean purchase(String productId) {
                return true;
            }
        };
        pay("gems");
        assertTrue(log("Unity").endsWith("UnitySendMessage sdkmanager.OnPaySuccess(gems)"));
    }

    @Test
    public void levelEventsAreRecorded() {
        UmengStartLevel("3");
        UmengFinishLevel("3");
        UmengFailLevel("4");
        // The level string is passed on unchanged to each analytics call.
        assertEquals("startLevel 3 finishLevel 3 failLevel 4", log("UMGameAgent"));
    }
}
