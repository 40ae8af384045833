// Stand-in for an internal class of Google Play Billing (a billing service not rebuilt here): only what I1.java calls.
// The timeout failure of an L1 future.
package com.google.android.gms.internal.play_billing;

final class J1 extends Exception {
    J1(String message, Throwable cause) {
        super(message, cause);
    }
}
