// Stand-in for an internal class of Google Play Billing (a billing service not rebuilt here): only what I1.java calls.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Future;

interface z1_2 extends Future<Object> {
}
