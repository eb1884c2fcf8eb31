/*
 * Base activity that holds a presenter and a main-thread message handler for its lifetime.
 * onCreate builds the handler, gets a presenter from the subclass through createPresenter and
 * attaches this view to it; onDestroy detaches and drops the presenter and purges queued messages.
 * It also reports pause and resume to Umeng analytics, starts push only after privacy consent,
 * passes permission results to PermissionHelper, and offers helpers that start other activities,
 * optionally finishing this one.
 */
package com.client.ytkorean.library_base.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public abstract class MvpBaseActivity<T extends MvpPresenter> extends AppCompatActivity implements IMvpBaseView{

    /**
     * Null when createPresenter returns null and after onDestroy, so every use must check it
     * first.
     */
    public T presenter;
    /**
     * Created in onCreate and set to null in onDestroy.
     */
    public MyHandler handler;

    public abstract T createPresenter();

    /**
     * Receives messages sent through handler, on the main thread, while the activity is still
     * reachable; the default implementation ignores them.
     */
    public void onHandleMessage(Message msg) {

    }


    public void showToast(String msg) {
        ToastUtil.showToastShort(MvpBaseActivity.this, msg);
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MyHandler(this);
        this.presenter = this.createPresenter();
        // A null presenter is allowed; in that case no view is attached.
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
        if (SharedPreferenceUtil.getInstance().isAgreePrivacy()) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }

        if (this.handler != null) {
            // A null token removes every pending message and callback, so none reaches
            // onHandleMessage after destruction.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }


    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void openActivityWithBundle(Class<?> classs, Bundle bundle) {
        Intent it = new Intent(this, classs);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivity(it);
    }

    /**
     * 打开Activity
     */
    public void openActivity(Class<?> cs) {
        startActivity(new Intent(this, cs));
    }

    /**
     * 打开Activity并且关闭自己
     */
    public void openActivityAndFinish(Class<?> cs) {
        startActivity(new Intent(MvpBaseActivity.this, cs));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }//友盟

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to PermissionHelper after the framework's own handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openActivityWithBundleAndFinish(Class<?> classs, Bundle bundle) {
        Intent it = new Intent(this, classs);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivity(it);
        finish();
    }

    public static class MyHandler extends Handler {
        public final WeakReference<MvpBaseActivity> activityWeakReference;

        public MyHandler(MvpBaseActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
            // A weak reference keeps queued messages from holding a destroyed activity in memory;
            // once it is cleared, handleMessage drops the message.
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityWeakReference != null) {
                MvpBaseActivity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.onHandleMessage(msg);
                }
            }
        }
    }

}
