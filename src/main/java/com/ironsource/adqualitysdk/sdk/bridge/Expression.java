/*
 * Base type for evaluable nodes. Subclasses implement evaluate, and callers use resolve to keep
 * evaluating until the value is no longer another Expression. Each node may carry an IndexedText
 * source: describe turns it into a message prefix, and getDepth returns its index. The static
 * concatObjects joins values into one string, with decoded separators between values and decoded
 * delimiters around String values. Decoding of those constant strings runs under a shared lock
 * because its loop index and last key value are static CipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class Expression {
   // Counters driving the obfuscator's opaque branches
   private static int flowState = 1;
   /**
    * Mixed, together with cipherKey and cipherChar, into every output char of decode.
    */
   private static long cipherSeed = 9043594413051283263L;
   private static int flowIndex;
   private static int cipherKey;
   private static char cipherChar;
   /**
    * Optional source text; when it is null, describe returns an empty string and getDepth returns
    * -1.
    */
   private IndexedText source;

   public Expression(IndexedText source) {
      this.source = source;
   }

   /**
    * Produces this node's result, which may hold another Expression that resolve then evaluates in
    * turn.
    */
   public abstract EvalResult evaluate(EvalContext context, CallContext callContext);

   /**
    * Appends each value in order, with a decoded separator before every value except the first.
    * String values are wrapped between two decoded delimiters. Other values go in through
    * StringBuilder.append(Object), so null appears as "null". An empty array gives an empty
    * string.
    */
   static String concatObjects(Object[] values) {
      StringBuilder builder = new StringBuilder();
      int length = values.length;
      boolean first = true;

      for(int i = 0; i < length; ++i) {
         flowState = (flowIndex + 7) % 128;
         Object value = values[i];
         if (!first) {
            builder.append(decode((char)(40165 - Long.compare(SystemClock.elapsedRealtime(), 0L)), "", View.combineMeasuredStates(0, 0), "", "").intern());
         }

         if (value instanceof String) {
            builder.append(decode((char)(20652 + (ViewConfiguration.getEdgeSlop() >> 16)), "", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 835607396, "", "").intern());
            builder.append(value);
            builder.append(decode((char)(20652 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", -835607395 - KeyEvent.normalizeMetaState(0), "", "").intern());
         } else {
            builder.append(value);
         }

         first = false;
      }

      String result = builder.toString();
      flowState = (flowIndex + 61) % 128;
      return result;
   }

   // Decodes an obfuscated string constant with a rolling key stream
   private static String decode(char mask, String data, int carryShift, String seedKey, String carryKey) {
		char[] carryChars = carryKey != null ? carryKey.toCharArray() : null;
		char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
		char[] dataChars = data != null ? data.toCharArray() : null;

		// CipherState.index and CipherState.last are static, so the lock stops two concurrent
		// decodes from sharing one loop index.
		synchronized(CipherState.lock) {
			// The key arrays are cloned so the state can be rewritten on each step without
			// touching the arrays built from the arguments.
			char[] seedState = (char[])seedChars.clone();
			char[] carryState = (char[])carryChars.clone();
			seedState[0] ^= mask;
			carryState[2] += (char)carryShift;
			int length = dataChars.length;
			char[] out = new char[length];
			CipherState.index = 0;

			while(CipherState.index < length) {
				int position = CipherState.index;
				int carrySlot = (position + 2) % 4;
				int targetSlot = (position + 3) % 4;
				// Each step draws the next key from the seed slot at position mod 4 and the carry
				// slot two ahead. At position 0 those are seedState[0] and carryState[2], the two
				// slots adjusted above.
				char next = (char)((seedState[position % 4] * '\u7fce' + carryState[carrySlot]) % '\uffff');
				CipherState.last = next;
				// The slot three ahead (slot 3 for position 0) takes the quotient as its new carry
				// and the remainder as its new seed, so each later char depends on the earlier
				// ones.
				carryState[targetSlot] = (char)((seedState[targetSlot] * '\u7fce' + carryState[carrySlot]) / '\uffff');
				seedState[targetSlot] = next;
				out[position] = (char)((int)((long)(dataChars[position] ^ next) ^ cipherSeed ^ (long)cipherKey ^ (long)cipherChar));
				++CipherState.index;
			}

			return new String(out);
		}
	}

   /**
    * Evaluates this node, then keeps evaluating while the result's value is itself an Expression.
    * For example, if A yields EvalResult(B) and B yields EvalResult(5), resolve on A returns B's
    * result holding 5. A null result ends the loop and is returned as null.
    */
   public final EvalResult resolve(EvalContext context, CallContext callContext) {
      Expression current = this;
      EvalResult result;

      while(true) {
         result = current.evaluate(context, callContext);
         if (result == null) {
            break;
         }
         flowIndex = (flowState + 47) % 128;
         if (!(result.getValue() instanceof Expression)) {
            break;
         }
         flowState = (flowIndex + 123) % 128;
         current = (Expression)result.getValue();
         flowIndex = (flowState + 85) % 128;
      }

      int flow = flowIndex + 97;
      flowState = flow % 128;
      if (flow % 2 == 0) {
         int trap = 63 / 0;
      }
      return result;
   }

   public final String describe() {
      int flow = flowIndex + 85;
      flowState = flow % 128;
      if (flow % 2 == 0) {
         throw null;
      }
      String text;
      if (this.source != null) {
         // The message is a decoded prefix followed by the source's string form.
         text = decode((char)(ViewConfiguration.getEdgeSlop() >> 16), "", (ViewConfiguration.getTapTimeout() >> 16) - 1691705576, "", "").intern() + this.source;
         int next = flowState + 3;
         flowIndex = next % 128;
         if (next % 2 != 0) {
            int trap = 84 / 0;
         }
      } else {
         text = "";
      }

      return text;
   }

   /**
    * Returns the source's index, not a computed depth, or -1 when there is no source.
    */
   public final int getDepth() {
      IndexedText text = this.source;
      if (text != null) {
         int flow = flowIndex + 57;
         flowState = flow % 128;
         int position;
         if (flow % 2 == 0) {
            position = text.getIndex();
            int trap = 30 / 0;
         } else {
            position = text.getIndex();
         }

         int next = flowIndex + 75;
         flowState = next % 128;
         if (next % 2 == 0) {
            int trap = 72 / 0;
         }
         return position;
      }
      return -1;
   }
}
