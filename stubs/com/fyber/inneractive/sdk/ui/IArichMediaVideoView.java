// Stand-in for the Fyber Marketplace (Inneractive) SDK class IArichMediaVideoView, an ad service not rebuilt here: only the nested type the bridge names.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
    public static class BaseVideoViewListener {
    }
}
