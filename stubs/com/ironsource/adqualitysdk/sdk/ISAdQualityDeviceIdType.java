// Stand-in for ironSource's ad-quality SDK class ISAdQualityDeviceIdType, an ad service not rebuilt here: the bridge only names it.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityDeviceIdType {
}
