// Stand-in for Facebook Audience Network (com.facebook.ads), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
