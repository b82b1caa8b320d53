// Stand-in for the Google Mobile Ads SDK's banner AdView (not served by any registry).
// No ad can be had here, so the view stays empty and shows only the background its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends no request and calls no listener, unlike the SDK, which fetches a banner and reports
     * the result.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "loadAd (stand-in: no ad)");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
