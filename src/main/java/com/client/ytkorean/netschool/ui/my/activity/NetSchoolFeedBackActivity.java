/*
 * Shows a web feedback form in a WebView and passes the user's identity to it. initListeners()
 * configures the WebView and the pull-to-refresh frame, schedules one automatic refresh that
 * reloads the page, and asks the presenter for user info. onUserInfoLoaded then POSTs the
 * nickname, icon and uid as a form body to the feedback URL. Back presses and the left icon step
 * back through page history before closing the screen. Page file uploads go through
 * XHSWebChromeClient, which opens a system chooser, and onActivityResult, which returns the picked
 * files through the stored callback.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolFeedBackContract;
import com.client.ytkorean.netschool.ui.my.presenter.NetSchoolFeedBackPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class NetSchoolFeedBackActivity extends BaseActivity<NetSchoolFeedBackPresenter> implements NetSchoolFeedBackContract.View {
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.head_container)
    public RelativeLayout head_container;
    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout ptrframe;
    @BindView(R.id.web_feedback)
    public WebView webFeedback;
    /**
     * Null until onUserInfoLoaded runs; onReceivedError compares failing URLs against it.
     */
    public String feedbackUrl;
    /**
     * The page's pending file-chooser callback, at most one at a time. onShowFileChooser sets it
     * and onActivityResult clears it once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_feedback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is consumed, so one press steps back once; the key-up still
        // goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFeedback.canGoBack()) {
                webFeedback.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initListeners() {
        tvTitle.setText("意见反馈");
        // Sets pull resistance to 1.7 and the refresh threshold to 1.2 times the header height.
        // Sideways drags are ignored so they do not start a pull.
        ptrframe.setResistance(1.7f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        webFeedback.getSettings().setJavaScriptEnabled(true);
        webFeedback.getSettings().setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // A null URL is left to the WebView. Links with this custom scheme are handed to
                // another app through ACTION_VIEW; if starting it throws, for example because
                // nothing handles the scheme, returning false gives the link back to the WebView.
                // Every other URL loads in this same WebView.
                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only errors whose failing URL contains feedbackUrl close the screen. For
                // example, with feedbackUrl ending in "/feedback", a failure on ".../feedback?a=1"
                // finishes the activity, while an error on another address keeps it open.
                if (!TextUtils.isEmpty(failingUrl)
                        && failingUrl.contains(feedbackUrl)) {
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page, including one reloaded by the automatic refresh, closes the
                // header, which setKeepHeaderWhenRefresh keeps shown until then.
                super.onPageFinished(view, url);
                if (ptrframe != null) {
                    ptrframe.refreshComplete();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // With BaseApplication.sslPromptEnabled off, the load is cancelled outright.
                // Otherwise a dialog saying certificate verification failed lets the user continue
                // or cancel. Releasing back in the dialog cancels the load and dismisses the
                // dialog. If the activity is already finishing, the load is cancelled without
                // showing the dialog.
                if (BaseApplication.sslPromptEnabled) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NetSchoolFeedBackActivity.this);
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("继续",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_UP
                                    && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    if (!isFinishing()) {
                        dialog.show();
                    } else {
                        handler.cancel();
                    }
                } else {
                    handler.cancel();
                }
            }
        };

        webFeedback.setWebViewClient(webViewClient);
        webFeedback.setWebChromeClient(new XHSWebChromeClient());

        // checkCanDoRefresh always returns false, so the user can never start a pull. The header
        // appears only through autoRefresh(), and each refresh reloads the current page.
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                webFeedback.reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

        });
        // Ties the header's last-update time to this activity. The frame takes 200 ms to return to
        // the refresh position and 1000 ms to close the header, and refresh triggers on release
        // rather than during the pull.
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);

        presenter.loadUserInfo();
    }

    public class XHSWebChromeClient extends WebChromeClient {

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // A chooser still open from earlier is answered with null first, so that request is
            // not left waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = valueCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                intent.setType("*/*");
            }
            // onActivityResult matches request code 100 to route the result back. Returning true
            // tells the WebView its callback will be answered.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 100);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (requestCode == 100) {
            if (filePathCallback == null) {
                return;
            }
            // parseResult turns the result code and data into the picked URIs, or null when the
            // user cancelled. Clearing the field afterwards keeps the next chooser from answering
            // this callback again.
            filePathCallback
                    .onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // Follows the same rule as the back key: step back through page history first, and close
        // the screen when there is none.
        if (webFeedback.canGoBack()) {
            webFeedback.goBack();
        } else {
            finish();
        }
    }

    @Override
    public NetSchoolFeedBackPresenter createPresenter() {
        return new NetSchoolFeedBackPresenter(this);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // The field is null once bindings are cleared, so a reply arriving after that is dropped.
        if (webFeedback == null) return;
        String openID = userInfoBean.getData().getUid();
        String nickName = userInfoBean.getData().getNickName();
        String icon = userInfoBean.getData().getIcon();
        // A "korean.feedback.url" system property overrides the default, which is NET_SCHOOL plus
        // "feedback".
        feedbackUrl = System.getProperty("korean.feedback.url", NetSchoolHttpUrl.BaseURL.NET_SCHOOL + "feedback");
        // Each value is percent-encoded with Uri.encode, so a nickname "a b" becomes "a%20b" and
        // the body stays a form-encoded string. The uid is sent under the name openid and the icon
        // under avatar, and postUrl sends the string as the POST body.
        String urlal = "nickname=" + Uri.encode(nickName) + "&avatar=" + Uri.encode(icon) + "&openid=" + Uri.encode(openID);
        webFeedback.postUrl(feedbackUrl, urlal.getBytes());
    }

    @Override
    public void onUserInfoFailed(String error) {
        showToast(error);
    }
}
