/*
 * Builds the app's popups and dialogs through static helpers: two-button confirmations, spinner
 * overlays, version-update and privacy-consent prompts, link and image share sheets, photo, gender
 * and delete pickers, and booking bottom sheets. A typical popup inflates a layout into a
 * full-screen, focusable PopupWindow, wires a backdrop view and its buttons, and is shown at the
 * bottom, lifted by the navigation bar height. It is shown either at once or later through the
 * anchor view's post queue. Results leave in three ways: EventBus events, Handler messages sent to
 * the host's handler, or the callback interfaces declared at the end. The class holds no state of
 * its own beyond a log tag and the two type selectors read by ShowPracticeBack.
 */
package com.veldarex.client.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.event.EditUserSexEvent;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.HuaWeiBottomUtils;
import com.client.ytkorean.library_base.utils.ImagePickerUtils;
import com.client.ytkorean.library_base.utils.IsInstallWeChatOrAliPay;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.utils.WxUtil;
import com.client.ytkorean.library_base.utils.qqShareUtils;
import com.client.ytkorean.library_base.widgets.selectDiglog.SelectDialog;
import com.dasu.blur.BlurConfig;
import com.dasu.blur.DBlur;
import com.umeng.analytics.MobclickAgent;
import com.victor.loading.rotate.RotateLoading;
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.ChooseComitEvent;
import com.veldarex.client.event.DelRecordEvent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.LoginOutEvent;
import com.veldarex.client.event.ShareFinishEvent;
import com.veldarex.client.ui.courserefuel.adapter.CourseRefuelTimeChooseAdapter;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordLinePracticeActivity;
import com.veldarex.client.ui.web.WebViewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowPopWinowUtil {


    /**
     * The two int selectors declared below are the values ShowPracticeBack compares its type
     * argument against. A caller passes one of them to choose which click handling the practice
     * popup gets; any other value leaves that popup's buttons with no listener at all.
     */
    public static final String TAG = "ShowPopWinowUtil";
    //练习返回弹框
    public static int PRACTICE_BACK_POP = 289;
    //学完本课跳转练习页面
    public static int FINISH_STUDY_GO_PRACTICE = 290;

    /**
     * Two-button confirmation whose right button broadcasts ChooseComitEvent(type), so any
     * EventBus subscriber can act on the choice; the left button and the backdrop only close it.
     * The Context comes from object: an MvpBaseActivity is used directly, an MvpBaseFragment
     * supplies getContext(), and any other object leaves context null. The window is returned so
     * the caller can dismiss it early.
     */
    public static PopupWindow ShowChooseDialog(Object object, View view,
                                               String title, String clickLeft,
                                               String clickRight, final int type) {
        Context context = null;
        if (object instanceof MvpBaseActivity) {
            context = (Context) object;
        } else if (object instanceof MvpBaseFragment) {
            context = ((MvpBaseFragment) object).getContext();
        }
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the layout root's own layout params, so the popup's
        // MATCH_PARENT width and height decide how the content is sized.
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        // The window covers the whole screen with a translucent fill and ignores outside touches,
        // so tap-to-close comes only from the rl_back click handler set further down.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(false);
        // Being focusable lets the popup take key input, including the back key, ahead of the
        // activity underneath.
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvTips.setText(title);
        tvDialogLeft.setText(clickLeft);
        tvDialogRight.setText(clickRight);
        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button is the plain cancel: it closes the popup without posting
                // anything.
                popupWindow.dismiss();
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the caller's type, so one subscriber can tell several
                // confirmations apart. It is posted before the dismiss, so subscribers delivered
                // on the posting thread run while the popup is still open.
                EventBus.getDefault().post(new ChooseComitEvent(type));
                popupWindow.dismiss();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A backdrop tap behaves exactly like the left button.
                popupWindow.dismiss();
            }
        });
        // The show is deferred through view.post so it runs after the view's pending attach and
        // layout work; showAtLocation needs the view's window token, which a view not yet attached
        // lacks. The y offset of the navigation bar height lifts the bottom-anchored window above
        // that bar.
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    /**
     * 显示menu弹框
     */
    public static void showChooseDialog(BaseActivity activity, String title, String clickLeft, String clickRight) {
        // Variant for plain BaseActivity hosts. dialog_left gets clickLeft and, when tapped,
        // closes the popup and finishes the activity, while dialog_right gets clickRight and only
        // closes it. rootView is a separate inflation of activity_main that serves only as the
        // anchor passed to showAsDropDown.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView tvDialogBack = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvDialogCommit = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogTitle = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvDialogBack.setText(clickRight);
        tvDialogCommit.setText(clickLeft);
        tvDialogTitle.setText(title);
        popupWindow.setContentView(vLayout);
        // Unlike the other confirmations here, touches outside the content are allowed to dismiss
        // this popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // The popup is anchored to rootView, the layout inflated at the top of this method, and
        // the click listeners are attached only after this call.
        popupWindow.showAsDropDown(rootView);
        tvDialogCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before finish() so its window is removed while the owning
                // activity still exists.
                popupWindow.dismiss();
                //关闭当前页面
                activity.finish();
            }
        });
        tvDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    //显示加载圈
    public static PopupWindow ShowLoadView(final MvpBaseActivity context, final View view) {
        // Spinner overlay: a full-screen, transparent popup whose RotateLoading animates while the
        // caller works. A tap anywhere on rl_back stops the animation and closes it. Otherwise the
        // caller keeps the returned window and dismisses it when loading ends.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_load, null);
        popupWindow.setContentView(vLayout);
        // A transparent fill leaves the page visible, yet the full-screen window still sits over
        // it and receives every tap.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        final RotateLoading rlLoad = (RotateLoading) vLayout.findViewById(R.id.rotateloading);
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is stopped before the dismiss, so a user-cancelled overlay does
                // not leave the spinner running.
                rlLoad.stop();
                popupWindow.dismiss();
            }
        });
        // The spinner starts before the show is queued, so it is already turning when the window
        // appears.
        rlLoad.start();
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });

        return popupWindow;
    }


    /**
     * 设置圆圈颜色
     */
    public static PopupWindow ShowLoadViewColor(final MvpBaseActivity context, final View view, String color) {
        // Same overlay as ShowLoadView, with the spinner tinted to the caller's color.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_load, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        final RotateLoading rlLoad = (RotateLoading) vLayout.findViewById(R.id.rotateloading);
        // Color.parseColor accepts strings such as "#5074ff" or "#AA5074ff" and throws
        // IllegalArgumentException for anything else. That throw happens before the popup is
        // shown, so a bad color string aborts the whole call.
        rlLoad.setLoadingColor(Color.parseColor(color));
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlLoad.stop();
                popupWindow.dismiss();
            }
        });
        rlLoad.start();
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });

        return popupWindow;
    }


    //显示加载圈
    public static PopupWindow ShowLoadView(final MvpBaseActivity context, final View view, String info) {
        // Same overlay as ShowLoadView, with a caption shown under the spinner.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_load, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvLoad = (TextView) vLayout.findViewById(R.id.tv_load);
        final RotateLoading rlLoad = (RotateLoading) vLayout.findViewById(R.id.rotateloading);
        // info is written into tv_load unchanged; passing null shows an empty caption.
        tvLoad.setText(info);
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlLoad.stop();
                popupWindow.dismiss();
            }
        });
        rlLoad.start();
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });

        return popupWindow;
    }


    //在Fragment中显示加载圈
    public static void ShowLoadView(final MvpBaseFragment fragment) {
        // Fragment form. It returns nothing, so the only way to close this overlay is the rl_back
        // tap that stops the spinner. Its Context comes from fragment.getContext(), which is
        // dereferenced by the inflater, so call it only while the fragment is attached.
        final PopupWindow popupWindow = new PopupWindow(fragment.getContext());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_popupwindow_load, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        final RotateLoading rlLoad = (RotateLoading) vLayout.findViewById(R.id.rotateloading);
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlLoad.stop();
                popupWindow.dismiss();
            }
        });
        rlLoad.start();
        // This form is shown at once rather than posted, and it is anchored on a fresh inflation
        // of activity_main instead of a view belonging to the fragment.
        popupWindow.showAtLocation(LayoutInflater.from(fragment.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
    }


    //是否退出登录
    public static PopupWindow ShowLoginOutDialog(final MvpBaseActivity context, final View view, String info, String backInfo, String continueInfo, final boolean isloginout) {
        // Confirmation for leaving the account. The right button posts LoginOutEvent when
        // isloginout is true, or ExitLoginEvent(true) otherwise. It then calls clear() on
        // SharedPreferenceUtil, closes the popup and finishes the host activity. The left button
        // and the backdrop only dismiss.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        // This fill uses alpha 0x99, darker than the 0x66 used by the other two-button popups in
        // this class.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0X99000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvTips.setText(info);
        tvDialogLeft.setText(backInfo);
        tvDialogRight.setText(continueInfo);
        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches are followed by the same clear, dismiss and finish steps, so
                // isloginout changes only which event subscribers receive.
                if (isloginout) {
                    EventBus.getDefault().post(new LoginOutEvent());
                } else {
                    EventBus.getDefault().post(new ExitLoginEvent(true));
                }

                // The stored data is cleared after the event is posted. Subscribers delivered
                // synchronously on the posting thread can still read it, while those delivered on
                // other threads may run after it is gone.
                SharedPreferenceUtil.getInstance().clear();
                // The popup is dismissed before finish() so its window does not outlive the
                // activity it belongs to.
                popupWindow.dismiss();
                //关闭当前页面
                context.finish();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }


    //退出登录
    public static PopupWindow ShowLoginOutDialog(final MvpBaseActivity context, final View view, String info, String backInfo, String continueInfo) {
        // Five-argument form. Its confirm path always posts ExitLoginEvent built with no argument,
        // whereas the overload above passes true or posts LoginOutEvent. The clear, dismiss and
        // finish sequence is the same.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0X99000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvTips.setText(info);
        tvDialogLeft.setText(backInfo);
        tvDialogRight.setText(continueInfo);
        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new ExitLoginEvent());
                SharedPreferenceUtil.getInstance().clear();
                popupWindow.dismiss();
                //关闭当前页面
                context.finish();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    /**
     * 练习返回弹框
     */
    public static PopupWindow ShowPracticeBack(final MvpBaseActivity context, final View view, final int type, String title1, String title2, int resId, String button1, String button2,final int  hId) {
        // Practice popup whose behaviour depends on type. PRACTICE_BACK_POP offers quit or stay,
        // FINISH_STUDY_GO_PRACTICE offers to open FiftyWordLinePracticeActivity for line hId, and
        // any other type wires no actions. The texts and the image are optional overrides of the
        // layout's defaults. One shared listener routes the clicks of rl_back, tv_continuance and
        // tv_back by view id.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_practice_back, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.tv_back);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.tv_continuance);
        ImageView imJiaYou = (ImageView) vLayout.findViewById(R.id.iv_jiayou);
        TextView tvFirst = (TextView) vLayout.findViewById(R.id.tv_title1);
        TextView tvLasted = (TextView) vLayout.findViewById(R.id.tv_title2);
        ImageView backGroundImage = (ImageView) vLayout.findViewById(R.id.iv_pop_bg);
        //设置模糊效果
        BlurConfig.Builder blurConfigBuilder = DBlur.a(context);
        blurConfigBuilder.a(backGroundImage);
        blurConfigBuilder.a();
        blurConfigBuilder.b().a();
        // clickListener stays null unless type matches one of the two selectors. The three
        // setOnClickListener calls further down then receive null, which makes those views
        // clickable but gives them no action.
        View.OnClickListener clickListener = null;

        //赋值
        if (!TextUtils.isEmpty(title1)) {
            // TextUtils.isEmpty treats null and "" alike, so passing either keeps the text already
            // in the layout for that view; the same holds for all four strings.
            tvFirst.setText(title1);
        }
        if (!TextUtils.isEmpty(title2)) {
            tvLasted.setText(title2);
        }
        if (!TextUtils.isEmpty(button1)) {
            tvDialogLeft.setText(button1);
        }
        if (!TextUtils.isEmpty(button2)) {
            tvDialogRight.setText(button2);
        }
        // A resId of -1 keeps the layout's own image; any other value is applied as a drawable
        // resource id.
        if (resId != -1) {
            imJiaYou.setImageResource(resId);
        }


        //练习返回弹框的点击事件
        if (type == PRACTICE_BACK_POP) {
            // In quit-or-stay mode, tapping the backdrop or tv_continuance only closes the popup,
            // and only tv_back leaves the screen.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because one listener serves three views, it branches on the clicked view's
                    // id. An id outside the three cases falls through with no effect.
                    switch (v.getId()) {
                        case R.id.rl_back:
                            //关闭弹框
                            popupWindow.dismiss();
                            break;
                        case R.id.tv_continuance:
                            //关闭弹框
                            popupWindow.dismiss();
                            break;
                        case R.id.tv_back:
                            // The analytics event is logged only on the quit path, and before the
                            // dismiss and finish, so it is recorded while the activity is still
                            // alive.
                            MobclickAgent.onEvent(context, "fiftysound_testing_exit");
                            //关闭弹框
                            popupWindow.dismiss();
                            //关闭activity
                            context.finish();
                            break;
                    }
                }
            };

        } else if (FINISH_STUDY_GO_PRACTICE == type) {
            // title1 is read with length() below, so in this mode it must be non-null even though
            // the empty check above tolerated null; an empty title1 yields a zero-length span. The
            // builder shows title1 in #585656, followed by an empty second part.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            Spannable span1 = Spannable.Factory.getInstance().newSpannable(title1);
            Spannable span2 = Spannable.Factory.getInstance().newSpannable("");
            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#585656")), 0, title1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // span2 wraps "", so this color span covers the range 0 to 0 and adds no visible text
            // or color.
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#5074ff")), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span1);
            builder.append(span2);
            tvFirst.setText(builder);
            // tvLasted takes #5074ff in this mode whether or not title2 replaced its text above.
            tvLasted.setTextColor(Color.parseColor("#5074ff"));
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_back:
                            //关闭弹框
                            popupWindow.dismiss();
                            break;
                        case R.id.tv_continuance:
                            // The analytics event fires before the activity launch, so it is
                            // counted even if the launch fails.
                            MobclickAgent.onEvent(context, "fiftysound_study_dialog_ok");
                            //开始练习
                            Bundle bundle = new Bundle();
                            // The line id travels under the key "lineId", which
                            // FiftyWordLinePracticeActivity has to read with that same key to find
                            // the line. openActivityWithBundle is the host activity's own launcher
                            // helper.
                            bundle.putInt("lineId", hId);
                            context.openActivityWithBundle(FiftyWordLinePracticeActivity.class, bundle);
                            //关闭弹框
                            popupWindow.dismiss();
                            break;
                        case R.id.tv_back:
                            MobclickAgent.onEvent(context, "fiftysound_study_dialog_lateron");
                            //关闭弹框
                            popupWindow.dismiss();
                            //关闭activity
                            context.finish();
                            break;
                    }
                }
            };
        }

        // The listener is assigned after the branch, so both modes share this wiring. For an
        // unknown type all three views get null here.
        tvDialogLeft.setOnClickListener(clickListener);
        tvDialogRight.setOnClickListener(clickListener);
        rlayout.setOnClickListener(clickListener);
        //显示弹框
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    /**
     * 自定义提示弹框
     */
    public static PopupWindow showAlrtPopup(final MvpBaseActivity context, final View view, String title, String info, String backInfo, String continueInfo, final OnDialogButtonClickListener onCommitButtonClickListener) {
        // Generic two-button alert that reports both buttons through OnDialogButtonClickListener.
        // Cancel dismisses first and then calls onCancelButtonClick; commit calls
        // onCommitButtonClick first and then dismisses. A backdrop tap closes the popup with no
        // callback at all.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        TextView tvTitle = vLayout.findViewById(R.id.dialog_title);
        tvTips.setText(info);
        tvDialogLeft.setText(backInfo);
        tvDialogRight.setText(continueInfo);
        // A null or empty title sets dialog_title to GONE, so it also takes no space. Otherwise
        // the title is shown with that text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The listener may be null; each button checks it before calling, so a null
                // listener turns both buttons into plain close actions.
                if (onCommitButtonClickListener != null) {
                    onCommitButtonClickListener.onCancelButtonClick();
                }
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The commit callback runs while the popup is still showing, so the callback can
                // still read or use it before it closes.
                if (onCommitButtonClickListener != null) {
                    onCommitButtonClickListener.onCommitButtonClick();
                }
                popupWindow.dismiss();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The backdrop reports nothing, so callers cannot tell a backdrop dismissal from
                // the popup never having been shown.
                popupWindow.dismiss();
            }
        });
        // This form is shown immediately rather than posted, so view must already be attached to a
        // window when it is called; showAtLocation takes its window token from view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        return popupWindow;

    }

    public static PopupWindow showAlrtPopup(final MvpBaseActivity context, final View view, String info, String backInfo, String continueInfo, final OnCommitButtonClickListener onCommitButtonClickListener) {
        // Passes "" as the title, which the isEmpty check turns into a hidden title. Because the
        // listener's static type is OnCommitButtonClickListener, the call resolves to the
        // commit-only overload below, not the OnDialogButtonClickListener one.
        return showAlrtPopup(context, view, "", info, backInfo, continueInfo, onCommitButtonClickListener);

    }

    /**
     * 自定义提示弹框，只回调确认按钮
     */
    public static PopupWindow showAlrtPopup(final MvpBaseActivity context, final View view, String title, String info, String backInfo, String continueInfo, final OnCommitButtonClickListener onCommitButtonClickListener) {
        // Same alert with only the commit button reporting back: it calls onCommitButtonClick
        // before dismissing, while the cancel button and the backdrop just close the popup. Like
        // the overload above, it is shown immediately, so view must already be attached.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        TextView tvTitle = vLayout.findViewById(R.id.dialog_title);
        tvTips.setText(info);
        tvDialogLeft.setText(backInfo);
        tvDialogRight.setText(continueInfo);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener leaves commit as a plain close, the same as cancel.
                if (onCommitButtonClickListener != null) {
                    onCommitButtonClickListener.onCommitButtonClick();
                }
                popupWindow.dismiss();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        return popupWindow;
    }

    public static PopupWindow showDubStopRecord(final MvpBaseActivity activity, final View view, String info, String backInfo, String continueInfo, final OnCommitButtonClickListener onCommitButtonClickListener) {
        // Commit-only alert with no title handling, shown through view.post instead of
        // immediately. The show therefore waits for view's message queue rather than needing an
        // attached view at call time. The listener fires before the popup closes; cancel and the
        // backdrop only dismiss.
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.dialog_left);
        TextView tvDialogRight = (TextView) vLayout.findViewById(R.id.dialog_right);
        TextView tvTips = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvTips.setText(info);
        tvDialogLeft.setText(backInfo);
        tvDialogRight.setText(continueInfo);
        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommitButtonClickListener != null) {
                    onCommitButtonClickListener.onCommitButtonClick();
                }
                popupWindow.dismiss();
            }
        });
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The show is deferred for the same reason as in ShowChooseDialog: showAtLocation needs
        // view's window token.
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    //立即显示加载圈
    public static PopupWindow showLoadViewImmediately(final MvpBaseActivity context, final View view) {
        // Spinner overlay that calls showAtLocation synchronously instead of posting. When view
        // already has a window, the returned popup is showing by the time this returns, so the
        // caller can dismiss it right after.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_load, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = vLayout.findViewById(R.id.rl_back);
        final RotateLoading rlLoad = vLayout.findViewById(R.id.rotateloading);
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlLoad.stop();
                popupWindow.dismiss();
            }
        });
        // The animation starts before the show, matching ShowLoadView, so the spinner is moving on
        // its first frame.
        rlLoad.start();
        // A null view falls back to vLayout, the popup's own inflated content, as the anchor
        // passed to showAtLocation.
        popupWindow.showAtLocation(view == null ? vLayout : view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        return popupWindow;
    }

    /**
     * 版本更新的dialog
     */
    public static PopupWindow ShowVersionUpdate(final MvpBaseActivity activity, final View view, String info, boolean canCancel) {
        // Version-update popup for an activity host; canCancel controls every exit. When it is
        // false, the close icon is hidden and both backdrop taps and the back key are ignored. The
        // close icon and a cancellable backdrop tap send message 191029, the update button sends
        // 191030, and both go to activity.handler. The update tap leaves the popup open.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_popupwindow_versionupdate, null);
        //设置背景可获取焦点
        mMenuView.setFocusable(true);
        // Being focusable in touch mode lets mMenuView hold focus even after touch input, and key
        // events such as back reach the OnKeyListener of the focused view.
        mMenuView.setFocusableInTouchMode(true);

        // Content and size are given in the constructor here, unlike the setter style used
        // elsewhere, so no separate setContentView, setWidth or setHeight calls follow.
        final PopupWindow popupWindow = new PopupWindow(mMenuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The window itself is not focusable, so back-key handling is left to the listener set on
        // mMenuView below.
        popupWindow.setFocusable(false);
        //点击窗口外部不消失
        popupWindow.setOutsideTouchable(false);
        //拦截返回键，只有可取消时才关闭弹框
        mMenuView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is always consumed by returning true, so it never reaches the activity, and
                // it closes the popup only when canCancel is true. Every other key returns false
                // and keeps its normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canCancel) {
                        popupWindow.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The activity form uses a fully transparent fill; the fragment form below dims the page
        // instead.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        RelativeLayout rlBack = mMenuView.findViewById(R.id.rl_back);
        ImageView ivClose = mMenuView.findViewById(R.id.iv_close);
        TextView tvVersionUpdateTitle = mMenuView.findViewById(R.id.tv_update_content);
        TextView tvUpdate = mMenuView.findViewById(R.id.tv_update_download);
        tvVersionUpdateTitle.setText(info);
        // ScrollingMovementMethod lets a long info text scroll inside tv_update_content instead of
        // being cut off at the view's height.
        tvVersionUpdateTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        // With canCancel false the close icon disappears, and the backdrop and back key do nothing
        // either, leaving the update button as the only active control.
        if (!canCancel) {
            ivClose.setVisibility(View.GONE);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-cancellable popup ignores backdrop taps entirely; a cancellable one
                // reports 191029 first and then closes.
                if (canCancel) {
                    // Message.obtain binds what 191029 to activity.handler. When that handler is
                    // null, the message has no target and the check skips sendToTarget, which
                    // would otherwise throw a NullPointerException.
                    Message msg = Message.obtain(activity.handler, 191029);
                    if (msg != null && msg.getTarget() != null) {
                        msg.sendToTarget();
                    }
                    popupWindow.dismiss();
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is visible only when canCancel is true, so this path needs no
                // check of its own. It sends the same 191029 message as a cancellable backdrop
                // tap.
                Message msg = Message.obtain(activity.handler, 191029);
                if (msg != null && msg.getTarget() != null) {
                    msg.sendToTarget();
                }
                popupWindow.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update tap sends 191030 and does not dismiss, so the popup stays up while
                // the handler reacts. Closing it is left to code that holds the returned window.
                Message msg = Message.obtain(activity.handler, 191030);
                if (msg != null && msg.getTarget() != null) {
                    msg.sendToTarget();
                }
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }


    public static PopupWindow ShowVersionUpdate(final MvpBaseFragment fragment, final View view, String info, boolean canCancel) {
        // Fragment form of the version popup. It dims the page, its backdrop and close icon close
        // the popup without sending any message, and its update button sends 191030 to
        // fragment.handler and then dismisses. fragment.getActivity() is dereferenced for the
        // inflater service, so the fragment must be attached.
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_popupwindow_versionupdate, null);
        //设置背景可获取焦点
        mMenuView.setFocusable(true);
        mMenuView.setFocusableInTouchMode(true);

        final PopupWindow popupWindow = new PopupWindow(mMenuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // As in the activity form, the window is not focusable and back-key handling lives in
        // mMenuView's OnKeyListener.
        popupWindow.setFocusable(false);
        //点击窗口外部不消失
        popupWindow.setOutsideTouchable(false);
        //拦截返回键，只有可取消时才关闭弹框
        mMenuView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same back-key rule as the activity form: back is always consumed, and it closes
                // the popup only when canCancel is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canCancel) {
                        popupWindow.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        /**************背景黑色变暗****************/
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));

        RelativeLayout rlBack = mMenuView.findViewById(R.id.rl_back);
        ImageView ivClose = mMenuView.findViewById(R.id.iv_close);
        TextView tvVersionUpdateTitle = mMenuView.findViewById(R.id.tv_update_content);
        TextView tvUpdate = mMenuView.findViewById(R.id.tv_update_download);
        tvVersionUpdateTitle.setText(info);
        tvVersionUpdateTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!canCancel) {
            ivClose.setVisibility(View.GONE);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When canCancel is false, backdrop taps are ignored, which matches the hidden
                // close icon.
                if (canCancel) {
                    popupWindow.dismiss();
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon dismisses without reading canCancel, because it is only visible
                // when canCancel is true.
                popupWindow.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fragment.handler may be null; the target check then skips sending, but the
                // dismiss below still runs.
                Message msg = Message.obtain(fragment.handler, 191030);
                if (msg != null && msg.getTarget() != null) {
                    msg.sendToTarget();
                }
                // Unlike the activity form, the popup closes right after the 191030 message is
                // handed over, so the handler acts with the popup already gone.
                popupWindow.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    /**
     * 初始化加载的dialog
     */
    public static LoadingDialog initDialog(MvpBaseActivity activity) {
        // Returns null when activity is null or already finishing, so callers must check the
        // result before calling show(). The dialog is created but not shown here.
        if (activity == null || activity.isFinishing()) return null;
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.setMessage("Loading....");
        builder.setCancelable(true);
        builder.setCancelOutside(true);
        LoadingDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A dim amount of 0 stops the dialog's window from darkening the screen behind it; the
        // back key and touches outside can both cancel it.
        window.setDimAmount(0);
        return dialog;
    }

    public static void initSelectDiglog(MvpBaseActivity activity) {
        // Offers camera or gallery. The index passed to onItemClick follows the list order, so
        // entry 0 runs takePhotos and entry 1 runs pickPhotos; reordering the list means swapping
        // the cases too.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both paths end with an EditUserIconEvent carrying the chosen photo's path,
                // posted from the GalleryFinal callback rather than from here.
                switch (i) {
                    case 0:
                        takePhotos(activity);
                        break;
                    case 1:
                        pickPhotos(activity);

                        break;

                }
            }
        }, list);
    }


    public static void initSelectSexDiglog(MvpBaseActivity activity) {
        // Gender picker whose result leaves only as an EditUserSexEvent; nothing is returned to
        // the caller.
        List<String> list = new ArrayList<>();
        list.add("女生");
        list.add("男生");
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Entry 0 posts EditUserSexEvent(2) and entry 1 posts EditUserSexEvent(1), so the
                // code is not the index plus one. Keep each list entry paired with its case if the
                // order changes.
                switch (i) {
                    case 0:
                        EventBus.getDefault().post(new EditUserSexEvent(2));
                        break;
                    case 1:
                        EventBus.getDefault().post(new EditUserSexEvent(1));
                        break;
                }
            }
        }, list, "请选择你的性别");
    }


    public static void initSelectDelDiglog(MvpBaseActivity activity, final int id) {
        // Single-entry delete confirmation: only a click reported as index 0 posts anything. The
        // title and the Color.rgb value are forwarded unchanged to SelectDialog through the
        // five-argument showDialog.
        List<String> list = new ArrayList<>();
        list.add("删除");
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // The record id is captured from the caller, so the event identifies which
                        // record to delete without any further lookup.
                        EventBus.getDefault().post(new DelRecordEvent(id));
                        break;

                }
            }
        }, list, "是否确认删除该条录音", Color.rgb(255, 113, 109));
    }

    /**
     * 显示弹框
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is always constructed but shown only while the activity is not finishing, so
        // the returned dialog may be unshown.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示弹框
     */
    public static SelectDialog showDialog(MvpBaseFragment fragment, SelectDialog.SelectDialogListener listener, List<String> names) {
        // Fragment form; getActivity() is dereferenced for both the constructor and the finishing
        // check, so the fragment must be attached.
        SelectDialog dialog = new SelectDialog(fragment.getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        if (!fragment.getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 显示弹框
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.SelectDialogListener listener, List<String> names, String title) {
        // Adds a title passed straight to SelectDialog; the finishing check is the same as in the
        // list-only form.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names, title);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 显示弹框
     */
    public static SelectDialog showDialog(MvpBaseActivity activity, SelectDialog.SelectDialogListener listener, List<String> names, String title, int color) {
        // Adds both a title and a color int, forwarded unchanged to SelectDialog.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names, title, color);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    //相册
    public static void pickPhotos(Context context) {
        // GalleryFinal.init runs before every open, using a config that ImagePickerUtils builds
        // from context, so this call does not rely on an earlier init elsewhere.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        // Request code 1 keeps gallery results apart from the camera's request code 2 in
        // takePhotos.
        int REQUEST_CODE_GALLERY = 1;
        // Only the first PhotoInfo is used from the result list, so a second argument of 1 matches
        // what the success callback reads.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // A null or empty result list posts nothing, and onHanlderFailure is left empty,
                // so a failed pick ends silently.
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));

                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    //拍照
    public static void takePhotos(Context context) {
        // Same flow as pickPhotos, but it opens the camera with request code 2. The captured
        // photo's path reaches subscribers through the same EditUserIconEvent, so one handler
        // serves both sources.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        int REQUEST_CODE_CAMERA = 2;
        // The failure callback is empty here as well, so a cancelled or failed capture produces no
        // event and no message.
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }


    //修改头像
    public static void showTakePhoto(final MvpBaseActivity activity, final View view) {
        // The camera-or-gallery dialog opens only from PermissionHelper's granted callback for the
        // two storage permissions and the camera permission listed. The other runnable shows a
        // toast asking for the permissions, and nothing else happens.
        PermissionHelper.runOnPermissionGranted(activity, view,
                new Runnable() {
                    public void run() {
                        initSelectDiglog(activity);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast("请给予对应权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    //修改性别
    public static void showEditSexDiglog(MvpBaseActivity activity) {
        // Thin wrapper, so callers need no knowledge of the list contents or the event codes in
        // initSelectSexDiglog.
        initSelectSexDiglog(activity);
    }


    //是否删除录音记录
    public static void showDelRecordDiglog(MvpBaseActivity activity, int id) {
        // Thin wrapper over initSelectDelDiglog; the id flows unchanged into the DelRecordEvent.
        initSelectDelDiglog(activity, id);
    }


    //显示链接分享弹框，使用默认图标
    public static void showShareLink(MvpBaseActivity activity, String shareurl, String title, String content) {
        // Delegates with the default logo URL literal. The overload below compares logoUrl against
        // that exact string to detect the default, so the literals in both methods must stay
        // identical.
        showShareLink(activity, shareurl, title, content, "http://res.app.example/jp/1652942068451/1652942068451.png");
    }


    //显示链接分享弹框，可指定分享图标
    public static void showShareLink(MvpBaseActivity activity, String shareurl, String title, String content, String logoUrl) {
        // Share sheet for a link: QQ, WeChat chat, WeChat moments, copy and open in browser. Each
        // button that hands off to another app first checks that the app is installed and
        // otherwise shows a toast. Every button closes the sheet afterwards whatever happened.
        // Whether the WeChat paths use logoUrl or the launcher icon depends on comparing logoUrl
        // with the default literal.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = (View) vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = (View) vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        // MajiaUtils.shareBtnEnable is applied only to the three buttons that hand off to another
        // app, not to the copy or browser rows.
        MajiaUtils.shareBtnEnable(tvWechat);
        MajiaUtils.shareBtnEnable(tvQQ);
        MajiaUtils.shareBtnEnable(tvWechatFriends);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        // The browser row is hidden when BaseApplication.hideOpenInBrowser is set; a GONE view
        // receives no taps, so its listener below then never runs.
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }
        // The sheet is shown before the share listeners are attached. No click can be handled
        // until this method returns on the UI thread, so the order makes no difference to the
        // user.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If QQ is absent, the else branch only shows a toast, and the dismiss after the
                // if still closes the sheet.
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        // The app's own label from PackageManager becomes appName in the QQ
                        // bundle. A NameNotFoundException is only printed, which skips the share
                        // while the sheet still closes below.
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        params.putString("imageUrl", logoUrl);
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                // This dismiss sits outside the if, so the sheet closes on the installed, missing
                // and exception paths alike.
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // A logoUrl that differs from the default literal means the caller supplied
                    // its own image, so the URL-based shareUrl overload is used. For the default
                    // value, the launcher icon resource is sent instead.
                    if (!"http://res.app.example/jp/1652942068451/1652942068451.png".equals(logoUrl)) {
                        WxShareUtil.shareUrl(title, content, shareurl, logoUrl, "");
                    } else {
                        WxShareUtil.shareUrl(activity, title, content, shareurl, R.mipmap.ic_launcher, "");
                    }

                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // Moments follows the same literal comparison, choosing between the overload
                    // that also takes logoUrl and the one that takes only the activity and a 2.
                    if (!"http://res.app.example/jp/1652942068451/1652942068451.png".equals(logoUrl)) {
                        WxShareUtil.shareUrl(title, content, shareurl, 2, logoUrl);
                    } else {
                        WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                    }

                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy row needs no install check. CopyStringUtils receives the success
                // message to show after copying shareurl.
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
        //浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse accepts any string. If no installed app handles ACTION_VIEW for the
                // result, startActivity throws ActivityNotFoundException, and nothing in this
                // listener catches it.
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
    }


    //显示链接分享弹框，带删除和下载
    public static void showShareLinkAndMore(MvpBaseActivity activity, String shareurl, String title, String content, int id, final String userVideoUrl, onDownloadMyVideoListener listener) {
        // Link share sheet with two extra rows. Delete opens the confirmation from
        // showDelRecordDiglog for id, and the DelRecordEvent itself comes only from that second
        // dialog. Download passes userVideoUrl and id to listener. QQ always gets the default logo
        // URL and WeChat chat always the launcher icon, since no logo parameter exists here.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23_plus, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = (View) vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = (View) vLayoutPic.findViewById(R.id.rl_copy);
        RelativeLayout layoutDel = vLayoutPic.findViewById(R.id.rl_del);
        RelativeLayout layoutDownload = vLayoutPic.findViewById(R.id.rl_download);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        MajiaUtils.shareBtnEnable(tvWechat);
        MajiaUtils.shareBtnEnable(tvQQ);
        MajiaUtils.shareBtnEnable(tvWechatFriends);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }
        //删除录音
        layoutDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed after the confirmation dialog is opened, leaving only the
                // new SelectDialog on screen.
                ShowPopWinowUtil.showDelRecordDiglog(activity, id);
                popupWindowPic.dismiss();
            }
        });
        layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the download row just close the sheet.
                if (listener != null) {
                    listener.onDownloadMyVideoClick(userVideoUrl, id);
                }
                popupWindowPic.dismiss();
            }
        });
        // Shown after the delete and download listeners are set but before the share listeners;
        // all are in place before any tap can be processed on the UI thread.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        // QQ here always receives the default logo literal as imageUrl, never a
                        // caller image.
                        params.putString("imageUrl", "http://res.app.example/jp/1652942068451/1652942068451.png");
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // WeChat chat always sends R.mipmap.ic_launcher as the card icon in this
                    // sheet.
                    WxShareUtil.shareUrl(activity, title, content, shareurl, R.mipmap.ic_launcher, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //外部浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }


    //图片分享弹框，分享或取消后发送分享结束事件
    public static void showSharePic(BaseActivity activity, final Bitmap bit, final int type) {
        // Image share sheet with the copy and browser rows hidden, leaving QQ, WeChat chat and
        // moments. Every exit posts ShareFinishEvent before dismissing: cancel, backdrop and each
        // share button. Subscribers therefore learn the sheet closed even when the target app is
        // missing.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = (View) vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = (View) vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);

        // Copy and browser rows are hidden unconditionally for bitmap sharing, so the sheet has
        // only the three share targets and cancel.
        tvCopy.setVisibility(View.GONE);

        tvNet.setVisibility(View.GONE);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }
        // Cancel and backdrop share this listener, so both report ShareFinishEvent exactly as a
        // share button does.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();

            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());

        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        // The bitmap is first saved via ScreenShotUtils.saveImageToGallerygetPath,
                        // and the returned path is what QQ receives under imageLocalUrl, alongside
                        // req_type 5. Saving happens on the UI thread inside this click.
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bit));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                // Posted on the installed, missing and exception paths, so ShareFinishEvent marks
                // the sheet closing, not a successful share.
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // The chat button passes 2 and the moments button below passes 1 to
                    // sharePicToWx. The Bitmap itself goes to WxShareUtil, with no saved file
                    // involved.
                    WxShareUtil.sharePicToWx(2, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // Moments uses the same install check and the same event-then-dismiss ending
                    // as the chat button above.
                    WxShareUtil.sharePicToWx(1, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
    }


    //在Fragment中显示图片分享弹框
    public static void showSharePic(MvpBaseFragment fragment, final Bitmap bit, final int type) {
        // Fragment form of the image share sheet. Unlike the BaseActivity form, it posts no
        // ShareFinishEvent on any path. getContext() and getActivity() are read when buttons are
        // tapped, so the fragment is expected to be attached at that moment.
        PopupWindow popupWindowPic = new PopupWindow(fragment.getContext());
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        tvCopy.setVisibility(View.GONE);

        tvNet.setVisibility(View.GONE);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }
        // Cancel and backdrop only close the sheet here; no event is posted.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(fragment.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());

        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(fragment.getContext())) {
                    PackageManager pm = fragment.getActivity().getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(fragment.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(fragment.getContext(), bit));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        // The fragment itself, not its activity, is passed to
                        // qqShareUtils.ShareToQQ, unlike the activity forms.
                        qqShareUtils.ShareToQQ(fragment, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(fragment.getContext())) {
                    WxShareUtil.sharePicToWx(2, bit);
                } else {
                    fragment.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(fragment.getContext())) {
                    WxShareUtil.sharePicToWx(1, bit);
                } else {
                    fragment.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }


    //图片分享弹框，可保存图片到相册
    public static void showNewSharePic(BaseActivity activity, View view, final Bitmap bit) {
        // Centered image share sheet with an extra save-to-gallery row. Share buttons post
        // ShareFinishEvent before dismissing, while saving, cancel and backdrop close the sheet
        // without posting. The show is deferred through view.post, as in ShowChooseDialog.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_share, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvPic = (View) vLayoutPic.findViewById(R.id.rl_pic);
        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();

            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);

        // Saving writes the bitmap through ScreenShotUtils.saveImageToGallery and closes the
        // sheet; this counts as neither a share nor a finish event.
        tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenShotUtils.saveImageToGallery(activity, bit);
                popupWindowPic.dismiss();
            }
        });

        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bit));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                // The event is posted whether or not QQ is installed, matching the other two share
                // buttons in this sheet.
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(2, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(1, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        // Unlike the other image sheets, this one is shown last, after every listener is set, and
        // from view's post queue.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Gravity.CENTER with a y offset equal to the navigation bar height moves the
                // centered sheet off center by that amount; it does not pin the sheet above the
                // bar.
                popupWindowPic.showAtLocation(view, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
    }

    //显示弹框
    public static void showNotification(MvpBaseFragment fragment, View view) {
        // Prompt that sends the user to this app's system details settings page, using the
        // settings action and a package URI built from MyApplication's package name. The popup
        // closes before the settings screen starts, and a backdrop tap just closes it.
        final PopupWindow popupWindow = new PopupWindow(fragment.getContext());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_popupwindow_nofication, null);
        popupWindow.setContentView(vLayout);
        // The 0x88 alpha gives this prompt a darker backdrop than the 0x66 confirmations.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        RelativeLayout rlayout = (RelativeLayout) vLayout.findViewById(R.id.rl_back);
        TextView tvDialogLeft = (TextView) vLayout.findViewById(R.id.tv_back);

        tvDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss comes first, so the popup is already gone when the settings screen
                // returns to the app.
                popupWindow.dismiss();
                Intent localIntent = new Intent();
                //跳转到应用详情设置页
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts("package", name, null) yields package:name, the data form that the
                // application details settings action reads to pick the app.
                localIntent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
                fragment.startActivity(localIntent);

            }
        });

        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // mainView is inflated now, but the show runs later from view's queue. The runnable
        // therefore rechecks that the fragment's activity still exists and is not finishing before
        // showing.
        View mainView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.activity_main, null);
        view.post(new Runnable() {
            @Override
            public void run() {
                // Returning here drops the popup silently; it is never shown for a fragment that
                // has detached or whose activity is closing.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
                popupWindow.showAtLocation(mainView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });

    }


    //自定义按钮文字和颜色的选择弹框
    public static PopupWindow showChooseDialog(MvpBaseActivity activity, String info, String backInfo, String commitInfo, String backColor, String commitColor, View.OnClickListener commitListener) {
        // Confirmation with caller-chosen button colors. Both color strings go through
        // Color.parseColor, and an unparseable one throws before anything is shown. commitListener
        // is attached as is, so the commit button does not close the popup itself; the caller
        // dismisses the returned window. The back button only dismisses, and outside touches are
        // enabled.
        PopupWindow choosePop = new PopupWindow(activity);
        choosePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        choosePop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style11, null);
        TextView tvDialogBack = (TextView) vLayout.findViewById(R.id.dialog_back);
        TextView tvDialogCommit = (TextView) vLayout.findViewById(R.id.dialog_commit);
        TextView tvDialogTitle = (TextView) vLayout.findViewById(R.id.dialog_tv);
        tvDialogCommit.setText(commitInfo);
        // An example value is "#5074ff"; a string without the leading # or of the wrong length
        // throws IllegalArgumentException.
        tvDialogCommit.setTextColor(Color.parseColor(commitColor));
        tvDialogBack.setText(backInfo);
        tvDialogBack.setTextColor(Color.parseColor(backColor));
        tvDialogTitle.setText(info);
        choosePop.setContentView(vLayout);
        choosePop.setOutsideTouchable(true);
        choosePop.setFocusable(true);
        choosePop.setBackgroundDrawable(new ColorDrawable(0x88000000));
        // Shown before the two listeners are attached; nothing can click in between because this
        // method runs to its end on the UI thread.
        choosePop.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        // Because the caller's listener replaces any close logic, a commitListener that never
        // dismisses leaves the popup open after commit.
        tvDialogCommit.setOnClickListener(commitListener);
        tvDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePop.dismiss();
            }
        });
        return choosePop;
    }


    //用户协议和隐私政策弹框
    public static PopupWindow showUserPermisstion(final MvpBaseActivity activity, final View view) {
        // First-run consent popup. The body is assembled from five spans, with the two document
        // names clickable. Accept stores the agreement, runs MyApplication's post-consent init,
        // sends 191033 to the activity handler and closes. Decline sends 191032 and leaves the
        // popup open. No listener is set on any backdrop view here, so only the two buttons and
        // two links act.
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayout = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_user_permiss, null);
        popupWindow.setContentView(vLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        TextView tvSubmit = (TextView) vLayout.findViewById(R.id.tv_submit);
        TextView tvPermissContent = (TextView) vLayout.findViewById(R.id.tv_permiss_content);
        TextView tvContent = (TextView) vLayout.findViewById(R.id.tv_content);
        // The app name comes from the string resource, so the welcome line follows whichever name
        // the build defines.
        tvPermissContent.setText("欢迎使用“" + activity.getResources().getString(R.string.app_name)
                + "”！我们非常重视每一位用户的信息和隐私保护，在您使用前，为了更好地维护您的权益，请仔细阅读并充分理解相关条款。");
        // Spans 1, 3 and 5 are plain text and spans 2 and 4 are the link names. Appended in order,
        // they read as one paragraph with both links inside the second numbered point.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Spannable span1 = Spannable.Factory.getInstance()
                .newSpannable("1、为了更好的提供课程推荐、学习课程等服务，协助您更好的排查使用过程中遇到的问题，我们会根据您在使用过程中的具体功能需要，申请必要的权限，如：设备信息、存储、应用列表、录音等相关权限。\n2、您可以通过阅读");
        Spannable span2 = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable span3 = Spannable.Factory.getInstance().newSpannable("和");
        Spannable span4 = Spannable.Factory.getInstance().newSpannable("隐私政策");
        Spannable span5 = Spannable.Factory.getInstance()
                .newSpannable("了解我们申请使用相关权限的情况和具体内容，以及对您隐私信息的保护措施。");
        // The plain parts get #000000 and the link names #468cfd. Each span runs from 0 to its own
        // length, so its color still covers the whole piece after being appended.
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, span5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span4.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, span4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议，无网络时打开本地文件
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a network, the agreement URL from Constants opens; without one, a bundled
                // asset page opens, so the link still works offline. The page title is the app
                // name plus a fixed suffix.
                String url = NetWorkUtil.isNetworkAvailable(activity) ? Constants.USER_AGREEMENT_URL
                        : "file:///android_asset/羊驼韩语用户服务协议.html";
                WebViewActivity.startWebViewBasic(activity, url, activity.getString(R.string.app_name) + "用户协议", true,
                        false, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // updateDrawState paints the link in the opaque form of #468cfd and drops the
                // default underline, so it matches the colored span beneath it.
                ds.setColor(0xFF468CFD);
                ds.setUnderlineText(false);
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策，无网络时打开本地文件
        span4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same online or offline choice as the agreement link, built with a StringBuilder
                // instead of a conditional expression.
                StringBuilder url = new StringBuilder();
                if (NetWorkUtil.isNetworkAvailable(activity)) {
                    url.append(Constants.PRIVACY_POLICY_URL);
                } else {
                    url.append("file:///android_asset/羊驼韩语用户隐私声明.html");
                }
                WebViewActivity.startWebViewBasic(activity, url.toString(),
                        activity.getString(R.string.app_name) + "隐私政策", true, false, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF468CFD);
                ds.setUnderlineText(false);
            }
        }, 0, span4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Append order sets reading order; swapping these calls would move the links within the
        // paragraph without changing their targets.
        builder.append(span1);
        builder.append(span2);
        builder.append(span3);
        builder.append(span4);
        builder.append(span5);
        tvContent.setText(builder);
        // LinkMovementMethod is what routes taps on tvContent to the ClickableSpans; without it,
        // the two links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) vLayout.findViewById(R.id.tv_no_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline only messages the host and never dismisses, so the popup stays until the
                // host reacts to 191032.
                if (activity != null) {
                    MvpBaseActivity.MyHandler handler = activity.handler;
                    if (handler != null) {
                        // The handler may be null, so the message is built and sent only when one
                        // exists; sendToTarget on a message without a target would throw.
                        Message.obtain(handler, 191032).sendToTarget();
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement flag is stored before initAfterPrivacyAgreed runs, then the host
                // is told via 191033, and only then does the popup close. The stored flag is
                // therefore already true when the init and the host's message handling run.
                SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
                MyApplication.getInstance().initAfterPrivacyAgreed();
                if (activity != null) {
                    MvpBaseActivity.MyHandler handler = activity.handler;
                    if (handler != null) {
                        Message.obtain(handler, 191033).sendToTarget();
                    }
                }
                // Dismissing last keeps the popup on screen until the init and the message have
                // both been issued.
                popupWindow.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
            }
        });
        return popupWindow;
    }

    public static void showBookDialog(BaseActivity activity, String wxNum, int bgRes, String wxDisplay) {
        // Bottom-sheet Dialog. The visible number is wxDisplay, but the copy button copies wxNum,
        // so the two may differ. iv_close is the only control that dismisses; the copy button
        // leaves the sheet open.
        Dialog dialog = new Dialog(activity, R.style.MyWxInviteDialog);
        View inflate = View.inflate(activity, R.layout.dialog_course_refuel_wx, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width -1 and height -2 are the values of MATCH_PARENT and WRAP_CONTENT, giving a
        // full-width sheet as tall as its content and pinned to the bottom.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = -1;
        layoutParams.height = -2;

        // new ColorDrawable() has color 0, a fully transparent fill that replaces the theme's
        // window background.
        window.setBackgroundDrawable(new ColorDrawable());
        // Zero decor padding, together with the transparent background, lets the content reach
        // both screen edges. The attributes are applied before show().
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        dialog.show();

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        ((ImageView) inflate.findViewById(R.id.iv_bg)).setImageResource(bgRes);
        ((TextView) inflate.findViewById(R.id.tv_wx_num)).setText(wxDisplay);
        inflate.findViewById(R.id.tv_copy_wx).setOnClickListener(v -> {
            // WxUtil.copyWxAndOpen receives wxNum and the success text, then the analytics event
            // is logged and CourseRefuelUtils records the copy for this activity.
            WxUtil.copyWxAndOpen(activity, wxNum, "已成功复制微信号");
            MobclickAgent.onEvent(activity, "course_refuel_copy_wx");
            CourseRefuelUtils.saveCopyWxStatus(activity);
        });
    }

    public static Dialog showChooseBookTimeDialog(BaseActivity activity, long serverTime, OnCheckBookTimeListener listener) {
        // Bottom sheet for picking a booking slot, laid out like showBookDialog. An adapter seeded
        // with serverTime shows the slots and reports the chosen start and end. The commit button
        // passes them to listener but leaves the dialog open, so the caller closes the returned
        // Dialog.
        Dialog dialog = new Dialog(activity, R.style.MyWxInviteDialog);
        View inflate = View.inflate(activity, R.layout.dialog_choose_book_time, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = -1;
        layoutParams.height = -2;

        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        dialog.show();

        // Single-element arrays serve as mutable holders because lambdas may only capture
        // effectively final locals. Both start at 0 and change only when the adapter calls the
        // listener, which is registered after selectPosition(0).
        long[] viewStartTime = new long[1];
        long[] viewEndTime = new long[1];
        RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.mRecyclerView);
        // A span count of 2 places the time slots two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // serverTime is handed to the adapter, which builds the offered slots; this method never
        // reads it again.
        CourseRefuelTimeChooseAdapter mAdapter = new CourseRefuelTimeChooseAdapter(serverTime);
        mRecyclerView.setAdapter(mAdapter);

        // The first slot is preselected before the change listener exists, so the holders and
        // description are set only when a listener call follows.
        mAdapter.selectPosition(0);
        // Each report overwrites both holders and rebuilds the description, so the commit button
        // always sends the latest pair.
        mAdapter.setOnCheckChangeListener((startTime, endTime) -> {
            viewStartTime[0] = startTime;
            viewEndTime[0] = endTime;
            // Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one: SUNDAY is 1 and SATURDAY
            // is 7, so the indexes run from 0 to 6.
            String chineseDay[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Example: a start on a Monday gives DAY_OF_WEEK 2, hence index 1 and chineseDay[1].
            // If the end falls on Tuesday (index 2), both names are listed; if it falls on the
            // same weekday, only one is.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            calendar.setTimeInMillis(endTime);
            int dayOfWeek1 = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            TextView mTvDesc = (TextView) inflate.findViewById(R.id.tv_desc);
            // Only weekdays are compared, so two dates exactly a week apart count as the same day
            // and show a single name.
            if (dayOfWeek != dayOfWeek1) {
                mTvDesc.setText("已选" + chineseDay[dayOfWeek] + "、" + chineseDay[dayOfWeek1] + "，" + "指导老师将会提前联系您，和您确定好沟通时间，为您做好备考提分指导服务。");
            } else {
                mTvDesc.setText("已选" + chineseDay[dayOfWeek] + "，" + "指导老师将会提前联系您，和您确定好沟通时间，为您做好备考提分指导服务。");
            }
        });

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // A null listener makes commit do nothing. The dialog is never dismissed here, whatever
        // the listener does.
        inflate.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onChecked(viewStartTime[0], viewEndTime[0]);
            }
        });
        return dialog;
    }

    public interface OnCheckBookTimeListener {
        /**
         * Receives the selected slot's start and end as millisecond timestamps, the form the
         * listener above feeds to Calendar. Both are 0 if the adapter never reported a selection.
         */
        void onChecked(long startTime, long endTime);
    }

    //图片分享弹框
    public static void showSharePic(MvpBaseActivity activity, Bitmap bit) {
        // Activity form matching the fragment image sheet: copy and browser are hidden, no
        // ShareFinishEvent is posted on any path, and the sheet closes after each button.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        // Hidden unconditionally here too, so only QQ, WeChat chat, moments and cancel remain.
        tvCopy.setVisibility(View.GONE);

        tvNet.setVisibility(View.GONE);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());

        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bit));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(2, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(1, bit);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }


    /**
     * 按shareType直接分享链接，并设置各分享按钮的点击事件（不显示弹框）
     */
    public static void showShareLink(BaseActivity activity, final String shareurl, final String title, final String content, int shareType,int drawAble) {
        // Performs the share chosen by shareType immediately: 1 QQ, 2 WeChat chat with the
        // drawAble icon, 3 moments, 4 browser, 5 copy; other values do nothing. The popup and its
        // listeners are built, but showAtLocation is not called in this method, so no sheet
        // appears. Case 1 calls ShareToQQ without the install check that the tvQQ listener makes.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = (View) vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = (View) vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };

        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);

        // The switch runs synchronously inside this call, before any listener below is attached.
        switch (shareType) {
            case 1:
                //分享到QQ
                // 获取包管理器
                PackageManager pm = activity.getPackageManager();
                // 获取应用信息
                try {
                    // A NameNotFoundException from the label lookup is only printed, so case 1
                    // then shares nothing.
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                    Bundle params = new Bundle();
                    params.putString("title", title);
                    params.putString("targetUrl", shareurl);
                    params.putString("imageUrl", "http://res.app.example/jp/1652942068451/1652942068451.png");
                    params.putString("summary", content);
                    params.putString("appName", applicationInfo.loadLabel(pm).toString());
                    params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                    qqShareUtils.ShareToQQ(activity, params);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                break;
            // Cases 2 and 3 reuse the same WxShareUtil calls as the chat and moments buttons
            // below.
            case 2:
                //分享到微信
                WxShareUtil.shareUrl(activity, title, content, shareurl, drawAble, "");
                break;
            case 3:
                //朋友圈
                WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                break;
            // Case 4 fires ACTION_VIEW with whatever shareurl parses to; an unhandled URI throws
            // ActivityNotFoundException, which is not caught here.
            case 4:
                //网页打开
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                break;
            case 5:
                //复制链接
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                break;
        }

        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        params.putString("imageUrl", "http://res.app.example/jp/1652942068451/1652942068451.png");
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, drawAble, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
        //浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
    }


    /**
     * 链接分享弹框，微信分享使用指定图标
     */
    public static void showShareLink(BaseActivity activity, final String shareurl, final String title, final String content, int drawAble) {
        // Link share sheet in which the WeChat chat card uses the drawAble resource. QQ always
        // receives the default logo URL, and moments uses the shareUrl overload that takes the
        // activity and 2.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        MajiaUtils.shareBtnEnable(tvWechat);
        MajiaUtils.shareBtnEnable(tvQQ);
        MajiaUtils.shareBtnEnable(tvWechatFriends);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);

        // Shown after the cancel and backdrop listeners are set and before the share listeners;
        // every listener is in place before any tap is processed.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        params.putString("imageUrl", "http://res.app.example/jp/1652942068451/1652942068451.png");
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // drawAble is passed straight through, so it must be a valid drawable resource
                    // id for the card icon.
                    WxShareUtil.shareUrl(activity, title, content, shareurl, drawAble, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }


    /**
     * 在Fragment中显示链接分享弹框，img为0时微信分享使用应用图标
     */
    public static void showShareLink(MvpBaseFragment fragment, final String shareurl, final String title, final String content, int img) {
        // Fragment link share sheet. An img of 0 means no custom icon, and WeChat chat then falls
        // back to R.mipmap.ic_launcher. The QQ bundle has no imageUrl key, and the browser intent
        // is started from the fragment.
        PopupWindow popupWindowPic = new PopupWindow(fragment.getContext());
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        MajiaUtils.shareBtnEnable(tvWechat);
        MajiaUtils.shareBtnEnable(tvQQ);
        MajiaUtils.shareBtnEnable(tvWechatFriends);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);

        popupWindowPic.showAtLocation(LayoutInflater.from(fragment.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Context and activity are fetched from the fragment at tap time, so the fragment
                // is expected to be attached when a button is pressed.
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(fragment.getContext())) {
                    // 获取包管理器
                    PackageManager pm = fragment.getActivity().getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(fragment.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        // No imageUrl key is put in this bundle, unlike the activity link sheets
                        // that pass the default logo literal.
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(fragment, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(fragment.getContext())) {
                    // 0 works as the no-image marker because valid Android resource ids are never
                    // 0.
                    if (img != 0) {
                        WxShareUtil.shareUrl(fragment.getActivity(), title, content, shareurl, img, "");
                    } else {
                        WxShareUtil.shareUrl(fragment.getActivity(), title, content, shareurl, R.mipmap.ic_launcher, "");
                    }
                } else {
                    fragment.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(fragment.getContext())) {
                    WxShareUtil.shareUrl(fragment.getActivity(), title, content, shareurl, 2);
                } else {
                    fragment.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starting from the fragment routes the browser intent through the fragment's host
                // activity.
                fragment.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's Context is used for the copy and for the success message.
                CopyStringUtils.CopyString(fragment.getContext(), shareurl, "复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }


    /**
     * 链接分享弹框，分享操作完成后回调click
     */
    public static void showShareLink(MvpBaseActivity activity, final String shareurl, final String title, final String content, final OnViewSetClick click) {
        // Link share sheet that calls click.onClick after a share is handed off. The callback
        // fires only on the paths that reach a share: QQ after ShareToQQ returns inside the try,
        // the WeChat buttons only when WeChat is installed, and browser and copy always. Cancel,
        // backdrop and missing-app taps never call it.
        PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vLayoutPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(vLayoutPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View tvWechat = (View) vLayoutPic.findViewById(R.id.rl_wechat);
        View tvQQ = (View) vLayoutPic.findViewById(R.id.rl_qq);
        View tvWechatFriends = (View) vLayoutPic.findViewById(R.id.rl_circle);
        View tvNet = (View) vLayoutPic.findViewById(R.id.rl_net);
        View tvCopy = (View) vLayoutPic.findViewById(R.id.rl_copy);

        TextView tvCancel = vLayoutPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = vLayoutPic.findViewById(R.id.test_share_back);
        MajiaUtils.shareBtnEnable(tvWechat);
        MajiaUtils.shareBtnEnable(tvQQ);
        MajiaUtils.shareBtnEnable(tvWechatFriends);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        test_share_back.setOnClickListener(onClickListener);
        if (BaseApplication.hideOpenInBrowser) {
            tvNet.setVisibility(View.GONE);
        }

        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight());
        //QQ分享
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    // 获取包管理器
                    PackageManager pm = activity.getPackageManager();
                    // 获取应用信息
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", shareurl);
                        params.putString("imageUrl", "http://res.app.example/jp/1652942068451/1652942068451.png");
                        params.putString("summary", content);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://vocabulary.app.example/download.html");
                        qqShareUtils.ShareToQQ(activity, params);
                        // Inside the try, so a NameNotFoundException from the label lookup skips
                        // both the share and the callback.
                        if (click != null) {
                            click.onClick();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //微信分享
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, R.mipmap.ic_launcher, "");
                    // The callback runs right after shareUrl returns, before the sheet is
                    // dismissed, so it reports that the share was started, not whether it
                    // finished.
                    if (click != null) {
                        click.onClick();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //朋友圈
        tvWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, content, shareurl, 2);
                    if (click != null) {
                        click.onClick();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");

                }
                popupWindowPic.dismiss();
            }
        });
        //浏览器打开
        tvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(shareurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                // Browser and copy call the callback unconditionally after their action, since
                // they have no install check.
                if (click != null) {
                    click.onClick();
                }
                popupWindowPic.dismiss();
            }
        });
        //复制链接
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyStringUtils.CopyString(activity, shareurl, "复制成功，可以发给朋友们了");
                if (click != null) {
                    click.onClick();
                }
                popupWindowPic.dismiss();
            }
        });
    }


    /**********************************************************类的回调接口**************************************************************************************************/
    public interface OnDialogButtonClickListener {
        /**
         * Called from the cancel button after the popup is dismissed; backdrop taps do not call
         * it.
         */
        void onCancelButtonClick();

        /**
         * Called from the confirm button before the popup is dismissed.
         */
        void onCommitButtonClick();
    }

    /**
     * Callback for the showShareLink overload that takes OnViewSetClick, fired after a share
     * action is started. It carries no data about which target was used.
     */
    public interface OnViewSetClick {
        void onClick();
    }

    /**
     * Commit-only callback used by two showAlrtPopup overloads and by showDubStopRecord; it always
     * runs before the popup closes.
     */
    public interface OnCommitButtonClickListener {
        void onCommitButtonClick();
    }

    //是否下载我的录音
    public interface onDownloadMyVideoListener {
        /**
         * Receives the userVideoUrl and record id that were passed to showShareLinkAndMore, when
         * its download row is tapped.
         */
        void onDownloadMyVideoClick(String videoUrl, int recordId);
    }
}
