/*
 * Hosts a WebView that loads the address passed in the launch Intent, with a header bar, an
 * optional share button, an optional bottom button and a JavaScript bridge named "Android".
 * initListeners reads the extras into fields and then calls loadWebContent, which configures
 * settings, attaches the WebViewClient and WebChromeClient, and loads webUrl. onPageStarted keeps
 * pageUrl current, and each bridge method checks showsOpenedHost against webUrl and pageUrl before
 * acting. Full-screen video goes through enterFullscreen and hideCustomView, which share
 * customView, fullscreenContainer and customViewCallback; back handling closes that view first,
 * then goes back in history, then finishes. EventBus events bring a WeChat copy request and a
 * login success, which pushes the user id into the page.
 */
package com.veldarex.client.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.IsInstallWeChatOrAliPay;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.utils.WxUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.ChooseComitEvent;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordSinglePracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The static helpers near the end take the activity as a parameter and forward to its instance
 * members; the anonymous clients and the inner bridge class call them with WebViewActivity.this.
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewConstract.View {
    public String TAG = WebViewActivity.class.getSimpleName(); //获取当前TAG
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_post_wechat)
    public TextView tvPostWechat;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.wv_m)
    public WebView wvM;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    /**
     * Read from the "webUrl" extra; loaded by loadWebContent, used as the reference address in
     * showsOpenedHost, and sent as the analytics value when the bottom button is tapped.
     */
    public String webUrl;
    public String webTitle;
    public String shareTitle;
    public String wechatAccount;
    /**
     * Read from the "path" extra, which only startWebViewWithExtras sets; shareMiniProgram falls
     * back to WxConfigUtils.onBackFlow when it is empty.
     */
    public String path;
    /**
     * Overwritten only when the extra key exists, so a missing key keeps the empty string, while a
     * key that is present with a null value replaces it with null.
     */
    public String extendString = "";
    /** The page that the web view has started to show. */
    public volatile String pageUrl;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }


    /**
     * Runs on the main thread. postWechatApi stores wechatAccount before posting
     * ChooseComitEvent(3), so the account is set by the time choice 3 arrives here. Both analytics
     * events are recorded for every choice, but only choice 3 copies the account and opens WeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comitEvent(ChooseComitEvent comitEvent) {
        MobclickAgent.onEvent(this, "course_courseshare");
        MobclickAgent.onEvent(this, "home_clockin_wx");
        if (comitEvent.getChoice() == 3) {
            WxUtil.copyWxAndOpen(getActivity(), wechatAccount, "已成功复制助教老师的微信账号");
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * Reads every launch extra and sets up the header, then calls loadWebContent last, so webUrl
     * is already assigned when the page load reads it.
     */
    @Override
    public void initListeners() {
        ivLeft2.setVisibility(View.VISIBLE);
        ivLeft2.setImageResource(R.drawable.close_b191013);
        ivLeft2.setOnClickListener(view -> finish());
        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        shareTitle = getIntent().getStringExtra("shareTitle");
        String shareDesc = getIntent().getStringExtra("shareDesc");
        // Both booleans default to true, so a launcher that omits these keys gets the share button
        // and the header.
        boolean showShareBtn = getIntent().getBooleanExtra("showShareBtn", true);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        String bottomContent = getIntent().getStringExtra("bottomContent");
        if (getIntent().hasExtra("extendString")) {
            extendString = getIntent().getStringExtra("extendString");
        }
        String wxCode = getIntent().getStringExtra("wxCode");
        path = getIntent().getStringExtra("path");

        tvTitle.setText(webTitle);
        headAll.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The share button is configured only after privacy consent; without consent it keeps its
        // layout visibility and gets no click listener.
        if (SharedPreferenceUtil.getInstance().isAgreePrivacy()) {
            ivRight.setVisibility(showShareBtn ? View.VISIBLE : View.GONE);
            ivRight.setImageResource(R.drawable.share190805);
            ivRight.setColorFilter(Color.BLACK);
            ivRight.setOnClickListener(view -> {
                MobclickAgent.onEvent(WebViewActivity.this, "home_clockin_wx_share");
                // Argument choice: with no shareTitle, the current page URL, webTitle and the URL
                // again are passed; with shareTitle but no shareDesc, shareTitle replaces
                // webTitle; with both, shareDesc replaces the second URL, and for one exact title
                // the fixed Constants.FestivalAD.SHARE_URL replaces the first.
                if (TextUtils.isEmpty(shareTitle)) {
                    ShowPopWinowUtil.showShareLink(WebViewActivity.this, wvM.getUrl(), webTitle, wvM.getUrl(), R.mipmap.ic_launcher);
                } else {
                    if (TextUtils.isEmpty(shareDesc)) {
                        ShowPopWinowUtil.showShareLink(WebViewActivity.this, wvM.getUrl(), shareTitle, wvM.getUrl(), R.mipmap.ic_launcher);
                    } else {
                        if (shareTitle.equals("双节专属福利")) {
                            ShowPopWinowUtil.showShareLink(WebViewActivity.this, Constants.FestivalAD.SHARE_URL, shareTitle, shareDesc, R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(WebViewActivity.this, wvM.getUrl(), shareTitle, shareDesc, R.mipmap.ic_launcher);
                        }
                    }
                }
            });
        }
        // The bottom button is made visible only when WeChat is detected and bottomContent is
        // non-empty; with WeChat but no content it keeps its layout visibility, and without WeChat
        // it is hidden.
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
            if (bottomContent != null && !TextUtils.isEmpty(bottomContent)) {
                tvPostWechat.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bottomContent)) {
                    tvPostWechat.setText(bottomContent);
                } else {
                    tvPostWechat.setText("跳转微信");
                }
            }
        } else {
            tvPostWechat.setVisibility(View.GONE);
        }
        loadWebContent();
    }

    /**
     * customView is non-null exactly while a full-screen view from the WebChromeClient is shown.
     * It is set in enterFullscreen, cleared in hideCustomView, and checked by both back paths.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params shared by the video view inside the holder and by the holder inside the
     * decor view.
     */
    public static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Undoes enterFullscreen: clears FLAG_FULLSCREEN, removes the holder from the decor view,
     * clears the shared fields, tells the WebView through the stored callback that the view is
     * gone, and shows the WebView again. It returns at once when no view is shown, so calls from
     * onHideCustomView and the back paths do nothing in that case.
     */
    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Hide the custom view.
        setFullscreenFlag(true);

        // Remove the custom view from its container.
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        wvM.setVisibility(View.VISIBLE);
    }

    /**
     * Configures settings and both clients, then loads webUrl. loadUrl is called once before any
     * setting is applied and again at the end, so the final load runs with JavaScript, the bridge
     * and both clients in place.
     */
    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadWebContent() {
        // For addresses containing either substring, it logs an analytics value built from a fixed
        // string, the device model and the simple class names of at most the first five activities
        // in MyActivityManager's list, all joined with commas. For example, two tracked activities
        // give a value with four comma-separated parts.
        if (!TextUtils.isEmpty(webUrl) && (webUrl.contains("tb") || webUrl.contains("taobao"))) {
            String tbStr = "2.4.3".concat(",").concat(android.os.Build.MODEL);
            for (int i = 0; i < MyActivityManager.getInstance().getActivityList().size() && i < 5; i++) {
                tbStr = tbStr.concat(",").concat(MyActivityManager.getInstance().getActivityList().get(i).getClass().getSimpleName());
            }
            MobclickAgent.onEvent(getActivity(), "tb_web", tbStr);
        }
        wvM.loadUrl(webUrl);

        WebSettings webSettings = wvM.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许JS脚本

        webSettings.setBlockNetworkImage(false);
        // The suffix is appended directly to the platform's user agent, with no separating space.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "alpacakorean");
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);//设置标准的分辨率，当页面的宽度大于WebView的宽度，则会自动通过缩小分辨率的方式来适应WebView的宽度
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//支持变焦
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //解决部分安卓版本Webview加载https中图片失败的问题
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //js与原生操作
        wvM.addJavascriptInterface(new JsOperation(this), "Android");

        // onPageStarted records each new address in pageUrl for showsOpenedHost; onPageFinished
        // starts playback of every audio element; both link overloads defer to AppUtils.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Written on the UI thread but read by bridge methods, which the WebView calls on
                // its own background thread; pageUrl is volatile so those reads see the latest
                // value.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //使音频可以自动播放
                String js = "javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()";
                // A javascript: URL runs the script in the current page instead of navigating away
                // from it.
                view.loadUrl(js);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // When BaseApplication.sslPromptEnabled is false, the request is cancelled without
                // asking; otherwise a dialog lets the user choose proceed or cancel.
                if (BaseApplication.sslPromptEnabled) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                            // The back key is handled only on release: it cancels the request and
                            // closes the dialog, and returning true consumes the key so the
                            // default dismissal does not also run.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    // A dialog is not shown on a finishing activity; the request is cancelled
                    // instead so the handler still gets an answer.
                    if (isFinishing() == Boolean.FALSE) {
                        dialog.show();
                    } else {
                        handler.cancel();
                    }
                } else {
                    handler.cancel();
                }
            }

            // Both overloads pass the address as a string to the same AppUtils check, so either
            // callback form yields the same decision.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return AppUtils.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 这个方法在高版本中才能回调
             */
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return AppUtils.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        };
        wvM.setWebViewClient(webViewClient);
        wvM.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                try {
                    return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher);
                } catch (Exception e) {
                    return super.getDefaultVideoPoster();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty match-parent frame is shown while a video loads, so no extra loading
                // indicator is drawn.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                // Leaves full screen and pins the orientation to portrait; onShowCustomView does
                // the reverse and pins it to landscape.
                exitFullscreenFor(WebViewActivity.this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again and sets the value, so
                // each new load brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // shareTitle follows the page title only when the launch title equals the app
                // name. The header text changes when the launch title is empty or equals the app
                // name, and the current URL does not contain the reported title. For example, an
                // empty launch title and a page title "Lessons" on a URL without that word put
                // "Lessons" in the header.
                if (getWebTitle(WebViewActivity.this) != null && !TextUtils.isEmpty(getWebTitle(WebViewActivity.this)) && getWebTitle(WebViewActivity.this).equals(getResources().getString(R.string.app_name))) {
                    shareTitle = title;
                }
                if ((TextUtils.isEmpty(getWebTitle(WebViewActivity.this)) || getWebTitle(WebViewActivity.this).equals(getResources().getString(R.string.app_name))) && !view.getUrl().contains(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomViewFor(WebViewActivity.this, view, callback);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        wvM.loadUrl(webUrl);
    }

    /**
     * A black container for the full-screen view. onTouchEvent returns true, so touches that reach
     * it are consumed and do not pass to the views beneath it in the decor.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(
                    android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume resumes them.
        wvM.onPause();
        wvM.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvM.onResume(); //WebView一定要调用
        wvM.resumeTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // The clients are detached before destroy so no callback reaches the activity afterwards;
        // wvM is then set to null, which pushUidToWeb checks for.
        wvM.stopLoading();
        wvM.setWebChromeClient(null);
        wvM.setWebViewClient(null);
        wvM.destroy();
        wvM = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_left, R.id.tv_post_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Follows the same order as the back key: close the full-screen view first, then
                // go back in history, and finish only when there is no history left.
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_post_wechat:
                // Logs the launch address as the analytics value, then opens the mini program at
                // path, or the fallback when path is empty.
                MobclickAgent.onEvent(getActivity(), "home_Ad", webUrl);
                shareMiniProgram(path);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back behaviour never runs; other
        // keys go to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When a view is already shown, the new one is refused and its callback is told at once that
     * it is hidden. Otherwise the view is wrapped in a FullscreenHolder that is added to the decor
     * view (cast to FrameLayout), FLAG_FULLSCREEN is set, and the callback is kept for
     * hideCustomView.
     */
    public final void enterFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        View decorView = getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULLSCREEN_PARAMS);
        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    // true 退出全屏，false 进入全屏
    public final void setFullscreenFlag(boolean exit) {
        // Passing FLAG_FULLSCREEN as the mask changes only that bit: exit writes 0 to clear it,
        // and entering writes the flag to set it.
        int flags = exit ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Page script reaches these methods through the name "Android". They run on a WebView
     * background thread, so the share methods move their UI work to runOnUiThread. Each method
     * first returns when showsOpenedHost is false. The constructor ignores its argument; the
     * activity is reached through WebViewActivity.this.
     */
    public class JsOperation {
        private JsOperation(Activity activity) {
        }

        @JavascriptInterface
        public void goReteWeb(String str) {
            if (!showsOpenedHost()) return;
            if (!TextUtils.isEmpty(str)) {
                // Opens the store entry for the given package id; an empty id does nothing.
                openMarketFor(WebViewActivity.this, str);
            }
        }

        @JavascriptInterface
        public void shareLink(String url) {
            if (!showsOpenedHost()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowPopWinowUtil.showShareLink(WebViewActivity.this, url, getWebTitle(WebViewActivity.this), wvM.getUrl(), R.mipmap.ic_launcher);
                }
            });
        }

        @JavascriptInterface
        public void webShare(String title, String desc, String link) {
            if (!showsOpenedHost()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // notifyShareSuccess is passed as a callback, so the page's
                    // shareLinkInNativeSuccess function is called from the share flow.
                    ShowPopWinowUtil.showShareLink(WebViewActivity.this, title, desc, link, () -> notifyShareSuccess());
                }
            });
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!showsOpenedHost()) return;
            AppUtils.openWeb(getActivity(), url);
        }

        @JavascriptInterface
        public void webfinish() {
            if (!showsOpenedHost()) return;
            finish();
        }

        @JavascriptInterface
        public void postWechatApi(String wechatAppId) {
            if (!showsOpenedHost()) return;
            try {
                // When WeChat is installed, stores the account and posts ChooseComitEvent(3),
                // which comitEvent handles on the main thread; otherwise it only shows a toast.
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(WebViewActivity.this)) {
                    WebViewActivity.setWechatAccount(WebViewActivity.this, wechatAppId);
                    EventBus.getDefault().post(new ChooseComitEvent(3));
                } else {
                    showToast("检测到未安装微信APP");
                }
            } catch (ActivityNotFoundException e) {
            }
        }

        @JavascriptInterface
        public void webNeedLoginMessage() {
            if (!showsOpenedHost()) return;
            // The uid is pushed only when checkLogin returns true and the uid is non-empty;
            // loginSuc pushes it again after any LoginSuccessEvent.
            if (BaseApplication.checkLogin(getActivity())) {
                String s = UserInfoUtils.getUserInfo().getUid();
                if (!TextUtils.isEmpty(s)) {
                    pushUidToWebFor(WebViewActivity.this);
                }
            }
        }

        @JavascriptInterface
        public void downLoadContract(String url) {
            if (!showsOpenedHost()) return;
            if (!TextUtils.isEmpty(url)) {
                // The file name is the part after the last '/': "…/img/a.png" is saved as a.png
                // under AppUtils.getPictureDri(). A URL with no '/' keeps the whole string,
                // because lastIndexOf returns -1 and substring starts at 0.
                DownloadUtil.download(url, AppUtils.getPictureDri() + url.substring(url.lastIndexOf("/") + 1), new DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(String apkPath) {
                        if (!TextUtils.isEmpty(apkPath)) {
                            try {
                                // The saved file is also copied into the media gallery; a failure
                                // there is only printed, and the toast still shows the saved path.
                                MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), apkPath, new File(apkPath).getName(), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtil.showToastShort(BaseApplication.getInstance(), "图片已保存至：" + apkPath);
                        }
                    }

                    @Override
                    public void onFail(String failMessage) {

                    }
                }, true);
            }
        }

        @JavascriptInterface
        public void showFlowDialogForCourse() {
            if (!showsOpenedHost()) return;
            // The no-argument form passes an empty type, which showFlowDialog turns into
            // WxConfigUtils.onBackFlow instead of a dialog.
            showFlowDialogFor(WebViewActivity.this, "");
        }

        @JavascriptInterface
        public void showFlowDialogForCourse(String courseType) {
            if (!showsOpenedHost()) return;
            showFlowDialogFor(WebViewActivity.this, courseType);
        }


        @JavascriptInterface
        public void postWechatMiniProgram() {
            if (!showsOpenedHost()) return;
            // Uses path from the launch extras; the overload below takes the value from the page
            // instead.
            shareMiniProgramFor(WebViewActivity.this, getPath(WebViewActivity.this));
        }

        @JavascriptInterface
        public void postWechatMiniProgram(String originId) {
            if (!showsOpenedHost()) return;
            shareMiniProgramFor(WebViewActivity.this, originId);
        }

        @JavascriptInterface
        public void fiftywordstudy(int WordID, int WordIndex) {
            if (!showsOpenedHost()) return;
            // Runs only when checkLogin returns true. The study screen gets the keys id and
            // wordIndex; the practice screen below gets wordId, lineId (from PageId) and
            // wordIndex.
            if (BaseApplication.checkLogin(WebViewActivity.this)) {
                Bundle bundl = new Bundle();
                bundl.putInt("id", WordID);
                bundl.putInt("wordIndex", WordIndex);
                openActivityWithBundle(FiftyWordStudyActivity.class, bundl);
            }
        }

        @JavascriptInterface
        public void fiftywordtest(int id, int WordIndex, int PageId) {
            if (!showsOpenedHost()) return;
            if (BaseApplication.checkLogin(WebViewActivity.this)) {
                Bundle bundl = new Bundle();
                bundl.putInt("wordId", id);
                bundl.putInt("lineId", PageId);
                bundl.putInt("wordIndex", WordIndex);
                openActivityWithBundle(FiftyWordSinglePracticeActivity.class, bundl);
            }
        }
    }

    /** The bridge answers only a page on the host of the address that the app opened. */
    public final boolean showsOpenedHost() {
        // Compares the launch address with the page last reported by onPageStarted; pageUrl stays
        // null until the first page starts.
        return AppUtils.isOpenedHost(webUrl, pageUrl);
    }

    public final void pushUidToWeb() {
        // Checks wvM and the host on the calling thread, then posts to the WebView, since
        // evaluateJavascript must be called on the UI thread. wvM is checked again inside the
        // runnable because onDestroy may null it in between. The uid goes between single quotes in
        // a call to the page's getUidFromApp.
        if (wvM == null || !showsOpenedHost()) return;
        wvM.post(new Runnable() {
            @Override
            public void run() {
                if (wvM == null) return;
                wvM.evaluateJavascript("javascript:getUidFromApp('" + UserInfoUtils.getUserInfo().getUid() + "')", null);
            }
        });
    }

    public final void openMarket(String id) {
        Uri uri = Uri.parse("market://details?id=" + id);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY together with NEW_DOCUMENT and MULTIPLE_TASK opens the store in its own task,
        // which is not kept in history once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // Tries a market: intent first; when no app handles it, opens the store's web page
            // with a plain view intent.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            String url = "http://play.google.com/store/apps/details?id=" + id;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public final void shareMiniProgram(String path) {
        // The counselor operation event with extendString is posted on every call, including when
        // path is empty and onBackFlow runs instead.
        EventBus.getDefault().post(new SaveUserOperationEvent("counselor", extendString));
        if (!TextUtils.isEmpty(path)) {
            WxShareUtil.openMiniProgram(path);
        } else
            WxConfigUtils.onBackFlow();
    }

    //分享完成回调，分享模块分享完成，通过调用JS方法来通知web分享完成
    @SuppressLint("SetJavaScriptEnabled")
    public void notifyShareSuccess() {
        wvM.loadUrl("javascript:shareLinkInNativeSuccess()");
    }

    public final void showFlowDialog(String courseType) {
        if (TextUtils.isEmpty(courseType)) {
            // An empty or null course type gives the fallback flow; any other value opens the
            // common dialog for that type.
            WxConfigUtils.onBackFlow();
        } else {
            ShowFlowDialogUtils.showCommonDialog(courseType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent loginSuccessEvent) {
        // Runs on the main thread after a login anywhere in the app; pushUidToWeb still checks the
        // host and whether the WebView exists.
        pushUidToWeb();
    }

    /**
     * 显示自定义视图
     *
     * @param activity
     * @param view
     * @param callback
     */
    public static void showCustomViewFor(WebViewActivity activity, View view, WebChromeClient.CustomViewCallback callback) {
        activity.enterFullscreen(view, callback);
    }

    public static void openMarketFor(WebViewActivity webViewActivity, String id) {
        webViewActivity.openMarket(id);
    }

    public static String setShareTitle(WebViewActivity webViewActivity, String title) {
        // Assigns the field and returns the value just assigned.
        return webViewActivity.shareTitle = title;
    }

    public static String setWechatAccount(WebViewActivity webViewActivity, String wechatAccount) {
        return webViewActivity.wechatAccount = wechatAccount;
    }

    public static String getWebTitle(WebViewActivity webViewActivity) {
        return webViewActivity.webTitle;
    }

    public static String getPath(WebViewActivity webViewActivity) {
        return webViewActivity.path;
    }

    public static void pushUidToWebFor(WebViewActivity webViewActivity) {
        webViewActivity.pushUidToWeb();
    }

    public static void exitFullscreenFor(WebViewActivity activity) {
        activity.hideCustomView();
    }

    public static void showFlowDialogFor(WebViewActivity activity, String courseType) {
        activity.showFlowDialog(courseType);
    }

    public static void shareMiniProgramFor(WebViewActivity activity, String path) {
        activity.shareMiniProgram(path);
    }

    /**
     * 启动WebView，使用full参数
     *
     * @param context
     * @param url
     * @param title
     * @param showTitle
     * @param showShareBtn
     * @param shareTitle
     * @param shareDesc
     * @param bottomContent
     * @param wxCode
     */
    public static void startWebView(Context context, @NonNull String url, @NonNull String title, boolean showTitle, boolean showShareBtn,
                                    String shareTitle, String shareDesc, String bottomContent, String wxCode) {
        // Both booleans are set explicitly, so the true defaults in initListeners apply only to
        // Intents built elsewhere. path and extendString are not put here, so path stays null and
        // extendString keeps its empty default.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("webTitle", title);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("bottomContent", bottomContent);
        bundle.putString("wxCode", wxCode);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动WebView，使用full参数，加入扩展参数
     *
     * @param context
     * @param url
     * @param title
     * @param showTitle
     * @param showShareBtn
     * @param shareTitle
     * @param shareDesc
     * @param bottomContent
     * @param wxCode
     * @param path
     * @param extendString
     */
    public static void startWebViewWithExtras(Context context, @NonNull String url, @NonNull String title, boolean showTitle, boolean showShareBtn,
                                              String shareTitle, String shareDesc, String bottomContent, String wxCode, String path, String extendString) {
        // Same as startWebView plus path and extendString; a null extendString here still counts
        // as present and replaces the empty default.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("webTitle", title);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("bottomContent", bottomContent);
        bundle.putString("wxCode", wxCode);
        bundle.putString("path", path);
        bundle.putString("extendString", extendString);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动WebView，使用basic参数
     *
     * @param context
     * @param url
     * @param title
     * @param showTitle
     * @param showShareBtn
     * @param shareTitle
     * @param shareDesc
     */
    public static void startWebViewBasic(Context context, @NonNull String url, @NonNull String title, boolean showTitle, boolean showShareBtn,
                                         String shareTitle, String shareDesc) {
        // Passes an empty bottomContent, so the bottom button is never made visible for pages
        // started this way.
        startWebView(context, url, title, showTitle, showShareBtn, shareTitle, shareDesc, "", "");
    }

}
