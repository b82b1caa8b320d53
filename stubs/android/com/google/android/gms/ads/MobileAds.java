// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by any registry): no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "initialize " + appId + " (stand-in: no ads are served)");
    }
}
