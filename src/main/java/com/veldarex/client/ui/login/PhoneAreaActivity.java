/*
 * Shows a list filled by one getLoginCountry request, made while the listeners are set up, and
 * returns the picked area code through the event bus rather than as an activity result. The
 * adapter starts empty and gets the server's list only when the reply's msg is "success". Any
 * other msg, or a failed request, shows a toast and leaves the list empty. Tapping a row posts the
 * event and closes the screen; the back arrow closes it without posting.
 */
package com.veldarex.client.ui.login;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.R;
import com.veldarex.client.event.ChangePhoneAreaEvent;
import com.veldarex.client.module.login.LoginCountryBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The countries with their phone area codes (getLoginCountry); the one tapped goes back to the
 * sign-in screen as "+code" (ChangePhoneAreaEvent).
 */
public class PhoneAreaActivity extends BaseActivity<BasePresenter<IBaseView>> {

    public BaseQuickAdapter<LoginCountryBean.DataBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_area;
    }

    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login_phone_area_title);
        ((ImageView) findViewById(R.id.iv_left)).setOnClickListener(v -> finish());
        // Each row shows the country's Chinese name (getNameZh) and its code with a "+" in front,
        // e.g. phonecode 82 shows as "+82".
        adapter = new BaseQuickAdapter<LoginCountryBean.DataBean, BaseViewHolder>(R.layout.item_phone_area, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, LoginCountryBean.DataBean item) {
                helper.setText(R.id.tv_country, item.getNameZh());
                helper.setText(R.id.tv_code, "+" + item.getPhonecode());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The posted value has the same "+" prefix as the row text, and the item is read by
            // position from the adapter's current data.
            EventBus.getDefault().post(new ChangePhoneAreaEvent("+" + adapter.getItem(position).getPhonecode()));
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_area);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The subscription is handed to the presenter's addDisposable, and only the msg "success"
        // counts as a good reply.
        presenter.addDisposable(LoginApiFactory.getLoginCountry().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                adapter.setNewData(data.getData());
            } else {
                showToast(data.getMsg());
            }
        }, throwable -> showToast(throwable.getMessage())));
    }
}
