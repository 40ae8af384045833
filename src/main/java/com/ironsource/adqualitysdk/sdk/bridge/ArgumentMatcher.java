package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides whether a field passes a two-stage filter: an optional type test on the field, then an
 * optional script expression whose result is read for truthiness. The Builder sets the type test
 * through one of three where methods, and calling more than one keeps only the last, since each
 * overwrites the same slot. With neither part set, every field matches.
 */
public final class ArgumentMatcher {
    private TypeMatcher matcher;
    private FunctionTemplate expression;

    /**
     * Each Builder wraps a single ArgumentMatcher and build returns that same instance, so calls
     * made on the builder after build still change the built matcher.
     */
    public static final class Builder {
        private ArgumentMatcher matcher;

        public Builder() {
            matcher = new ArgumentMatcher();
        }

        public final Builder whereTypeEquals(Class clazz) {
            this.matcher.matcher = new ExactTypeMatcher(clazz);
            return this;
        }

        public final Builder whereAssignableTo(Class clazz) {
            this.matcher.matcher = new AssignableTypeMatcher(clazz);
            return this;
        }

        public final Builder whereInstanceOf(Class clazz) {
            this.matcher.matcher = new InstanceMatcher(clazz);
            return this;
        }

        public final Builder withExpression(FunctionTemplate expression) {
            this.matcher.expression = expression;
            return this;
        }

        public final ArgumentMatcher build() {
            return matcher;
        }
    }

    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class clazz) {
            type = clazz;
        }

        abstract boolean matches(FieldAccessor fieldAccessor);

        final Class getType() {
            return type;
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Compares the declared type exactly, so a field of a subclass type, or int where
            // Integer was given, does not match.
            return getType().equals(field.getField().getType());
        }
    }

    static final class AssignableTypeMatcher extends TypeMatcher {
        AssignableTypeMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Tests the declared type with isAssignableFrom: an ArrayList field passes a List
            // matcher, but a List field does not pass an ArrayList matcher.
            return getType().isAssignableFrom(field.getField().getType());
        }
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        final boolean matches(FieldAccessor field) {
            // Unlike the other two matchers, this tests the field's current value rather than its
            // declared type, so a field holding null never matches.
            return getType().isInstance(field.getValue());
        }
    }

    /**
     * The type test runs first and short-circuits, so the expression is evaluated only for fields
     * that passed it.
     */
    public final boolean matches(FieldAccessor field, EvalContext scope, CallContext callback, List<Object> params) {
        if (matcher != null && !matcher.matches(field)) {
            return false;
        }
        if (expression != null) {
            // Copies params so that inserting the field at index 0 leaves the caller's list
            // untouched; the expression sees the field as its first argument, followed by the
            // original params.
            List<Object> expressionParams = new ArrayList(params);
            expressionParams.add(0, field);
            return expression.execute(scope, callback, expressionParams).isTruthy();
        }
        return true;
    }
}
