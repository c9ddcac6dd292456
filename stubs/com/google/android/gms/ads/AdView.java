// Stand-in for the Google Mobile Ads SDK, not served here: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // There is no ad server here, so no ad is shown.
    public void loadAd(AdRequest adRequest) {
    }
}
