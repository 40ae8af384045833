// Stand-in for the Five (FiveAd) SDK class FiveAdConfig, an ad service not rebuilt here: only the field the bridge reads.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
