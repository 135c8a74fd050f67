/*
 * Settings screen opened with the user's NResult in the userInfo extra. It links to the about
 * screen, to the system notification settings and to account cancellation. The cancellation row
 * first posts a delUserInfo query of type look, and cancelListener picks the next screen from the
 * returned error code. onResume refreshes the notification row's label each time the screen comes
 * back, so it reflects a change made in system settings.
 */
package com.caltazo.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoParam;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.Cancellation.CancellationModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NotificationsUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R.id.tv_msg_open_setting)
    TextView tv_msg_open_setting;
    @BindView(R.id.ll_msg_open_setting)
    LinearLayout ll_msg_open_setting;
    @BindView(R.id.rl_logout_account)
    RelativeLayout rl_logout_account;

    private NResult userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.setting_activity);
        setTitle("设置");
        // Null if the caller passed no userInfo extra; cancellation reads its user name, so
        // callers must supply this extra before the logout row is tapped.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        ll_msg_open_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands control to the system settings; the new state is read in onResume, not
                // through a callback.
                NotificationsUtil.startOpenNotificationSet(SettingActivity.this);
            }
        });
        rl_logout_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancellation();
            }
        });
    }

    /**
     * 判断是否可以注销
     */
    private void cancellation() {
        delUserInfoRequest delUserInfoRequest = new delUserInfoRequest();
        delUserInfoParam delUserInfoParam = new delUserInfoParam();
        delUserInfoParam.setUser_name(userInfo.getUser_name());
        // Only the user name and the look type are sent; the reply's nErrCode alone decides what
        // happens next.
        delUserInfoParam.setType("look");
        delUserInfoRequest.setType("delUserInfo");
        delUserInfoRequest.setParam(delUserInfoParam);
        NetUtil.postJson(SettingActivity.this, Api.apiPort, delUserInfoRequest, cancelListener);
    }

    private IListener<String> cancelListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("SettingActivity", "注销信息---" + s);
            CancellationModel cancellationModel = JSONObject.parseObject(s, CancellationModel.class);
            // Code 0 opens the cancellation application screen with the same userInfo, and code 1
            // opens the review-pending screen. Any other code shows the server's description; for
            // example, a reply with nErrCode 2 stays on this screen with a toast.
            if (cancellationModel.getNErrCode() == 0) {
                Intent intent = new Intent(SettingActivity.this, ApplyForLogoutAccountActivity.class);
                intent.putExtra("userInfo",userInfo);
                startActivity(intent);
            }else if (cancellationModel.getNErrCode() == 1){
                startActivity(new Intent(SettingActivity.this, SetCancellationExamineActivity.class));
            } else {
                StateToast.showShort(cancellationModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the application context from MyApplication. The label shows the available action:
        // one text when notifications are off and another when they are on.
        if (!NotificationsUtil.isNotificationEnabled(MyApplication.getMyContext())) {
            tv_msg_open_setting.setText("去开启");
        } else {
            tv_msg_open_setting.setText("去关闭");
        }
    }
}
