// Stand-in for the Tencent GDT SDK class ACTD, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.comm.pi;

public class ACTD {
}
