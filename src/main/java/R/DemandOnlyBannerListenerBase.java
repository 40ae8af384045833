/*
 * Empty abstract base that subclasses extend to implement IronSource demand-only banner callbacks.
 */
package R;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;

abstract class DemandOnlyBannerListenerBase implements ISDemandOnlyBannerListener {}
