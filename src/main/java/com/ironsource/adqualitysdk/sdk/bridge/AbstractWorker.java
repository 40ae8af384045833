/*
 * Empty abstract base that adds nothing to BaseRunnable, so subclasses still supply only execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AbstractWorker extends BaseRunnable {
}
