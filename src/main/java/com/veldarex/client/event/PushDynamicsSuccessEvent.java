/*
 * Holds the CommunityBean given at construction; the getter returns that same reference, not a
 * copy.
 */
package com.veldarex.client.event;

import com.veldarex.client.module.community.CommunityBean;

public class PushDynamicsSuccessEvent {

    public CommunityBean dynamics;

    public PushDynamicsSuccessEvent(CommunityBean dynamics) {
        this.dynamics = dynamics;
    }

    public CommunityBean getDynamics() {
        return dynamics;
    }
}
