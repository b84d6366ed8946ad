// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialisation completes
// at once, and every ad load of the other stand-ins is answered on the main looper through here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Stand-in only, for tests: when not null, every ad load fails with a LoadAdError of this code. */
    public static Integer failLoadsWithCode = null;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Stand-in only: the error a load answers with, or null when loads succeed. */
    public static LoadAdError loadError() {
        Integer code = failLoadsWithCode;
        return code == null ? null
                : new LoadAdError(code, "Ad load failed with code " + code, "com.google.android.gms.ads");
    }

    /**
     * Stand-in only: answers the show of a full-screen ad (interstitial or app-open) on the main
     * looper: shown, then dismissed; a second show of the same ad fails, as the SDK's does.
     */
    public static void showFullScreen(FullScreenContentCallback callback, boolean alreadyShown) {
        post(() -> {
            if (callback == null) return;
            if (alreadyShown) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            post(callback::onAdDismissedFullScreenContent);
        });
    }

    /** Stand-in only: runs an SDK answer later on the main looper, as the SDK answers. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
