/*
 * Finds fields of a class by reflection and returns them made accessible. A FieldSpec drives the
 * search: its deep-search settings decide which classes' fields are read, then FieldFilter checks
 * modifiers, excluded types and the field type against the target class, and skips a number of
 * leading matches. findField and findFieldByType reuse one spec and one result buffer stored on
 * the instance, under a lock on CryptoUtils.class. collectFields rebinds the shared filter under a
 * lock on FieldFinder.class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
  * Utility class providing reflection-based field lookup operations.
 */

public class FieldFinder {
	private List<Field> fieldBuffer;
	private FieldSpec fieldSpec;
	private FieldFilter filter;

	/**
	 * Represents a pluggable filter used during field collection.
	 */
	class FieldFilter {
		private FieldSpec spec;
		/**
		 * Number of passing fields still to skip; it counts down during one collection pass.
		 */
		private int remaining;

		private FieldFilter() {
		}

		public final FieldSpec getSpec() {
			return spec;
		}

		public final void setSpec(FieldSpec spec) {
			this.spec = spec;

			// Reloading the counter here makes every collection pass start skipping afresh instead
			// of continuing from the previous search.
			this.remaining = spec.getMaxMatches();
		}

		public boolean matches(Field field) {
			if (spec == null) {
				return false;
			}

			// Every bit of the required mask must be present; for example, required 9
			// (PUBLIC|STATIC) and a field with modifiers 25 (PUBLIC|STATIC|FINAL) passes, because
			// 25 & 9 == 9.
			if ((field.getModifiers() & spec.getRequiredModifiers()) != spec.getRequiredModifiers()) {
				return false;
			}

			if ((field.getModifiers() & spec.getExcludedModifiers()) != 0) {
				return false;
			}

			if (spec.getExcludedTypes().contains(field.getType())) {
				return false;
			}

			// With declaredOnly the field type must equal the target class exactly; otherwise
			// subtypes and implementations also pass, so a target of Object accepts any
			// reference-typed field.
			final boolean typeMatch = spec.isDeclaredOnly()
					? field.getType().equals(spec.getTargetClass())
					: spec.getTargetClass().isAssignableFrom(field.getType());

			if (!typeMatch) {
				return false;
			}

			// Skip the first matches, then accept every further one
			if (remaining == 0) {
				return true;
			}
			// For example, with maxMatches 2 the first two passing fields are rejected (remaining
			// 2 to 1 to 0), and the third and later ones are accepted.
			remaining--;
			return false;
		}
	}

	/**
	 * A shallow lookup reads the class's own declared fields and, if that throws an Error, falls
	 * back to its public fields, which include inherited ones; a deep lookup uses getAllFields
	 * with no exclusion list.
	 */
	private static Field[] getDeclaredFieldsFor(Class clazz, FieldSpec spec) {
		if (spec == null || !spec.isDeepSearch()) {
			try {
				return clazz.getDeclaredFields();
			} catch (Error ignored) {
			}
			return clazz.getFields();
		} else {

			return getAllFields(clazz, spec.isDeepSearch(), spec.getMaxDepth(), null);
		}
	}

	/**
	 * One FieldFilter is shared by all calls, so its spec and skip counter are rebound inside the
	 * lock before each pass.
	 */
	private void collectFields(Class searchClass, FieldSpec spec, List<Field> collectedFields) {
		synchronized (FieldFinder.class) {

			if (this.filter == null) {
				this.filter = new FieldFilter();
			}

			this.filter.setSpec(spec);
			collectFieldsFiltered(searchClass, this.filter, collectedFields);
		}
	}

	/**
	 * The reused spec keeps its constructor defaults (exact type match, no skipping, shallow
	 * search), so this returns the first declared field whose type is exactly fieldType, or null.
	 */
	public final <T> Field findFieldByType(Class searchClass, final Class<T> fieldType) {
		synchronized (CryptoUtils.class) {
			if (this.fieldSpec == null) {
				this.fieldSpec = new FieldSpec();
			}

			this.fieldSpec.setTargetClass(fieldType);
			return findField(searchClass, this.fieldSpec);
		}
	}

