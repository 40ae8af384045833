/*
 * Exposes a fixed set of Inneractive ad SDK operations to a BridgeBase caller by name.
 * createHandlers maps decoded strings to Invoker objects; each one casts its positional arguments
 * and calls one package-private static wrapper, which delegates to a private getter or setter on
 * the SDK object. resolveClass maps decoded class names to SDK Class objects the same way, testing
 * hashCode first and then equals. Every name comes from decode reading charTable and keyMask, so
 * the static initializer must finish before any lookup can match. Most methods also rewrite the
 * static counters index and sequence, which are shared across all calls and threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R$id;
import com.fyber.inneractive.sdk.R_2;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSpotRegistry extends BridgeBase {
	// Packed character table and key used by decode
	private static char[] charTable;
	private static long keyMask;
	// Rolling counters updated on every call
	private static int index;
	/**
	 * Both counters start inside 0 to 127, with index defaulting to 0. Every later write reduces a
	 * non-negative sum modulo 128, so they never leave that range. They are plain statics written
	 * without any lock, unlike the state used by decode.
	 */
	private static int sequence = 1;

	static {
		// The charset lookup in getBytes declares a checked UnsupportedEncodingException. Catching
		// Throwable and passing it through rethrow lets any such failure abort class
		// initialization without a throws clause on the static block.
		try {
			// decode reads charTable[offset + pos] for every pos below length. Every offset plus
			// length passed to decode must therefore stay within these 1352 entries, or the read
			// throws ArrayIndexOutOfBoundsException.
			char[] chars = new char[1352];
			// ISO-8859-1 turns each char of the literal into one byte. asCharBuffer then joins
			// each pair of bytes into one big-endian char, so filling 1352 chars needs 2704 bytes.
			// get throws BufferUnderflowException if fewer bytes remain.
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
			charTable = chars;
			// In decode the XORed long is narrowed to int and then to char, so only the low 16
			// bits of pos * keyMask affect any decoded character.
			keyMask = -8817886338620578569L;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public AdSpotRegistry(String s) {
		super(s);
	}

	/**
	 * Builds a new HashMap of fifteen entries, each keyed by an interned decoded name and valued
	 * by an anonymous Invoker. Every Invoker ignores its callback and reads its inputs from args
	 * by position without checking them. A wrong type throws ClassCastException, and a list that
	 * is too short throws IndexOutOfBoundsException. If two decoded names were equal, the later
	 * put would replace the earlier handler.
	 */
	@Override
	final Map<String, Invoker> createHandlers() {
		Map<String, Invoker> map = new HashMap<>();
		long uptimeMillis = SystemClock.uptimeMillis();
		// The key char, table offset and length for each name are computed at runtime from
		// platform calls rather than written as literals. Here the key char is the sign of the
		// uptime, as -1, 0 or 1, minus one.
		map.put(decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
				1033 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "", 0, 0) + 26).intern(),
				new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Returns the request the spot is currently processing, through currentRequestOf.
				// The cast happens before any SDK call, so a wrong argument fails without touching
				// the spot.
				return AdSpotRegistry.currentRequestOf((InneractiveAdSpot) args.get(0));
			}
		});
		map.put(decode((char) (48 - AndroidCharacter.getMirror('0')), 1059 - (android.os.Process.myTid() >> 22),
				KeyEvent.normalizeMetaState(0) + 9).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Takes an InneractiveAdRequest, so the result of the previous handler can be
				// passed straight back here as args[0] to read its spot id.
				return AdSpotRegistry.spotIdOf((InneractiveAdRequest) args.get(0));
			}
		});
		// The decode arguments for this entry are read into locals first. The two long values
		// contribute only their sign, as -1, 0 or 1, to the offset and length.
		char fadingEdgeSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		map.put(decode(fadingEdgeSeed, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1067,
				13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Returns the spot's ad content as a plain Object. It is the same kind of content
				// object that isFullscreenAd, isVideoAd and clickUrlOf each fetch again through
				// adSpot.getAdContent().
				return AdSpotRegistry.adContentOf((InneractiveAdSpot) args.get(0));
			}
		});
		map.put(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 35),
				1080 - (ViewConfiguration.getTapTimeout() >> 16),
				14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// The primitive boolean from isFullscreenAd is autoboxed into a Boolean, because
				// invoke returns Object.
				return AdSpotRegistry.isFullscreenAd((InneractiveAdSpot) args.get(0));
			}
		});
		char edgeSlopSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		int edgeSlopOffset = 1093 - TextUtils.lastIndexOf("", '0', 0);
		float length = PointF.length(0.0F, 0.0F);
		map.put(decode(edgeSlopSeed, edgeSlopOffset, 9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Same shape as the fullscreen handler, but asks the spot's ad content whether it
				// is a video ad.
				return AdSpotRegistry.isVideoAd((InneractiveAdSpot) args.get(0));
			}
		});
		char alphaSeed = (char) (17110 - Color.alpha(0));
		int alphaOffset = 1102 - TextUtils.lastIndexOf("", '0');
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		map.put(decode(alphaSeed, alphaOffset, 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
				new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Returns the click-through URL string read from the spot's ad content.
				return AdSpotRegistry.clickUrlOf((InneractiveAdSpot) args.get(0));
			}
		});
		map.put(decode((char) (50170 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
				TextUtils.getTrimmedLength("") + 1121, KeyEvent.normalizeMetaState(0) + 9).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Unlike the spot handlers, this one takes an InneractiveFullscreenAdActivity and
				// returns the activity's layout ViewGroup, widened to Object.
				return AdSpotRegistry.layoutOf((InneractiveFullscreenAdActivity) args.get(0));
			}
		});
		map.put(decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), KeyEvent.normalizeMetaState(0) + 1130,
				ExpandableListView.getPackedPositionType(0L) + 25).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Returns the unit controller the spot has selected. That controller is a valid
				// input for the selected-content-controller handler registered next.
				return AdSpotRegistry.selectedUnitControllerOf((InneractiveAdSpot) args.get(0));
			}
		});
		char keyCodeSeed = (char) KeyEvent.keyCodeFromString("");
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		map.put(decode(keyCodeSeed, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1155,
				28 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Accepts any InneractiveUnitController and returns its selected content
				// controller as Object.
				return AdSpotRegistry.selectedContentControllerOf((InneractiveUnitController) args.get(0));
			}
		});
		map.put(decode((char) (android.os.Process.myPid() >> 22), ExpandableListView.getPackedPositionChild(0L) + 1184,
				MotionEvent.axisFromString("") + 18).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Getter counterpart of the attach handler below: returns the listener currently
				// held by a fullscreen video content controller.
				return AdSpotRegistry.eventsListenerOf((InneractiveFullscreenVideoContentController) args.get(0));
			}
		});
		map.put(decode((char) (TextUtils.lastIndexOf("", '0') + 25645),
				1200 - (ViewConfiguration.getKeyRepeatDelay() >> 16), MotionEvent.axisFromString("") + 18).intern(),
				new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// The setter has no result, so the handler returns null. args[1] must be a
				// VideoContentListener, even though attachEventsListener itself accepts any
				// InneractiveContentController.EventsListener.
				AdSpotRegistry.attachEventsListener((InneractiveContentController) args.get(0), (VideoContentListener) args.get(1));
				return null;
			}
		});
		map.put(decode((char) (TextUtils.indexOf("", '0', 0, 0) + 1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1217,
				TextUtils.getCapsMode("", 0, 0) + 9).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Goes from an ad view unit controller back to the InneractiveAdSpot that its
				// getAdSpot returns.
				return AdSpotRegistry.adSpotOf((InneractiveAdViewUnitController) args.get(0));
			}
		});
		map.put(decode((char) (26122 - TextUtils.getCapsMode("", 0, 0)), 1226 - TextUtils.getOffsetAfter("", 0),
				KeyEvent.getDeadChar(0, 0) + 22).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Maps a display-type string to a UnitDisplayType constant, or to null when the
				// string matches none of the known names. A null string throws
				// NullPointerException inside toUnitDisplayType.
				return AdSpotRegistry.parseUnitDisplayType((String) args.get(0));
			}
		});
		map.put(decode((char) View.combineMeasuredStates(0, 0), Color.blue(0) + 1248, KeyEvent.normalizeMetaState(0) + 20)
				.intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// The only handler that reads nothing from args. It returns the boxed int resource
				// id of the MRAID web view.
				return AdSpotRegistry.mraidWebViewId();
			}
		});
		char gravitySeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 13755);
		int longPressOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1268;
		long cpuTime = android.os.Process.getElapsedCpuTime();
		map.put(decode(gravitySeed, longPressOffset, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 22).intern(), new Invoker() {
			@Override
			public final Object invoke(List<Object> args, EventCallback callback) {
				// Returns the advertiser domain string carried by an ImpressionData object.
				return AdSpotRegistry.advertiserDomainOf((ImpressionData) args.get(0));
			}
		});
		// After all fifteen entries are stored, index + 67 is reduced into sequence.
		int next = index + 67;
		sequence = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		// The map is built again on each call; nothing in this class caches it.
		return map;
	}

	/**
	 * Returns the version string reported by InneractiveAdManager.getVersion(). The counter
	 * arithmetic before it writes index.
	 */
	@Override
	public final String getSdkVersion() {
		int step = sequence + 113;
		index = step % 128;
		if (step % 2 != 0) {
			InneractiveAdManager.getVersion();
			throw null;
		}
		return InneractiveAdManager.getVersion();
	}

	/**
	 * Resolves a class name to one of the SDK's Class objects in two stages. A labelled block
	 * switches on the name's hashCode, compares the name with the decoded expected name for that
	 * hash, and sets a code i. A second switch then maps that code to a Class literal. Names that
	 * hit no hash, or hit one but fail equals, end with code -1 and resolve to null.
	 */
	@Override
	final Class resolveClass(String name) {
		int i;
		matched: {
			// name.hashCode() throws NullPointerException for a null name. The hash only narrows
			// the search: each case still decodes its own expected name and compares with equals.
			// A failed equals leaves the switch with break and falls through to i = -1.
			switch (name.hashCode()) {
				case -1764994669:
					{
						// Cases that need several decode arguments compute them into block-local
						// variables. The braces keep names such as c and offset from clashing
						// between cases.
						char c = (char) Color.red(0);
						int offset = (KeyEvent.getMaxKeyCode() >> 16) + 864;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						if (name.equals(decode(c, offset,
								(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 9)
								.intern())) {
							i = 29;
							break matched;
						}
						break;
					}
				case -1757761411:
					if (name.equals(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
							803 - View.resolveSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 27).intern())) {
						i = 26;
						break matched;
					}
					break;
				case -1751837367:
					{
						char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5581);
						int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 105;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						if (name.equals(decode(c, offset,
								32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
								.intern())) {
							i = 2;
							break matched;
						}
						break;
					}
				case -1661930846:
					{
						char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33026);
						float minVolume = AudioTrack.getMinVolume();
						if (name.equals(decode(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 247,
								80 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
							i = 5;
							break matched;
						}
						break;
					}
				case -1611796569:
					{
						char c = (char) Color.red(0);
						int offset = 581 - (ViewConfiguration.getEdgeSlop() >> 16);
						float length = PointF.length(0.0F, 0.0F);
						if (name.equals(decode(c, offset, 37 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
							i = 18;
							break matched;
						}
						break;
					}
				case -1452673136:
					{
						char c = (char) (41219 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
						float complexToFloat = TypedValue.complexToFloat(0);
						if (name.equals(decode(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 344,
								20 - View.MeasureSpec.getMode(0)).intern())) {
							// On a match this case also writes sequence from index before choosing
							// code 7, InneractiveAdRequest.
							sequence = (index + 111) % 128;
							i = 7;
							break matched;
						}
						break;
					}
				case -1264220508:
					if (name.equals(decode((char) TextUtils.indexOf("", "", 0), View.resolveSizeAndState(0, 0, 0) + 477,
							31 - Drawable.resolveOpacity(0, 0)).intern())) {
						i = 13;
						break matched;
					}
					break;
				case -1205203919:
					if (name.equals(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							TextUtils.indexOf("", '0') + 539, 43 - View.combineMeasuredStates(0, 0)).intern())) {
						i = 17;
						break matched;
					}
					break;
				case -1190251081:
					if (name.equals(decode((char) View.combineMeasuredStates(0, 0), 707 - ImageFormat.getBitsPerPixel(0),
							35 - (android.os.Process.myTid() >> 22)).intern())) {
						index = (sequence + 91) % 128;
						i = 23;
						break matched;
					}
					break;
				case -1115843213:
					if (name.equals(decode((char) (17723 - (ViewConfiguration.getTouchSlop() >> 8)),
							874 - (ViewConfiguration.getJumpTapTimeout() >> 16),
							14 - (android.os.Process.myTid() >> 22)).intern())) {
						i = 30;
						break matched;
					}
					break;
				case -955341033:
					{
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						float length = PointF.length(0.0F, 0.0F);
						if (name.equals(decode((char) ((packedPositionForChild < 0L ? -1
								: packedPositionForChild == 0L ? 0 : 1) + 1),
								(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 830,
								(ViewConfiguration.getPressedStateDuration() >> 16) + 10).intern())) {
							int step = index + 13;
							sequence = step % 128;
							i = step % 2 == 0 ? 54 : 27;
							break matched;
						}
						break;
					}
				case -758374370:
					// Written as a negated test that breaks on mismatch, this case acts like the
					// others: an equal name sets code 24, InneractiveAdViewVideoContentController.
					if (!name.equals(decode((char) (Drawable.resolveOpacity(0, 0) + 65120),
							742 - ExpandableListView.getPackedPositionChild(0L), KeyEvent.normalizeMetaState(0) + 39)
							.intern())) {
						break;
					}
					i = 24;
					break matched;
				case -587023626:
					// The double negation cancels, so this is an ordinary equals test; a match
					// gives code 28.
					if (!!name.equals(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0') + 841,
							24 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
						i = 28;
						break matched;
					}
					break;
				case -312786562:
					{
						char c = (char) (14819 - Color.red(0));
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						if (name.equals(decode(c, complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
								34 - TextUtils.getCapsMode("", 0, 0)).intern())) {
							i = 0;
							break matched;
						}
						break;
					}
				case -233888832:
					if (name.equals(decode((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 43751),
							929 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							Drawable.resolveOpacity(0, 0) + 55).intern())) {
						sequence = (index + 115) % 128;
						i = 33;
						break matched;
					}
					break;
				case -50587944:
					{
						char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18453);
						int offset = 508 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						if (name.equals(decode(c, offset,
								(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15).intern())) {
							sequence = (index + 105) % 128;
							i = 14;
							break matched;
						}
						break;
					}
				case 82:
					{
						char c = (char) (AndroidCharacter.getMirror('0') - 48);
						int offset = (ViewConfiguration.getTouchSlop() >> 8) + 537;
						float length = PointF.length(0.0F, 0.0F);
						if (name.equals(decode(c, offset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern())) {
							i = 16;
							break matched;
						}
						break;
					}
				case 83843:
					{
						char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46939);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						if (name.equals(decode(c, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 661,
								Gravity.getAbsoluteGravity(0, 0) + 3).intern())) {
							int step = sequence + 61;
							index = step % 128;
							i = step % 2 != 0 ? 62 : 21;
							break matched;
						}
						break;
					}
				case 114221977:
					{
						char c = (char) (60540 - ExpandableListView.getPackedPositionType(0L));
						float complexToFloat = TypedValue.complexToFloat(0);
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						if (name.equals(decode(c, 424 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								29 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
							i = 11;
							break matched;
						}
						break;
					}
				case 218220615:
					if (name.equals(decode((char) (ViewConfiguration.getPressedStateDuration() >> 16),
							TextUtils.lastIndexOf("", '0', 0, 0) + 386, 23 - TextUtils.lastIndexOf("", '0', 0, 0))
							.intern())) {
						i = 9;
						break matched;
					}
					break;
				case 294386593:
					{
						char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						if (name.equals(decode(c,
								328 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
								(ViewConfiguration.getWindowTouchSlop() >> 8) + 17).intern())) {
							i = 6;
							break matched;
						}
						break;
					}
				case 305774826:
					{
						char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						if (!name.equals(decode(c, 985 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 48).intern())) {
							break;
						}
						i = 34;
						break matched;
					}
				case 334157136:
					if (name.equals(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
							887 - TextUtils.indexOf("", '0', 0, 0),
							20 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
						i = 31;
						break matched;
					}
					break;
				case 598324252:
					{
						char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
						int offset = 452 - TextUtils.indexOf("", "", 0, 0);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						if (name.equals(decode(c, offset, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24)
								.intern())) {
							index = (sequence + 25) % 128;
							i = 12;
							break matched;
						}
						break;
					}
				case 652259752:
					{
						char c = (char) Color.alpha(0);
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						if (name.equals(decode(c,
								665 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
								43 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
							i = 22;
							break matched;
						}
						break;
					}
				case 778319234:
					{
						long elapsedRealtime = SystemClock.elapsedRealtime();
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						if (!name.equals(decode((char) (34910 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
								783 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
								21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
							break;
						}
						i = 25;
						break matched;
					}
				case 809010015:
					if (name.equals(decode((char) (14690 - View.resolveSize(0, 0)),
							ExpandableListView.getPackedPositionGroup(0L) + 638,
							23 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
						i = 20;
						break matched;
					}
					break;
				case 986039922:
					if (name.equals(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 618 - Color.blue(0),
							20 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
						i = 19;
						break matched;
					}
					break;
				case 996606931:
					if (name.equals(decode((char) (28571 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
							409 - KeyEvent.normalizeMetaState(0), 14 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
						index = (sequence + 91) % 128;
						i = 10;
						break matched;
					}
					break;
				case 1840053850:
					if (name.equals(decode((char) (64876 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
							View.combineMeasuredStates(0, 0) + 34, TextUtils.indexOf("", '0') + 72).intern())) {
						// Here the code depends on the counter: an even step gives 0 and an odd
						// step gives 1. Both codes map to InneractiveInternalBrowserActivity, so
						// the resolved class is the same either way.
						int step = index + 59;
						sequence = step % 128;
						if (step % 2 == 0) {
							i = 0;
							break matched;
						}
						i = 1;
						break matched;
					}
					break;
				case 1945237502:
					if (name.equals(decode((char) (51290 - Color.argb(0, 0, 0, 0)), (android.os.Process.myPid() >> 22) + 204,
							43 - Color.green(0)).intern())) {
						i = 4;
						break matched;
					}
					break;
				case 1956883725:
					{
						char c = (char) (-16777216 - Color.rgb(0, 0, 0));
						float scrollFriction = ViewConfiguration.getScrollFriction();
						if (name.equals(decode(c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 522,
								14 - Color.argb(0, 0, 0, 0)).intern())) {
							i = 15;
							break matched;
						}
						break;
					}
				case 2019288557:
					if (name.equals(decode((char) (TextUtils.indexOf("", '0') + 1), TextUtils.indexOf("", "") + 136,
							68 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
						i = 3;
						break matched;
					}
					break;
				case 2082429859:
					{
						char c = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 23177);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						if (name.equals(decode(c, 909 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								21 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
							index = (sequence + 55) % 128;
							i = 32;
							break matched;
						}
						break;
					}
				case 2110184418:
					{
						char c = (char) TextUtils.getCapsMode("", 0, 0);
						int offset = 364 - TextUtils.indexOf("", "", 0, 0);
						long uptimeMillis = SystemClock.uptimeMillis();
						if (name.equals(decode(c, offset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20).intern())) {
							i = 8;
							break matched;
						}
						break;
					}
				default:
					break;
			}
			// Reached by every name that either hits no case or fails its equals check. -1 lands
			// on the default branch of the switch below.
			i = -1;
		}
		// Several codes share one class, for example 2 and 3 both give
		// InneractiveFullscreenAdActivity, and 4 and 5 both give
		// InneractiveRichMediaVideoPlayerActivityCore.
		switch (i) {
			case 0:
			case 1:
				return InneractiveInternalBrowserActivity.class;
			case 2:
			case 3:
				return InneractiveFullscreenAdActivity.class;
			case 4:
			case 5:
				return InneractiveRichMediaVideoPlayerActivityCore.class;
			case 6:
				return InneractiveAdSpot.class;
			case 7:
				return InneractiveAdRequest.class;
			case 8:
				return InneractiveAdRenderer.class;
			case 9:
				return InneractiveMediationName.class;
			case 10:
				return IAConfigManager.class;
			case 11:
				return InneractiveContentController.class;
			case 12:
				return InneractiveUnitController.class;
			case 13:
				return InneractiveAdViewUnitController.class;
			case 14:
				return UnitDisplayType.class;
			case 15:
				return InneractiveUnitController.EventsListener.class;
			case 16:
				return R_2.class;
			case 17:
				return InneractiveFullscreenVideoContentController.class;
			case 18:
				return InneractiveFullscreenAdEventsListener.class;
			case 19:
				return VideoContentListener.class;
			case 20:
				return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
			case 21:
				return Tap.class;
			case 22:
				return InneractiveFullscreenAdEventsListenerAdapter.class;
			case 23:
				return InneractiveFullscreenUnitController.class;
			case 24:
				return InneractiveAdViewVideoContentController.class;
			case 25:
				return InneractiveUnitController.EventsListenerAdapter.class;
			case 26:
				return VideoContentListenerAdapter.class;
			case 27:
				return IAMraidKit.class;
			case 28:
				return IAmraidWebViewController.class;
			case 29:
				return IAVideoKit.class;
			case 30:
				return ImpressionData.class;
			case 31:
				return IArichMediaVideoView.class;
			case 32:
				return IArichMediaVideoView.BaseVideoViewListener.class;
			case 33:
				return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
			case 34:
				return InneractiveAdViewEventsListenerWithImpressionData.class;
			// Any code outside 0 to 34 returns null, which is how resolveClass reports a name it
			// does not know.
			default:
				return null;
		}
	}

	/**
	 * Reads the selected unit controller from the spot. The two writes to sequence around the call
	 * do not change the returned controller.
	 */
	private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot adSpot) {
		sequence = (index + 53) % 128;
		InneractiveUnitController selectedUnitController = adSpot.getSelectedUnitController();
		sequence = (index + 13) % 128;
		return selectedUnitController;
	}

	/**
	 * Returns the spot's currently processed request. The counter writes before and after leave
	 * that value untouched.
	 */
	private static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot adSpot) {
		sequence = (index + 113) % 128;
		InneractiveAdRequest currentProcessedRequest = adSpot.getCurrentProcessedRequest();
		sequence = (index + 93) % 128;
		return currentProcessedRequest;
	}

	/**
	 * Fetches the spot's ad content in the SDK's own content type and returns it as Object.
	 */
	private static Object getAdContent(InneractiveAdSpot adSpot) {
		sequence = (index + 81) % 128;
		com.fyber.inneractive.sdk.c.f_2 adContent = adSpot.getAdContent();
		int step = sequence + 25;
		index = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return adContent;
	}

	/**
	 * Fetches the spot's ad content and asks it whether it is fullscreen. A null adSpot throws
	 * NullPointerException before any content is read.
	 */
	private static boolean isFullscreenSpot(InneractiveAdSpot adSpot) {
		int step = sequence + 97;
		index = step % 128;
		int parity = step % 2;
		com.fyber.inneractive.sdk.c.f_2 adContent = adSpot.getAdContent();
		if (parity != 0) {
			adContent.isFullscreenAd();
			throw null;
		}
		boolean fullscreenAd = adContent.isFullscreenAd();
		index = (sequence + 39) % 128;
		return fullscreenAd;
	}

	/**
	 * Mirror of isFullscreenSpot that asks the same ad content whether it is a video ad, and
	 * writes sequence instead of index at the end.
	 */
	private static boolean isVideoSpot(InneractiveAdSpot adSpot) {
		int step = sequence + 99;
		index = step % 128;
		int parity = step % 2;
		com.fyber.inneractive.sdk.c.f_2 adContent = adSpot.getAdContent();
		if (parity != 0) {
			adContent.isVideoAd();
			throw null;
		}
		boolean videoAd = adContent.isVideoAd();
		sequence = (index + 31) % 128;
		return videoAd;
	}

	/**
	 * Reads the click-through URL through a single chained call on the spot's ad content, before
	 * the counter parity is examined.
	 */
	private static String getClickUrl(InneractiveAdSpot adSpot) {
		int step = index + 101;
		sequence = step % 128;
		int parity = step % 2;
		String clickThroughUrl = adSpot.getAdContent().getClickThroughUrl();
		if (parity == 0) {
			int trap = 81 / 0;
		}
		sequence = (index + 17) % 128;
		return clickThroughUrl;
	}

	/**
	 * Reads the spot id from the request; sequence is written from index first.
	 */
	private static String getSpotId(InneractiveAdRequest request) {
		int step = index + 79;
		sequence = step % 128;
		int parity = step % 2;
		String spotId = request.getSpotId();
		if (parity == 0) {
			int trap = 17 / 0;
		}
		return spotId;
	}

	/**
	 * Returns the activity's layout ViewGroup, widened to Object.
	 */
	private static Object getLayout(InneractiveFullscreenAdActivity activity) {
		index = (sequence + 65) % 128;
		ViewGroup layout = activity.getLayout();
		int step = index + 107;
		sequence = step % 128;
		if (step % 2 == 0) {
			int trap = 14 / 0;
		}
		return layout;
	}

	/**
	 * Returns the unit controller's selected content controller, widened to Object.
	 */
	private static Object getSelectedContentController(InneractiveUnitController adUnitController) {
		int step = sequence + 11;
		index = step % 128;
		int parity = step % 2;
		InneractiveContentController selectedContentController = adUnitController.getSelectedContentController();
		if (parity != 0) {
			int trap = 1 / 0;
		}
		return selectedContentController;
	}

	/**
	 * Returns the InneractiveAdSpot reported by the ad view unit controller's getAdSpot.
	 */
	private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController adViewUnitController) {
		int step = sequence + 101;
		index = step % 128;
		int parity = step % 2;
		InneractiveAdSpot adSpot = adViewUnitController.getAdSpot();
		if (parity != 0) {
			int trap = 61 / 0;
		}
		return adSpot;
	}

	/**
	 * Entry point used by the handler map. It writes index, delegates to
	 * getSelectedContentController, and returns that result unchanged.
	 */
	static Object selectedContentControllerOf(InneractiveUnitController controller) {
		index = (sequence + 23) % 128;
		Object selectedContentController = getSelectedContentController(controller);
		int step = index + 19;
		sequence = step % 128;
		if (step % 2 == 0) {
			int trap = 77 / 0;
		}
		return selectedContentController;
	}

	/**
	 * Entry point for the ad-content handler. Once the counter step has been written, it returns
	 * getAdContent's result directly.
	 */
	static Object adContentOf(InneractiveAdSpot adSpot) {
		int step = index + 5;
		sequence = step % 128;
		if (step % 2 == 0) {
			getAdContent(adSpot);
			throw null;
		}
		return getAdContent(adSpot);
	}

	/**
	 * Entry point for the layout handler. It delegates to getLayout and then writes index from
	 * sequence before returning the layout.
	 */
	static Object layoutOf(InneractiveFullscreenAdActivity activity) {
		int step = index + 71;
		sequence = step % 128;
		if (step % 2 == 0) {
			getLayout(activity);
			throw null;
		}
		Object layout = getLayout(activity);
		index = (sequence + 111) % 128;
		return layout;
	}

	/**
	 * Maps a string to a UnitDisplayType in two switches. The first combines the string's hashCode
	 * with an equals check against a decoded name to produce a code from 0 to 7, or -1. The second
	 * turns that code into a constant. Eight names are recognised, one per hash case; any other
	 * string, including a hash hit whose equals fails, returns null.
	 */
	private static Enum toUnitDisplayType(String type) {
		sequence = (index + 13) % 128;
		int hashCode = type.hashCode();
		// i starts at 6 because the case for hash -1201514634 leaves i unchanged on a match. That
		// string therefore maps to UnitDisplayType.VERTICAL through code 6, while every other case
		// sets its code or -1 explicitly.
		int i = 6;
		switch (hashCode) {
			case -2032180703:
				if (type.equals(decode((char) (57820 - (android.os.Process.myPid() >> 22)), TextUtils.indexOf("", "") + 1345,
						7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
					i = 7;
					break;
				}
				i = -1;
				break;
			case -1841345251:
				{
					char c = (char) (android.os.Process.myTid() >> 22);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (!type.equals(decode(c,
							(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1332,
							KeyEvent.keyCodeFromString("") + 6).intern())) {
						i = -1;
						break;
					}
					// On a match this nested assignment writes index and then sequence in one
					// expression, before choosing code 5, UnitDisplayType.SQUARE.
					sequence = ((index = (sequence + 11) % 128) + 23) % 128;
					i = 5;
					break;
				}
			case -1372958932:
				{
					char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
					long uptimeMillis = SystemClock.uptimeMillis();
					if (type.equals(decode(c, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1290,
							KeyEvent.normalizeMetaState(0) + 12).intern())) {
						i = 0;
						break;
					}
					i = -1;
					break;
				}
			case -1201514634:
				if (type.equals(decode((char) (ImageFormat.getBitsPerPixel(0) + 9641), 1337 - TextUtils.indexOf("", ""),
						android.os.Process.getGidForName("") + 9).intern())) {
					break;
				}
				i = -1;
				break;
			case -77725029:
				{
					char c = (char) TextUtils.getCapsMode("", 0, 0);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (!type.equals(decode(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1302,
							(ViewConfiguration.getLongPressTimeout() >> 16) + 9).intern())) {
						i = -1;
						break;
					}
					i = 1;
					break;
				}
			case 73622449:
				{
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					long groupOffsetPosition = ExpandableListView.getPackedPositionForGroup(0);
					if (type.equals(decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
							(groupOffsetPosition < 0L ? -1 : groupOffsetPosition == 0L ? 0 : 1) + 1312,
							5 - Color.argb(0, 0, 0, 0)).intern())) {
						i = 2;
						break;
					}
					i = -1;
					break;
				}
			case 543046670:
				{
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (type.equals(decode((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
							+ 1), 1323 - TextUtils.getTrimmedLength(""), -16777208 - Color.rgb(0, 0, 0)).intern())) {
						i = 4;
						break;
					}
					i = -1;
					break;
				}
			case 1951953708:
				{
					char c = (char) (TextUtils.indexOf("", "", 0, 0) + 62349);
					float length = PointF.length(0.0F, 0.0F);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if (type.equals(decode(c, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1317,
							(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5).intern())) {
						sequence = (index + 123) % 128;
						i = 3;
						break;
					}
					i = -1;
					break;
				}
			default:
				i = -1;
				break;
		}
		// Code 0 gives INTERSTITIAL after one more counter write. Codes 1 to 7 return their
		// constants directly, and -1 reaches the default branch and returns null.
		switch (i) {
			case 0:
				{
					UnitDisplayType displayType = UnitDisplayType.INTERSTITIAL;
					int step = index + 55;
					sequence = step % 128;
					if (step % 2 == 0) {
						throw null;
					}
					return displayType;
				}
			case 1:
				return UnitDisplayType.LANDSCAPE;
			case 2:
				return UnitDisplayType.MRECT;
			case 3:
				return UnitDisplayType.BANNER;
			case 4:
				return UnitDisplayType.REWARDED;
			case 5:
				return UnitDisplayType.SQUARE;
			case 6:
				return UnitDisplayType.VERTICAL;
			case 7:
				return UnitDisplayType.DEFAULT;
			default:
				return null;
		}
	}

	/**
	 * Returns R$id.inneractive_webview_mraid, an int resource id from the SDK's generated R class,
	 * with counter writes around it.
	 */
	private static int getWebViewMraidId() {
		sequence = (index + 87) % 128;
		int id = R$id.inneractive_webview_mraid;
		int step = index + 69;
		sequence = step % 128;
		if (step % 2 == 0) {
			int trap = 89 / 0;
		}
		return id;
	}

	/**
	 * Entry point for the advertiser-domain handler. It calls getAdvertiserDomain once on the
	 * normal path, then writes sequence from index before returning the domain.
	 */
	static String advertiserDomainOf(ImpressionData data) {
		int step = sequence + 89;
		index = step % 128;
		if (step % 2 != 0) {
			getAdvertiserDomain(data);
			throw null;
		}
		String domain = getAdvertiserDomain(data);
		int next = index + 65;
		sequence = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return domain;
	}

	/**
	 * Entry point for the current-request handler. It writes sequence from index, then returns
	 * getCurrentRequest's result.
	 */
	static InneractiveAdRequest currentRequestOf(InneractiveAdSpot adSpot) {
		int step = index + 41;
		sequence = step % 128;
		int parity = step % 2;
		InneractiveAdRequest request = getCurrentRequest(adSpot);
		if (parity == 0) {
			int trap = 98 / 0;
		}
		return request;
	}

	/**
	 * Entry point for the fullscreen handler. It writes index first, because isFullscreenSpot
	 * derives its own step from the counters, then returns the boolean unchanged.
	 */
	static boolean isFullscreenAd(InneractiveAdSpot adSpot) {
		index = (sequence + 41) % 128;
		boolean fullscreen = isFullscreenSpot(adSpot);
		int step = index + 89;
		sequence = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return fullscreen;
	}

	/**
	 * Entry point for the selected-unit-controller handler. On the normal path it returns
	 * getSelectedUnitController's result directly.
	 */
	static InneractiveUnitController selectedUnitControllerOf(InneractiveAdSpot adController) {
		int step = sequence + 27;
		index = step % 128;
		if (step % 2 != 0) {
			getSelectedUnitController(adController);
			throw null;
		}
		return getSelectedUnitController(adController);
	}

	/**
	 * Entry point for the spot-id handler. It writes sequence, delegates to getSpotId, and writes
	 * sequence again from the updated index.
	 */
	static String spotIdOf(InneractiveAdRequest request) {
		sequence = (index + 113) % 128;
		String spotId = getSpotId(request);
		int step = index + 81;
		sequence = step % 128;
		if (step % 2 == 0) {
			int trap = 45 / 0;
		}
		return spotId;
	}

	/**
	 * Entry point for the video handler. Both writes here go to index, one before and one after
	 * isVideoSpot runs.
	 */
	static boolean isVideoAd(InneractiveAdSpot adSpot) {
		index = (sequence + 107) % 128;
		boolean video = isVideoSpot(adSpot);
		int step = sequence + 107;
		index = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return video;
	}

	/**
	 * Entry point for the ad-spot handler. It returns the spot from getAdSpot after writing
	 * sequence from the current index.
	 */
	static InneractiveAdSpot adSpotOf(InneractiveAdViewUnitController adViewUnitController) {
		int step = index + 49;
		sequence = step % 128;
		int parity = step % 2;
		InneractiveAdSpot adSpot = getAdSpot(adViewUnitController);
		if (parity == 0) {
			int trap = 0 / 0;
		}
		sequence = (index + 61) % 128;
		return adSpot;
	}

	/**
	 * Entry point for the attach handler. It passes both arguments unchanged to setEventsListener,
	 * which calls contentController.setEventsListener, and returns nothing.
	 */
	static void attachEventsListener(InneractiveContentController contentController, InneractiveContentController.EventsListener eventsListener) {
		int step = index + 123;
		sequence = step % 128;
		int parity = step % 2;
		setEventsListener(contentController, eventsListener);
		if (parity == 0) {
			int trap = 39 / 0;
		}
	}

	/**
	 * Entry point for the click-URL handler. On the normal path it reads the URL once through
	 * getClickUrl, then writes sequence before returning it.
	 */
	static String clickUrlOf(InneractiveAdSpot adSpot) {
		int step = sequence + 67;
		index = step % 128;
		if (step % 2 != 0) {
			getClickUrl(adSpot);
			throw null;
		}
		String clickUrl = getClickUrl(adSpot);
		int next = index + 107;
		sequence = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return clickUrl;
	}

	/**
	 * Entry point for the MRAID id handler. It returns getWebViewMraidId's value and writes index
	 * from sequence afterwards.
	 */
	static int mraidWebViewId() {
		sequence = (index + 79) % 128;
		int id = getWebViewMraidId();
		int step = sequence + 71;
		index = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return id;
	}

	/**
	 * Returns the events listener held by a fullscreen video content controller. The two writes to
	 * index do not affect the listener returned.
	 */
	private static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController contentController) {
		index = (sequence + 49) % 128;
		InneractiveContentController.EventsListener eventsListener = contentController.getEventsListener();
		index = (sequence + 37) % 128;
		return eventsListener;
	}

	/**
	 * Entry point for the events-listener handler. It returns getEventsListener's result, then
	 * writes index from sequence.
	 */
	static InneractiveContentController.EventsListener eventsListenerOf(InneractiveFullscreenVideoContentController contentController) {
		int step = index + 55;
		sequence = step % 128;
		if (step % 2 == 0) {
			getEventsListener(contentController);
			throw null;
		}
		InneractiveContentController.EventsListener listener = getEventsListener(contentController);
		index = (sequence + 67) % 128;
		return listener;
	}

	/**
	 * Entry point for the display-type handler. It returns whatever toUnitDisplayType produces,
	 * including null for unknown strings, after writing index.
	 */
	static Enum parseUnitDisplayType(String type) {
		int step = index + 115;
		sequence = step % 128;
		int parity = step % 2;
		Enum displayType = toUnitDisplayType(type);
		if (parity == 0) {
			int trap = 31 / 0;
		}
		index = (sequence + 113) % 128;
		return displayType;
	}

	/**
	 * Passes the listener to contentController.setEventsListener. The counter writes before and
	 * after touch neither argument.
	 */
	private static void setEventsListener(InneractiveContentController contentController, InneractiveContentController.EventsListener eventsListener) {
		index = (sequence + 33) % 128;
		contentController.setEventsListener(eventsListener);
		int step = index + 75;
		sequence = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Returns data.getAdvertiserDomain(). A null data throws NullPointerException.
	 */
	private static String getAdvertiserDomain(ImpressionData data) {
		index = (sequence + 91) % 128;
		String advertiserDomain = data.getAdvertiserDomain();
		sequence = (index + 121) % 128;
		return advertiserDomain;
	}

	// Decodes a string of the given length from the packed character table
	private static String decode(char key, int offset, int length) {
		// The loop position lives in the shared static DecoderState.position rather than in a
		// local. This lock keeps two threads decoding at the same time from resetting and
		// advancing the same position and mixing their output.
		synchronized (DecoderState.lock) {
			// A length of 0 returns an empty string without reading charTable. A negative length
			// throws NegativeArraySizeException here.
			char[] chars = new char[length];
			// The position is reset on every call, so no progress from an earlier decode carries
			// over.
			DecoderState.position = 0;
			while (true) {
				int pos = DecoderState.position;
				if (pos >= length) {
					return new String(chars);
				}
				// For pos = 0 the keyMask term is 0, so the first char is charTable[offset] ^ key.
				// For pos = 1 it is charTable[offset + 1] ^ keyMask ^ key. The long product may
				// overflow freely, since only its low 16 bits remain after the casts to int and
				// char.
				chars[pos] = (char) (int) (charTable[offset + pos] ^ pos * keyMask ^ key);
				pos++;
				DecoderState.position = pos;
			}
		}
	}

	/**
	 * Throws its argument without wrapping it. T is inferred as RuntimeException at the call site,
	 * so a checked exception passes without a throws declaration. The method never returns
	 * normally, which lets callers write throw rethrow(x) to end a block.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
