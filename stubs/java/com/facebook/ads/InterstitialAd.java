// Stand-in for Audience Network's InterstitialAd, an ad service that is not rebuilt here: a (load)
// answers "no ad", b (is loaded) is always false, c (show) does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        NoFill.report(this, listener);
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
