/*
 * Turns a bridge call into a BaseRunnable and schedules it: each public invoke method builds the
 * task with createCommand, hands it to a different TaskExecutor entry point (off the main thread,
 * on it, posted to the background or main queue, with or without a delay) and returns null. Delays
 * come from getLongArgument, which reads the same list. The static sequence and position counters
 * are advanced modulo 128 on these calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ScriptCommands extends BridgeFunction {

    /**
     * Mixed into each decoded char by decryptString, scaled by the char's offset past the key
     * block.
     */
    private static long cipherKey = 2861468976792730L;

    private static int sequence;
    private static int position = 1;

    public final Object invokeAndReturn(CallContext callContext, List<Object> list, EvalContext evalContext) {
        int i = sequence;
        BaseRunnable backgroundTask;
        int step = i + 27;
        position = step % 128;
        if (step % 2 == 0) {
            backgroundTask = createCommand(callContext, list, evalContext);
            TaskExecutor.runOffMainThread(backgroundTask);
            throw null;
        }
        backgroundTask = createCommand(callContext, list, evalContext);
        TaskExecutor.runOffMainThread(backgroundTask);
        return null;
    }

    public final Object invokeAsync(CallContext callContext, List<Object> list, EvalContext evalContext) {
        position = (sequence + 57) % 128;
        TaskExecutor.runOnMainThread(createCommand(callContext, list, evalContext));
        int i = sequence;
        int step = i + 85;
        position = step % 128;
        if (step % 2 == 0) {
            int unused = 75 / 0;
        }
        return null;
    }

    public final Object invokeActionWithArgs(CallContext callContext, List<Object> list, EvalContext evalContext) {
        int i = sequence;
        BaseRunnable backgroundTask;
        int step = i + 101;
        position = step % 128;
        if (step % 2 == 0) {
            backgroundTask = createCommand(callContext, list, evalContext);
            // For the delayed form the list is laid out as function, delay, then the function's
            // own arguments; [f, 1000, x, y] runs f with x and y after a delay value of 1000.
            TaskExecutor.postToBackgroundDelayed(backgroundTask, getLongArgument(list));
            throw null;
        }
        backgroundTask = createCommand(callContext, list, evalContext);
        TaskExecutor.postToBackgroundDelayed(backgroundTask, getLongArgument(list));
        return null;
    }

    public final Object invokeAndCheck(CallContext callContext, List<Object> list, EvalContext evalContext) {
        position = (sequence + 11) % 128;
        TaskExecutor.postToMain(createCommand(callContext, list, evalContext));
        int i = sequence;
        int step = i + 7;
        position = step % 128;
        if (step % 2 == 0) {
            int unused = 96 / 0;
        }
        return null;
    }

    // Either passes through an existing task or wraps a function and its remaining arguments in a new task.
    public final BaseRunnable createCommand(CallContext callContext, List<Object> list, EvalContext evalContext) {
        try {
            // A task passed in first position is reused as is, and nothing else in the list is
            // used for it.
            if (BridgeFunction.hasArg(list, 0, BaseRunnable.class)) {
                position = (sequence + 51) % 128;
                return BridgeFunction.getArg(list, 0, BaseRunnable.class);
            }
            FunctionTemplate functionTemplateList = BridgeFunction.getArg(list, 0, FunctionTemplate.class);
            List<Object> arguments;
            // With two or fewer entries everything after the function is passed on; with more,
            // index 1 is treated as the delay slot and arguments start at index 2, so [f, a]
            // passes [a] but [f, a, b] passes only [b].
            if (list.size() <= 2) {
                arguments = BridgeFunction.getArgsFrom(list, 1);
            } else {
                int step = sequence + 111;
                position = step % 128;
                if (step % 2 == 0) {
                    arguments = BridgeFunction.getArgsFrom(list, 5);
                } else {
                    arguments = BridgeFunction.getArgsFrom(list, 2);
                }
            }
            return new CommandTask(arguments, functionTemplateList, evalContext, callContext);
        } catch (Exception e) {
            Logger.logError(callContext.getTag(),
                    decryptString("", -1 - android.os.Process.getGidForName("")).intern(), e);
            return null;
        }
    }

    public final Object invokeAction(CallContext callContext, List<Object> list, EvalContext evalContext) {
        int i = sequence;
        BaseRunnable backgroundTask;
        int step = i + 5;
        position = step % 128;
        if (step % 2 == 0) {
            backgroundTask = createCommand(callContext, list, evalContext);
            TaskExecutor.postToBackground(backgroundTask);
            throw null;
        }
        backgroundTask = createCommand(callContext, list, evalContext);
        TaskExecutor.postToBackground(backgroundTask);
        return null;
    }

    public final Object invokeWithCallback(CallContext callContext, List<Object> list, EvalContext evalContext) {
        position = (sequence + 115) % 128;
        TaskExecutor.postToMainDelayed(createCommand(callContext, list, evalContext), getLongArgument(list));
        position = (sequence + 105) % 128;
        return null;
    }

    // Decodes an obfuscated string constant; the first four chars of the shuffled buffer are the key block.
    private static String decryptString(String plaintext, int key) {
        char[] input = plaintext != null ? plaintext.toCharArray() : null;
        // The lock guards the static CharShuffler fields used as the loop index and offset, so
        // concurrent decodes cannot interleave.
        synchronized (CharShuffler.lock) {
            char[] result = CharShuffler.shuffle(cipherKey, input, key);

            for (CharShuffler.writeIndex = 4; CharShuffler.writeIndex < result.length; CharShuffler.writeIndex++) {
                CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
                // Each char after the key block is XORed with one of the four key chars chosen by
                // index mod 4 and with its offset times cipherKey truncated to 16 bits; at index 4
                // the offset is 0, so only result[0] applies.
                result[CharShuffler.writeIndex] = (char) (result[CharShuffler.writeIndex]
                        ^ result[CharShuffler.writeIndex % 4]
                        ^ CharShuffler.shuffleDepth * cipherKey);
            }

            return new String(result, 4, result.length - 4);
        }
    }

    private static long getLongArgument(List<Object> list) {
        int i;
        long value = 0L;
        // An Integer at index 1 is the delay, widened to long; when index 1 holds something else
        // and there are more than two entries, an Integer further along is read instead, and with
        // neither the delay is 0.
        if (list.size() > 1 && BridgeFunction.hasArg(list, 1, Integer.class)) {
            value = BridgeFunction.getArg(list, 1, Integer.class).intValue();
        } else if (list.size() > 2) {
            i = sequence;
            long selected;
            int step = i + 9;
            position = step % 128;
            if (step % 2 == 0) {
                selected = BridgeFunction.getArg(list, 3, Integer.class).intValue();
            } else {
                selected = BridgeFunction.getArg(list, 2, Integer.class).intValue();
            }
            value = selected;
            i = (position + 67) % 128;
            sequence = i;
        }
        return value;
    }
}
