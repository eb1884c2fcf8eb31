/*
 * Receives WeChat SDK callbacks. The intent that starts or reuses the activity is handed to the
 * shared wxApi, which calls onResp with the result of a share, login or subscribe-message request.
 * Each result shows a toast, posts an EventBus event for other screens (ShareSuccEvent,
 * WxLoginEvent or WxTemplateEvent), or both, and usually finishes the activity. After a
 * subscribe-message result, the app's own task is brought back to the front.
 */
package com.veldarex.client.wxapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.ShareSuccEvent;
import com.veldarex.client.event.WxTemplateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Checks up to 100 running tasks and moves the first one whose top activity belongs to this
     * package to the front. If none matches, nothing happens.
     */
    public final void bringToFront() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(getPackageName())) {
                activityManager.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // When handleIntent reports the intent was not handled, the activity closes at once.
            // An exception is only printed, and the activity stays open.
            boolean isRegister=BaseApplication.wxApi.handleIntent(getIntent(),this);
            if(!isRegister){
                finish();
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery before the SDK parses it.
        setIntent(intent);
        BaseApplication.wxApi.handleIntent(intent,this);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // On success, type 2 takes the share branch, type 1 the login branch (a
                // SendAuth.Resp carrying a code), and type 18 the subscribe-message branch. Any
                // other type does nothing and leaves the activity open.
                if (2 == resp.getType()) {
                    MobclickAgent.onEvent(this,"pte_share_count");
                    //分享成功
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ShareSuccEvent(1));
                    finish();
                } else if (1 == resp.getType()){
                    //发送成功
                    String code=((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(true,code));
                    finish();
                } else if(18 == resp.getType()) {
                    SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
                    EventBus.getDefault().post(new WxTemplateEvent(subscribeMsgResp.openId, subscribeMsgResp.templateID, String.valueOf(subscribeMsgResp.scene)));
                    finish();
                    bringToFront();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // On cancel, type 2 gets a share-cancelled toast and every other type a
                // login-failed toast. Only type 1 also posts a failed WxLoginEvent.
                if (2 == resp.getType()){
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                }else {
                    //发送取消
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                }

                if (1 == resp.getType()){
                    //给eventbus分发取消事件
                    String code=((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(false,code));
                }
                finish();
                break;
            // Denied, unsupported and unknown codes follow one pattern: a toast, then a failed
            // WxLoginEvent for type 1 only, then finish.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                Toast.makeText(this, getString(R.string.errcode_deny), Toast.LENGTH_SHORT).show();
                if (1 == resp.getType()){
                    //给eventbus分发取消事件
                    String code=((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(false,code));
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //发送不支持
                Toast.makeText(this, getString(R.string.errcode_unsupported), Toast.LENGTH_SHORT).show();
                if (1 == resp.getType()){
                    //给eventbus分发取消事件
                    String code=((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(false,code));
                }
                finish();
                break;
            default:
                //发送返回
                Toast.makeText(this, getString(R.string.errcode_unknown)
                        + resp.errCode, Toast.LENGTH_SHORT).show();
                if (1 == resp.getType()){
                    //给eventbus分发取消事件
                    String code=((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(false,code));
                }
                finish();
                break;
        }
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }


}
