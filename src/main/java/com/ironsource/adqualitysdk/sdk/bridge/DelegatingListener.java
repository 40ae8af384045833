/*
 * Stores the wrapped listener from the constructor. Subclasses check it for null before
 * forwarding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class DelegatingListener<T> implements Delegating<T> {
    private T delegate;

    public DelegatingListener(T t) {
        this.delegate = t;
    }

    @Override
    public final T getDelegate() {
        return this.delegate;
    }
}
