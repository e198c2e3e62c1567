// Part of the Audience Network stand-in, an ad service that is not rebuilt here: answers a load
// with "no ad" as a network would, through the listener, after the load call returns.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    static void report(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError("No fill"));
                }
            }
        });
    }
}
