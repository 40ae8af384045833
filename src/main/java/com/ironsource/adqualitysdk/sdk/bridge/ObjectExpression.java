/*
 * Builds a JSONObject from an object literal whose keys are normalized through KeyCodec and whose
 * values are expressions. Each evaluation creates a new JSONObject, resolves every value
 * expression and stores the result under its key, so separate calls never share a result object.
 * Key order follows HashMap iteration, both in the built object and in toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Expresión de objeto: cada clave se evalúa y se guarda en el JSONObject resultante.
public final class ObjectExpression extends Expression {
    private Map<String, Expression> entries;

    private static int flipIndex = 1;
    private static int stateIndex = 0;
    private static long keySeed = -6106608493028601578L;

    public ObjectExpression(Map<String, Expression> inputMap, IndexedText text) {
        super(text);
        // If two raw keys normalize to the same key, the one that comes later in inputMap's
        // iteration order overwrites the earlier one.
        entries = new HashMap<>();
        for (String rawKey : inputMap.keySet()) {
            entries.put(KeyCodec.normalize(rawKey), inputMap.get(rawKey));
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            int i = stateIndex + 9;
            flipIndex = i % 128;
            return i % 2 != 0;
        }
        if (other == null) {
            return false;
        }
        int i = flipIndex + 31;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int unused = 31 / 0;
        }
        if ( getClass() != other.getClass()) {
            return false;
        }

        ObjectExpression expr = (ObjectExpression) other;
        // Equality depends only on the normalized key-to-expression map.
        return (entries != null ? entries.equals(expr.entries) : expr.entries == null);
    }

    @Override
    public int hashCode() {
        int i = stateIndex;
        flipIndex = (i + 65) % 128;
        if (null != entries) {
            i += 55;
            flipIndex = i % 128;
            if (i % 2 == 0) {
                entries.hashCode();
                throw null;
            }
            return entries.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", 56687 - View.combineMeasuredStates(0, 0)).intern());

        // The first flag keeps the separator from appearing before the first entry.
        boolean first = true;
        stateIndex = (flipIndex + 89) % 128;
        for (String key : entries.keySet()) {
            if (!first) {
                sb.append(decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26021).intern());
                flipIndex = (stateIndex + 61) % 128;
            }
            // Each entry is written as a decoded prefix, the key, a decoded separator, and then
            // the expression's own toString.
            sb.append(decode("", KeyEvent.getDeadChar(0, 0) + 31223).intern())
                    .append(key)
                    .append(decode("", 56681 - Color.alpha(0)).intern())
                    .append(entries.get(key));
            first = false;
        }
        sb.append(decode("", 61006 - TextUtils.indexOf("", '0', 0, 0)).intern());
        return sb.toString();
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, CallContext jsCtx) {
        JSONObject jsonObj = new JSONObject();

        for (String key : entries.keySet()) {
            Expression expr = entries.get(key);
            EvalResult result = expr.resolve(ctx, jsCtx);
            try {
                // org.json's put removes the key when the value is null, so entries that evaluate
                // to null are missing from the result. A rejected value, such as a non-finite
                // Double, throws JSONException.
                jsonObj.put(key, result.getValue());
                stateIndex = (flipIndex + 45) % 128;
            }
            catch (JSONException e) {
                // A failed put is logged and skipped, and the remaining keys are still stored.
                Logger.logError(jsCtx.getTag(), new StringBuilder().append(decode("", 34456 - android.os.Process.getGidForName("")).intern()).append(describe()).toString(), e);
            }
        }
        EvalResult evalResult = new EvalResult(jsonObj);
        flipIndex = (stateIndex + 21) % 128;
        return evalResult;
    }

    /**
     * Uses the same position XOR scheme as AssignExpression's decode, with this class's own
     * keySeed and the same shared PositionXorDecodeState lock.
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
}
