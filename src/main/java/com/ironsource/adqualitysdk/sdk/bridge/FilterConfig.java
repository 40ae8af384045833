/*
 * Holds the bounds and matcher objects for one filtering setup. Every setting sits in a nested
 * Criteria, and because the constructor is private only Builder fills it in. Each isAbove* query
 * compares a caller's number with one stored bound and returns true when the number is at least
 * that bound. Criteria defines equals and hashCode over the same fields, so two setups with equal
 * settings compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FilterConfig {
    /**
     * Starts with the Criteria defaults, so a config built without setters keeps them.
     */
    private Criteria settings = new Criteria();
    private FieldMatcher filter;
    private FieldProvider policy;
    private FilterConfig() {}
    /**
     * With the default limit of -1, any count of -1 or more passes; for example, a count of 0
     * returns true.
     */
    public final boolean isAboveThreshold(int count) { return count >= settings.limit; }
    public final boolean isAboveMin(int minCount) { return minCount >= settings.minLimit; }
    public final boolean isAboveCap(int maxDepth) { return maxDepth >= settings.maxDepth; }
    public final boolean isFlagged() { return settings.flag; }
    public final boolean isAboveCount(int val) { return val >= settings.maxLimit; }
    public final FieldProvider getPolicy() { return policy; }
    public final FieldMatcher getFilter() { return filter; }
    /**
     * Returns the count passed to Builder.build, not the limit that isAboveThreshold checks.
     */
    public final int getLevel() { return settings.count; }
    /**
     * Changes the shared Criteria in place and returns it, so the type also takes part in equals
     * and hashCode from then on.
     */
    public final Criteria withType(Class type) {
        settings.type = type;
        return settings;
    }
    public final List<String> getNames() { return settings.names; }
    /**
     * Example: with minDepth 2 and slot 5, resolveSlot(3) gives 5 and resolveSlot(1) gives 0. With
     * the default minDepth of -1, any argument of -1 or more gets slot, which is itself -1 by
     * default.
     */
    public final int resolveSlot(int minDepth) { return (minDepth >= settings.minDepth) ? settings.slot : 0; }
    static final class Criteria {
        /**
         * maxDepth, minDepth, slot and limit start at -1, so their checks pass for -1 and up;
         * minLimit and maxLimit start at Integer.MAX_VALUE, so their checks fail for every smaller
         * value.
         */
        private int maxDepth = -1, minDepth = -1, slot = -1, limit = -1, minLimit = Integer.MAX_VALUE, maxLimit = Integer.MAX_VALUE;
        private List<String> names;
        private Class type, holderClass, filterClass;
        private boolean flag = true;
        private Object tag;
        private int count;

        /**
         * Compares every field; the Class fields, names and tag are compared by equals, and two
         * nulls count as equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Criteria that = (Criteria) o;

            if (count != that.count) return false;
            if (maxDepth != that.maxDepth) return false;
            if (minDepth != that.minDepth) return false;
            if (slot != that.slot) return false;
            if (limit != that.limit) return false;
            if (minLimit != that.minLimit) return false;
            if (maxLimit != that.maxLimit) return false;
            if (flag != that.flag) return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (holderClass != null ? !holderClass.equals(that.holderClass) : that.holderClass != null)
                return false;
            if (filterClass != null ? !filterClass.equals(that.filterClass) : that.filterClass != null)
                return false;
            if (names != null ? !names.equals(that.names) : that.names != null) return false;
            return tag != null ? tag.equals(that.tag) : that.tag == null;
        }

        /**
         * Mixes the same fields that equals compares, each step multiplying by 31, so equal
         * Criteria give equal hashes.
         */
        @Override
        public final int hashCode() {
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (holderClass != null ? holderClass.hashCode() : 0);
            result = 31 * result + (filterClass != null ? filterClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + maxDepth;
            result = 31 * result + minDepth;
            result = 31 * result + slot;
            result = 31 * result + limit;
            result = 31 * result + minLimit;
            result = 31 * result + maxLimit;
            result = 31 * result + (flag ? 1 : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }
    /**
     * Every setter and build act on the one FilterConfig created with the Builder, so build
     * returns that same instance each time, and later setter calls still change a config already
     * handed out.
     */
    public static final class Builder {
        private FilterConfig config = new FilterConfig();
        /**
         * Same as build with a null policy, which also leaves filterClass null.
         */
        public final FilterConfig buildWithoutCondition(FieldMatcher filter, List<String> names, int count) {
            return build(filter, null, names, count);
        }
        /**
         * filter must not be null, since its class is read for holderClass; policy may be null.
         */
        public final FilterConfig build(FieldMatcher filter, FieldProvider policy, List<String> names, int count) {
            config.filter = filter;
            config.policy = policy;
            config.settings.names = names;
            config.settings.count = count;
            config.settings.holderClass = filter.getClass();
            config.settings.filterClass = policy != null ? policy.getClass() : null;
            return config;
        }
        public final Builder setFlag(boolean flag) {
            config.settings.flag = flag;
            return this;
        }

        public final Builder setSlot(int slot) {
            config.settings.slot = slot;
            return this;
        }

        public final Builder setMinDepth(int minDepth) {
            config.settings.minDepth = minDepth;
            return this;
        }

        public final Builder setMaxDepth(int maxDepth) {
            config.settings.maxDepth = maxDepth;
            return this;
        }

        public final Builder setTag(Object tag) {
            config.settings.tag = tag;
            return this;
        }

        public final Builder setLimit(int limit) {
            config.settings.limit = limit;
            return this;
        }

        public final Builder setMinLimit(int minLimit) {
            config.settings.minLimit = minLimit;
            return this;
        }

        public final Builder setMaxLimit(int maxLimit) {
            config.settings.maxLimit = maxLimit;
            return this;
        }

        /**
         * 0xffffffff is -1 as an int: enabled sets the bound so the check passes for -1 and up,
         * and disabled sets Integer.MAX_VALUE, so it passes only for that value. Each *Enabled
         * setter overwrites the number from its plain setter, and the later call wins.
         */
        public final Builder setLimitEnabled(boolean enabled) {
            config.settings.limit = enabled ? 0xffffffff : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinLimitEnabled(boolean enabled) {
            config.settings.minLimit = enabled ? 0xffffffff : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinDepthEnabled(boolean enabled) {
            config.settings.minDepth = enabled ? 0xffffffff : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxDepthEnabled(boolean enabled) {
            config.settings.maxDepth = enabled ? 0xffffffff : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxLimitEnabled(boolean enabled) {
            config.settings.maxLimit = enabled ? 0xffffffff : Integer.MAX_VALUE;
            return this;
        }
    }
}
