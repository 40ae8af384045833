// Stand-in for the myTarget SDK class MyTargetView, an ad service not rebuilt here: only the nested types the bridge names.
package com.my.target.ads;

public class MyTargetView {
    public static class AdSize {
    }

    /**
     * A class here; in the real SDK this listener is an interface.
     */
    public static class MyTargetViewListener {
    }
}
