/*
 * Settings screen driven by the NResult passed in the "userInfo" extra. onCreate wires the row
 * clicks and hides or relabels rows by role id. onResume refreshes the notification label, fetches
 * the bind status and, for role 2, the unread-message state. Every server call goes through
 * NetUtil.postJson with a type string and a param object, and its reply lands in one of the
 * IListener fields, which parse the JSON with fastjson and update the bound views. This class
 * gives the bind row no click listener until a bind-status reply with code 0 arrives.
 */
package com.caltazo.session.Administrator;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.AboutActivity;
import com.caltazo.session.ApplyForLogoutAccountActivity;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoParam;
import com.caltazo.session.Model.RequestModel.delUserInfo.delUserInfoRequest;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListParam;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListRequest;
import com.caltazo.session.Model.RequestModel.getUserBindWx.getUserBindWxRequest;
import com.caltazo.session.Model.RequestModel.getUserBindWx.getUserBindWxRequestParam;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.Cancellation.CancellationModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getManageStatusModel.getManageStatusModel;
import com.caltazo.session.Model.ResponseModel.getUserBindWxModel.getUserBindWxModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMsgActivity;
import com.caltazo.session.SetCancellationExamineActivity;
import com.caltazo.session.TotalAccount.DateSettingActivity;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NotificationsUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

/**
 * 管理员-设置页面
 */

