/*
 * Pairs a reflected Field with the value read through it, typed as T.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldAccessor<T>
{
  Field getField();

  T getValue();
}
