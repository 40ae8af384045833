/*
 * Supplies the fields to inspect for a given object instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * Field-based provider interface.
 */

public interface FieldProvider {
	Field[] getFields(Object instance);
}
