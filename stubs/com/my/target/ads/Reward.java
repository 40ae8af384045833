// Stand-in for the myTarget SDK class Reward, an ad service not rebuilt here: only the field the bridge reads.
package com.my.target.ads;

public class Reward {
    public String type;
}
