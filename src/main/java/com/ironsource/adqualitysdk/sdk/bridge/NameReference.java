/*
 * Expression node for a plain name, decoded once in the constructor and used for equality, hashing
 * and toString. evaluate passes the name and a decoded second argument to Properties.get, then
 * looks up the returned key in the call context's EvalContext. xorDecode rebuilds that constant
 * from a slice of the key table under SliceXorDecodeState.lock, since its loop index is a static
 * field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NameReference extends Expression {
   private static int index = 1;
   /**
    * Table that xorDecode reads slices from.
    */
   private static char[] key = new char[]{};
   /**
    * Multiplied by the position in xorDecode, so each char gets a different mask.
    */
   private static long seed = -8073206933165565943L;
   private static int state;
   private String value;

   public NameReference(String encodedName, IndexedText source) {
      super(source);
      this.value = KeyCodec.decode(encodedName);
   }

   // XOR-decodes a slice of the key table into a string constant
   private static String xorDecode(char mask, int offset, int length) {
      // Char i is key[offset+i] XOR mask XOR (i * seed), cut to 16 bits. At i = 0 the seed term is
      // 0, so the first char depends only on the table and the mask.
      synchronized(SliceXorDecodeState.lock) {
         char[] chars = new char[length];
         SliceXorDecodeState.index = 0;

         for(; SliceXorDecodeState.index < length; ++SliceXorDecodeState.index) {
            chars[SliceXorDecodeState.index] = (char)(int)((long)(key[offset + SliceXorDecodeState.index] ^ mask) ^ (long)SliceXorDecodeState.index * seed);
         }

         return new String(chars);
      }
   }

   /**
    * Two nodes are equal when their decoded names are equal; two null names also count as equal.
    */
   @Override
   public final boolean equals(Object other) {
      index = (state + 121) % 128;
      if (this == other) {
         return true;
      } else if (other != null) {
         index = (state + 45) % 128;
         if (NameReference.class == other.getClass()) {
            NameReference that = (NameReference)other;
            String mine = this.value;
            String theirs = that.value;
            if (mine != null) {
               boolean equal = mine.equals(theirs);
               index = (state + 71) % 128;
               if (index % 2 == 0) {
                  int trap = 87 / 0;
               }

               return equal;
            }

            if (theirs == null) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * The name's hash, or 0 for a null name, matching equals.
    */
   @Override
   public final int hashCode() {
      index = (state + 35) % 128;
      String text = this.value;
      if (text != null) {
         index = (state + 71) % 128;
         int hash;
         if (index % 2 == 0) {
            hash = text.hashCode();
            int trap = 43 / 0;
         } else {
            hash = text.hashCode();
         }
         return hash;
      } else {
         return 0;
      }
   }

   /**
    * Gives the decoded name as it is.
    */
   @Override
   public final String toString() {
      String text = this.value;
      index = (state + 47) % 128;
      if (index % 2 == 0) {
         int trap = 99 / 0;
      }
      return text;
   }

   /**
    * The variable is read from callContext's EvalContext, not from the context argument.
    */
   @Override
   public final EvalResult evaluate(EvalContext context, CallContext callContext) {
	  EvalResult result = new EvalResult(callContext.getEvalContext().getVariable(Properties.get(this.value, xorDecode((char)(ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 1, 6 - Color.blue(0)).intern())));
      state = (index + 13) % 128;
      switch(state % 2) {
      case 0:
         return result;
      default:
         break;
      }
      throw null;
   }
}
