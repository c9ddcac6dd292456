// Stand-in for the Google Mobile Ads SDK, not served here: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // There is no ad server here, so no ad is loaded.
    public void loadAd(AdRequest adRequest) {
    }
}
