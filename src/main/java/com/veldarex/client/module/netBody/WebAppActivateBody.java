/*
 * Carries a password and a sign string, both set by the constructor and exposed only as public
 * fields.
 */
package com.veldarex.client.module.netBody;

public class WebAppActivateBody {
    public String password;
    public String sign;

    public WebAppActivateBody(String password, String sign) {
        this.password = password;
        this.sign = sign;
    }
}
