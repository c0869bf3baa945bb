package com.dratenex.video.trimmer.cutter;

import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network behind Base.ads: it loads and shows nothing, so the screens run
 * without an ad service.
 */
public class Ads {

    /** The banner slot stays empty. */
    public void loadBanner(RelativeLayout adView) {
    }

    /** No interstitial is shown. */
    public void showInterstitial() {
    }
}
