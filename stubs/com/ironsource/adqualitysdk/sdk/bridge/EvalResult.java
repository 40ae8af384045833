// Stand-in for a missing part of the ad-quality SDK: value of an evaluated script expression (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EvalResult {
    private final Object value;
    private boolean skipped;
    private boolean stopped;
    private boolean negated;

    public EvalResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Number getNumber() {
        return (Number) this.value;
    }

    public final boolean isTruthy() {
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        return this.value != null;
    }

    public final void markSkip() {
        this.skipped = true;
    }

    public final void markStop() {
        this.stopped = true;
    }

    public final void setNegated(boolean negated) {
        this.negated = negated;
    }

    public final boolean isContinue() {
        return this.skipped;
    }

    public final boolean isBreak() {
        return this.stopped;
    }

    public final boolean isDone() {
        return this.negated;
    }

    public final boolean isReturn() {
        return this.negated;
    }
}
