/*
 * Expression node that reads a named member from the value of a target expression. evaluate first
 * resolves the target fully. A CallContext value is read through getVariable, and any other object
 * through reflection on its runtime class; a reflection failure yields a null-valued result.
 * equals and hashCode both use the target and the field name, so equal nodes hash alike. toString
 * joins the target, a decoded separator and the name, and decode serialises on
 * ReverseLookupDecodeState because its index and length are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class FieldAccess extends Expression {
   // Counters driving the obfuscator's opaque branches
   private static int flowState = 1;
   private static int cipherOffset = 237;
   /**
    * useBytes starts true and no shown code changes it, so decode always takes its byte path.
    */
   private static boolean useBytes = true;
   private static boolean useChars = true;
   private static int flowIndex;
   /**
    * Lookup table for decode; each output char is a table entry minus cipherOffset.
    */
   private static char[] cipherTable = new char[]{'ě'};
   private String fieldName;
   private Expression target;

   public FieldAccess(Expression target, String fieldName, IndexedText source) {
      super(source);
      this.target = target;
      this.fieldName = fieldName;
   }

   // Decodes an obfuscated string constant by reversed table lookup
   private static String decode(String chars, int[] codes, int shift, String bytes) {

		 // Input is read from last to first: output slot i uses input element length-1-i, so for
		 // input "ab" the entry for 'b' comes out first. Bytes come from ISO-8859-1, one byte per
		 // char. Java bytes are signed, so a char above 127 becomes a negative number before shift
		 // is added.
		 try {
			byte[] byteData = null;
			if (bytes != null) {
				byteData = bytes.getBytes("ISO-8859-1");
			}

			char[] charData;
			if (chars != null) {
				charData = chars.toCharArray();
			} else {
				charData = null;
			}

			String result;
			// The loop index and length are static fields, so the lock stops concurrent decodes
			// from overwriting each other's position.
			synchronized(ReverseLookupDecodeState.lock) {
				char[] table = cipherTable;
				int offset = cipherOffset;
				char[] out;
				if (useBytes) {
					ReverseLookupDecodeState.length = byteData.length;
					out = new char[ReverseLookupDecodeState.length];
					ReverseLookupDecodeState.index = 0;

					while(ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
						out[ReverseLookupDecodeState.index] = (char)(table[byteData[ReverseLookupDecodeState.length - ReverseLookupDecodeState.index - 1] + shift] - offset);
						++ReverseLookupDecodeState.index;
					}

					return new String(out);
				}

				if (useChars) {
					ReverseLookupDecodeState.length = charData.length;
					out = new char[ReverseLookupDecodeState.length];
					ReverseLookupDecodeState.index = 0;

					while(ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
						out[ReverseLookupDecodeState.index] = (char)(table[charData[ReverseLookupDecodeState.length - ReverseLookupDecodeState.index - 1] - shift] - offset);
						++ReverseLookupDecodeState.index;
					}

					return new String(out);
				}

				ReverseLookupDecodeState.length = codes.length;
				out = new char[ReverseLookupDecodeState.length];
				ReverseLookupDecodeState.index = 0;

				while(ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
					out[ReverseLookupDecodeState.index] = (char)(table[codes[ReverseLookupDecodeState.length - ReverseLookupDecodeState.index - 1] - shift] - offset);
					++ReverseLookupDecodeState.index;
				}

				result = new String(out);
			}

			return result;
		} catch (Throwable error) {
			// Checked exceptions, such as an unsupported encoding, are rethrown unchanged without
			// being declared.
			throw sneakyThrow(error);
		}
   }

   /**
    * Two nodes are equal when both their targets and their field names are equal. Each comparison
    * is null-safe, so two null targets or two null names count as equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         flowState = (flowIndex + 55) % 128;
         if (FieldAccess.class == other.getClass()) {
            FieldAccess that = (FieldAccess)other;
            Expression mine = this.target;
            sameTarget: {
               if (mine != null) {
                  flowIndex = (flowState + 101) % 128;
                  if (mine.equals(that.target)) {
                     break sameTarget;
                  }
               } else if (that.target == null) {
                  break sameTarget;
               }

               int flow = flowIndex + 1;
               flowState = flow % 128;
               if (flow % 2 == 0) {
                  throw null;
               }
               return false;
            }

            String name = this.fieldName;
            String otherName = that.fieldName;
            if (name != null) {
               return name.equals(otherName);
            } else if (otherName == null) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Combines the parts as 31 * target hash + name hash, using 0 for a null part. For a null
    * target and the name "x" that is 0 + 120 = 120. This matches equals, which uses the same two
    * fields.
    */
   @Override
   public final int hashCode() {
      flowIndex = (flowState + 125) % 128;
      Expression expression = this.target;
      int targetHash;
      if (expression != null) {
         targetHash = expression.hashCode();
      } else {
         targetHash = 0;
      }

      targetHash *= 31;
      String name = this.fieldName;
      int hash = targetHash;
      if (name != null) {
         flowState = (flowIndex + 113) % 128;
         hash = name.hashCode();
         flowIndex = (flowState + 91) % 128;
         hash = targetHash + hash;
      }

      return hash;
   }

   /**
    * Requires a non-null target, since its toString is called directly.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.target.toString());
      builder.append(decode(null, (int[])null, TextUtils.indexOf("", '0') + 128, "").intern());
      builder.append(this.fieldName);
      String result = builder.toString();
      flowIndex = (flowState + 61) % 128;
      return result;
   }

   /**
    * The target is evaluated with resolve, so a chain of expressions is collapsed before the
    * member is read.
    */
   @Override
   public final EvalResult evaluate(EvalContext context, CallContext callContext) {
      int flow = flowIndex + 121;
      flowState = flow % 128;
      if (flow % 2 == 0) {
         boolean isContext = this.target.resolve(context, callContext).getValue() instanceof CallContext;
         throw null;
      }

      Object value = this.target.resolve(context, callContext).getValue();
      if (value instanceof CallContext) {
         return new EvalResult(((CallContext)value).getVariable(this.fieldName));
      }

      EvalResult result;
      try {
         // getDeclaredField searches only the runtime class, not its superclasses, and Field.get
         // on a private field throws IllegalAccessException without setAccessible. That exception,
         // a missing field, and a null target value (a NullPointerException from getClass) are all
         // caught below.
         result = new EvalResult(value.getClass().getDeclaredField(this.fieldName).get(value));
      } catch (Exception error) {
         // Any of these failures becomes a result holding null rather than an exception.
         return new EvalResult(null);
      }

      flowState = (flowIndex + 9) % 128;
      return result;
   }

   /**
    * Type erasure makes the cast a no-op, so the original throwable is thrown as it is. The return
    * type only lets callers write throw sneakyThrow(e).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
