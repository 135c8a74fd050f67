/*
 * Handles the first step of account deletion: the user must tick an agreement image before the
 * next button sends a "delUserInfo" request built from the user passed in the intent. The server's
 * error code then picks the route: 1 replaces this screen with SetCancellationExamineActivity, 0
 * opens ApplyLogoutAccountVerificationActivity for SMS confirmation, and any other code shows the
 * server's description. The isCheck flag is the only state shared between the checkbox handler and
 * the next-button handler.
 */
package com.caltazo.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoParam;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.Cancellation.CancellationModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.util.Constant;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

public class ApplyForLogoutAccountActivity extends BaseActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_apply_account_tel)
    TextView tv_apply_account_tel;

    @BindView(R.id.iv_apply_account_check)
    ImageView iv_apply_account_check;

    @BindView(R.id.tv_apply_account_protocal)
    TextView tv_apply_account_protocal;

    @BindView(R.id.bt_apply_logout_next)
    Button bt_apply_logout_next;

    /**
     * Agreement state: it starts false, only the checkbox image click flips it, and the next
     * button reads it before any request is sent.
     */
    private boolean isCheck;

    /**
     * User received under the "userInfo" extra; cancellation() takes the user name from it, so the
     * request relies on the caller putting it there.
     */
    private NResult userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.apply_logout_account_activity);
        Intent intent = getIntent();
        userInfo = (NResult) intent.getSerializableExtra("userInfo");
        ButterKnife.bind(this);
        ivBack.setColorFilter(getResources().getColor(R.color.black));
        tv_title.setText("申请注销账号");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The account name shown here comes from stored preferences, not from userInfo.
        tv_apply_account_tel.setText("将" + SharedPreferencesHelper.getInstance().getUerName() + "账号注销");
        iv_apply_account_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the image and the flag in step. For example, unchecked then tap gives the
                // checked image and true; a second tap reverts both.
                if (isCheck) {
                    isCheck = false;
                    iv_apply_account_check.setBackgroundResource(R.mipmap.protocal_unchecked);

                } else {
                    iv_apply_account_check.setBackgroundResource(R.mipmap.protocal_checked);
                    isCheck = true;
                }
            }
        });

        bt_apply_logout_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement no request is made; the user only sees a prompt.
                if (isCheck) {
                    cancellation();
                } else {
                    StateToast.showShort("请阅读并同意账号注销协议");
                }
            }
        });

        tv_apply_account_protocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyForLogoutAccountActivity.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", "https://mo.ticketsite.example/privacy/cancellationlock.php");
                startActivity(intent);
            }
        });
    }

    private IListener<String> cancelListener = new IListener<String>() {
        @Override
        public void onSuccess(String res) {
            LogUtils.d("SettingActivity", "注销信息---" + res);
            CancellationModel cancellationModel = JSONObject.parseObject(res, CancellationModel.class);
            // Code 1 finishes this screen, so back from the review screen skips it; code 0 leaves
            // this screen on the stack beneath the verification step.
            if (cancellationModel.getNErrCode() == 1) {
                Intent intent = new Intent(ApplyForLogoutAccountActivity.this, SetCancellationExamineActivity.class);
                startActivity(intent);
                finish();
            } else if (cancellationModel.getNErrCode() == 0) {
                startActivity(new Intent(ApplyForLogoutAccountActivity.this, ApplyLogoutAccountVerificationActivity.class));
            } else {
                StateToast.showShort(cancellationModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Builds a nested request: an outer type "delUserInfo" wrapping a param with the user name,
     * type "del" and the password from Constant. It posts the request as JSON to Api.apiPort, and
     * cancelListener handles the reply.
     */
    private void cancellation() {
        delUserInfoRequest request = new delUserInfoRequest();
        delUserInfoParam param = new delUserInfoParam();
        param.setUser_name(userInfo.getUser_name());
        param.setType("del");
        param.setUser_password(Constant.psw);
        request.setType("delUserInfo");
        request.setParam(param);
        NetUtil.postJson(this, Api.apiPort, request, cancelListener);
    }
}
