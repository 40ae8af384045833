/*
 * Connects the Maio ad SDK to the BridgeBase bridge. getSdkVersion reports
 * MaioAds.getSdkVersion(). resolveClass turns a requested name into one of six Maio classes by
 * matching its hash code and then comparing the name against a string rebuilt by decodeString.
 * createHandlers registers a single handler whose invoke passes its first argument through
 * applyListener and setListener into MaioAds.setMaioAdsListener. Every string compared or used as
 * a key comes from decodeString, which reads the static tables and writes DecodeState under
 * DecodeState.LOCK, while most methods rewrite the counters flowCounter and flowState modulo 128,
 * so they stay in 0 to 127 after any update.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter
  extends BridgeBase
{
  /**
   * Starts at 1, while flowState starts at the default 0.
   */
  private static int flowCounter = 1;
  private static int flowState;
  /**
   * Added to each call's offset argument, so offsets near -1867948092 land near the start of the
   * tables; an offset of exactly -1867948092 indexes entry 0.
   */
  private static int decodeOffset = 1867948092;
  /**
   * Added to decodeString's first argument to produce the first character of each string.
   */
  private static int charBase = -335251623;
  /**
   * Added to decodeString's length argument; a length of -109 gives a count of -1, which makes
   * decodeString read the real length from the table.
   */
  private static int lengthBias = 108;
  /**
   * Read in place of decodeBytes whenever decodeBytes is null.
   */
  private static short[] decodeShorts;
  /**
   * For each string, the entry at decodeOffset + offset can hold its length, followed by
   * per-character deltas that decodeString walks backwards.
   */
  private static byte[] decodeBytes = { -101, 14, 34, -45, 7, 9, 21, -88, 40, 38, -34, 32, -40, 60, 15, -2, 36, 45, -34, 34,
      -35, 42, 45, -38, 2, -49, 14, -68, 10, 4, -4, 2, -6, 30, 45, -36, 6, 15, -4, 0, -1, 8, 15, -8, 32, -19, 44,
      28, -59, -12, -11, -14, 1, -7, 2, 60, -52, 8, -2, 74, -80, 9, 7, -5, 48, -79, 9, -89, 6, 8, -16, 14, -10,
      18, 33, -34, 32, -34, -4, -15, 17, 28, -43, -4, -6, 47, -69, 108, 98, -102, 100, -100, 120, 75, -76, 74,
      -76, -106, -101, 123, 118, -65, -106, -112, 69, 115, -93, -110, -109, -108, 103, -97, 100, 90, -86, 110,
      -104, 44, -42, 111, 97, -99, 86, -41, 111, -93, 22, -31, 25, -7, 21, 17, 49, -62, 27, 55, -58, 18, 28, 0,
      -93, -111, 107, -107, 109, -99, -106, -127, 69, -109, -65, 78, -102, -108, -120, -84, -112, -112, 105, 102,
      -97, 99, -108, -73, 69, -97, 101, -101, 99, -109, -104, -113, 75, -99, -79, 64, -108, -102, -122, -90, -17,
      21, -21, 19, -29, -24, -1, 59, -19, -63, 48, -28, -22, -10, 59, -19, 16 };
  
  public MaioAdapter(String name)
  {
    super(name);
  }
  
  /**
   * Static so the anonymous handler can reach it; the listener is forwarded without checks, so a
   * null goes straight to MaioAds.
   */
  static void applyListener(MaioAdsListenerInterface listener)
  {
    flowState = (flowCounter + 65) % 128;
    setListener(listener);
    flowState = (flowCounter + 77) % 128;
  }
  
  /**
   * Fetches the version from MaioAds.getSdkVersion() and returns it unchanged.
   */
  @Override
  public final String getSdkVersion()
  {
    int i = flowState + 1;
    flowCounter = i % 128;
    if (i % 2 == 0)
    {
      MaioAds.getSdkVersion();
      throw null;
    }
    String sdkVersion = MaioAds.getSdkVersion();
    flowCounter = (flowState + 85) % 128;
    return sdkVersion;
  }
  
  @Override
  final Class resolveClass(String name)
  {
    int i = flowCounter + 125;
    flowState = i % 128;
    // Index 2 is the starting value and maps to AdFullscreenActivity; the -1455130644 case keeps
    // it on a match instead of assigning a new index.
    int index = 2;
    if (i % 2 != 0)
    {
      name.hashCode();
      throw null;
    }
    // Two-step lookup: the hash code picks a candidate, equals on the rebuilt string confirms it
    // against hash collisions, and the second switch turns the chosen index into a class; any miss
    // sets -1 and yields null.
    switch (name.hashCode())
    {
    case -1799290762:
      {
        // Example: TextUtils.getTrimmedLength("") is 0, so mask is 0, and the double-tap timeout
        // is far below 65536, so the shift gives 0, length is -109 and the string's length comes
        // from the table.
        short mask = (short) TextUtils.getTrimmedLength("");
        int offset = -1867948092 - TextUtils.getOffsetAfter("", 0);
        byte key = (byte) (1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 109;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (name.equals(decodeString(mask, offset, key, length,
            335251700 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
            .intern()))
        {
          index = 0;
          break;
        }
        index = -1;
        break;
      }
    case -1455130644:
      {
        short mask = (short) TextUtils.indexOf("", "");
        int offset = -1867948066 - MotionEvent.axisFromString("");
        byte key = (byte) (TextUtils.getTrimmedLength("") + 15);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        if (name.equals(decodeString(mask, offset, key,
            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 110,
            Color.alpha(0) + 335251729).intern()))
        {
          flowState = (flowCounter + 95) % 128;
          break;
        }
        index = -1;
        break;
      }
    case -1303622385:
      if (name.equals(decodeString((short) (ViewConfiguration.getEdgeSlop() >> 16),
          TextUtils.lastIndexOf("", '0', 0) - 1867947936,
          (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 110),
          (ViewConfiguration.getScrollDefaultDelay() >> 16) - 109,
          335251700 - TextUtils.indexOf("", "", 0, 0)).intern()))
      {
        index = 7;
        break;
      }
      index = -1;
      break;
    case -1069735125:
      {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short mask = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int offset = TextUtils.getCapsMode("", 0, 0) - 1867947967;
        long uptimeMillis = SystemClock.uptimeMillis();
        float minVolume = AudioTrack.getMinVolume();
        if (name.equals(decodeString(mask, offset, (byte) (21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 109,
            335251700 - (android.os.Process.myPid() >> 22)).intern()))
        {
          int next = flowState + 9;
          flowCounter = next % 128;
          if (next % 2 == 0) {
            break;
          }
          index = 5;
          break;
        }
        index = -1;
        break;
      }
    case -278703286:
      {
        short mask = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset = Drawable.resolveOpacity(0, 0) - 1867947952;
        byte key = (byte) (Color.blue(0) - 100);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the last argument
        // works out to 318474484 + 16777216 = 335251700, the same first value several other cases
        // pass.
        if (!name.equals(decodeString(mask, offset, key,
            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 109,
            318474484 - Color.rgb(0, 0, 0)).intern()))
        {
          index = -1;
          break;
        }
        index = 6;
        break;
      }
    case 357386522:
      {
        short mask = (short) Color.green(0);
        int offset = (KeyEvent.getMaxKeyCode() >> 16) - 1867948025;
        byte key = (byte) (3 - View.resolveSizeAndState(0, 0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (name.equals(decodeString(mask, offset, key,
            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 109,
            335251695 - TextUtils.getOffsetBefore("", 0)).intern()))
        {
          index = 3;
          break;
        }
        index = -1;
        break;
      }
    case 1819361677:
      // The key uses the same opaque black: -16777171 - (-16777216) gives 45.
      if (!name.equals(decodeString((short) ExpandableListView.getPackedPositionGroup(0L),
          -1867948086 - TextUtils.indexOf("", '0'), (byte) (-16777171 - Color.rgb(0, 0, 0)),
          (ViewConfiguration.getFadingEdgeLength() >> 16) - 109, 335251688 - TextUtils.indexOf("", ""))
          .intern()))
      {
        index = -1;
        break;
      }
      flowState = (flowCounter + 21) % 128;
      index = 1;
      break;
    case 1914325723:
      if (name.equals(decodeString((short) KeyEvent.getDeadChar(0, 0), -1867948006 - Color.red(0),
          (byte) (105 - View.getDefaultSize(0, 0)), -109 - View.resolveSizeAndState(0, 0, 0),
          TextUtils.lastIndexOf("", '0', 0) + 335251730).intern()))
      {
        index = 4;
        break;
      }
      index = -1;
      break;
    default:
      index = -1;
      break;
    }
    // Cases 1 and 2 both give AdFullscreenActivity, and cases 3 and 4 both give
    // HtmlBasedAdActivity, so two different names can resolve to one class.
    switch (index)
    {
    case 0:
      return MaioAds.class;
    case 1:
    case 2:
      return AdFullscreenActivity.class;
    case 3:
    case 4:
      return HtmlBasedAdActivity.class;
    case 5:
      return MaioAdsInstance.class;
    case 6:
      return MaioAdsListener.class;
    case 7:
      return MaioAdsListenerInterface.class;
    default:
      return null;
    }
  }
  
  @Override
  final Map<String, BridgeBase.Invoker> createHandlers()
  {
    // Each call builds a fresh map that holds a single entry.
    Map<String, BridgeBase.Invoker> handlers = new HashMap<>();
    short s = (short)(KeyEvent.getMaxKeyCode() >> 16);
    float length = PointF.length(0.0F, 0.0F);
    int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1867947913;
    byte b = (byte)(-30 - (ViewConfiguration.getTouchSlop() >> 8));
    long l = SystemClock.elapsedRealtime();
    // The key is rebuilt by decodeString and interned; PointF.length(0, 0) is 0, so i is
    // -1867947913.
    handlers.put(decodeString(s, i, b, -108 - (l < 0L ? -1 : l == 0L ? 0 : 1),
        335251737 - android.os.Process.getGidForName("")).intern(), new BridgeBase.Invoker() {
      @Override
      public final Object invoke(List<Object> list, EventCallback context)
      {
        // Expects a non-empty list whose first element is a MaioAdsListenerInterface; an empty
        // list throws IndexOutOfBoundsException and any other type throws ClassCastException. The
        // callback context is ignored and null is returned.
        MaioAdapter.applyListener((MaioAdsListenerInterface) list.get(0));
        return null;
      }
    });
    flowState = (flowCounter + 103) % 128;
    return handlers;
  }
  
  /**
   * Hands the listener to MaioAds.setMaioAdsListener; applyListener is its only caller here.
   */
  private static void setListener(MaioAdsListenerInterface listener)
  {
    flowCounter = (flowState + 9) % 128;
    MaioAds.setMaioAdsListener(listener);
    int i = flowState + 37;
    flowCounter = i % 128;
    if (i % 2 == 0)
    {
      int trap = 94 / 0;
    }
  }
  
  // Rebuilds an obfuscated string from the packed byte (or short) table.
  private static String decodeString(short mask, int offset, byte key, int length, int first)
  {
    String result;
    // All progress lives in static DecodeState fields, so the lock keeps concurrent calls from
    // overwriting each other's index, key and previous character.
    synchronized (DecodeState.LOCK)
    {
      StringBuilder builder = new StringBuilder();
      int bias = lengthBias;
      int count = length + bias;
      int fromTable = 0;
      // fromTable is 1 only when length is -109; it also shifts the start index by one so that the
      // length entry itself is never read as a delta.
      if (count == -1) {
        fromTable = 1;
      }
      if (fromTable != 0)
      {
        byte[] bytes = decodeBytes;
        if (bytes != null) {
          // The table value plus the bias becomes count, cast to byte or short to match the
          // table's entry type.
          count = (byte) (bytes[decodeOffset + offset] + bias);
        } else {
          count = (short) (decodeShorts[decodeOffset + offset] + bias);
        }
      }
      // A count of zero or less leaves the builder empty, so an empty string is returned.
      if (count > 0)
      {
        // Starts at the last stored delta; reads then move down to decodeOffset + offset +
        // fromTable, count - 1 entries in all.
        DecodeState.index = offset + count - 2 + decodeOffset + fromTable;
        DecodeState.key = key;
        // The first character comes straight from first + charBase, not from the table.
        builder.append(DecodeState.current = (char) (first + charBase));
        DecodeState.previous = DecodeState.current;
        DecodeState.position = 1;
        while (DecodeState.position < count)
        {
          byte[] bytes = decodeBytes;
          if (bytes != null)
          {
            byte value = bytes[DecodeState.index--];
            // Each later character is the previous one plus the table entry shifted by mask and
            // XORed with key, so every entry acts as a delta from the character before it.
            DecodeState.current = (char) (DecodeState.previous + ((byte) (value + mask) ^ DecodeState.key));
          }
          else
          {
            short value = decodeShorts[DecodeState.index--];
            DecodeState.current = (char) (DecodeState.previous + ((short) (value + mask) ^ DecodeState.key));
          }
          builder.append(DecodeState.current);
          DecodeState.previous = DecodeState.current;
          DecodeState.position++;
        }
      }
      result = builder.toString();
    }
    return result;
  }
}
