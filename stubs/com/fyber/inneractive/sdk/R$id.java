// Stand-in for the Fyber Marketplace (Inneractive) SDK class R$id, an ad service not rebuilt here: only the id the bridge reads (the decompiled code imports the nested R.id under its binary name R$id).
package com.fyber.inneractive.sdk;

public class R$id {
    public static int inneractive_webview_mraid;
}
