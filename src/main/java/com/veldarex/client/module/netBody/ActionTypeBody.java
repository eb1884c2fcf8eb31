package com.veldarex.client.module.netBody;

/**
 * Which activation or reflux step the app reports.
 */
public class ActionTypeBody {
    public int actionType;

    public ActionTypeBody(int actionType) {
        this.actionType = actionType;
    }
}
