package com.veldarex.client.ui.fiftytones;

import io.reactivex.functions.Consumer;

public class FortyTonesPresenter$4 implements Consumer<Throwable> {
    public FortyTonesPresenter presenter;

    /**
     * The error message may be null and is passed to showToast as is.
     */
    @Override
    public void accept(Throwable th) {
        ((FortyTonesConstract.View) FortyTonesPresenter.configErrorView(presenter)).showToast(th.getMessage());
    }
}
