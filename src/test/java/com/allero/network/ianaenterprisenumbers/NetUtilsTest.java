/*
 * Tests NetUtils directly: pixel conversions at a fixed screen density, and media caching when the
 * download connection drops halfway through.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.allero.utils.NetUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

public class NetUtilsTest extends AppTestBase {

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndPxConvertThroughTheDensity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The xhdpi density factor is 2, so 10 dp is 20 px and 20 px converts back to 10 dp.
        assertEquals(20, NetUtils.getDPtoPX(activity, 10));
        assertEquals(10, NetUtils.getPXtoDP(activity, 20));
    }

    @Test
    public void aMediaDownloadBrokenOffLeavesNothingCached() {
        // The 16-byte body is cut off after 8 bytes, so the download never completes.
        served.put("/clip.mp3", "not a whole clip");
        brokenOff.add("/clip.mp3");
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "clip.mp3");
        // Neither the check nor the play call may leave a partial file in the cache directory.
        assertFalse(NetUtils.isPlayedMediaFromCache(context, url + "/clip.mp3", new MediaPlayer(), "clip.mp3"));
        assertFalse(cached.exists());
        NetUtils.playMediaFromCache(context, url + "/clip.mp3", new MediaPlayer(), "clip.mp3");
        assertFalse(cached.exists());
    }
}
