// Stand-in for the gameone ad SDK's task reward listener.
package com.gameone.one;

import android.content.Context;

public interface TaskActiveListener {
    void onReward(Context context, int num);
}
