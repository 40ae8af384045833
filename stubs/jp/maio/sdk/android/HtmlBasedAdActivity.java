// Stand-in for the maio SDK class HtmlBasedAdActivity, an ad service not rebuilt here: the bridge only names it.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
