/*
 * A bottom-anchored, full-width dialog that collects a phone number and a verification code with a
 * selectable calling code, and hands them to a listener. onCreate inflates the layout, wires the
 * views through initViews and initNumAreaList, then sizes the window. The area list adapter
 * therefore exists only after onCreate, so setNumAreaList called before then drops its data.
 * Picking an area item updates phoneCode, which both listener calls send with a "00" prefix.
 */
package com.client.ytkorean.netschool.ui.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.ui.my.adapter.SetPhoneNumAreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetPhoneDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Optional; when it is null, the get-code and confirm buttons still validate input but notify
     * nobody.
     */
    public OnSetPhoneDialogClickListener clickListener;
    public EditText phoneEdit, codeEdit;
    public TextView getCodeButton;
    public Context context;
    public TextView tvNumArea;
    public RecyclerView numAreaList;
    public SetPhoneNumAreaAdapter numAreaAdapter;
    /**
     * Calling code without the plus sign; it starts at 86 and is replaced by the chosen area item.
     */
    public int phoneCode = 86;


    public SetPhoneDialog(@NonNull Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
    }

    /**
     * 设置监听器,处理点击等业务逻辑
     */
    public void setClickListener(OnSetPhoneDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Starts with an empty list; items arrive later through setNumAreaList, and taps on them route
     * to onItemClick.
     */
    public final void initNumAreaList() {
        numAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
        numAreaAdapter = new SetPhoneNumAreaAdapter(new ArrayList<>());
        numAreaAdapter.setOnItemClickListener(this);
        numAreaList.setAdapter(numAreaAdapter);
    }

    /**
     * Must run after setContentView, since every findViewById lookup targets the dialog_set_phone
     * layout.
     */
    public final void initViews() {
        tvNumArea = (TextView) findViewById(R.id.tv_num_area);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeButton = (TextView) findViewById(R.id.bt_get_code);
        numAreaList = (RecyclerView) findViewById(R.id.rv_num_area);
        initNumAreaList();
        tvNumArea.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        // The arrow icon shares the area label's toggle behaviour.
        findViewById(R.id.iv_down).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Close and cancel both just dismiss the dialog; no listener call is made.
        if (view.getId() == R.id.bt_close ||
                view.getId() == R.id.bt_cancel) {
            dismiss();
        } else if (view.getId() == R.id.bt_get_code) {
            String phone = phoneEdit.getText().toString().trim();
            // The input is trimmed first, so a phone of only spaces also counts as empty and shows
            // the hint.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint);
                return;
            }
            if (null != clickListener) {
                // Prefix example: phoneCode 86 gives "0086".
                clickListener.onGetCode(phone, "00" + phoneCode);
            }
        } else if (view.getId() == R.id.tv_num_area
                || view.getId() == R.id.iv_down) {
            // Toggles the area list; picking an item also hides it.
            if (numAreaList.getVisibility() == View.VISIBLE) {
                numAreaList.setVisibility(View.GONE);
            } else {
                numAreaList.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.bt_ok) {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            // The phone is checked before the code, so with both empty only the phone hint
            // appears.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint_2);
                return;
            }
            if (null != clickListener) {
                clickListener.onConfirm(phone, code, "00" + phoneCode);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, since window features must be requested before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_phone);
        initViews();
        Window window = getWindow();
        // Zero padding, a transparent background, bottom gravity and MATCH_PARENT width together
        // let the layout span the bottom edge of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 监听事件
     */
    public interface OnSetPhoneDialogClickListener {

        void onGetCode(String phone, String prefix);

        void onConfirm(String phone, String code, String prefix);
    }

    /**
     * Ignores null data and any call made before onCreate has created the adapter.
     */
    public void setNumAreaList(List<NumAreaBean.DataBean> data) {
        if (null != data && null != numAreaAdapter) {
            numAreaAdapter.setNewData(data);
        }
    }

    /**
     * Returns null until onCreate has run initViews.
     */
    public TextView getGetCodeButton() {
        return getCodeButton;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to NumAreaBean.DataBean, the type that setNumAreaList supplies.
        NumAreaBean.DataBean data = (NumAreaBean.DataBean) adapter.getData().get(position);
        if (null == data) return;
        phoneCode = data.getPhonecode();
        // The label shows the code with a plus, e.g. "+86", while listener calls receive "0086".
        tvNumArea.setText("+" + phoneCode);
        numAreaList.setVisibility(View.GONE);
    }
}
