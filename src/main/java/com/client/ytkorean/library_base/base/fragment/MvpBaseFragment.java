/*
 * Gives a fragment a presenter and a main-thread handler for its whole lifetime. onCreate builds
 * the handler, asks the subclass for a presenter and attaches the fragment to it as the view.
 * onDestroy detaches the presenter and clears the handler's queue. Messages sent to handler reach
 * onHandleMessage only while the fragment can still be reached.
 */
package com.client.ytkorean.library_base.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * A fragment with a presenter attached for its lifetime and a main-thread handler.
 */
public abstract class MvpBaseFragment<T extends MvpPresenter> extends Fragment implements IMvpBaseView {

    /**
     * Null before onCreate, after onDestroy, and whenever createPresenter returns null.
     */
    public T presenter;
    public MyHandler handler;

    /**
     * Called once from onCreate; returning null leaves the fragment with no presenter.
     */
    public abstract T createPresenter();

    public void onHandleMessage(Message msg) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToastShort(getContext(), msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MyHandler(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching first means a request that finishes later finds no view to call.
            presenter.detachView();
            presenter = null;
        }
        if (handler != null) {
            // A null token removes every queued callback and message, so none runs against a
            // destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Holds the fragment weakly, so a queued message does not keep a closed fragment in memory.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<MvpBaseFragment> fragmentWeakReference;

        public MyHandler(MvpBaseFragment fragment) {
            // Bound to the main looper, so messages are handled on the UI thread whichever thread
            // built the handler.
            super(Looper.getMainLooper());
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MvpBaseFragment fragment = fragmentWeakReference.get();
            if (fragment != null) {
                fragment.onHandleMessage(msg);
            }
        }
    }
}
