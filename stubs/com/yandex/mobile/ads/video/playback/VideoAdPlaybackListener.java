// Stand-in for the Yandex Mobile Ads SDK class VideoAdPlaybackListener, an ad service not rebuilt here: the bridge only names it.
package com.yandex.mobile.ads.video.playback;

public class VideoAdPlaybackListener {
}
