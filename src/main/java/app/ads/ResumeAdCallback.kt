/*
 * Stores each loaded reward ad in BannerAds.resumeRewardAd for later display.
 */
package app.ads


class ResumeAdCallback : AdCallback() {
    override fun onRewardAdLoaded(rewardAd: RewardAd?) {
        BannerAds.resumeRewardAd = rewardAd
    }
}
