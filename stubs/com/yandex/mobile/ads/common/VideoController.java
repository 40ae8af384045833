// Stand-in for the Yandex Mobile Ads SDK class VideoController, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.common;

public class VideoController {
    /**
     * Drops the listener, so no video event ever reaches it, unlike the real controller.
     */
    public void setVideoEventListener(VideoEventListener listener) {
    }
}
