// Stand-in for Facebook Audience Network (com.facebook.ads), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
