package com.veldarex.client.base.activity;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Base of the screens that play and record sound (forty tones study, review, study list, voice
 * practice). Back goes through onAfterCreate, which each screen overrides to report its progress
 * or to close.
 */
public abstract class BaseAudioActivity<T extends BasePresenter> extends BaseActivity<T> {

    @Override
    public void onBackPressed() {
        onAfterCreate();
    }
}
