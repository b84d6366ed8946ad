// Stand-in for Google Mobile Ads' AppOpenAd (the SDK is not served here). A load is answered on the
// main looper with a placeholder ad, or with the LoadAdError a test asked for
// (MobileAds.failLoadsWithCode). Showing reports shown, then dismissed; an ad shows once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The ad unit id, request and orientation are not read. Every successful load gives a new
        // ad.
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError();
            if (error == null) loadCallback.onAdLoaded(new AppOpenAd());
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
