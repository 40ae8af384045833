// Stand-in for the Fyber Marketplace (Inneractive) SDK class IAConfigManager, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
