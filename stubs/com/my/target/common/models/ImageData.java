// Stand-in for the myTarget SDK class ImageData, an ad service not rebuilt here: the bridge only names it.
package com.my.target.common.models;

public class ImageData {
}
