// Stand-in for the Google Mobile Ads service, which is not served here: loading always succeeds at
// once, and showing plays the whole ad at once and rewards an amount of 1.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;


public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Releases the listener when it is the given activity, as that activity is destroyed. */
    public void destroy(Context context) {
        if (listener == context) {
            listener = null;
        }
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(() -> 1);
        listener.onRewardedVideoAdClosed();
    }
}
