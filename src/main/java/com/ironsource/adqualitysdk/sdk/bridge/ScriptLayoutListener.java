/*
 * Runs a script function whenever a watched view's layout changes. onLayoutChange builds the
 * argument list from the stored arguments followed by this listener, the view and its new and old
 * bounds. It then either calls the function at once on the calling thread or hands the call to
 * TaskExecutor to run off the main thread. Any failure while dispatching is logged under the call
 * context's tag with a decoded message and the function name. decryptString turns an int array
 * into that message using the shared BlockCipherState words under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class ScriptLayoutListener implements View.OnLayoutChangeListener {
    private static int[] keyTable;
    private static int baseIndex;
    private static int stateIndex = 0;

    static {
        baseIndex = 1;
        keyTable = new int[]{865135838, 2111105554, -1959006786, -59536118, -691333772, -879633723, 656212415,
                -1750838185, 539746072, -666329391, -1878840129, 404055759, 1926750701, 610251170, -1936876241, 31881049,
                -1765764782, 11859571};
    }

    // Decodes an encoded string with the shared block cipher state and the key table.
    private static String decryptString(int[] data, int length) {
        // The lock is needed because wordA, wordB and wordC are static fields of BlockCipherState
        // that every caller shares.
        synchronized (BlockCipherState.lock) {
            char[] key = new char[4];
            // Each input int yields two chars, so the buffer holds 2 * data.length chars, and
            // length trims it, for example 20 ints give 40 chars.
            char[] result = new char[data.length << 1];
            // A clone is used because reverseArray works in place; it runs twice per block, so the
            // clone is back in its starting order before the next pair of ints.
            int[] nKey = keyTable.clone();
            BlockCipherState.wordC = 0;
            // Ints are consumed in pairs, so wordC + 1 must stay in range and data needs an even
            // length.
            while (BlockCipherState.wordC < data.length) {
                key[0] = (char) (data[BlockCipherState.wordC] >> 16);
                key[1] = (char) data[BlockCipherState.wordC];
                key[2] = (char) (data[BlockCipherState.wordC + 1] >> 16);
                key[3] = (char) data[BlockCipherState.wordC + 1];
                BlockCipherState.wordA = (key[0] << 16) + key[1];
                BlockCipherState.wordB = (key[2] << 16) + key[3];
                BlockCipherState.reverseArray(nKey);
                int z;
                // Sixteen rounds use key entries 0 to 15 of the reversed table, and entries 16 and
                // 17 are applied after the final swap.
                for (int ix = 0; ix < 16; ix++) {
                    BlockCipherState.wordA ^= nKey[ix];
                    BlockCipherState.wordB = BlockCipherState.transformWord(BlockCipherState.wordA) ^ BlockCipherState.wordB;

                    z = BlockCipherState.wordA;
                    BlockCipherState.wordA = BlockCipherState.wordB;
                    BlockCipherState.wordB = z;
                }
                z = BlockCipherState.wordA;
                BlockCipherState.wordA = BlockCipherState.wordB;
                BlockCipherState.wordB = z;
                BlockCipherState.wordB ^= nKey[16];
                BlockCipherState.wordA ^= nKey[17];
                key[0] = (char) (BlockCipherState.wordA >>> 16);
                key[1] = (char) BlockCipherState.wordA;
                key[2] = (char) (BlockCipherState.wordB >>> 16);
                key[3] = (char) BlockCipherState.wordB;
                BlockCipherState.reverseArray(nKey);
                result[(BlockCipherState.wordC << 1)] = key[0];
                result[(BlockCipherState.wordC << 1) + 1] = key[1];
                result[(BlockCipherState.wordC << 1) + 2] = key[2];
                result[(BlockCipherState.wordC << 1) + 3] = key[3];
                BlockCipherState.wordC += 2;
            }
            // length must not be larger than the buffer, which is twice the number of ints.
            return new String(result, 0, length);
        }
    }

    private CallbackArgsBuilder webViewBridge2;
    private List args;
    private boolean semaphore;
    final FunctionTemplate function;
    final EvalContext evalContext;
    final CallContext callContext;
    ScriptLayoutListener
            (CallbackArgsBuilder webViewBridge2, List args, boolean async, FunctionTemplate
                    fn, EvalContext ev, CallContext cx) {
        this.webViewBridge2 = webViewBridge2;
        this.args = args;
        this.semaphore = async;
        function = fn;
        evalContext = ev;
        callContext = cx;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        stateIndex = (baseIndex + 29) % 128;
        dispatch: {
            try {
                // data is final so the off-thread task captures the same list that the inline path
                // would use.
                final List data = CallbackArgsBuilder.concatArgs(args, new Object[]{ScriptLayoutListener.this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                // When the flag is set, the function runs synchronously inside the layout
                // callback; otherwise it is queued and this method returns at once.
                if (semaphore) {
                    function.execute(evalContext, callContext, data);
                    break dispatch;
                }
                TaskExecutor.runOffMainThread(new BaseRunnable() {
                    public final void execute() {
                        function.execute(evalContext, callContext, data);
                    }
                });
            } catch (Throwable throwable) {
                // getPackedPositionGroup(0L) gives 0, so the length is 39, and 39 of the 40
                // decoded chars are kept.
                Logger.logError(callContext.getTag(), decryptString(new int[]{310585323, -1871459051, -549933112, 1274901285, 770236755, -2002475212,
                        1275713444, -1216343782, -1171734099, -1232975649, -426298893, -532213480, 1095002756,
                        -1307571677, -1319794570, -1627364195, 1326064811, 728226114, 805313186, 1368114713},
                        ExpandableListView.getPackedPositionGroup(0L) + 39).intern() + function.getName(), throwable);
                return;
            }
            stateIndex = (baseIndex + 61) % 128;
            return;
        }
        int counter = baseIndex + 109;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 15 / 0;
        }
    }
}
