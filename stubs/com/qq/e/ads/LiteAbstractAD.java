// Stand-in for the Tencent GDT SDK class LiteAbstractAD, an ad service not rebuilt here: only the members the bridge calls.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    public Map<String, Object> getExtraInfo() {
        return null;
    }
}
