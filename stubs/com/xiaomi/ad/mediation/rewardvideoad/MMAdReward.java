// Stand-in for the XiaoMi ad SDK (an ad service), which is not available here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String name;
    public final int count;

    public MMAdReward(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
