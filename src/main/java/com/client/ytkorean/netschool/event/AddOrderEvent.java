package com.client.ytkorean.netschool.event;

/**
 * Tells the screens that show the unpaid orders' red point how many there are.
 */
public class AddOrderEvent {
    public int orderId;

    public AddOrderEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