public class AdminSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by AdminSettingActivity_ViewBinding, which looks each id up under the window's
     * decor view and fails if one is missing; its unbind sets them back to null.
     */
    @BindView(R.id.ll_msg_open_setting)
    LinearLayout ll_msg_open_setting;
    @BindView(R.id.rl_psw_modify)
    RelativeLayout rl_psw_modify;
    @BindView(R.id.rl_admin_setting_order_date_setting)
    RelativeLayout rl_admin_setting_order_date_setting;
    @BindView(R.id.rl_admin_setting_weixin_bind)
    RelativeLayout rl_admin_setting_weixin_bind;
    /**
     * Holds the bind status text; bindIListener writes it and also captures the same label to
     * decide which dialog a tap on the bind row opens.
     */
    @BindView(R.id.tv_admin_setting_weixin_bind)
    TextView tv_admin_setting_weixin_bind;
    @BindView(R.id.tv_admin_setting_order_date_setting)
    TextView tv_admin_setting_order_date_setting;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    /**
     * Label of the notification row, rewritten in every onResume from the current system
     * notification state.
     */
    @BindView(R.id.tv_msg_open_setting)
    TextView tv_msg_open_setting;
    @BindView(R.id.rl_logout_account)
    RelativeLayout rl_logout_account;
    /**
     * Shown or hidden only by manageStatusIListener, and that request is sent only for role 2, so
     * for other roles it keeps its layout visibility.
     */
    @BindView(R.id.v_responsible_msg_status)
    View v_responsible_msg_status;//负责人消息列表状态：是否有未查看的


    /**
     * Read from the "userInfo" extra in onCreate; every request and role check dereferences it, so
     * a launch without that extra fails at the first role check.
     */
    private NResult userInfo;
    /**
     * When true, the order-date row is hidden whatever the role.
     */
    private boolean jumpFromShangzuolv;

    /**
     * Reply handler for getManageStatus; only error code 0 changes the red-dot view, while other
     * codes and network errors leave it as it was.
     */
    private IListener<String> manageStatusIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "消息列表状态---" + response);
            getManageStatusModel responseModel = JSONObject.parseObject(response, getManageStatusModel.class);
            if (responseModel.getNErrCode() == 0) {

                if (responseModel.getNResult().getIsNoLookNum()) {//显示"有更新"提示
                    v_responsible_msg_status.setVisibility(View.VISIBLE);
                } else {
                    v_responsible_msg_status.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };


    /**
     * Reply handler for the delUserInfo "look" request from cancellation(): code 0 opens
     * ApplyForLogoutAccountActivity with userInfo, code 1 opens SetCancellationExamineActivity,
     * and any other code toasts the server description. Network errors are only printed.
     */
    private IListener<String> cancelListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("SettingActivity", "注销信息---" + response);
            CancellationModel responseModel = JSONObject.parseObject(response, CancellationModel.class);
            if (responseModel.getNErrCode() == 0) {
                Intent intent = new Intent(AdminSettingActivity.this, ApplyForLogoutAccountActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            } else if (responseModel.getNErrCode() == 1) {
                startActivity(new Intent(AdminSettingActivity.this, SetCancellationExamineActivity.class));
            } else {
                StateToast.showShort(responseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * Reply handler for getUserBindWx. On code 0 the status picks the label, which is shown and
     * also captured by a new click listener on the bind row; that listener replaces the previous
     * one each time the status is fetched (every onResume and after an unbind).
     */
    private IListener<String> bindIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "微信绑定---" + response);
            getUserBindWxModel responseModel = JSONObject.parseObject(response, getUserBindWxModel.class);
            if (responseModel.getnErrCode() == 0) {
                int status = responseModel.getnResult().getStatus();
                String bindLabel = "未绑定";
                if (status == 2) {
                    bindLabel = "已绑定";
                }
                tv_admin_setting_weixin_bind.setText(bindLabel);
                // bindLabel is reassigned above, so it cannot be captured by the anonymous
                // listener; this final copy can.
                String finalBindLabel = bindLabel;
                rl_admin_setting_weixin_bind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: status 2 gives the bound label, so a tap opens the unbind
                        // dialog; status 1 gives the unbound label and opens the bind dialog.
                        if (finalBindLabel.equals("已绑定")) {
                            showUnbindDialog();
                        } else {
                            showBindDialog();
                        }
                    }
                });
            } else {
                StateToast.showShort(responseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Reply handler for delUserBindWx: on code 0 it toasts the description and calls
     * getUserBindWx() again, so the label and the row listener match the new state.
     */
    private IListener<String> unbindIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "微信解除绑定---" + response);
            BaseResponseModel responseModel = JSONObject.parseObject(response, BaseResponseModel.class);
            if (responseModel.getnErrCode() == 0) {
                StateToast.showShort(responseModel.getnDescription());
                getUserBindWx();
            } else {
                StateToast.showShort(responseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.admin_setting_activity);

        // Cast without a null check; the role checks just below need a non-null value.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        jumpFromShangzuolv = getIntent().getBooleanExtra("jumpFromShangzuolv", false);
        setTitle("设置");
        rl_psw_modify.setOnClickListener(this);
        rl_admin_setting_order_date_setting.setOnClickListener(this);

        // Role 3, or any role when opened with jumpFromShangzuolv, loses the order-date row; the
        // listener set above stays attached, but the row cannot be tapped while gone.
        if (userInfo.getRole_id() == 3 || jumpFromShangzuolv) {//隐藏该项
            rl_admin_setting_order_date_setting.setVisibility(View.GONE);
        }

        // Role 2 reuses the order-date row as a message entry: its label changes, and onClick
        // sends it to ResponsibleMsgActivity.
        if (userInfo.getRole_id() == 2) {
            tv_admin_setting_order_date_setting.setText("消息");

            // Also called from onResume, so on first launch this request is sent twice.
            getManageStatus();
        }

        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminSettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        ll_msg_open_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationsUtil.startOpenNotificationSet(AdminSettingActivity.this);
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
     * Builds a getManageStatus request for the user's project and id; the reply goes to
     * manageStatusIListener.
     */
    private void getManageStatus() {
        getManageListRequest getManageListRequest = new getManageListRequest();
        getManageListParam getManageListParam = new getManageListParam();
        getManageListParam.setProjectid(userInfo.getProjectid());
        getManageListParam.setUser_id(userInfo.getUser_id());
        getManageListRequest.setType("getManageStatus");
        getManageListRequest.setParam(getManageListParam);
        NetUtil.postJson(this, Api.apiPort, getManageListRequest, manageStatusIListener);
    }

    /**
     * Sends delUserInfo with sub-type "look", keyed by user name; where the user is sent next
     * depends on the reply code handled in cancelListener.
     */
    private void cancellation() {
        delUserInfoRequest cancellationRequest = new delUserInfoRequest();
        delUserInfoParam cancellationParam = new delUserInfoParam();
        cancellationParam.setUser_name(userInfo.getUser_name());
        cancellationParam.setType("look");
        cancellationRequest.setType("delUserInfo");
        cancellationRequest.setParam(cancellationParam);
        NetUtil.postJson(this, Api.apiPort, cancellationRequest, cancelListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the label follows changes the user made in system settings
        // after tapping ll_msg_open_setting.
        if (!NotificationsUtil.isNotificationEnabled(MyApplication.getMyContext())) {
            tv_msg_open_setting.setText("去开启");
        } else {
            tv_msg_open_setting.setText("去关闭");
        }

        // Re-fetched on every resume, which also reinstalls the bind row's click listener.
        getUserBindWx();
        if (userInfo.getRole_id() == 2) {
            getManageStatus();//判断消息列表图标状态
        }
    }

    /**
     * Handles only the two rows registered with this in onCreate; the other rows use their own
     * anonymous listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_psw_modify://密码修改
                Intent intent = new Intent(this, PswModifyActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_admin_setting_order_date_setting://场次日期设置
                // Role 1 goes to DateSettingActivity and role 2 to ResponsibleMsgActivity; for any
                // other role a tap does nothing.
                if (userInfo.getRole_id() == 1) {//管理员
                    Intent intent2 = new Intent(this, DateSettingActivity.class);
                    intent2.putExtra("userInfo", userInfo);
                    startActivity(intent2);
                } else if (userInfo.getRole_id() == 2) {//负责人
                    Intent intent2 = new Intent(getApplicationContext(), ResponsibleMsgActivity.class);
                    intent2.putExtra("userInfo", userInfo);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Posts to Api.actApiPort, while the other requests in this class use Api.apiPort; the reply
     * is handled by bindIListener.
     */
    private void getUserBindWx() {
        getUserBindWxRequest getUserBindWxRequest = new getUserBindWxRequest();
        getUserBindWxRequestParam getUserBindWxRequestParam = new getUserBindWxRequestParam();
        getUserBindWxRequestParam.setUser_id(userInfo.getUser_id());
        getUserBindWxRequest.setParam(getUserBindWxRequestParam);
        getUserBindWxRequest.setType("getUserBindWx");
        NetUtil.postJson(this, Api.actApiPort, getUserBindWxRequest, bindIListener);
    }

    /**
     * Confirming calls no server. It opens LoginActivity with clickBack set to true, turns off
     * auto login, clears the stored login info, and then dismisses the dialog.
     */
    private void showBindDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bind_weixin_dialog, null, false);
        AlertDialog bindDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        TextView btn_bind_weixin_cancel = dialogView.findViewById(R.id.tv_bind_weixin_cancel);
        TextView btn_bind_weixin_ok = dialogView.findViewById(R.id.tv_bind_weixin_ok);

        btn_bind_weixin_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindDialog.dismiss();
            }
        });

        btn_bind_weixin_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminSettingActivity.this, LoginActivity.class);
                intent.putExtra("clickBack", true);
                startActivity(intent);
                //退出当前账号
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                //清楚登陆账号和密码
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                bindDialog.dismiss();
            }
        });

        bindDialog.show();
    }

    /**
     * Confirming sends delUserBindWx and closes the dialog at once; the result arrives later in
     * unbindIListener.
     */
    private void showUnbindDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.unbind_weixin_dialog, null, false);
        AlertDialog unbindDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        TextView btn_unbind_weixin_cancel = dialogView.findViewById(R.id.tv_unbind_weixin_cancel);
        TextView btn_unbind_weixin_ok = dialogView.findViewById(R.id.tv_unbind_weixin_ok);

        btn_unbind_weixin_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unbindDialog.dismiss();
            }
        });

        btn_unbind_weixin_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unbindWeixin();
                unbindDialog.dismiss();
            }
        });

        unbindDialog.show();
    }

    /**
     * Reuses the getUserBindWx request and param classes with type delUserBindWx, posted to
     * Api.apiPort.
     */
    private void unbindWeixin() {
        getUserBindWxRequest getUserBindWxRequest = new getUserBindWxRequest();
        getUserBindWxRequestParam getUserBindWxRequestParam = new getUserBindWxRequestParam();
        getUserBindWxRequestParam.setUser_id(userInfo.getUser_id());
        getUserBindWxRequest.setParam(getUserBindWxRequestParam);
        getUserBindWxRequest.setType("delUserBindWx");
        NetUtil.postJson(this, Api.apiPort, getUserBindWxRequest, unbindIListener);
    }

}
