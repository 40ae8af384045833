/*
 * When run, checks the session: if its status is not ready, the helper's listener is run; if it is
 * ready but the helper is not loading, the listener's onFail is called, and otherwise nothing
 * happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionReadyCheckTask extends BaseRunnable {

    private AdSdkSession.ControllerHelper controllerHelper;

    SessionReadyCheckTask(AdSdkSession.ControllerHelper controllerHelper) {
        this.controllerHelper = controllerHelper;
    }

    @Override
    public final void execute() {
        if (!controllerHelper.getSession().getStatus().isReady()) {
            // Controller is not ready, notify listener
            AdSdkSession.ControllerHelper.listenerOf(controllerHelper).run();
            return;
        }
        if (!controllerHelper.isLoading()) {
            AdSdkSession.ControllerHelper.listenerOf(controllerHelper).onFail();
        }
    }
}
