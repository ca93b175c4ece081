// Stand-in for the gameone ad SDK's ad listener.
package com.gameone.one;

import com.gameone.one.ads.model.AdBase;

public abstract class AdListener {
    public abstract void onAdLoadSucceeded(AdBase adBase);

    public abstract void onAdNoFound(AdBase adBase);

    public abstract void onAdError(AdBase adBase, String message, Exception exception);

    public void onRewarded(AdBase adBase) {
    }
}
