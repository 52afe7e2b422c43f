/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and is an ad service that this
 * project does not rebuild. It holds only the members that HomeActivity calls: a load makes an ad
 * ready at once and tells the listener, and showing it opens it and closes it through the
 * listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK's network load, this stub is ready at once and calls onAdLoaded before
     * returning.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens the ad now; it closes when the main thread next runs its queue, as when the user
     * dismisses it.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdListener listener = adListener;
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
