// Stand-in for Google Mobile Ads' AdView (the SDK is not served here): a banner slot. A load is
// answered on the main looper with a plain placeholder banner naming the ad unit, or with the
// LoadAdError a test asked for (MobileAds.failLoadsWithCode).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The SDK throws IllegalStateException when the size or ad unit id is unset. This stub
        // checks neither, and a missing size fails later on the main looper.
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError();
            if (error == null) {
                TextView banner = new TextView(getContext());
                banner.setText("Ad: " + adUnitId);
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.getHeight() * density)));
            }
            if (adListener == null) return;
            if (error == null) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(error);
        });
    }
}
