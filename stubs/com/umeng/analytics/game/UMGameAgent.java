// Replacement for Umeng's game analytics agent: no analytics server here, so each level event
// is recorded in Android's log under the tag "UMGameAgent".
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
    public static void startLevel(String level) {
        Log.i("UMGameAgent", "startLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i("UMGameAgent", "finishLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i("UMGameAgent", "failLevel " + level);
    }
}
