// Stand-in for the Tencent GDT SDK class DialogActivity, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.ads;

public class DialogActivity {
}
