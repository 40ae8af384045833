// Stand-in for the InMobi SDK class InMobiSdk, an ad service not rebuilt here: the bridge only names it.
package com.inmobi.sdk;

/**
 * Empty here, unlike InMobi's class, which has static calls such as init.
 */
public class InMobiSdk {
}
