// Stand-in for the ads SDK's RewardItem, which no registry here serves: no reward is ever given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
