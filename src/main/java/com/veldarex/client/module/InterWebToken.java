package com.veldarex.client.module;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The token the net school's web pages take for the signed-in user.
 */
public class InterWebToken extends BaseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
