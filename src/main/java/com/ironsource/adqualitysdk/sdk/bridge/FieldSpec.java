/*
 * Describes which fields FieldFinder should return: a target type, whether it must match exactly,
 * types to exclude and how many leading matches to skip, plus the inherited modifier and depth
 * settings. The nested Builder fills one spec in place, either through its methods or through
 * call. call maps a script function name to a setter and returns the builder so calls can be
 * chained. build hands back that same spec object. Most builder methods also step two static
 * counters kept modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldSpec extends AbstractFieldSpec {
	/**
	 * FieldFilter uses this as a count of leading matches to skip; 0 keeps every match.
	 */
	private int maxMatches;
	/**
	 * True by default, which requires the field type to equal targetClass; false also accepts
	 * subclasses and implementations.
	 */
	private boolean declaredOnly;

	private Class targetClass;
	/**
	 * Types rejected before the target check, compared by Class equality through List.contains.
	 */
	private List<Class> excludedTypes;

	public FieldSpec() {
		// The list must exist before reset runs, because reset clears it.
		this.excludedTypes = new ArrayList();
		reset();
	}

	@Override
	protected final void reset() {
		super.reset();

		targetClass = null;
		maxMatches = 0;
		declaredOnly = true;
		excludedTypes.clear();
	}

	public final void setTargetClass(Class targetClass) {
		this.targetClass = targetClass;
	}

	public final Class getTargetClass() {
		return this.targetClass;
	}

	public final boolean isDeclaredOnly() {
		return this.declaredOnly;
	}

	public final int getMaxMatches() {
		return maxMatches;
	}

	/**
	 * Returns the live list, so a caller's changes affect later matching.
	 */
	public final List<Class> getExcludedTypes() {
		return this.excludedTypes;
	}

	public static final class Builder extends AbstractBuilder implements ScriptFunction {
		/**
		 * Each builder owns a single spec; build returns that object itself, so later builder
		 * calls still change a spec already handed out.
		 */
		private FieldSpec spec;

		// Decodes an obfuscated string with the block cipher keys below
		private static String decode(String str, int length) {
			char[] chars = str != null ? str.toCharArray() : null;
			// The read position is static shared state, so the whole loop runs under the lock to
			// keep concurrent calls from interleaving.
			synchronized (TeaPairDecodeState.lock) {

				// Input is processed two chars at a time over 16 rounds, and the result is cut to
				// the requested length.
				char[] decoded = new char[chars.length];
				TeaPairDecodeState.position = 0;
				char[] block = new char[2];
				while (TeaPairDecodeState.position < chars.length) {
					block[0] = chars[TeaPairDecodeState.position];
					block[1] = chars[TeaPairDecodeState.position + 1];
					int sum = 58224;
					int round = 0;
					while (round < 16) {
						block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + Builder.keyA)) ^ ((block[0] >>> 5) + Builder.keyB)));
						block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + Builder.keyD)) ^ ((block[1] >>> 5) + Builder.keyC)));
						sum -= 40503;
						round++;
					}
					decoded[TeaPairDecodeState.position] = block[0];
					decoded[TeaPairDecodeState.position + 1] = block[1];
					TeaPairDecodeState.position += 2;
				}
				return new String(decoded, 0, length);
			}
		}

		private static char keyA = '\u20d8';
		private static char keyB = '\uA625';
		private static char keyC = '\uB573';
		private static char keyD = '\u527C';

		/**
		 * Static counters stepped modulo 128 by the builder methods; they carry no spec data.
		 */
		private static int counter = 1;
		private static int previousCounter;

		public Builder() {

			this.spec = new FieldSpec();
		}

		private Builder setDeclaredOnly(boolean value) {
			previousCounter = (counter + 67) % 128;

			this.spec.declaredOnly = value;
			int next = counter + 53;
			previousCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return this;
		}

		private Builder setMaxMatches(int count) {

			int next = previousCounter + 19;
			counter = next % 128;
			if (next % 2 == 0) {
				this.spec.maxMatches = count;
				throw null;
			}

			this.spec.maxMatches = count;
			previousCounter = (counter + 109) % 128;
			return this;
		}


		@Override
		public final Object call(String functionName, List<Object> args, EventCallback callback) {
			Object result = null;
			int hashCode = functionName.hashCode();
			int intValue = -1;
			switch (hashCode) {
				case -1347544616:
					if (functionName.equals(decode("", View.combineMeasuredStates(0, 0) + 18).intern())) {
						previousCounter = (counter + 87) % 128;
						intValue = 2;
						break;
					}
					break;
				case -923635536:
					if (functionName.equals(decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 13).intern())) {
						intValue = 0;
						break;
					}
					break;
				case -216533736: {
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					if (functionName.equals(decode("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11).intern())) {
						intValue = 1;
						break;
					}
					break;
				}
				case 94094958:
					if (functionName.equals(decode("", KeyEvent.normalizeMetaState(0) + 5).intern())) {
						intValue = 8;
						break;
					}
					break;
				case 108404047:
					if (functionName.equals(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 5).intern())) {
						intValue = 7;
						break;
					}
					break;
				case 387034026: {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (functionName.equals(decode("", 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
						previousCounter = (counter + 23) % 128;
						counter = (previousCounter + 17) % 128;
						intValue = 5;
						break;
					}
					break;
				}
				case 391966482:
					if (functionName.equals(decode("", 20 - android.os.Process.getGidForName("")).intern())) {
						intValue = 3;
						break;
					}
					break;
				case 1067445448:
					if (functionName.equals(decode("", 15 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
						intValue = 6;
						break;
					}
					break;
				case 1423210564:
					if (functionName.equals(decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 21).intern())) {
						counter = (previousCounter + 27) % 128;
						intValue = 4;
						break;
					}
					break;
			}
			switch (intValue) {
				case 0:
					result = withTargetClass(BridgeFunction.getArg(args, 0, Class.class));
					break;
				case 1:
					result = setMaxMatches(BridgeFunction.getArg(args, 0, Integer.class).intValue());
					break;
				case 2:
					result = setDeclaredOnly(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
					break;
				case 3:
					result = withRequiredModifiers(BridgeFunction.getArg(args, 0, Integer.class).intValue());
					break;
				case 4:
					result = withExcludedModifiers(BridgeFunction.getArg(args, 0, Integer.class).intValue());
					break;
				case 5:
					// The depth argument is optional; without it maxDepth becomes -1, which
					// getAllFields never reaches, so the whole superclass chain is searched.
					Object r2 = withDeepSearch(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? BridgeFunction.getArg(args, 1, Integer.class).intValue() : -1);
					previousCounter = (counter + 81) % 128;
					result = r2;
					break;
				case 6:
					result = addType(BridgeFunction.getArg(args, 0, Class.class));
					break;
				case 7:
					result = clearSpec();
					break;
				case 8:
					result = build();
					break;
			}
			return result;
		}

		public final Builder withTargetClass(Class targetClass) {
			int next = previousCounter + 27;
			counter = next % 128;
			if (next % 2 == 0) {
				this.spec.setTargetClass(targetClass);
				int zero = 45 / 0;
			} else {
				this.spec.setTargetClass(targetClass);
			}
			int after = counter + 13;
			previousCounter = after % 128;
			if (after % 2 != 0) {
				throw null;
			}
			return this;
		}

		/**
		 * Bits are ORed into the mask, so calls accumulate; for example, passing 1 and then 8
		 * leaves 9. Only clearSpec removes bits.
		 */
		public final Builder withExcludedModifiers(int modifiers) {
			int tmpCounter = previousCounter;
			counter = (tmpCounter + 91) % 128;

			this.spec.excludedModifiers |= modifiers;
			counter = (tmpCounter + 9) % 128;
			return this;
		}

		/**
		 * Accumulates like the excluded mask, so every bit passed by any call must be present on a
		 * field.
		 */
		public final Builder withRequiredModifiers(int modifiers) {
			int tmpCounter = previousCounter;
			counter = (tmpCounter + 49) % 128;

			this.spec.requiredModifiers |= modifiers;
			counter = (tmpCounter + 43) % 128;
			return this;
		}

		/**
		 * Adds to the excluded-type list; duplicates do not change the result, because matching
		 * only asks contains.
		 */
		private Builder addType(Class type) {
			int next = counter + 93;
			previousCounter = next % 128;
			if (next % 2 != 0) {
				this.spec.excludedTypes.add(type);
				throw null;
			}

			this.spec.excludedTypes.add(type);

			int after = counter + 91;
			previousCounter = after % 128;
			if (after % 2 != 0) {
				throw null;
			}
			return this;
		}

		private Builder withDeepSearch(boolean deepSearch, int maxDepth) {
			int tmpCounter = (counter + 67) % 128;
			previousCounter = tmpCounter;

			this.spec.deepSearch = deepSearch;
			this.spec.maxDepth = maxDepth;
			int next = tmpCounter + 33;
			counter = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return this;
		}

		/**
		 * Resets the builder's spec in place, clearing the target, masks, depth, skip count and
		 * excluded types, and restoring exact type matching.
		 */
		private Builder clearSpec() {
			int next = previousCounter + 31;
			counter = next % 128;
			if (next % 2 == 0) {
				this.spec.reset();
				throw null;
			}

			this.spec.reset();
			return this;
		}

		/**
		 * No copy is made; the returned spec stays tied to this builder.
		 */
		public final FieldSpec build() {

			previousCounter = (counter + 117) % 128;
			FieldSpec spec = this.spec;
			counter = (previousCounter + 67) % 128;
			return spec;
		}
	}
}
