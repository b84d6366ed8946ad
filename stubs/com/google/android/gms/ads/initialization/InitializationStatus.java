// Stand-in for Google Mobile Ads' InitializationStatus (the SDK is not served here): the result of
// MobileAds.initialize; no mediation adapters are present, so it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
