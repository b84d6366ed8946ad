package app.ads

import callback.AdCallback
import model.RewardAd

class ResumeAdCallback : AdCallback() {
    /**
     * Keeps the loaded reward ad in BannerAds; a null result clears it.
     */
    override fun onRewardAdLoaded(rewardAd: RewardAd?) {
        BannerAds.resumeRewardAd = rewardAd
    }
}
