package com.veldarex.client.ui.login.bindphone;

import android.os.Bundle;

import com.veldarex.client.ui.login.LoginActivity;

/**
 * Binds a phone to a WeChat account that has none: the sign-in screen in its bind mode, with the
 * WeChat code (the "code" extra) as the account to bind to.
 */
public class BindPhoneActivity extends LoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tag", getIntent().getStringExtra("code"));
        super.onCreate(savedInstanceState);
    }
}
