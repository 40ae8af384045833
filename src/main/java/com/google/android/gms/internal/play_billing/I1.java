/*
 * Runs once against the held L1 and then clears it, so any later run does nothing. If the z1_2
 * from L1.A is already done, it goes to p. Otherwise o receives a J1 with a "Timed out" message,
 * and the z1_2 is cancelled.
 */
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

final class I1 implements Runnable {
    L1 a;

    I1(L1 future) {
        this.a = future;
    }


    @Override
    public final void run() {
        L1 future = this.a;
        if (future != null) {
            z1_2 inner = L1.A(future);
            if (inner != null) {
                this.a = null;
                String concat;
                if (inner.isDone()) {
                    future.p(inner);
                    return;
                }
                try {
                    Delayed timer = L1.C(future);
                    L1.D(future, null);
                    String str = "Timed out";
                    try {
                        if (timer != null) {
                            // A timer past its scheduled time reports a negative delay, so abs
                            // gives the lateness in ms; a delay of -25 gives 25.
                            long abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                            // Only lateness above 10 ms is put in the message: 25 gives "Timed out
                            // (timeout delayed by 25 ms after scheduled time)".
                            if (abs > 10) {
                                StringBuilder sb = new StringBuilder(41);
                                sb.append("Timed out (timeout delayed by ");
                                sb.append(abs);
                                sb.append(" ms after scheduled time)");
                                str = sb.toString();
                            }
                        }
                        concat = String.valueOf(str).concat(": ".concat(String.valueOf(inner)));
                    } catch (Throwable e) {
                        // report the timeout even if building the message fails
                        future.o(new J1(str, null));
                        throw e;
                    }
                    future.o(new J1(concat, null));
                } finally {
                    // Cancels with interrupt even if o throws; the isDone path returns before this
                    // try and skips it.
                    inner.cancel(true);
                }
            }
        }
    }
}
