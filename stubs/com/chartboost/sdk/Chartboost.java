// Stand-in for the Chartboost SDK class Chartboost, an ad service not rebuilt here: the bridge only names it.
package com.chartboost.sdk;

public class Chartboost {
}
