// Stand-in for the Tencent GDT SDK class GDTAdSdk, an ad service not rebuilt here: only the members the bridge calls.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public static IGDTAdManager getGDTAdManger() {
        return null;
    }
}
