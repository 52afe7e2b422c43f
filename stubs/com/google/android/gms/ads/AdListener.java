/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and is an ad service that this
 * project does not rebuild. It holds only the members that HomeActivity calls: a load makes an ad
 * ready at once, and showing it opens it and closes it through the listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
