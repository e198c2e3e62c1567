// Stand-in for AdMob's MobileAds (com.google.android.gms:play-services-ads), an ad service that is
// not rebuilt here: initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
