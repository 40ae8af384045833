/*
 * Holds a function defined in JSON: its decoded name, its decoded argument names, and a body built
 * from tokens of its definition. execute binds the call's values to the argument names by
 * position, builds a fresh EvalContext from that map and the caller context's parent, and
 * evaluates the body in it. If building the body fails in the constructor, the error is logged
 * there, and execute later logs again and returns null. Constants come from decode, which reads
 * slices of a shared character table under BitDeltaDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FunctionTemplate {
   private String[] argNames;
   private RuleNode body;
   private String name;
   // Character table the obfuscated string constants are rebuilt from
   private static char[] cipherChars = new char[]{};
   // Counters driving the obfuscator's opaque branches
   private static int flowState = 1;
   private static int flowIndex;

   /**
    * A bad body does not make construction throw: tokenizing or building errors are logged with
    * the function name and leave body null.
    */
   public FunctionTemplate(String tag, String encodedName, JSONObject definition) {
      this.name = KeyCodec.decode(encodedName);
      // Argument names come from a JSON array, each element decoded by DecodedStringMapper.
      List args = JsonHelper.toList(definition.optJSONArray(decode("", new int[]{}, true).intern()), new DecodedStringMapper());
      this.argNames = new String[args.size()];
      args.toArray(this.argNames);

      try {
         List tokens = Tokenizer.tokenize(tag, encodedName, definition.optString(decode("", new int[]{}, true).intern()));
         this.body = (new ExprBuilder(tag, encodedName)).build(tokens);
      } catch (Throwable error) {
         Logger.logError(tag, decode("", new int[]{}, true).intern() + this.name, error);
      }

   }

   // Rebuilds an obfuscated string constant from a slice of the character table
   private static String decode(String mask, int[] params, boolean reverse) {

		// params holds offset, length, shift and rotation, in that order. The slice [offset,
		// offset+length) of the table is the starting text.
		try {
			byte[] maskBytes = null;
			if (mask != null) {
				maskBytes = mask.getBytes("");
			}

			String result;
			synchronized(BitDeltaDecodeState.lock) {
				int offset = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] table = cipherChars;
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (maskBytes != null) {
					char[] decoded = new char[length];
					BitDeltaDecodeState.index = 0;
					char previous = '\0';

					while(BitDeltaDecodeState.index < length) {
						int position = BitDeltaDecodeState.index;
						if (maskBytes[position] == 1) {
							// With a mask, each char becomes twice its value, plus the mask bit,
							// minus the previous decoded char. For chars 3,4 and bits 1,0 that
							// gives 7, then 8-7=1.
							decoded[position] = (char)((chars[position] << 1) + 1 - previous);
						} else {
							decoded[position] = (char)((chars[position] << 1) - previous);
						}

						previous = decoded[position];
						BitDeltaDecodeState.index = position + 1;
					}

					chars = decoded;
				}

				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					// This is a left rotation: the first rotation chars move to the end, so ABCDE
					// with rotation 2 becomes CDEAB.
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}

				if (reverse) {
					char[] reversed = new char[length];
					BitDeltaDecodeState.index = 0;

					while(BitDeltaDecodeState.index < length) {
						reversed[BitDeltaDecodeState.index] = chars[length - BitDeltaDecodeState.index - 1];
						++BitDeltaDecodeState.index;
					}

					chars = reversed;
				}

				// Shift is applied last, after rotation and reversal, and is subtracted from each
				// char.
				if (shift > 0) {
					BitDeltaDecodeState.index = 0;

					while(BitDeltaDecodeState.index < length) {
						chars[BitDeltaDecodeState.index] -= params[2];
						++BitDeltaDecodeState.index;
					}
				}

				result = new String(chars);
			}

			return result;
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

   /**
    * Pairs names and values by position; a count mismatch is logged with both sizes and returns
    * null. A duplicate name keeps the later value, because HashMap.put overwrites. Names [a,b]
    * with values [1,2] give {a=1,b=2}.
    */
   private Map<String, Object> buildParams(CallContext context, List<Object> values, List<String> names) {
      int flow = flowIndex + 43;
      flowState = flow % 128;
      sizesMatch: {
         if (flow % 2 == 0) {
            int valueCount = values.size();
            int nameCount = names.size();
            int trap = 29 / 0;
            if (valueCount == nameCount) {
               break sizesMatch;
            }
         } else if (values.size() == names.size()) {
            break sizesMatch;
         }

         Logger.logError(context.getTag(), this.name + decode("", new int[]{}, true).intern() + names.size() + decode("", new int[]{}, true).intern() + values.size(), null);
         return null;
      }

      HashMap params = new HashMap();
      int index = 0;

      while(true) {
         if (index >= values.size()) {
            return params;
         }

         params.put(names.get(index), values.get(index));
         flowState = (flowIndex + 67) % 128;
         ++index;
      }
   }

   public final EvalResult execute(EvalContext context, CallContext callContext, List<Object> values) {
      // The argument map goes into a new EvalContext built with context.getParent(), not with the
      // caller context itself.
      Map params = this.buildParams(callContext, values, Arrays.asList(this.argNames));
      EvalContext scope = new EvalContext(params, context.getParent());
      EvalResult result;
      // A null body means construction failed; the call is logged and yields null.
      if (this.body != null) {
         flowIndex = (flowState + 11) % 128;
         result = this.body.evaluate(scope, callContext);
         int flow = flowState + 85;
         flowIndex = flow % 128;
         if (flow % 2 != 0) {
            int trap = 20 / 0;
         }
      } else {
         Logger.logError(callContext.getTag(), decode("", new int[]{}, false).intern() + this.name + decode("", new int[]{}, false).intern(), null);
         flowState = (flowIndex + 15) % 128;
         result = null;
      }

      return result;
   }

   /**
    * Returns the name decoded at construction.
    */
   public final String getName() {
      int flow = flowIndex;
      int next = flow + 5;
      flowState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      String result = this.name;
      flow += 117;
      flowState = flow % 128;
      if (flow % 2 == 0) {
         throw null;
      }
      return result;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
