// Stand-in for the Tencent GDT SDK class IGDTAdManager, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.comm.managers;

public class IGDTAdManager {
}
