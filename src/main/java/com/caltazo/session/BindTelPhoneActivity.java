/*
 * Screen that binds a phone number to a WeChat login. The caller passes openId and nickname as
 * extras, the user requests a verification code, then submits phone and code. sendCode and login
 * each build a typed request with a type string and post it through NetUtil.postJson to
 * Api.apiPort. One of two IListener fields handles the reply. On a successful bind the activity
 * returns result code 1 with the user info and finishes.
 */
package com.caltazo.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Model.RequestModel.sendCode.sendCodePram;
import com.caltazo.session.Model.RequestModel.sendCode.sendCodeRequest;
import com.caltazo.session.Model.RequestModel.userWxLoginRequest.userWxLoginRequest;
import com.caltazo.session.Model.RequestModel.userWxLoginRequest.userWxLoginRequestParam;
import com.caltazo.session.Model.ResponseModel.Login.LoginModel;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.util.TimerUtil;
import com.excellence.retrofit.interfaces.IListener;

public class BindTelPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_bind_verification_code)
    TextView text_bind_verification_code;
    @BindView(R.id.tv_bind_code_tel)
    TextView tv_bind_code_tel;
    @BindView(R.id.et_bind_verification_code)
    EditText et_bind_verification_code;
    @BindView(R.id.et_bind_verification_phone)
    EditText et_bind_verification_phone;
    private String openId;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.bind_tel_activity);
        // Either extra is null if the caller omits it; login passes openId as oauth_code and
        // nickname as wxName.
        openId = getIntent().getStringExtra("openId");
        nickname = getIntent().getStringExtra("nickname");
        setTitle("E票场次优化平台");
        text_bind_verification_code.setOnClickListener(this);
        tv_bind_code_tel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_bind_verification_code:
                sendCode();
                break;
            case R.id.tv_bind_code_tel:
                login();
                break;
        }
    }

    /**
     * Checks the phone field first and returns on empty input, then checks the code field, so each
     * tap shows at most one toast. Both values are trimmed, so whitespace-only input counts as
     * empty.
     */
    private void login() {
        String phone = et_bind_verification_code.getText().toString().trim();
        if (phone.isEmpty()) {
            StateToast.showShort("请输入正确手机号");
            return;
        }
        String code = et_bind_verification_phone.getText().toString().trim();
        if (code.isEmpty()) {
            StateToast.showShort("请输入验证码");
            return;
        }
        userWxLoginRequest request = new userWxLoginRequest();
        userWxLoginRequestParam userWxLoginRequestParam = new userWxLoginRequestParam();
        // The login type is fixed at 2 for this flow, and the request carries the WeChat data
        // together with the typed phone and code.
        userWxLoginRequestParam.setLoginType(2);
        userWxLoginRequestParam.setOauth_code(openId);
        userWxLoginRequestParam.setWxName(nickname);
        userWxLoginRequestParam.setVrCode(code);
        userWxLoginRequestParam.setsPhone(phone);
        request.setParam(userWxLoginRequestParam);
        request.setType("userWxLogin");
        NetUtil.postJson(this, Api.apiPort, request, bindIListener);
    }

    /**
     * Parses the reply as a LoginModel. nErrCode 0 means success, and any other value shows the
     * server's description and keeps the screen open for another try.
     */
    private IListener<String> bindIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("LoginActivity", "手机绑定---" + s);
            LoginModel baseModel = JSONObject.parseObject(s, LoginModel.class);
            if (baseModel.getNErrCode() == 0) {
                StateToast.showShort("绑定成功");
                Intent intent = new Intent();
                intent.putExtra("userInfo",baseModel.getNResult());
                // Result code 1 with the userInfo extra is what the starting activity receives,
                // and it is delivered once finish runs.
                setResult(1,intent);
                finish();
            } else {
                StateToast.showShort(baseModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Only the phone is required here; the code field is not read.
     */
    private void sendCode() {
        String phone = et_bind_verification_code.getText().toString().trim();
        if (phone.isEmpty()) {
            StateToast.showShort("请输入正确手机号");
            return;
        }
        sendCodeRequest request = new sendCodeRequest();
        sendCodePram pram = new sendCodePram();
        pram.setsPhone(phone);
        request.setParam(pram);
        request.setType("sendCode");
        NetUtil.postJson(this, Api.apiPort, request, sendCodeIListener);
    }

    private IListener<String> sendCodeIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("LoginActivity", "发送验证码---" + s);
            LoginModel baseModel = JSONObject.parseObject(s, LoginModel.class);
            if (baseModel.getNErrCode() == 0) {
                // The timer on the send-code text starts only after the server accepts the
                // request, so a rejected number leaves the view untouched.
                TimerUtil.setMinuteTimer(text_bind_verification_code);
            } else {
                StateToast.showShort(baseModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
}
