/*
 * Holds a single expression and evaluates it by resolving it against the given contexts, returning
 * a result wrapping null when there is no expression. equals requires the exact same runtime
 * class, so a NegatedNode never equals a plain WrapperNode with the same expression. hashCode
 * reuses the expression's hash, and getInner gives subclasses read access. toString joins the
 * expression with a literal from decodeText, a staged transform over a static char table run under
 * a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class WrapperNode extends RuleNode {
    private static int stateIndex = 1;
    private static int stateCounter;
    /**
     * Source table for decodeText; token[0] and token[1] pick the slice copied from it.
     */
    private static char[] charTable = new char[]{'M'};
    private Expression inner;

    public WrapperNode(Expression expression) {
        this.inner = expression;
    }

    /**
     * Comparing getClass rather than using instanceof keeps equality symmetric between this class
     * and its subclasses.
     */
    @Override
    public boolean equals(Object object) {
        int i = (stateCounter + 121) % 128;
        stateIndex = i;
        if (this == object) {
            return true;
        }
        if (object != null) {
            i += 81;
            stateCounter = i % 128;
            if (this.getClass() == object.getClass()) {
                WrapperNode wrapperNode = (WrapperNode) object;
                Expression inner = this.inner;
                Expression otherInner = wrapperNode.inner;
                if (inner != null) {
                    return inner.equals(otherInner);
                }
                if (otherInner == null) {
                    int n = (stateIndex = (stateCounter + 81) % 128) + 57;
                    stateCounter = n % 128;
                    if (n % 2 != 0) {
                        throw null;
                    }
                    return true;
                }
                int n = stateIndex + 13;
                stateCounter = n % 128;
                if (n % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Expression inner = this.inner;
            int n = 71 / 0;
            if (inner == null) {
                return 0;
            }
        } else if (this.inner == null) {
            return 0;
        }
        // Equal wrappers hold equal inner expressions, so reusing the inner hash keeps hashCode
        // consistent with equals; a null inner hashes to 0.
        int n = this.inner.hashCode();
        int i1 = stateIndex + 113;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return n;
    }

    /**
     * The text is the inner expression followed by a literal; with no inner expression only a
     * literal is returned.
     */
    @Override
    public String toString() {
        int i = stateCounter + 33;
        stateIndex = i % 128;
        String s;
        if (i % 2 == 0) {
            Expression inner = this.inner;
            int n = 64 / 0;
            if (inner == null) {
                s = decodeText("", new int[]{}, false).intern();
                stateCounter = (stateIndex + 103) % 128;
                return s;
            }
        } else if (this.inner == null) {
            s = decodeText("", new int[]{}, false).intern();
            stateCounter = (stateIndex + 103) % 128;
            return s;
        }
        return new StringBuilder().append(this.inner).append(decodeText("", new int[]{}, false).intern()).toString();
    }

    @Override
    public EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        // No new context is made; the expression resolves directly in the caller's context.
        Expression inner = this.inner;
        if (inner != null) {
            stateCounter = (stateIndex + 89) % 128;
            EvalResult evalResult = inner.resolve(evalContext, callContext);
            int i = stateIndex + 111;
            stateCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return evalResult;
        }
        return new EvalResult(null);
    }

    /**
     * Read by NegatedNode.toString to choose between its two text forms.
     */
    final Expression getInner() {
        int i = stateIndex;
        Expression inner = this.inner;
        stateCounter = (i + 23) % 128;
        return inner;
    }

    // Decodes an obfuscated literal from charTable using the offsets packed in token.
    private static String decodeText(String name, int[] token, boolean flag) {
        try {
            // ISO-8859-1 gives one byte per char, so byte positions in arrby line up with char
            // positions in name.
            byte[] arrby = name != null ? name.getBytes("ISO-8859-1") : null;
            String result;
            // The loop cursor is the static BitDeltaDecodeState.index, so the lock keeps
            // concurrent decodes apart.
            synchronized (BitDeltaDecodeState.lock) {
                int n2 = token[0];
                int n3 = token[1];
                int n4 = token[2];
                int n5 = token[3];
                char[] table = charTable;
                char[] cArray = new char[n3];
                System.arraycopy(table, n2, cArray, 0, n3);
                if (arrby != null) {
                    char[] decoded = new char[n3];
                    BitDeltaDecodeState.index = 0;
                    char c = '\0';
                    while (BitDeltaDecodeState.index < n3) {
                        int n = BitDeltaDecodeState.index;
                        if (arrby[n] == 1) {
                            // Each char is twice the table char, plus 1 where the matching byte is
                            // 1, minus the previously produced char. Example: table char 65 with
                            // byte 1 and a previous char of 0 gives 131.
                            decoded[n] = (char) ((cArray[n] << 1) + 1 - c);
                        } else {
                            decoded[n] = (char) ((cArray[n] << 1) - c);
                        }
                        c = decoded[n];
                        BitDeltaDecodeState.index = n + 1;
                    }
                    cArray = decoded;
                }
                if (n5 > 0) {
                    char[] copy = new char[n3];
                    System.arraycopy(cArray, 0, copy, 0, n3);
                    // Rotates left by n5: the first n5 chars move to the end. Example: "abcde"
                    // with n5 = 2 becomes "cdeab".
                    int n = n3 - n5;
                    System.arraycopy(copy, 0, cArray, n, n5);
                    System.arraycopy(copy, n5, cArray, 0, n);
                }
                if (flag) {
                    char[] reversed = new char[n3];
                    BitDeltaDecodeState.index = 0;
                    while (BitDeltaDecodeState.index < n3) {
                        int n = BitDeltaDecodeState.index;
                        reversed[n] = cArray[n3 - n - 1];
                        BitDeltaDecodeState.index = n + 1;
                    }
                    cArray = reversed;
                }
                if (n4 > 0) {
                    BitDeltaDecodeState.index = 0;
                    while (BitDeltaDecodeState.index < n3) {
                        int n = BitDeltaDecodeState.index;
                        // token[2] is the same value as n4, so each char drops by n4.
                        cArray[n] -= token[2];
                        BitDeltaDecodeState.index = n + 1;
                    }
                }
                result = new String(cArray);
            }
            return result;
        }
        catch (Throwable throwable) {
            // getBytes declares a checked encoding exception; sneakyThrow rethrows it without a
            // throws clause on this method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original throwable escapes as is. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
