package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded full-screen (interstitial) ad, delivered through AdCallback.onRewardAdLoaded.
 */
class RewardAd(val interstitialAd: InterstitialAd)
