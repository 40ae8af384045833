// Stand-in for the Yandex Mobile Ads SDK class ImpressionData, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    /**
     * Always null here; the real method returns the impression data as JSON text.
     */
    public String getRawData() {
        return null;
    }
}
