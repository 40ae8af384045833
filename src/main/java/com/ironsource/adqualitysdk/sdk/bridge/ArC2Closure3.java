package com.ironsource.adqualitysdk.sdk.bridge;

final class ArC2Closure3 extends BaseRunnable {

    private AdSdkSession.ControllerHelper controllerHelper;

    ArC2Closure3(AdSdkSession.ControllerHelper controllerHelper) {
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
