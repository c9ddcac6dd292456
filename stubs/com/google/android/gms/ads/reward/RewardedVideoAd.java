// Stand-in for the Google Mobile Ads SDK, not served here: only what MainActivity calls.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    // There is no ad server here, so every load fails with 3, no fill.
    public void loadAd(String adUnitId, AdRequest adRequest) {
        listener.onRewardedVideoAdFailedToLoad(3);
    }

    public void destroy(Context context) {
        listener = null;
    }
}
