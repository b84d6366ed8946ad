// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here). A load is answered
// on the main looper with a placeholder ad, or with the LoadAdError a test asked for
// (MobileAds.failLoadsWithCode). Showing reports shown, then dismissed; an ad shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // The ad unit and request are ignored here, while the real SDK requests an ad for that
        // unit over the network.
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError();
            if (error == null) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(error);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown);
        shown = true;
    }
}
