/*
 * Immutable holder of the cp, reward and banner ad unit ids, taken and stored in that order, with
 * no check for null or empty values.
 */
package config;

/**
 * The ad unit ids that AdmobManager saves and reads back.
 */
public class AdConfig {
    private final String cpId;
    private final String rewardId;
    private final String bannerId;

    public AdConfig(String cpId, String rewardId, String bannerId) {
        this.cpId = cpId;
        this.rewardId = rewardId;
        this.bannerId = bannerId;
    }

    public String getCpId() {
        return cpId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getBannerId() {
        return bannerId;
    }
}
