// Stand-in for an internal class of Google Play Billing (a billing service not rebuilt here): only what I1.java calls.
// A future that waits on an inner future with a timer; it holds the inner future, the timer and its outcome.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Delayed;

class L1 {
    z1_2 inner;
    Delayed timer;
    Object result;
    Throwable failure;

    static z1_2 A(L1 future) {
        return future.inner;
    }

    static Delayed C(L1 future) {
        return future.timer;
    }

    static void D(L1 future, Delayed timer) {
        future.timer = timer;
    }

    void p(z1_2 inner) {
        result = inner;
    }

    void o(Throwable failure) {
        this.failure = failure;
    }
}
