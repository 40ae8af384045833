// Stand-in for the Five (FiveAd) SDK class FiveAdInterface, an ad service not rebuilt here: only the members the bridge calls.
package com.five_corp.ad;

public class FiveAdInterface {
    private FiveAdListener listener;

    public String getAdParameter() {
        return null;
    }

    public CreativeType getCreativeType() {
        return null;
    }

    public String getFiveAdTag() {
        return null;
    }

    public String getSlotId() {
        return null;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public void setLoadListener(FiveAdLoadListener listener) {
    }

    public void setViewEventListener(FiveAdViewEventListener listener) {
    }
}
