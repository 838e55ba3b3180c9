/*
 * Holds the rewarded-ad rule enableRewardImmediately, which is false until a setter call sets it.
 */
package com.fenvabex.ads.manager;

public class RewardedAdRulesBean {

    private boolean enableRewardImmediately;

    public boolean isEnableRewardImmediately() {
        return enableRewardImmediately;
    }

    public void setEnableRewardImmediately(boolean enableRewardImmediately) {
        this.enableRewardImmediately = enableRewardImmediately;
    }
}
