// Stand-in for ironSource's ad-quality SDK class ISAdQualitySegment, an ad service not rebuilt here: only the members the bridge calls.
package com.ironsource.adqualitysdk.sdk;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ISAdQualitySegment {
    public String getName() {
        return null;
    }

    public int getAge() {
        return 0;
    }

    public String getGender() {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public AtomicBoolean getIsPaying() {
        return null;
    }

    public double getInAppPurchasesTotal() {
        return 0;
    }

    public long getUserCreationDate() {
        return 0;
    }

    public Map<String, String> getCustomData() {
        return null;
    }
}
