package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ad mode 1 counterpart of AdLauncher, on AdMob: gates activity launches behind an
 * interstitial and puts a banner into a list, and skips all ads once SplashActivity.initialized
 * and launched are both true.
 */
public class AdProviderOne {
    private Context context;
    private InterstitialAd interstitialAd;
    private Intent intent;
    /**
     * Decides whether a failed ad load still starts the pending intent.
     */
    private Boolean launchAfterAd = false;

    public AdProviderOne(Context context) {
        this.context = context;
    }

    private boolean adsStopped() {
        return SplashActivity.initialized && SplashActivity.launched;
    }

    /**
     * Loads the interstitial; must run before either launch method while ads are on.
     */
    public void showInterstitialAd() {
        if (adsStopped()) {
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startPendingActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", 1).apply();
                if (launchAfterAd) {
                    startPendingActivity();
                }
            }

            @Override
            public void onAdClicked() {
                // As with AdLauncher, a click stops the ads: mode 1 with an emitter, else mode 3.
                SplashActivity.launched = true;
                boolean ir = context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);
                context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", ir ? 1 : 3).apply();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void launchActivityWithExtras(Class activity, Boolean launchAfterAd, String brand, String device) {
        launchActivity(activity, launchAfterAd, brand, device);
    }

    void launchActivity(Class activity, Boolean launchAfterAd, String selectedRemote) {
        launchActivity(activity, launchAfterAd, selectedRemote, null);
    }

    /**
     * Shows the interstitial when one is loaded, the launch waiting for it to close; otherwise
     * starts the activity at once.
     */
    private void launchActivity(Class activity, Boolean launchAfterAd, String brand, String device) {
        this.launchAfterAd = launchAfterAd;
        intent = new Intent(context, activity);
        intent.putExtra("STRING_I_NEED", brand);
        if (device != null) {
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        }
        if (!adsStopped() && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Started now, so a later load failure must not start it again.
            this.launchAfterAd = false;
            startPendingActivity();
        }
    }

    private void startPendingActivity() {
        context.startActivity(intent);
        AdLauncher.dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
    }

    public void loadBannerAd(View view) {
        if (adsStopped()) {
            return;
        }
        AdView bannerAd = new AdView(context);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(context.getString(R.string.admob_banner_id));
        LinearLayout adViewContainer = view.findViewById(R.id.facebook_banner_container);
        adViewContainer.setVisibility(View.VISIBLE);
        adViewContainer.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
