// Stand-in for the myTarget SDK class BaseAd, an ad service not rebuilt here: the bridge only names it.
package com.my.target.common;

public class BaseAd {
}
