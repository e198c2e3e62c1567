// Stand-in for AdMob's AdSize, an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
