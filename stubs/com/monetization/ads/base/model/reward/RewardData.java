// Stand-in for the com.monetization ads SDK (probed by the Yandex bridge) class RewardData, an ad service not rebuilt here: the bridge only names it.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
