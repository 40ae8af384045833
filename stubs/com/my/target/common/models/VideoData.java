// Stand-in for the myTarget SDK class VideoData, an ad service not rebuilt here: the bridge only names it.
package com.my.target.common.models;

public class VideoData {
}
