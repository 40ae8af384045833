/*
 * Lets wrapper listeners expose the original object they forward events to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Delegating<T> {
    T getDelegate();
}