	/**
	 * The anonymous filter ignores all spec settings and matches type names by case-insensitive
	 * prefix; for example, "java.lang.str" matches a String field. Its spec is null, so only the
	 * shallow field list is searched.
	 */
	public final Field findFieldByTypeName(Class searchClass, final String typeName) {
		FieldFilter filter = new FieldFilter() {
			@Override
			public final boolean matches(Field field) {
				return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
			}
		};
		synchronized (CryptoUtils.class) {
			if (this.fieldBuffer == null) {
				this.fieldBuffer = new ArrayList();
			}

			this.fieldBuffer.clear();
			collectFieldsFiltered(searchClass, filter, this.fieldBuffer);
			if (this.fieldBuffer.isEmpty()) {
				return null;
			}

			// Only the first collected field leaves this method; the buffer itself is reused by
			// the next call.
			return this.fieldBuffer.get(0);
		}
	}

	/**
	 * Uses a fresh list, so the result holds every accepted field and is not overwritten by later
	 * searches.
	 */
	public final List<Field> listFields(Class searchClass, FieldSpec spec) {
		List<Field> fields = new ArrayList();
		collectFields(searchClass, spec, fields);
		return fields;
	}

	public final Field findField(Class searchClass, FieldSpec spec) {
		synchronized (CryptoUtils.class) {
			if (this.fieldBuffer == null) {
				this.fieldBuffer = new ArrayList();
			}

			this.fieldBuffer.clear();
			collectFields(searchClass, spec, this.fieldBuffer);
			if (this.fieldBuffer.isEmpty()) {
				return null;
			}

			return this.fieldBuffer.get(0);
		}
	}

	/**
	 * Starts building a new field specification.
	 *
	 * @return a new field spec builder
	 */
	public static FieldSpec.Builder newBuilder() {
		return new FieldSpec.Builder();
	}

	/**
	 * Walks up from clazz to the first class that ArrayMerger.matchesAny accepts, and returns an
	 * empty array if none does. That class's declared and public fields are merged. With
	 * deepSearch, up to maxDepth superclasses add theirs: 2 adds the parent and grandparent, 0
	 * adds none, and a negative value never equals the counter, so the whole chain is added. A
	 * reflection Error only drops that one array.
	 */
	public static Field[] getAllFields(Class clazz, boolean deepSearch, int maxDepth, List<String> exclusions) {
		while (clazz != null && !ArrayMerger.matchesAny(clazz, exclusions)) {
			clazz = clazz.getSuperclass();
		}
		if (clazz == null) {
			return new Field[0];
		}
		Field[] declaredFields = new Field[0];
		Field[] fields = new Field[0];
		try {
			declaredFields = clazz.getDeclaredFields();
		} catch (Error ignored) {
		}
		try {
			fields = clazz.getFields();
		} catch (Error ignored) {
		}
		fields = ArrayMerger.merge(declaredFields, fields);
		if (!deepSearch) {
			return fields;
		}
		int count = 0;
		Class parent = clazz.getSuperclass();
		while (parent != null && count != maxDepth) {
			try {
				fields = ArrayMerger.merge(fields, parent.getDeclaredFields());
			} catch (Error ignored) {
			}
			try {
				fields = ArrayMerger.merge(fields, parent.getFields());
			} catch (Error ignored) {
			}
			parent = parent.getSuperclass();
			count++;
		}
		return fields;
	}

	/**
	 * Each accepted field is made accessible before it is stored, so callers can read private
	 * fields directly.
	 */
	private void collectFieldsFiltered(Class searchClass, FieldFilter filter, List<Field> collectedFields) {
		Field[] declaredFields = getDeclaredFieldsFor(searchClass, filter.getSpec());
		for (Field field : declaredFields) {
			if (filter.matches(field)) {
				field.setAccessible(true);
				collectedFields.add(field);
			}
		}
	}
}
