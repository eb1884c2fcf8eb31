package com.client.ytkorean.netschool.module.netBody;

/**
 * Asks for a text message code for a phone number, with its area code ("0086").
 */
public class MessageCodeDomainBody {
    public String phone;
    public String numArea;

    public MessageCodeDomainBody(String phone, String numArea) {
        this.phone = phone;
        this.numArea = numArea;
    }
}
