/*
 * Keeps one interstitial ad in a shared static field and reloads it around each display. loadAd
 * requests an ad for the unit id in resources and, on success, stores it and attaches show
 * callbacks. showAd posts to the UI thread and either shows the stored ad or starts a new load
 * when none is held. Clearing the field once an ad has shown, and reloading on dismissal, keeps
 * any ad from being shown twice.
 */
package com.evnolin.egyptiandalila;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import ads.AdLoadError;
import ads.AdRequest;
import ads.AdShowCallback;
import ads.AdShowError;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public abstract class AdManager {

    private static String logTag = "";
    /**
     * Shared by loadAd, the show callbacks and showAd; null means no ad is ready.
     */
    public static InterstitialAd interstitialAd;

    public static void loadAd(Context context){
        AdLoadCallback adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                StringResolver.resolve("", "");
                super.onAdLoaded(interstitialAd);
                interstitialAd.setFullScreenContentCallback(new AdShowCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal starts the next load so a fresh ad is waiting for the
                        // following showAd call.
                        loadAd(context);
                        StringResolver.resolve("", "");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdShowError adShowError) {
                        StringResolver.resolve("", "");
                        adShowError.toString();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field here makes the next showAd load a new ad instead of
                        // reusing this one.
                        interstitialAd = null;
                        StringResolver.resolve("", "");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdLoadError adError) {
                adError.getMessage();
                interstitialAd = null;
            }
        };
        InterstitialAd.load(context, context.getString(R.string.ad_unit_id), new AdRequest.Builder().build(), adLoadCallback);
    }

    public static void showAd(Activity activity){
        // Captured before posting, so the runnable acts on the ad held at call time even if a
        // callback changes the field meanwhile.
        final InterstitialAd ad = interstitialAd;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    ad.show(activity);
                } else {
                    loadAd(activity);
                }
            }
        });
    }
}
