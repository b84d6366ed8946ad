// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): banner and native-ad
// load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
