/*
 * Shows the ad SDK's interstitial and banner ads and starts the next activity either at once or
 * after the interstitial closes. showInterstitialAd creates and starts loading the interstitial.
 * The launch methods then build the pending intent and either show the ad, if it has loaded, or
 * start the intent at once; the ad's dismiss or error callback starts that same intent later. When
 * the static SplashActivity.initialized and launched flags are both set, all ad work is skipped,
 * and any ad click sets launched. Every start except launchActivity's ads-off path shows a
 * progress dialog, which dismissOnStop removes.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.facebook.ads.Ad;

/**
 * The context given here is used for ads, preferences, dialogs and starting activities, and it
 * must be a LifecycleOwner whenever a progress dialog is shown.
 */
public class AdLauncher extends Intent {
    private Context context;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.AdView bannerAd;
    /**
     * Pending launch intent, built by the launch methods and started later by the interstitial's
     * dismiss or error callback.
     */
    Intent intent ;
    /**
     * Set by the launch methods; the error callback reads it to decide whether it still has to
     * start the pending intent.
     */
    private  Boolean launchAfterAd = false ;

    public AdLauncher( Context context  ) {
        this.context = context ;
    }

    /**
     * Creates a new interstitial, replacing any earlier one, and starts loading it; the launch
     * methods read interstitialAd, so this must run before them whenever ads are on.
     */
    public  void showInterstitialAd()
    {
        if( SplashActivity.initialized && SplashActivity.launched ) {
            Log.v("Already Clicked",">>>>>>>");
        }
        else {
            interstitialAd = new com.facebook.ads.InterstitialAd(context, context.getString(R.string.facebook_Interstitial_id));
            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(">>>>", "Interstitial ad displayed.");

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The launch that show() deferred happens here, so closing the ad opens the
                    // next screen.
                    context.startActivity(intent);
                    dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
                    Log.d(">>>>", "Interstitial ad dismissed.");
                }


                @Override
                public void onError(Ad ad, com.facebook.ads.AdError error) {
                    // A failed load stores 1 under "nmmber" in the "Ads" preferences, the same
                    // value a click stores when the "IrC" flag is set.
                    SharedPreferences.Editor preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                    preferences.putInt("nmmber", 1);
                    preferences.apply();
                    // This can only still be true if the ad was loaded and shown, because the
                    // launch methods clear it whenever they start the activity themselves.
                    if (launchAfterAd) {
                        context.startActivity(intent);
                        dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
                    }
                    Log.d(">>>>", "Interstitial ad failed to load: " + error.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(">>>>", "Interstitial ad is loaded and ready to be displayed!" + ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Once launched is set here and initialized is also set, later calls on this
                    // class skip all ad work.
                    SplashActivity.launched = true ;
                    // Stores 1 under "nmmber" in "Ads" when "nmmber" is true in the "IrC"
                    // preferences, and 3 otherwise.
                    if (context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false)) {
                        SharedPreferences.Editor preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        preferences.putInt("nmmber", 1);
                        preferences.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                    } else {
                        SharedPreferences.Editor preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        preferences.putInt("nmmber", 3);
                        preferences.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(">>>>", "Interstitial ad impression logged!");
                }
            });
            // Loading runs in the background; until onAdLoaded fires, isAdLoaded is false, so a
            // launch in that window starts the activity without the ad.
            interstitialAd.loadAd();
        }
    }


    /**
     * Passes brand as "STRING_I_NEED" and device as "STRING_I_NEED_FOR_DEVICES" to the started
     * activity.
     */
    public  void  launchActivityWithExtras( Class activity , Boolean launchAfterAd , String  brand, String device) {

        this.launchAfterAd = launchAfterAd ;
        intent = new Intent(context, activity);
        intent.putExtra("STRING_I_NEED", brand);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        // With ads disabled the activity starts immediately and a non-cancelable progress dialog
        // is shown until this screen stops.
        if( SplashActivity.initialized && SplashActivity.launched ) {
            context.startActivity(intent);
            dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
        }
        else {
            // If the ad is ready it is shown and the launch waits for the dismiss callback;
            // otherwise the activity starts at once, and a later load failure must not start it
            // again.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                this.launchAfterAd = false ;
                context.startActivity(intent);
                dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
            }
        }
    }

     /**
      * Same flow with a single extra, selectedRemote, under "STRING_I_NEED"; on the ads-off path
      * it starts the activity without a progress dialog.
      */
     void launchActivity(Class activity , Boolean launchAfterAd , String  selectedRemote) {
        this.launchAfterAd = launchAfterAd ;
        intent = new Intent(context, activity);
        intent.putExtra("STRING_I_NEED", selectedRemote);
        if( SplashActivity.initialized && SplashActivity.launched ) {
            context.startActivity(intent);
        } else {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                this.launchAfterAd = false ;
                context.startActivity(intent);
                dismissOnStop(context, ProgressDialog.show(context, "", "Setting Up Your Remote...", true));
            }
        }
    }

    /**
     * Puts a height-50 banner into the R.id.facebook_banner_container layout found in view and
     * loads it; the container is made visible before the ad arrives, and load errors do nothing.
     */
    public void loadBannerAd(View view) {
        if( SplashActivity.initialized && SplashActivity.launched ) {
            Log.v("Already Clicked",">>>>>>>");
        }  else {
            bannerAd = new com.facebook.ads.AdView(context, context.getString(R.string.facebook_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            LinearLayout adViewContainer = view.findViewById(R.id.facebook_banner_container);
            adViewContainer.setVisibility(View.VISIBLE);
            adViewContainer.addView(bannerAd);
            bannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError error) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Same click handling as the interstitial: it sets launched and stores 1 or 3
                    // under "nmmber" in "Ads", depending on the "IrC" flag.
                    SplashActivity.launched = true ;

                    if (context.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false)) {
                        SharedPreferences.Editor preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        preferences.putInt("nmmber", 1);
                        preferences.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 1");
                    } else {
                        SharedPreferences.Editor preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit();
                        preferences.putInt("nmmber", 3);
                        preferences.apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            bannerAd.loadAd();
        }

    }

    /**
     * The progress dialog covers the launching screen only while the next one opens: it goes when
     * that screen stops, so the screen is not blocked when the user comes back to it.
     */
    static void dismissOnStop(Context context, final ProgressDialog progressDialog) {
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
            // Runs on the first stop of the screen after the dialog was shown.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void dismiss(LifecycleOwner owner) {
                progressDialog.dismiss();
                // Removing the observer stops it from firing again on later stops and from holding
                // on to the dialog.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * Releases the banner only when ads are on; bannerAd is still null if loadBannerAd never built
     * one, hence the null check.
     */
    public void destroyBannerAd() {
        if( SplashActivity.initialized && SplashActivity.launched ) {
            Log.v("Already Clicked",">>>>>>>");
        } else {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }
    }
}
