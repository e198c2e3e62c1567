// Stand-in for Audience Network's banner AdView, an ad service that is not rebuilt here: an empty
// frame, taking no room as a banner with no ad does, whose load answers "no ad" and destroy does
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(this, listener);
    }

    public void destroy() {
    }
}
