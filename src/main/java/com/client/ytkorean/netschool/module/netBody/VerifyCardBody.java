package com.client.ytkorean.netschool.module.netBody;

/**
 * A real-name check of the signer and the guardian: each one's name and encoded identity card
 * number.
 */
public class VerifyCardBody {
    public String sg;
    public String salt;
    public String cardNo;
    public String md5;

    public VerifyCardBody(String sg, String salt, String cardNo, String md5) {
        this.sg = sg;
        this.salt = salt;
        this.cardNo = cardNo;
        this.md5 = md5;
    }
}
