// Stand-in for the Yandex Mobile Ads SDK class VideoAd, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    public String getInfo() {
        return null;
    }

    public MediaFile getMediaFile() {
        return null;
    }
}
