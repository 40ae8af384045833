// Stand-in for the AppLovin SDK class AppLovinSdk, an ad service not rebuilt here: the bridge only names it.
package com.applovin.sdk;

public class AppLovinSdk {
}
