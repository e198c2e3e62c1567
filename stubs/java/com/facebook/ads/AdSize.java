// Stand-in for Audience Network's AdSize, an ad service that is not rebuilt here; c is the 50 dp
// banner.
package com.facebook.ads;

public class AdSize {

    public static final AdSize c = new AdSize();
}
