// Stand-in for the Yandex Mobile Ads SDK class AdActivity, an ad service not rebuilt here: the bridge only names it.
package com.yandex.mobile.ads.common;

public class AdActivity {
}
