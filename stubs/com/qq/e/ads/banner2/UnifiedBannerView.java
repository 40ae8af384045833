// Stand-in for the Tencent GDT SDK class UnifiedBannerView, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
