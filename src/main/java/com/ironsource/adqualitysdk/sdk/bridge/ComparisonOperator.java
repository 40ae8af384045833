/*
 * Compares two resolved operands and yields a Boolean. Both values are first parsed as BigDecimal
 * from their toString forms, so "10" against "9.5" compares numerically and hands compareTo's 1 to
 * matchesResult. When parsing throws, which includes a null value, two Strings go to
 * compareStrings and any other pair goes to compareObjects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonOperator extends BinaryExpression {

    public ComparisonOperator(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        EvalResult leftResult = getLeft().resolve(evalContext, callContext);
        EvalResult rightResult = getRight().resolve(evalContext, callContext);
        Object leftValue = leftResult.getValue();
        Object rightValue = rightResult.getValue();
        try {
            int comparisonResult = new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()));
            return new EvalResult(Boolean.valueOf(matchesResult(comparisonResult)));
        } catch (Exception e) {
            return ((!(leftValue instanceof String)) || !(rightValue instanceof String)) ? new EvalResult(Boolean.valueOf(compareObjects(leftValue, rightValue))) : new EvalResult(Boolean.valueOf(compareStrings((String) leftValue, (String) rightValue)));
        }
    }

    abstract boolean compareStrings(String str1, String str2);

    abstract boolean compareObjects(Object obj1, Object obj2);

    abstract boolean matchesResult(int i);
}
