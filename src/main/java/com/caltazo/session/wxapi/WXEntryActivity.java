/*
 * Activity that receives the login result passed back by the WeChat SDK: onCreate and onNewIntent
 * hand each incoming Intent to the API object, which calls onResp, and a successful auth code is
 * posted on the default EventBus before the Activity closes.
 */
package com.caltazo.session.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltazo.session.Model.RequestModel.WXLoginAuthRequest.WXLoginAuthRequestModel;
import com.caltazo.session.util.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：把授权结果交给LoginActivity（EventBus）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before handleIntent because onNewIntent reuses this same object for later intents.
        api = WXAPIFactory.createWXAPI(this, Constant.WEXAPPID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, not the one the Activity started
        // with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response posts a code; failures, cancels and other response
        // types are ignored.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXLoginAuthRequestModel event = new WXLoginAuthRequestModel();
            event.setOauth_code(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(event);
        }
        // Finishes in every case, so the screen never stays open after a response.
        finish();
    }
}
