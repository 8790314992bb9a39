/* Stand-in for AnyThink's ATAdInfo (the ad SDK is not served): the placement an event came from. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
