package com.veldarex.client.module.my;

/**
 * The body of a membership code activation.
 */
public class Members {
    public String code;

    public Members(String code) {
        this.code = code;
    }
}
