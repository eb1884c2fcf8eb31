/*
 * Shows one web address in a WebView under a header with back, close, title and share controls,
 * configured from intent extras that the start methods pack. initListeners reads the extras and
 * wires the header, then initWebView sets up the WebView and installs the page and chrome clients.
 * It also exposes a JsOperation to page scripts as "Android" and subscribes it to EventBus for
 * login events. The left icon and the back key follow the same order: leave fullscreen video, go
 * back in WebView history, then finish. onDestroy unregisters the bridge and destroys the WebView.
 */
package com.client.ytkorean.module_experience.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.ytejapanese.client.module_experience.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/web/Web")
public class MvpWebViewActivity extends BaseActivity<MvpWebViewPresenter> implements MvpWebViewConstract.View {

    @BindView(R.id.headAll)
    public LinearLayout headAll;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivLeft2)
    public ImageView ivLeft2;
    @BindView(R.id.tvHeadback)
    public TextView tvHeadback;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.wv_m)
    public WebView wvM;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    public String TAG = "MvpWebViewActivity";
    public String shareTitle;
    public String webUrl;
    /** The page that the web view has started to show. */
    public volatile String pageUrl;
    public String webTitle;
    /**
     * Kept so onDestroy can unregister it from EventBus; stays null when initWebView never runs.
     */
    private JsOperation jsOperation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mvp_webview;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        ivLeft2.setVisibility(View.VISIBLE);
        ivLeft2.setImageResource(R.drawable.close_b191013);
        // The close icon finishes at once, skipping the fullscreen and history steps that ivLeft
        // takes.
        ivLeft2.setOnClickListener(view -> {
            finish();
        });
        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        shareTitle = getIntent().getStringExtra("shareTitle");
        String shareDesc = getIntent().getStringExtra("shareDesc");
        // Both flags default to true, so a caller that leaves them out gets a visible header and
        // share button.
        boolean showShareBtn = getIntent().getBooleanExtra("showShareBtn", true);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        getIntent().getStringExtra("bottomContent");
        getIntent().getStringExtra("wxCode");

        ivLeft.setOnClickListener((View view) -> {
            if (customView != null) {
                hideCustomView();
            } else if (wvM.canGoBack()) {
                wvM.goBack();
            } else {
                finish();
            }
        });
        tvTitle.setText(webTitle);
        headAll.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(showShareBtn ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(R.drawable.share190805);
        ivRight.setColorFilter(Color.BLACK);
        // With shareTitle empty, webTitle and the current address are sent as title and
        // description, e.g. ("Lesson", url). With shareTitle set but no shareDesc, shareTitle and
        // the address are sent. With both set, shareTitle and shareDesc are sent.
        ivRight.setOnClickListener((View v) -> {
            MobclickAgent.onEvent(this, "home_clockin_wx_share");
            if (TextUtils.isEmpty(shareTitle)) {
                ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), webTitle, wvM.getUrl(), R.mipmap.ic_launcher_share);
            } else {
                if (TextUtils.isEmpty(shareDesc)) {
                    ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), shareTitle, wvM.getUrl(), R.mipmap.ic_launcher_share);
                } else {
                    ShowPopWinowUtil.showShareLink(this, wvM.getUrl(), shareTitle, shareDesc, R.mipmap.ic_launcher_share);
                }
            }
        });
        // On releases below API 17 initWebView is skipped, so no address is loaded and jsOperation
        // stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            initWebView();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initWebView() {
        if (!TextUtils.isEmpty(webUrl) && (webUrl.contains("tb") || webUrl.contains("taobao"))) {
            // Report version, device model and up to five open activities
            String eventValue = "2.4.3" + "," + Build.MODEL;
            // The loop stops at five names or at the end of the list, whichever comes first; with
            // three open activities the value ends in three class names.
            for (int i = 0; i < MyActivityManager.getInstance().getActivityList().size() && i < 5; i++) {
                eventValue = eventValue + "," + MyActivityManager.getInstance().getActivityList().get(i).getClass().getSimpleName();
            }
            getActivity();
            MobclickAgent.onEvent(this, "tb_web", eventValue);
        }
        wvM.loadUrl(webUrl);
        WebSettings webSettings = wvM.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // The marker is appended right after the default agent string, so the server can recognise
        // requests that come from this screen.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "alpacakorean");
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        jsOperation = new MvpWebViewActivity.JsOperation(MvpWebViewActivity.this);
        // Registered so that loginSuc receives LoginSuccessEvent; onDestroy undoes this.
        EventBus.getDefault().register(jsOperation);
        // Page scripts reach the bridge as window.Android, e.g. Android.webfinish().
        wvM.addJavascriptInterface(jsOperation, "Android");
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated on every page start, including navigation inside the WebView, so the
                // bridge checks the page now showing rather than the first one.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, calls play() on every audio element in the document;
                // the setting that drops the user-gesture requirement lets this start without a
                // tap.
                String js = "javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()";
                view.loadUrl(js);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // With the prompt disabled the request is cancelled straight away; with it enabled
                // the user is asked in a dialog.
                if (BaseApplication.sslPromptEnabled) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MvpWebViewActivity.this);
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK, so releasing
                            // back cancels the request and closes the dialog; any other key is
                            // left to the dialog.
                            if (event.getAction() == 1 && keyCode == 4) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // A finishing activity cannot show the dialog, so the request is cancelled
                    // rather than left without an answer.
                    if (!MvpWebViewActivity.this.isFinishing()) dialog.show();
                    else handler.cancel();
                } else {
                    handler.cancel();
                }

            }

            // Both overloads hand the address string to AppUtils, one for the older String
            // callback and one for the request-based callback, so either path gives the same
            // result.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return AppUtils.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return AppUtils.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        };
        wvM.setWebViewClient(client);
        wvM.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that progress, e.g. 40
                // sets 40.
                if (newProgress == 100) {
                    MvpWebViewActivity.this.progressBar.setVisibility(View.GONE);
                } else {
                    MvpWebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
                    MvpWebViewActivity.this.progressBar.setProgress(newProgress);
                }
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            public void onReceivedTitle(WebView view, String titleWeb) {
                super.onReceivedTitle(view, titleWeb);
                // shareTitle takes the page title only when the passed title equals the app name.
                if (webTitle != null && !TextUtils.isEmpty(webTitle) && webTitle.equals(MvpWebViewActivity.this.getResources().getString(R.string.app_name))) {
                    shareTitle = titleWeb;
                }

                // The header shows the page title when no title was passed or the passed title is
                // the app name. It is skipped when the title is part of the current address, as
                // when a page without a title reports its address instead.
                if ((TextUtils.isEmpty(webTitle) || webTitle.equals(MvpWebViewActivity.this.getResources().getString(R.string.app_name))) && !view.getUrl().contains(titleWeb)) {
                    MvpWebViewActivity.this.tvTitle.setText(titleWeb);
                }

            }

            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                // 0 is SCREEN_ORIENTATION_LANDSCAPE, so fullscreen video turns the screen
                // sideways; onHideCustomView sets 1, portrait, when it ends.
                setRequestedOrientation(0);
            }

            public void onHideCustomView() {
                hideCustomView();
                setRequestedOrientation(1);
            }

            public View getVideoLoadingProgressView() {
                // An empty frame that fills its parent, -1 being MATCH_PARENT, serves as the video
                // loading view.
                FrameLayout frameLayout = new FrameLayout(MvpWebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return frameLayout;
            }

            public Bitmap getDefaultVideoPoster() {
                try {
                    // Uses the launcher icon as the poster shown before a video plays, and falls
                    // back to the default poster when decoding throws.
                    Bitmap poster = BitmapFactory.decodeResource(MvpWebViewActivity.this.getApplicationContext().getResources(), R.mipmap.ic_launcher);
                    return poster;
                } catch (Exception e) {
                    return super.getDefaultVideoPoster();
                }
            }
        });
        // Loads again now that the settings, the bridge and both clients are set, so this load
        // passes through onPageStarted and the other callbacks.
        wvM.loadUrl(webUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // jsOperation is null when initWebView did not run, and the isRegistered check skips
        // unregistering a subscriber that is not registered.
        if (jsOperation != null && EventBus.getDefault().isRegistered(jsOperation)) {
            EventBus.getDefault().unregister(jsOperation);
        }
        wvM.stopLoading();
        // The clients are detached before destroy so no callback reaches this activity during
        // teardown; wvM is null afterwards, so nothing may use it later.
        wvM.setWebChromeClient(null);
        wvM.setWebViewClient(null);
        wvM.destroy();
        wvM = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back whichever step ran, so the default back handling does not also
        // act.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (wvM.canGoBack()) {
                wvM.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wvM.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
        // onResume resumes them.
        wvM.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvM.onResume();
        wvM.resumeTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The page reloads each time the screen stops being visible, so it starts fresh when the
        // user returns.
        wvM.reload();
    }

    @Override
    public MvpWebViewPresenter createPresenter() {
        return new MvpWebViewPresenter(this);
    }


    public static void start(Context context, @NonNull String webUrl, @NonNull String webTitle, boolean showTitle, boolean showShareBtn, String shareTitle, String shareDesc) {
        MvpWebViewActivity.start(context, webUrl, webTitle, showTitle, showShareBtn, shareTitle, shareDesc, "", "");
    }

    public static void start(Context context, @NonNull String webUrl, @NonNull String webTitle, boolean showTitle, boolean showShareBtn, String shareTitle, String shareDesc, String bottomContent, String wxCode) {
        // These keys must match the ones read in initListeners; a boolean missing there defaults
        // to true.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("webTitle", webTitle);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("showShareBtn", showShareBtn);
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("bottomContent", bottomContent);
        bundle.putString("wxCode", wxCode);
        Intent intent = new Intent(context, MvpWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Non-null only while a fullscreen video view is shown; the back key and the left icon test it
     * first.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared MATCH_PARENT params, used both for the video inside the container and for the
     * container on the decor view.
     */
    public static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        // A second request while a view is already shown is refused by telling its callback that
        // the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // The container goes on the decor view, above the whole layout, and its touch handling
        // stops input from reaching the views beneath.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new MvpWebViewActivity.FullscreenHolder(this);
        fullscreenContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULLSCREEN_PARAMS);
        customView = view;
        showStatusBar(false);
        customViewCallback = callback;
    }

    public final void hideCustomView() {
        // Returns at once when no view is shown, as after a second call.
        if (customView == null) {
            return;
        }

        showStatusBar(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView that the fullscreen view is gone, after the container has left the
        // decor view.
        customViewCallback.onCustomViewHidden();
        wvM.setVisibility(View.VISIBLE);
    }

    // Clears the fullscreen window flag when shown, sets it otherwise
    /** The bridge answers only a page on the host of the address that the app opened. */
    public final boolean showsOpenedHost() {
        // Compares the latest page address set by onPageStarted with webUrl; each bridge method
        // returns early when this is false.
        return AppUtils.isOpenedHost(webUrl, pageUrl);
    }

    public final void showStatusBar(boolean show) {
        int flags = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask limits the change to FLAG_FULLSCREEN and leaves every other window flag as it
        // was.
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public class JsOperation {

        private JsOperation(Activity activity) {
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!showsOpenedHost()) return;
            getActivity();
            AppUtils.openWeb(MvpWebViewActivity.this, url);
        }

        @JavascriptInterface
        public void webfinish() {
            if (!showsOpenedHost()) return;
            MvpWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void webNeedLoginMessage() {
            if (!showsOpenedHost()) return;
            getActivity();
            // The uid is sent only when checkLogin passes and the stored uid is non-empty;
            // otherwise loginSuc sends it once a LoginSuccessEvent is posted.
            if (BaseApplication.checkLogin(MvpWebViewActivity.this)
                    && !TextUtils.isEmpty(UserInfoUtils.getUserInfo().getUid())) {
                sendUidToWeb();
            }
        }

        public final void sendUidToWeb() {
            if (!showsOpenedHost()) return;
            // Bridge calls arrive off the main thread, so the script is posted to the WebView's
            // thread; the uid is placed between single quotes as the argument of getUidFromApp.
            wvM.post(() -> wvM.evaluateJavascript("javascript:getUidFromApp('" + UserInfoUtils.getUserInfo().getUid() + "')", null));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void loginSuc(LoginSuccessEvent event) {
            sendUidToWeb();
        }

    }

    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
