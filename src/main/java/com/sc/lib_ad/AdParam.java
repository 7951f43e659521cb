/*
 * Copies the ad settings out of an AdUtils.AdUtilsData once, in the constructor: channel, app id,
 * the ids for each ad slot, and the reward-video count and flag. All fields are final and there
 * are only getters, so a later change to the source data does not reach an existing AdParam. To
 * change the settings, a new instance must be built.
 */
package com.sc.lib_ad;

/**
 * 广告参数：adConfigInit 从 AdUtilsData 构建后保存，AdUtils 和各渠道加载时读取
 */
public class AdParam {
    private final int ad_channel;
    private final String adAppId;
    private final String splashId;
    private final String interactionNewId;
    private final String informationId;
    private final String bannerId;
    private final String rewardVideoId;
    private final int rewardVideoNum;
    /**
     * This is a boxed Boolean, so it can hold null. Callers that unbox it must allow for that.
     */
    private final Boolean rewardVideoNorm;

    /**
     * Every field is read from data here. A null data throws at this point.
     */
    public AdParam(AdUtils.AdUtilsData data) {
        this.ad_channel = data.getAd_channel();
        this.adAppId = data.getAdAppId();
        this.splashId = data.getSplashId();
        this.interactionNewId = data.getInteractionNewId();
        this.informationId = data.getInformationId();
        this.bannerId = data.getBannerId();
        this.rewardVideoId = data.getRewardVideoId();
        this.rewardVideoNum = data.getRewardVideoNum();
        this.rewardVideoNorm = data.getRewardVideoNorm();
    }

    public int getAd_channel() {
        return ad_channel;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInteractionNewId() {
        return interactionNewId;
    }

    public String getInformationId() {
        return informationId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public int getRewardVideoNum() {
        return rewardVideoNum;
    }

    public Boolean getRewardVideoNorm() {
        return rewardVideoNorm;
    }
}
