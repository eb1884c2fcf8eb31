package com.client.ytkorean.netschool.module.netBody;

/**
 * A real-name check of the signer alone: the name and the encoded identity card number.
 */
public class VerifyCardBody1 {
    public String sg;
    public String salt;

    public VerifyCardBody1(String sg, String salt) {
        this.sg = sg;
        this.salt = salt;
    }
}
