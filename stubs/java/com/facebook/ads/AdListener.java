// Stand-in for Audience Network's AdListener, an ad service that is not rebuilt here: onError, c
// (loaded), d (clicked) and e (impression logged), named as the app calls them.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
