/*
 * Lets a signed-in user change their password. When the confirm button is tapped, the three input
 * fields are checked, then a setNewPassword request is posted to the action endpoint with the user
 * id taken from the launching intent. The reply arrives in a listener field. On success, every
 * open activity is finished, the saved login state is wiped and the login screen is started;
 * otherwise the server's message is shown.
 */
package com.caltazo.session.Administrator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.setNewPassword.setNewPasswordParam;
import com.caltazo.session.Model.RequestModel.setNewPassword.setNewPasswordRequest;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.R;
import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

/**
 * @ClassName: PswModifyActivity
 * @Description: 修改密码
 */
public class PswModifyActivity extends BaseActivity {
    /**
     * Read from the intent's userInfo extra in onCreate; its user id is sent with the request.
     */
    private NResult userInfo;
    @BindView(R.id.et_modify_old_psw)
    EditText et_modify_old_psw;
    @BindView(R.id.et_modify_new_psw)
    EditText et_modify_new_psw;
    @BindView(R.id.et_modify_confirm_new_psw)
    EditText et_modify_confirm_new_psw;
    @BindView(R.id.tv_psw_modify_ok)
    TextView tv_psw_modify_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.psw_modify_activity);
        setTitle("设置密码");
        // This must be set before the confirm button can fire, because setNewPassword reads the
        // user id from it.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        tv_psw_modify_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewPassword();
            }
        });
    }

    /**
     * 确认修改密码
     */
    private void setNewPassword() {
        String oldPsw = et_modify_old_psw.getText().toString();
        String newPsw = et_modify_new_psw.getText().toString();
        String confirmNewPsw = et_modify_confirm_new_psw.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast appears; for
        // example, if both the old and new fields are empty, only the old one is reported.
        if (oldPsw.isEmpty()) {
            StateToast.showShort("请输入旧密码");
            return;
        }
        if (newPsw.isEmpty()) {
            StateToast.showShort("请输入新密码");
            return;
        }
        if (confirmNewPsw.isEmpty()) {
            StateToast.showShort("请确认新密码");
            return;
        }
        // This runs only after both values are known to be non-empty; the old password is sent as
        // typed and is not compared here.
        if (!confirmNewPsw.equals(newPsw)) {
            StateToast.showShort("新密码前后输入需一致");
            return;
        }
        setNewPasswordRequest request = new setNewPasswordRequest();
        setNewPasswordParam param = new setNewPasswordParam();
        param.setUser_id(userInfo.getUser_id());
        param.setPassOld(oldPsw);
        param.setPassNew(newPsw);
        request.setParam(param);
        request.setType("setNewPassword");
        // The request is posted asynchronously, and the result is handled in newPasswordIListener
        // rather than in this method.
        NetUtil.postJson(this, Api.actApiPort, request, newPasswordIListener);
    }

    private IListener<String> newPasswordIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "修改密码---" + s);
            BaseResponseModel model = JSONObject.parseObject(s, BaseResponseModel.class);
            // An error code of zero counts as success; any other code shows the server's
            // description instead.
            if (model.getnErrCode() == 0) {
                // This runs before the login screen is started, so that screen is not among the
                // activities being finished.
                ActivityManagerUtils.getInstance().finishAllActivity();
                StateToast.showShort("修改成功");
                Intent i = new Intent(PswModifyActivity.this, LoginActivity.class);
                // Auto-login is switched off and the stored login info is cleared, so the login
                // screen asks for credentials again instead of reusing the old ones.
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                startActivity(i);
            } else {
                StateToast.showShort(model.getnDescription());
            }

        }

        @Override
        public void onError(Throwable e) {

        }
    };
}
