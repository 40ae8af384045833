// Stand-in for the maio SDK class AdFullscreenActivity, an ad service not rebuilt here: the bridge only names it.
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
