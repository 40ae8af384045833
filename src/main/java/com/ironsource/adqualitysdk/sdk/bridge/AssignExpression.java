/*
 * Evaluates an indexed assignment. It resolves the key and the value to store, then the container,
 * and writes the value into the container according to the container's runtime type. The stored
 * value comes from the target held here, while the key and the container come from the
 * KeyValueExpression parent through getKey and getObject. Every path returns the resolved value's
 * EvalResult, so an assignment still yields its value when the write failed and was only logged.
 * equals, hashCode and toString extend the parent's versions with target.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Asigna un valor a la clave o índice de un JSONObject, JSONArray, Map, List o array.
public final class AssignExpression extends KeyValueExpression {
    /**
     * Expression whose result gets stored; equals and hashCode both accept a null target.
     */
    private Expression target;

    private static int flipIndex = 0;
    private static int stateIndex = 1;
    private static long keySeed = -3710779476790219522L;

    public AssignExpression(Expression a, Expression b, Expression c, IndexedText text) {
        super(a, b, text);
        this.target = c;
    }

    @Override
    public boolean equals(Object other) {
        stateIndex = (flipIndex + 101) % 128;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        if (!(this.getClass() == other.getClass())) {
            return false;
        }
        // The parent compares key and container first; only when those match does the target
        // comparison below decide, and two null targets count as equal.
        boolean result = super.equals(other);
        if (!result) {
            stateIndex = (flipIndex + 67) % 128;
            int n = stateIndex + 97;
            flipIndex = n % 128;
            if (n % 2 != 0) {
                int unused = 96 / 0;
            }
            return false;
        }
        AssignExpression expr = (AssignExpression) other;
        if (null != target) {
            return target.equals(expr.target);
        }
        else {
            if (expr.target == null) {
                return true;
            }
            int r = flipIndex + 7;
            stateIndex = r % 128;
            if (r % 2 == 0) {
                int unused = 19 / 0;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The parent hash times 31, plus the target's hash or 0 for a null target; for example,
        // parent 5 and target 7 give 5*31+7 = 162.
        int result = super.hashCode() * 31;
        int hashCode;
        if (target != null) {
            stateIndex = (flipIndex + 67) % 128;
            hashCode = target.hashCode();
        } else {
            hashCode = 0;
        }
        int total = result + hashCode;
        int g = flipIndex + 63;
        stateIndex = g % 128;
        if (g % 2 == 0) {
            throw null;
        }
        return total;
    }

    @Override
    public String toString() {
        // Built from the parent's text, then a decoded separator, then the target's text.
        String instr = super.toString() + decode("", 31859 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + getTarget().toString();
        int g = stateIndex + 91;
        flipIndex = g % 128;
        if (g % 2 != 0) {
            throw null;
        }
        return instr;
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, CallContext jsCtx) {
        flipIndex = (stateIndex + 7) % 128;
        // The key and the value are resolved before the try block, so exceptions raised while
        // resolving them are not caught here; only the container resolution and the write are
        // guarded.
        EvalResult key = getKey().resolve(ctx, jsCtx);
        EvalResult targetValueRes = getTarget().resolve(ctx, jsCtx);

        try {
            Expression objExpr = getObject();
            EvalResult objRes = objExpr.resolve(ctx, jsCtx);
            Object objValue = objRes.getValue();
            if (objValue instanceof JSONObject) {
                int p = stateIndex + 121;
                flipIndex = p % 128;
                JSONObject jsonObject = (JSONObject) objValue;
                // A key that is not a String fails this cast with ClassCastException, which the
                // catch below logs.
                jsonObject.put((String) key.getValue(), targetValueRes.getValue());
                if (p % 2 != 0) {
                    int unused = 79 / 0;
                }

                return targetValueRes;
            }

            if (objValue instanceof JSONArray) {
                int n = stateIndex + 89;
                flipIndex = n % 128;
                JSONArray jsonArray = (JSONArray) objValue;
                // The key is truncated to an int. org.json pads the array with nulls when the
                // index is past the end and throws JSONException for a negative index.
                jsonArray.put(key.getNumber().intValue(), targetValueRes.getValue());
                if (n % 2 != 0) {
                    throw null;
                }
                stateIndex = (flipIndex + 15) % 128;

                return targetValueRes;
            }
            else if (objValue instanceof Map) {
                Map map = (Map) objValue;
                map.put(key.getValue(), targetValueRes.getValue());
                return targetValueRes;
            }
            else if (objValue instanceof List) {
                int j = flipIndex + 49;
                stateIndex = j % 128;
                List list = (List) objValue;
                // Unlike the JSONArray branch, List.set only replaces an existing slot, so an
                // index outside 0..size-1 throws and gets logged.
                list.set(key.getNumber().intValue(), targetValueRes.getValue());
                if (j % 2 == 0) {
                    throw null;
                }
                return targetValueRes;
            }
            else if (objValue.getClass().isArray()) {
                // A null container throws NullPointerException in the isArray test above and lands
                // in the catch block. Array.set unwraps the value for primitive arrays and throws
                // IllegalArgumentException on a type mismatch.
                Array.set(objValue, key.getNumber().intValue(), targetValueRes.getValue());
                return targetValueRes;
            }
            else{
                // Unsupported container types are logged together with this expression, its
                // description and the container itself, and nothing is written.
                Logger.logError(jsCtx.getTag(),
                        new StringBuilder()
                                .append(decode("", 1277 - KeyEvent.getDeadChar(0, 0)).intern())
                                .append(this)
                                .append(describe())
                                .append(decode("", 14401 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())
                                .append(objValue)
                                .toString(), null);
                return targetValueRes;
            }

        }
        catch (Exception e) {
            Logger.logError(jsCtx.getTag(),
                    new StringBuilder()
                            .append(decode("", 1277 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                            .append(this)
                            .append(describe())
                            .toString(),
                    e);
        }
        // Reached only after a logged exception; the value is returned even though it was not
        // stored.
        return targetValueRes;
    }

    /**
     * Each output char is the input char XOR (char)(k * position) XOR keySeed, truncated to 16
     * bits. Position and key are shared static fields of PositionXorDecodeState, so the whole loop
     * holds that lock to keep concurrent callers from overwriting each other's index.
     */
    private static String decode(String a, int k) {
        char[] chars = a != null ? a.toCharArray() : null;
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = k;
            char[] result = new char[chars.length];
            for (PositionXorDecodeState.position = 0; PositionXorDecodeState.position < chars.length; PositionXorDecodeState.position++) {
                result[PositionXorDecodeState.position] = (char) ((char) ((chars[PositionXorDecodeState.position] ^ (char) (PositionXorDecodeState.key * PositionXorDecodeState.position)) ^ keySeed));
            }
            return new String(result);
        }
    }

    private Expression getTarget() {
        flipIndex = (stateIndex + 93) % 128;
        Expression tmp = target;
        int z = flipIndex + 19;
        stateIndex = z % 128;
        if (z % 2 == 0) {
            throw null;
        }
        return tmp;
    }

}
