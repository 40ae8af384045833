// Stand-in for the Yandex Mobile Ads SDK class MediaFile, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    public String getUrl() {
        return null;
    }
}
