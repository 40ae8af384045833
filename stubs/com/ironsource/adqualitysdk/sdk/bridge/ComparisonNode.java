// Stand-in for a missing part of the ad-quality SDK: base of the comparisons against zero (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ComparisonNode extends ComparisonOperator {

    public ComparisonNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    final boolean compareStrings(String str1, String str2) {
        return matchesResult(str1.compareTo(str2));
    }

    @Override
    final boolean compareObjects(Object obj1, Object obj2) {
        return false;
    }
}
