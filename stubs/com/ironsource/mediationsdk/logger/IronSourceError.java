// Stand-in for ironSource mediation (com.ironsource.mediationsdk), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.ironsource.mediationsdk.logger;

/**
 * Holds only a message; the real error also carries an integer error code.
 */
public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
