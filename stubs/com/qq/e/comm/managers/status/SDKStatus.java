// Stand-in for the Tencent GDT SDK class SDKStatus, an ad service not rebuilt here: only the members the bridge calls.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return null;
    }
}
