// Stand-in for the Tapjoy SDK class Tapjoy, an ad service not rebuilt here: the bridge only names it.
package com.tapjoy;

public class Tapjoy {
}
