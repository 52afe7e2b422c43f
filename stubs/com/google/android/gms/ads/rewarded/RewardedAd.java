/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and is an ad service that this
 * project does not rebuild. It holds only the members that HomeActivity calls: a load makes an ad
 * ready at once, and showing it opens it and closes it through the listener.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedAd {

    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    /**
     * The ad is ready at once, calling back before returning.
     */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    /**
     * Ignores the callback, so its events never fire, unlike the SDK.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens the ad and closes it again; the stand-in grants no reward.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onRewardedAdClosed();
    }
}
