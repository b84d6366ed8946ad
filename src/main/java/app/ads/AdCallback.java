/*
 * Base callback with empty defaults, so subclasses override only the events they need. In
 * AdManager.showInterstitial every path (shown, failed to show, or skipped) ends in onNext.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callback of the ad layer: a loaded native ad, a loaded full-screen ad, a failed load, and onNext
 * once a full-screen ad is over (or was not shown). Written in Java so Kotlin subclasses may take
 * the error as LoadAdError or LoadAdError?.
 */
public class AdCallback {
    public void onNext() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onRewardAdLoaded(RewardAd rewardAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
