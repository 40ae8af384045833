/*
 * Handles an intent given to RemoteConfigStore by choosing one of three main-thread tasks. First
 * it checks the intent's action against a decoded string, and stops if they do not match. If the
 * decoded boolean extra is true, it queues RefreshThenFlagTask. Otherwise it queues
 * FlagThenApplyTask if RemoteConfigStore.shouldApply allows it, and FlagThenRefreshTask if not.
 * Every failure is passed to SdkErrorReporter, not thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class ConfigIntentTask extends BaseRunnable {
final RemoteConfigStore outer;
private Intent intent;
private Context context;

ConfigIntentTask(RemoteConfigStore outer, Intent intent, Context context) {
this.outer = outer;
this.intent = intent;
this.context = context;
}

@Override
public final void execute() {
sNext = (sState2 + 19) % 128;
boolean isAction;
try {
// A null action throws here and is caught below. It is reported and the task ends without doing
// anything.
isAction = intent.getAction().equals(decodeBlocks(new int[]{},36-(ViewConfiguration.getWindowTouchSlop()>>8)).intern());
} catch (Exception e) {
SdkErrorReporter.report(RemoteConfigStore.getLogTag(),decodeBlocks(new int[]{},18-(android.os.Process.getThreadPriority(0) +20>>6)).intern(), e, false);
return;
}
if (isAction) {
sState2 = (sNext + 113) % 128;
try {
LogcatWriter.debug(RemoteConfigStore.getLogTag(),decodeBlocks(new int[]{},27-View.MeasureSpec.getMode(0)).intern());
// The extra defaults to false, so an intent without it goes to the shouldApply branch.
if (intent.getBooleanExtra(decodeBlocks(new int[]{},TextUtils.lastIndexOf("", '0', 0, 0)+15).intern(), false)) {
LogcatWriter.debug(RemoteConfigStore.getLogTag(),decodeBlocks(new int[]{},Color.argb(0, 0, 0, 0)+31).intern());
TaskExecutor.runOnMainThread(new RefreshThenFlagTask(this));
}
else if (RemoteConfigStore.shouldApply(outer, context)) {
TaskExecutor.runOnMainThread(new FlagThenApplyTask(this));
}
else {
TaskExecutor.runOnMainThread(new FlagThenRefreshTask(this));
sNext = (sState2 + 109) % 128;
}

} catch (Exception e) {
SdkErrorReporter.report(RemoteConfigStore.getLogTag(),decodeBlocks(new int[]{},18-(android.os.Process.getThreadPriority(0) +20>>6)).intern(), e, false);

}

}
}

/**
 * Each pair of ints in table becomes four chars. A block is split into two 32-bit words and run
 * through 16 rounds. Each round XORs wordA with a key word, XORs wordB with transformWord(wordA),
 * and swaps the two words. After the rounds, the last swap is undone and key words 16 and 17 are
 * applied. The result has table.length * 2 chars and is cut to limit, so 2 ints give 4 chars and
 * limit must be 4 or less.
 */
private static String decodeBlocks(int[]table, int limit){
synchronized (BlowfishHelper.lock) {
char[] temp = new char[table.length * 2];
char[] output = new char[4];
// The key is a clone, so calling reverseArray on it before and after each block never changes
// sTable.
int[] key = (int[]) sTable.clone();

BlowfishHelper.wordC = 0;
int i = BlowfishHelper.wordC;
while (i < table.length) {
int high = table[i];
output[0] = (char) (high >> 16);
output[1] = (char) high;
int low = table[i + 1];
output[2] = (char) (low >> 16);
output[3] = (char) low;

BlowfishHelper.wordA = (output[0] << 16) + output[1];
BlowfishHelper.wordB = (output[2] << 16) + output[3];

BlowfishHelper.reverseArray(key);
for (int round = 0; round < 16; ++round) {
BlowfishHelper.wordA ^= key[round];
BlowfishHelper.wordB ^= BlowfishHelper.transformWord(BlowfishHelper.wordA);
int temp_ = BlowfishHelper.wordA;
BlowfishHelper.wordA = BlowfishHelper.wordB;
BlowfishHelper.wordB = temp_;
}

int temp_ = BlowfishHelper.wordA;
BlowfishHelper.wordA = BlowfishHelper.wordB;
BlowfishHelper.wordB = temp_;
BlowfishHelper.wordB ^= key[16];
BlowfishHelper.wordA ^= key[17];

output[0] = (char) (BlowfishHelper.wordA >>> 16);
output[1] = (char) BlowfishHelper.wordA;
output[2] = (char) (BlowfishHelper.wordB >>> 16);
output[3] = (char) BlowfishHelper.wordB;

BlowfishHelper.reverseArray(key);

temp[i << 1] = output[0];
temp[(i << 1) + 1] = output[1];
temp[(i << 1) + 2] = output[2];
temp[(i << 1) + 3] = output[3];

BlowfishHelper.wordC = i + 2;
i = BlowfishHelper.wordC;
}

return new String(temp, 0, limit);
}
}
private static int sState2 = 1;

private static int[] sTable = {};
private static int sNext;

}
