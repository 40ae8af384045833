// Stand-in for the Tencent GDT SDK class ADListener, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.comm.adevent;

public class ADListener {
}
