// Stand-in for ironSource mediation (com.ironsource.mediationsdk), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.ironsource.mediationsdk;

/**
 * Only SMART is defined here; the real class also has BANNER, LARGE and RECTANGLE.
 */
public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");

    private final String description;

    private ISBannerSize(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
