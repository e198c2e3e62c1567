// Stand-in for Audience Network's InterstitialAdListener, an ad service that is not rebuilt here:
// adds a (displayed) and b (dismissed).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void a(Ad ad);

    void b(Ad ad);
}
