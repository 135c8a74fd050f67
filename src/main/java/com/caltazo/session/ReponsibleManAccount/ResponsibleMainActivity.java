/*
 * Home screen for the responsible-person account: it shows the account name, money totals and a
 * proportion chart, and leads to adding, listing and searching orders, to messages and to logout.
 * Server calls go through NetUtil.postJson with a request object holding a type string and a param
 * object, and each reply is parsed with fastjson in one of four IListener fields. onResume and
 * pull-to-refresh both reload the account data and the unread-message flag, while the add-order
 * screen opens only after a server configuration check succeeds. A version check runs once per
 * onCreate and may show a blocking update dialog.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.RequestModel.checkProjectConfig.checkProjectConfigParam;
import com.caltazo.session.Model.RequestModel.checkProjectConfig.checkProjectConfigRequest;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListParam;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListRequest;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.ResponsibleAccountModel.ResponsibleAccountModel;
import com.caltazo.session.Model.ResponseModel.getManageStatusModel.getManageStatusModel;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

public class ResponsibleMainActivity extends BaseActivity {
    @BindView(R.id.ll_responsible_main_order_add)
    LinearLayout ll_responsible_main_order_add;
    @BindView(R.id.ll_responsible_main_his_order)
    LinearLayout ll_responsible_main_his_order;
    @BindView(R.id.ll_responsible_main_search_order)
    LinearLayout ll_responsible_main_search_order;
    @BindView(R.id.tv_responsible_logout)
    TextView tv_responsible_logout;
    @BindView(R.id.tv_responsible_name)
    TextView tv_responsible_name;
    @BindView(R.id.tv_responsible_id)
    TextView tv_responsible_id;
    @BindView(R.id.tv_totle_pre_price)
    TextView tv_totle_pre_price;
    @BindView(R.id.tv_real_lock_price)
    TextView tv_real_lock_price;
    @BindView(R.id.tv_remain_pre_price)
    TextView tv_remain_pre_price;
    @BindView(R.id.tv_proportion_price)
    TextView tv_proportion_price;
    @BindView(R.id.cv_total_account_chart)
    TotalAccountCirclePercentView cv_total_account_chart;
    /**
     * Read from the launching intent under the key userInfo; the config, account and
     * message-status requests take their ids from it, and it is passed on under the same key to
     * the order list, search, settings and add-order screens.
     */
    private NResult userInfo;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_head_right)
    LinearLayout ll_head_right;
    @BindView(R.id.tv_responsible_msg)
    TextView tv_responsible_msg;
    @BindView(R.id.v_responsible_setting_msg_status)
    View v_responsible_setting_msg_status;
    @BindView(R.id.ll_totle_pre_price)
    LinearLayout ll_totle_pre_price;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long clickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_responsible_main);
        setBackGround("#FFEDF1F7");
        hideHeader();
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        // The add screen is not opened here; checkProjectConfig asks the server first and
        // configIListener starts it only on success.
        ll_responsible_main_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkProjectConfig();
            }
        });
        ll_responsible_main_his_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResponsibleMainActivity.this, ResponsibleOrderListActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        ll_responsible_main_search_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResponsibleMainActivity.this, ResponsibleOrderSearchActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        tv_responsible_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout starts the login screen, turns auto-login off and clears the stored login
                // data, then closes this screen.
                startActivity(new Intent(ResponsibleMainActivity.this, LoginActivity.class));
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                finish();
            }
        });
        // A pull repeats the two onResume requests; only userInfoIListener (either outcome) and
        // configIListener's error path stop the spinner.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getAccountInfo();
                getManageStatus();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
        tv_responsible_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResponsibleMainActivity.this, AdminSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        // Runs once per creation, not on every resume.
        appVersionUpdate();
    }

    /**
     * Being focusable and outside-touchable lets a tap outside or the back key dismiss the popup;
     * it sits below the anchor, shifted by x and y pixels.
     */
    private void showPopWindow(View contentView, View ancharView, int x, int y) {
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ancharView, x, y);
    }

    /**
     * The budget line gets a fixed label prefix, while the additional-price text is shown exactly
     * as received; the layout is inflated with the application context and no parent.
     */
    private View getBugetPriceTipView(String budgetPrice, String addPrice) {
        View view = View.inflate(getApplicationContext(), R.layout.region_admin_data_budgetprice_tip, null);
        TextView tv_foundation_budgetprice_plan = view.findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tv_foundation_change_addprice = view.findViewById(R.id.tv_foundation_addprice_tip);
        tv_foundation_budgetprice_plan.setText("基础预算：" + budgetPrice);
        tv_foundation_change_addprice.setText(addPrice);
        return view;
    }

    /**
     * Sends the platform and a fixed client version under type getVersion to Api.apiPort;
     * versionIListener decides whether to prompt.
     */
    private void appVersionUpdate() {
        AppVersionUpdateRequest appVersionUpdateRequest = new AppVersionUpdateRequest();
        AppVersionUpdateParam param = new AppVersionUpdateParam();
        appVersionUpdateRequest.setType("getVersion");
        param.setType("Android");
        param.setVersion("2.1.2");
        appVersionUpdateRequest.setParam(param);
        NetUtil.postJson(this, Api.apiPort, appVersionUpdateRequest, versionIListener);
    }

    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("MainActivity", "版本更新---" + s);
            AppVersionModel appVersionModel = JSONObject.parseObject(s, AppVersionModel.class);
            // A dialog appears only when code is 0 and the data names a target version; any other
            // reply, like a network error, only ends in logging.
            if (appVersionModel.getCode() == 0) {
                if (appVersionModel.getData() != null && appVersionModel.getData().getTarget() != null) {
                    showUpdateDialog(appVersionModel.getData());
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    private IListener<String> configIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "checkProjectConfig---" + s);
            GetOvertime getOvertime = JSONObject.parseObject(s, GetOvertime.class);
            // Only nErrCode 0 opens ResponsibleAddOrderActivity; any other code shows the server's
            // description as a toast and stays on this screen.
            if (getOvertime.getnErrCode() == 0) {
                Intent intent = new Intent(ResponsibleMainActivity.this, ResponsibleAddOrderActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            } else {
                StateToast.showShort(getOvertime.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Ends any running pull-to-refresh spinner; stopRefresh does nothing when none is
            // showing.
            stopRefresh();
        }
    };
    private IListener<String> manageStatusIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "消息列表状态---" + s);
            getManageStatusModel manageStatusModel = JSONObject.parseObject(s, getManageStatusModel.class);
            if (manageStatusModel.getNErrCode() == 0) {
                // The status view follows getIsNoLookNum: visible when true, gone when false; a
                // non-zero error code leaves it unchanged.
                if (manageStatusModel.getNResult().getIsNoLookNum()) {
                    v_responsible_setting_msg_status.setVisibility(View.VISIBLE);
                } else {
                    v_responsible_setting_msg_status.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    private IListener<String> userInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "账户---" + s);
            // The spinner stops before parsing, so it ends whatever error code comes back.
            stopRefresh();
            ResponsibleAccountModel responsibleAccountModel = JSONObject.parseObject(s, ResponsibleAccountModel.class);
            if (responsibleAccountModel.getNErrCode() == 0) {
                tv_responsible_name.setText("责任人：" + responsibleAccountModel.getNResult().getUser_realname());
                tv_responsible_id.setText("账号：" + responsibleAccountModel.getNResult().getUser_name());
                tv_totle_pre_price.setText("￥" + responsibleAccountModel.getNResult().getActcost());
                tv_real_lock_price.setText("￥" + responsibleAccountModel.getNResult().getLockOrderPrice());
                tv_remain_pre_price.setText("￥" + responsibleAccountModel.getNResult().getSurplusPrice());
                // The proportion is a fraction scaled to percent and truncated by the int cast:
                // 0.456 becomes 45.6 and then 45, shown as 45% and drawn in the chart with the
                // same value.
                tv_proportion_price.setText((int) (responsibleAccountModel.getNResult().getProportion() * 100) + "%");
                cv_total_account_chart.startView((int) (responsibleAccountModel.getNResult().getProportion() * 100), "#167FE5");
                // Re-set on each successful reply and capturing that reply's model, so the tip
                // always shows the latest budget and additional price; before the first success
                // this class sets no listener here.
                ll_totle_pre_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopWindow(getBugetPriceTipView(responsibleAccountModel.getNResult().getBudgetPrice(), responsibleAccountModel.getNResult().getAddPrice()), ll_totle_pre_price, 0, 0);
                    }
                });
            } else {
                StateToast.showShort(responsibleAccountModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopRefresh();
        }
    };

    /**
     * The dialog is not cancelable, and when force is 1 the cancel button is hidden, leaving the
     * update button as the only action.
     */
    private void showUpdateDialog(Data data) {
        View view = LayoutInflater.from(this).inflate(R.layout.update_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        alertDialog.setCancelable(false);
        Button bt_update_ok = view.findViewById(R.id.bt_update_ok);
        Button bt_update_cancel = view.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = view.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = view.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V" + data.getTarget());
        tv_version_msg.setText(data.getMessage());
        if (data.getForce() == 1) {
            bt_update_cancel.setVisibility(View.GONE);
        }
        bt_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Android URL from the reply with ACTION_VIEW in a new task; the dialog
                // stays open because this handler never dismisses it.
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        bt_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The width, 315 dp converted to pixels, is set after show() so it applies to the
        // displayed window; height wraps the content.
        alertDialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return from the other screens, so figures and the
        // message flag are reloaded every time.
        getAccountInfo();
        getManageStatus();
    }

    /**
     * Sends only the project id under type checkProjectConfig to Api.actApiPort; configIListener
     * then decides whether the add-order screen opens.
     */
    private void checkProjectConfig() {
        checkProjectConfigRequest checkProjectConfigRequest = new checkProjectConfigRequest();
        checkProjectConfigParam checkProjectConfigParam = new checkProjectConfigParam();
        checkProjectConfigParam.setProjectid(userInfo.getProjectid());
        checkProjectConfigRequest.setType("checkProjectConfig");
        checkProjectConfigRequest.setParam(checkProjectConfigParam);
        NetUtil.postJson(this, Api.actApiPort, checkProjectConfigRequest, configIListener);
    }

    /**
     * The null check covers calls before binding; the isRefreshing check skips a needless state
     * change.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends project and user ids under type getManageStatus to Api.apiPort for the unread-message
     * flag.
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
     * Sends pId, project id and user id under type getUserInfo to Api.actApiPort;
     * userInfoIListener fills the labels and chart from the reply.
     */
    private void getAccountInfo() {
        ResponsibleAccountRequest responsibleAccountRequest = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam responsibleAccountRequestParam = new ResponsibleAccountRequestParam();
        responsibleAccountRequestParam.setpId(userInfo.getPId());
        responsibleAccountRequestParam.setProjectid(userInfo.getProjectid());
        responsibleAccountRequestParam.setUser_id(userInfo.getUser_id());
        responsibleAccountRequest.setParam(responsibleAccountRequestParam);
        responsibleAccountRequest.setType("getUserInfo");
        NetUtil.postJson(this, Api.actApiPort, responsibleAccountRequest, userInfoIListener);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing the back key to onBackPressed and returning true skips the default handling, so
        // the double-press rule in exit() also covers the hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // A second back press within two seconds closes the activity
    private void exit() {
        // Example: a first press at 10000 ms with clickTime 0 gives 10000 > 2000, so toast and
        // clickTime becomes 10000; a press at 11500 gives 1500, so finish(). A gap of exactly 2000
        // also finishes, because only a strictly greater gap shows the toast.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

}
