// Stand-in for the Tencent GDT SDK class LoadAdParams, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
