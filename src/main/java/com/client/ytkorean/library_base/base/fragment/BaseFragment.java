package com.client.ytkorean.library_base.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's tab and page fragments: inflates getLayoutId(), binds its views, and runs
 * initView, initData, initListeners and loadData once the view is there.
 */
public abstract class BaseFragment<T extends MvpPresenter> extends MvpBaseFragment<T> implements IBaseView {

    public Context context;
    public Unbinder unbinder;
    /** Set by pages that track whether they have been resumed. */
    public boolean resumed;
    /** True once the view is created and bound. */
    public boolean isPrepared;
    /** The tag of the page's log lines. */
    public final String logTag = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void initData() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }

    /** Loads the page's data again where its views are made; before that, loadData runs as they are made. */
    public void refreshData() {
        if (isPrepared && getView() != null) {
            loadData();
        }
    }

    /** The page has nothing to show; pages hide their lists here. */
    public void showEmptyView() {
        onDataEmpty();
    }

    /** Called when the page's loading state closes; pages hook their follow-up loads here. */
    public void dismissLoading() {
    }

    /** Loads the page's data again. */
    public void onLoadRetry() {
        loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
        isPrepared = true;
        initView(view);
        initData();
        initListeners();
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Only fragments with @Subscribe methods are registered with EventBus, which refuses others.
     */
    public boolean hasSubscribers() {
        for (Class<?> cls = getClass(); cls != BaseFragment.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void trackEvent(String text) {
        MobclickAgent.onEvent(context, text);
    }

    /** Builds the host activity's loading dialog with this text. */
    public void showLoadingDialogWithText(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialogWithText(text);
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The view a list shows while it has no rows.
     */
    public View getEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list_empty, null);
    }

    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void onDataEmpty() {
    }

    public void trackEventWithLabel(String text, String attributes) {
        MobclickAgent.onEvent(context, text, attributes);
    }

    /**
     * The live class's status (0 coming, 1 on air, 2 over); 2 when none has been loaded.
     */
    public int getOnlineState() {
        OnlineStatusBean.DataBean data = getOnlineData();
        return data != null ? data.getOnlineStatus() : 2;
    }

    public OnlineStatusBean.DataBean getOnlineData() {
        return Constants.User.onlineStatusBean != null ? Constants.User.onlineStatusBean.getData() : null;
    }

    public void updateOnlineState(int state) {
        if (getOnlineData() != null) {
            getOnlineData().setOnlineStatus(state);
        }
    }

    /** Does nothing when no online status has been loaded. */
    public void setAppointment(boolean appointment) {
        if (getOnlineData() != null) {
            getOnlineData().setIsAppointment(appointment);
        }
    }

    /** The starting class is announced to a user who booked it, unless orders are blocked. */
    public boolean needsOrderDialog() {
        return getOnlineData() != null && getOnlineData().isIsAppointment() && !BaseApplication.isBlockingOrder;
    }

    public String getOrderDialogContent() {
        return getOnlineData() != null ? getOnlineData().getTitle() : "";
    }

    /** Opens the live room as the host screen's jumpToWeb does. */
    public void openLiveRoom() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).jumpToWeb();
        }
    }
}
