// Stand-in for ironSource mediation (com.ironsource.mediationsdk), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Has no getters; the real AdInfo exposes ad unit, network and revenue.
 */
public class AdInfo {
}
