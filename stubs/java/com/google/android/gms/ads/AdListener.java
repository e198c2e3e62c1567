// Stand-in for AdMob's AdListener, an ad service that is not rebuilt here: the callbacks the app
// overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
