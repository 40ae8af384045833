// Stand-in for the myTarget SDK class MyTargetActivity, an ad service not rebuilt here: only the nested type the bridge names.
package com.my.target.common;

public class MyTargetActivity {
    public static class ActivityEngine {
    }
}
