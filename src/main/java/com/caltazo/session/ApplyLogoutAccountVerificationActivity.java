/*
 * Handles SMS confirmation for account deletion. On open it requests a code for the stored phone
 * number at once and starts a countdown on the resend link, and tapping the link requests another
 * code. Submitting a non-empty code stores it and shows a confirm dialog, whose OK button sends a
 * "setCancellation" request with the user id, phone and code. Error code 0 opens
 * ApplyLogoutSuccessActivity, and any other code shows the server's description.
 */
package com.caltazo.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Model.RequestModel.SetCancellationRequest.SetCancellationRequest;
import com.caltazo.session.Model.RequestModel.SetCancellationRequest.SetCancellationRequestParam;
import com.caltazo.session.Model.ResponseModel.SetCancellation.SetCancellationModel;
import com.caltazo.session.Model.VerificationCodeModel;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.util.TimerUtil;
import com.excellence.retrofit.interfaces.IListener;

import java.util.HashMap;

public class ApplyLogoutAccountVerificationActivity extends BaseActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.bt_apply_logout_verification)
    Button bt_apply_logout_verification;

    @BindView(R.id.tv_apply_logout_verification)
    TextView tv_apply_logout_verification;

    @BindView(R.id.et_apply_logout_verification)
    EditText et_apply_logout_verification;

    /**
     * Last submitted code; only the submit button sets it, just before the dialog, so
     * setCancellation sends the value that passed the non-empty check.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.apply_logout_account_verification_activity);
        ButterKnife.bind(this);
        ivBack.setColorFilter(getResources().getColor(R.color.black));
        tv_title.setText("申请注销账号");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_apply_logout_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before the check, so input made only of spaces counts as
                // empty and shows the prompt instead of the dialog.
                String verification = et_apply_logout_verification.getText().toString().trim();
                if (!verification.isEmpty()) {
                    code = verification;
                    showULogOutDialog();
                } else {
                    StateToast.showShort("请输入正确验证码");
                }
            }
        });

        tv_apply_logout_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRegisterCode();
            }
        });

        // Requests the first code without waiting for a tap, so every creation of this screen
        // sends one SMS request.
        getRegisterCode();
    }

    /**
     * Starts the countdown on the link before posting, then form-posts phone, type "sms" and on
     * "login" to Api.registerCode; registerCodeIListener handles the reply. The countdown starts
     * even if the request later fails.
     */
    private void getRegisterCode() {
        TimerUtil.setMinuteTimer(tv_apply_logout_verification);
        HashMap map = new HashMap();
        map.put("phone", SharedPreferencesHelper.getInstance().getUerName());
        map.put("type", "sms");
        map.put("on", "login");
        NetUtil.post(ApplyLogoutAccountVerificationActivity.this, Api.registerCode, map, registerCodeIListener);
    }

    private IListener<String> registerCodeIListener = new IListener<String>() {
        @Override
        public void onSuccess(String res) {
            VerificationCodeModel verificationCodeModel = JSONObject.parseObject(res, VerificationCodeModel.class);
            // This reply signals success through its code field rather than nErrCode: 0 shows a
            // sent notice, and anything else shows the returned message.
            if (verificationCodeModel.getCode() == 0) {
                StateToast.showShort("验证码已发送");
                LogUtils.d("ApplyLogoutAccountVerificationActivity", "验证码成功结果");
            } else {
                StateToast.showShort(verificationCodeModel.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network failure here is only logged; unlike the cancellation listener, it shows no
            // toast.
            e.printStackTrace();
            LogUtils.d("BindTelPhoneActivity", "验证码失败结果----" + e.toString());
        }
    };

    private IListener<String> cancelCodeIListener = new IListener<String>() {
        @Override
        public void onSuccess(String res) {
            LogUtils.d("ApplyLogoutAccountVerificationActivity", "注销账号----" + res);
            SetCancellationModel setCancellationModel = JSONObject.parseObject(res, SetCancellationModel.class);
            // On success it opens the success screen without finishing this one; that screen then
            // navigates back to SettingActivity through ActivityManagerUtils.
            if (setCancellationModel.getNErrCode() == 0) {
                Intent intent = new Intent(ApplyLogoutAccountVerificationActivity.this, ApplyLogoutSuccessActivity.class);
                startActivity(intent);
            } else {
                StateToast.showShort(setCancellationModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Both dialog buttons dismiss the dialog first, and only OK sends the deletion request, so
     * cancelling keeps the stored code for another try.
     */
    private void showULogOutDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.logout_ensure_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(rootView).create();
        TextView tv_cancel = rootView.findViewById(R.id.tv_unbind_logout_cancel);
        TextView tv_ok = rootView.findViewById(R.id.tv_unbind_logout_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setCancellation();
            }
        });
        dialog.show();

    }

    /**
     * The phone sent is the stored user name, the same value getRegisterCode requested the code
     * for.
     */
    private void setCancellation() {
        SetCancellationRequest cancellationRequest = new SetCancellationRequest();
        SetCancellationRequestParam param = new SetCancellationRequestParam();
        cancellationRequest.setType("setCancellation");
        param.setiUserID(SharedPreferencesHelper.getInstance().getUerId());
        param.setsPhone(SharedPreferencesHelper.getInstance().getUerName());
        param.setVrCode(code);
        cancellationRequest.setParam(param);
        NetUtil.postJson(this, Api.apiPort, cancellationRequest, cancelCodeIListener);

    }
}
