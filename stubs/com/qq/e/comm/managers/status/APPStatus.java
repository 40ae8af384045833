// Stand-in for the Tencent GDT SDK class APPStatus, an ad service not rebuilt here: only the members the bridge calls.
package com.qq.e.comm.managers.status;

public class APPStatus {
    public String getAPPID() {
        return null;
    }
}
