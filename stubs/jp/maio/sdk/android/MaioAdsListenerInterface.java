// Stand-in for the maio SDK class MaioAdsListenerInterface, an ad service not rebuilt here: the bridge only names it.
package jp.maio.sdk.android;

public class MaioAdsListenerInterface {
}
