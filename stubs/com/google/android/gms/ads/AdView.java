/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and is an ad service that this
 * project does not rebuild. It holds only the members that HomeActivity calls: a load makes an ad
 * ready at once, and showing it opens it and closes it through the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner: an empty frame, which takes no room.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike the SDK's network banner request.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
