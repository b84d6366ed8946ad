/*
 * Stores each loaded reward ad in BannerAds.permissionRewardAd for later display.
 */
package app.ads


class PermissionAdCallback : AdCallback() {
    override fun onRewardAdLoaded(rewardAd: RewardAd?) {
        BannerAds.permissionRewardAd = rewardAd
    }
}
