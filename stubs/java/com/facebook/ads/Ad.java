// Stand-in for Audience Network's Ad (com.facebook.android:audience-network-sdk), an ad service
// that is not rebuilt here: the real SDK calls Facebook's servers, which these machines must not
// reach.
package com.facebook.ads;

public interface Ad {
}
