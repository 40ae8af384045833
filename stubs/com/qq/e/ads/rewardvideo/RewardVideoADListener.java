// Stand-in for the Tencent GDT SDK class RewardVideoADListener, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.ads.rewardvideo;

public class RewardVideoADListener {
}
