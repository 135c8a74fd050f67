/*
 * Serves as the administrator home screen for the project in the "userInfo" intent extra. It shows
 * either an account view (swipe_refresh_admin) or an occupancy-rate view (layout_occupancy_rate);
 * tabs switch between them when isShowButton is true. onCreate wires click and pull-to-refresh
 * listeners and sends a version check once. Each onResume posts getUserInfo, getManageUserData and
 * proSelInfo through NetUtil.postJson, and also getLockProjectDate when proType is not 1. Each
 * request has its own IListener field, which parses the JSON reply with fastjson, fills the bound
 * views or list adapters and ends the matching spinner. All requests read their ids from the
 * shared userInfo field, and every navigation passes it on as an extra.
 */
package com.caltazo.session.Administrator;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequestParam;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.ProSelInfoModel;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.NResult;
import com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.getAdaminUserInfoModel;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.getLockProjectDateModel;
import com.caltazo.session.Model.ResponseModel.getManageUserData.MangeUserData;
import com.caltazo.session.Model.ResponseModel.getManageUserData.getManageUserDataModel;
import com.caltazo.session.OccupancyRate.ActCostDetailActivity;
import com.caltazo.session.OccupancyRate.CitySelectActivivty;
import com.caltazo.session.OccupancyRate.OccupancyRateOptimizeActivity;
import com.caltazo.session.OccupancyRate.TheAppointCityTimeDataActivity;
import com.caltazo.session.OccupancyRate.TheFirstDayDataActivity;
import com.caltazo.session.OccupancyRate.ThePrimeTimeDataActivity;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.DateSettingActivity;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NumberUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.util.TextProtocalUtils;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * Implements View.OnClickListener so that a single onClick switch handles the views registered
 * with "this" in onCreate; other taps use their own anonymous listeners.
 */
public class AdminHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_head_right)
    LinearLayout ll_head_right;
    @BindView(R.id.rl_issue_ticket)
    RelativeLayout rl_issue_ticket;

    @BindView(R.id.tv_admin_setting)
    TextView tv_admin_setting;
    //总账户
    @BindView(R.id.layout_occupancy_rate)
    RelativeLayout layout_occupancy_rate;
    /**
     * Pull-to-refresh container for the occupancy-rate view; a pull re-sends only proSelInfo, and
     * stopRefresh ends its spinner.
     */
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    //项目名称
    @BindView(R.id.tv_admin_project_name)
    TextView tv_admin_project_name;
    //项目最新更新时间
    @BindView(R.id.tv_admin_total_account_limit_time)
    TextView tv_admin_total_account_limit_time;
    //预算余额
    @BindView(R.id.tv_admin_total_account_surplusPrice)
    TextView tv_admin_total_account_surplusPrice;
    //实消耗
    @BindView(R.id.tv_admin_total_account_actCost)
    TextView tv_admin_total_account_actCost;
    //预订费
    @BindView(R.id.tv_admin_total_account_lockOrderPrice)
    TextView tv_admin_total_account_lockOrderPrice;

    @BindView(R.id.tv_admin_total_account_count)
    TextView tv_admin_total_account_count;

    @BindView(R.id.tv_admin_total_account_proportion)
    TextView tv_admin_total_account_proportion;

    @BindView(R.id.cv_admin_total_account_chart)
    TotalAccountCirclePercentView cv_admin_total_account_chart;
    //实消耗
    @BindView(R.id.rl_admin_total_account_actCost)
    RelativeLayout rl_admin_total_account_actCost;

    @BindView(R.id.rl_total_account_expend_order_list)
    RelativeLayout rl_total_account_expend_order_list;

    @BindView(R.id.tv_admin_account_logout)
    TextView tv_admin_account_logout;
    //大区经理
    @BindView(R.id.lv_manage_user)
    NotScrollListview lv_manage_user;
    //页签
    @BindView(R.id.ll_region_manage)
    LinearLayout ll_region_manage;
    @BindView(R.id.ll_admin_tab)
    LinearLayout ll_admin_tab;

    /**
     * Logged-in user taken from the "userInfo" extra in onCreate. Every request builder reads its
     * project, pId and user ids from it, and every navigation forwards it, so it has to be
     * present: onCreate calls isShowButton on it with no null check.
     */
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;


    /**
     * The two tab buttons, each an icon and a label; onClick swaps their images and text colors to
     * mark which tab is active.
     */
    @BindView(R.id.ll_admin_cc_unclick_tab)
    LinearLayout ll_admin_cc_unclick_tab;
    @BindView(R.id.iv_admin_cc_unclick_tab)
    ImageView iv_admin_cc_unclick_tab;
    @BindView(R.id.tv_admin_cc_unclick_tab)
    TextView tv_admin_cc_unclick_tab;
    @BindView(R.id.ll_admin_szl_click_tab)
    LinearLayout ll_admin_szl_click_tab;
    @BindView(R.id.iv_admin_szl_click_tab)
    ImageView iv_admin_szl_click_tab;
    @BindView(R.id.tv_admin_szl_click_tab)
    TextView tv_admin_szl_click_tab;
    /**
     * Container for the account view; its pull re-sends getUserInfo and getManageUserData. It is
     * shown or hidden opposite to layout_occupancy_rate.
     */
    @BindView(R.id.swipe_refresh_admin)
    SuperSwipeRefreshLayout swipe_refresh_admin;
    //上座率
    @BindView(R.id.tv_rate_sMovieName)
    TextView tv_rate_sMovieName;
    @BindView(R.id.tv_rate_allnum)
    TextView tv_rate_allnum;
    @BindView(R.id.tv_rate_actCost)
    TextView tv_rate_actCost;
    @BindView(R.id.rl_rate_actCost)
    RelativeLayout rl_rate_actCost;
    @BindView(R.id.ll_occupancy_rate_total_mount)
    LinearLayout ll_occupancy_rate_total_mount;
    @BindView(R.id.tv_rate_lockmoney)
    TextView tv_rate_lockmoney;
    @BindView(R.id.tv_rate_locknum)
    TextView tv_rate_locknum;
    /**
     * Filled by Adapter each time a proSelInfo reply succeeds.
     */
    @BindView(R.id.lv_rate_home)
    NotScrollListview lv_rate_home;
    @BindView(R.id.tv_rate_time)
    TextView tv_rate_time;
    @BindView(R.id.tv_home_tip)
    TextView tv_home_tip;

    /**
     * Overlay opened by the clickable part of tv_home_tip and closed by iv_cr_code_close.
     */
    @BindView(R.id.rl_crcode_dialog)
    RelativeLayout rl_crcode_dialog;
    @BindView(R.id.iv_cr_code_close)
    ImageView iv_cr_code_close;

    @BindView(R.id.tv_rate_home_exit)
    TextView tv_rate_home_exit;

    @BindView(R.id.tv_rate_home_setting)
    TextView tv_rate_home_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used from the following lines on, so the layout has to be set before
        // any listener is attached.
        setContent(R.layout.admin_home_activity);
        hideHeader();
        // A non-null value is needed here: the very next use dereferences it.
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");

        rl_issue_ticket.setOnClickListener(this);
        tv_admin_setting.setOnClickListener(this);
        ll_region_manage.setOnClickListener(this);
        tv_admin_account_logout.setOnClickListener(this);
        rl_total_account_expend_order_list.setOnClickListener(this);
        ll_admin_cc_unclick_tab.setOnClickListener(this);
        ll_admin_szl_click_tab.setOnClickListener(this);

        rl_admin_total_account_actCost.setOnClickListener(this);

        // With isShowButton true, the tab bar shows and both views keep the layout's default
        // visibility until a tab is tapped. Otherwise the tabs are hidden and proType picks the
        // view: 1 shows the occupancy layout, 2 shows the account container, and any other value
        // leaves the layout defaults.
        if (userInfo.isShowButton()){
            ll_admin_tab.setVisibility(View.VISIBLE);
        }else {
            ll_admin_tab.setVisibility(View.GONE);
            if (userInfo.getProType()==1){
                layout_occupancy_rate.setVisibility(View.VISIBLE);
                swipe_refresh_admin.setVisibility(View.GONE);

            }else if (userInfo.getProType()==2){
                layout_occupancy_rate.setVisibility(View.GONE);
                swipe_refresh_admin.setVisibility(View.VISIBLE);
            }

        }

        // Pulling the account view re-sends both of its requests. Only manageUserIListener stops
        // this spinner, on success or error; userInfoIListener never touches it.
        swipe_refresh_admin.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
                getManageUserData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //上座率界面
        ll_occupancy_rate_total_mount.setOnClickListener(this);
        // The exit and setting buttons on the occupancy view go through onClick like the account
        // view's logout and setting. The setting case differs only by the jumpFromShangzuolv flag.
        tv_rate_home_exit.setOnClickListener(this);
        rl_rate_actCost.setOnClickListener(this);
        tv_rate_home_setting.setOnClickListener(this);
        // Turns the tip string into a clickable span inside tv_home_tip. The callback gets an
        // index, and only index 0 opens the contact overlay.
        TextProtocalUtils.getBuilder()
                .click(getResources().getString(R.string.tip), getResources().getColor(R.color.blue), new TextProtocalUtils.OnClickListener() {
                    @Override
                    public void onClick(int i) {
                        if (i == 0) {
                            rl_crcode_dialog.setVisibility(View.VISIBLE);
                        }
                    }
                }, "查看客服联系方式")
                .clickInto(tv_home_tip);

        // Pulling the occupancy view re-sends only proSelInfo; proSelIListener stops this spinner
        // on both success and error.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                proSelInfo();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        iv_cr_code_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_crcode_dialog.setVisibility(View.GONE);
            }
        });


        // Runs once for each creation of the activity, unlike the data requests, which are sent on
        // every onResume.
        appVersionUpdate();

    }

    //版本更新
    private void appVersionUpdate(){
        // Posts a getVersion request to Api.apiPort, not the actApiPort used by the data requests.
        // The request carries the platform and the version literal below, and versionIListener
        // decides from the reply whether to prompt.
        AppVersionUpdateRequest updateRequest = new AppVersionUpdateRequest();
        AppVersionUpdateParam param = new AppVersionUpdateParam();
        updateRequest.setType("getVersion");
        param.setType("Android");
        // The version reported comes from this literal, not from the installed package
        // information.
        param.setVersion("2.1.2");
        updateRequest.setParam(param);
        NetUtil.postJson(this,Api.apiPort, updateRequest, versionIListener);
    }

    /**
     * Shows the update dialog only when the code is 0 and the reply has data with a target
     * version. Any other reply does nothing beyond the log line, and a network error only prints
     * its stack trace.
     */
    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("MainActivity", "版本更新---"+response);
            AppVersionModel appVersionModel = JSONObject.parseObject(response, AppVersionModel.class);
            if (appVersionModel.getCode()==0){
                if(appVersionModel.getData()!=null&&appVersionModel.getData().getTarget()!=null){
                    showUpdateDialog(appVersionModel.getData());
                }
            }
        }

        @Override
        public void onError(Throwable ex) {
            ex.printStackTrace();
        }
    };

    /**
     * Builds a non-cancelable dialog from update_dialog that shows "V" plus the target version and
     * the server message. When force is 1 the cancel button is hidden; together with
     * setCancelable(false), this leaves the user no way to close it. The OK button opens the link
     * but never dismisses the dialog, so the prompt stays up until cancel is pressed.
     */
    private void showUpdateDialog(Data data) {
        View view = LayoutInflater.from(this).inflate(R.layout.update_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        Button bt_update_ok = view.findViewById(R.id.bt_update_ok);
        Button bt_update_cancel = view.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = view.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = view.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V"+data.getTarget());
        tv_version_msg.setText(data.getMessage());
        if (data.getForce()==1){
            bt_update_cancel.setVisibility(View.GONE);
        }
        bt_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Android download URL from the reply in whatever app handles
                // ACTION_VIEW for it, started in a new task.
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        bt_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Sizing runs after show(). The width is 315 dp converted to pixels by DensityUtil, and
        // the height wraps the content.
        dialog.getWindow().setLayout( DensityUtil.dip2px(getApplicationContext(),315),  ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Ends the account view's pull spinner only when it is running. Replies also arrive from the
     * onResume load, when no pull started a spinner, so the isRefreshing check keeps those calls
     * harmless.
     */
    private void  stopAdaminRefresh(){
        if (swipe_refresh_admin!=null&&swipe_refresh_admin.isRefreshing()){
            swipe_refresh_admin.setRefreshing(false);
        }
    }

    /**
     * Calls showDateSettingDialog only when the error code is 0 and the returned list is empty.
     * Non-zero codes and network errors are ignored, so no prompt appears in those cases.
     */
    private IListener<String> lockProjectIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "获取设置时间---" + response);
            getLockProjectDateModel getLockProjectDateModel = JSONObject.parseObject(response, getLockProjectDateModel.class);
            if (getLockProjectDateModel.getNErrCode() == 0) {
                if (getLockProjectDateModel.getNResult().getList().isEmpty()){
                    showDateSettingDialog();
                }
            }

        }

        @Override
        public void onError(Throwable ex) {

        }
    };

    /**
     * Reuses the getUserData request classes with type getLockProjectDate and only the project id
     * set. onResume calls it whenever proType is not 1, so coming back from DateSettingActivity
     * checks again.
     */
    private void getLockProjectDate() {
        getUserDataRequest getUserDataRequest = new getUserDataRequest();
        getUserDataRequestParam getUserDataRequestParam = new getUserDataRequestParam();
        getUserDataRequestParam.setProjectid(userInfo.getProjectid());
        getUserDataRequest.setParam(getUserDataRequestParam);
        getUserDataRequest.setType("getLockProjectDate");
        NetUtil.postJson(this,Api.actApiPort, getUserDataRequest, lockProjectIListener);
    }

    // The prompt shown last; while it is up, a resume's check shows no second one over it.
    private AlertDialog dateSettingDialog;

    /**
     * Returns early while the previous prompt is still showing, so repeated onResume checks never
     * stack dialogs. The cancel button is hidden and the dialog is non-cancelable, so its only
     * exit is OK, which opens DateSettingActivity and then dismisses it. The dialog is shown only
     * while the activity is not finishing, because a finishing activity's window cannot host it.
     */
    private void showDateSettingDialog() {
        if (dateSettingDialog != null && dateSettingDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dateSettingDialog = dialog;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView b_btn_cancel = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView b_btn_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = view.findViewById(R.id.tv_option_subtitle);

        b_btn_cancel.setVisibility(View.GONE);
        tv_option_title.setText("使用前请先设置场次优化日期");
        tv_option_subtitle.setText("责任人将在您设置的日期中进行选择");
        b_btn_ok.setText("前去设置");

        b_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminHomeActivity.this, DateSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                dialog.dismiss();

            }
        });

        if (!isFinishing()) {
            dialog.show();
            // Width is the screen width minus 48 dp. For example, a 1080 px wide screen at density
            // 3 gives 1080 − 144 = 936 px; the height wraps the content.
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Asks actApiPort for the per-region manager rows of this project and user;
     * manageUserIListener passes them to a new ManageAdapter.
     */
    private void getManageUserData(){
        getProjectUserInfoRequest getProjectUserInfoRequest = new getProjectUserInfoRequest();
        getProjectUserInfoParam getProjectUserInfoParam = new getProjectUserInfoParam();
        getProjectUserInfoParam.setProjectid(userInfo.getProjectid());
        getProjectUserInfoParam.setUser_id(userInfo.getUser_id());
        getProjectUserInfoRequest.setParam(getProjectUserInfoParam);
        getProjectUserInfoRequest.setType("getManageUserData");
        NetUtil.postJson(this,Api.actApiPort, getProjectUserInfoRequest,manageUserIListener);
    }

    /**
     * Stops the account spinner before parsing, so every reply ends the pull. On code 0 each reply
     * installs a new ManageAdapter, replacing the list's content. Other codes show the server
     * description in a long toast and keep the previous rows.
     */
    private IListener<String> manageUserIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            stopAdaminRefresh();
            LogUtils.d("", "大区经理数据列表---" + response);
            getManageUserDataModel getManageUserDataModel = JSONObject.parseObject(response,getManageUserDataModel.class);
            if (getManageUserDataModel.getNErrCode() == 0) {
                List<MangeUserData> list = getManageUserDataModel.getNResult().getList();
                lv_manage_user.setAdapter(new ManageAdapter(list));
            } else {
                StateToast.showLong(getManageUserDataModel.getNDescription());
            }

        }

        @Override
        public void onError(Throwable ex) {
            stopAdaminRefresh();
        }
    };

    /**
     * List adapter over the manager rows from one reply. It holds the given list as is, and
     * getView inflates a new row view on every call.
     */
    class ManageAdapter extends BaseAdapter{
        List<MangeUserData> list ;
        public ManageAdapter(List<MangeUserData> list){
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills one row from the MangeUserData at the given position. The area name and actcost
         * are set as they come; the other numbers are concatenated onto an empty string to turn
         * them into text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(),R.layout.admin_manage_user_item,null);
            TextView tv_admin_manage_region = view.findViewById(R.id.tv_admin_manage_region);
            TextView tv_admin_manage_region_name = view.findViewById(R.id.tv_admin_manage_region_name);
            TextView tv_admin_manage_region_budgetPrice = view.findViewById(R.id.tv_admin_manage_region_budgetPrice);
            TextView tv_admin_manage_region_userBudgetPrice = view.findViewById(R.id.tv_admin_manage_region_userBudgetPrice);
            TextView tv_admin_manage_region_wcPrice = view.findViewById(R.id.tv_admin_manage_region_wcPrice);
            TextView tv_admin_manage_region_roomCount = view.findViewById(R.id.tv_admin_manage_region_roomCount);
            TextView tv_admin_manage_region_wcNum = view.findViewById(R.id.tv_admin_manage_region_wcNum);

            LinearLayout ll_admin_manage_region_budgetPrice = view.findViewById(R.id.ll_admin_manage_region_budgetPrice);

            MangeUserData mangeUserData = list.get(position);
            tv_admin_manage_region.setText(mangeUserData.getSAreaName());
            tv_admin_manage_region_name.setText("区总："+mangeUserData.getUser_realname());
            tv_admin_manage_region_budgetPrice.setText(mangeUserData.getActcost());
            tv_admin_manage_region_userBudgetPrice.setText(""+mangeUserData.getUserBudgetPrice());
            tv_admin_manage_region_wcPrice.setText(""+mangeUserData.getWcPrice());
            tv_admin_manage_region_roomCount.setText(""+mangeUserData.getRoomCount());
            tv_admin_manage_region_wcNum.setText(""+mangeUserData.getWcNum());

            // Tapping the row opens RegionAdminDataActivity with both the user and this row's
            // data. The budget block has its own click listener, so a tap there shows the tip
            // popup instead of opening the screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(AdminHomeActivity.this,RegionAdminDataActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    intent.putExtra("manageDta",mangeUserData);
                    startActivity(intent);
                }
            });

            ll_admin_manage_region_budgetPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup shows this row's base budget and added amount, anchored under the
                    // budget block with no offset.
                    showPopWindow(getBugetPriceTipView(mangeUserData.getBudgetPrice(),mangeUserData.getAddPrice()),ll_admin_manage_region_budgetPrice,0,0);
                }
            });

            return view;
        }
    }

    /**
     * Requests the account summary (type getUserInfo) with pId, project id and user id;
     * userInfoIListener writes the result into the account views.
     */
    private void getUserInfo() {
        ResponsibleAccountRequest responsibleAccountRequest = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam responsibleAccountRequestParam = new ResponsibleAccountRequestParam();
        responsibleAccountRequestParam.setpId(userInfo.getPId());
        responsibleAccountRequestParam.setProjectid(userInfo.getProjectid());
        responsibleAccountRequestParam.setUser_id(userInfo.getUser_id());
        responsibleAccountRequest.setParam(responsibleAccountRequestParam);
        responsibleAccountRequest.setType("getUserInfo");
        NetUtil.postJson(this,Api.actApiPort, responsibleAccountRequest, userInfoIListener);
    }

    /**
     * On code 0, fills in the project name, cut-off time, balance, actual cost, booking amount and
     * order count. Proportion comes as an object, and its string form is parsed as a double.
     * Non-zero codes show a short toast. Network errors are dropped silently, and this listener
     * never stops a spinner.
     */
    private IListener<String> userInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "总账户---" + response);
            getAdaminUserInfoModel getAdaminUserInfoModel = JSONObject.parseObject(response, getAdaminUserInfoModel.class);
            if (getAdaminUserInfoModel.getNErrCode() == 0) {
                NResult nResult = getAdaminUserInfoModel.getNResult();
                tv_admin_project_name.setText(nResult.getSMovieName());
                tv_admin_total_account_limit_time.setText("数据统计截止至："+nResult.getCreateTime());
                tv_admin_total_account_surplusPrice.setText(nResult.getSurplusPrice());
                tv_admin_total_account_actCost.setText(nResult.getActCost());
                tv_admin_total_account_lockOrderPrice.setText(nResult.getWcPrice());
                tv_admin_total_account_count.setText(nResult.getCount() + "单");

                Double proportion = Double.parseDouble(nResult.getProportion().toString());
                tv_admin_total_account_proportion.setText(NumberUtil.parseDoubleToPercent(proportion));
                // NumberUtil formats the percentage text, while the chart receives the proportion
                // times 100 truncated to an int: for example, 0.456 becomes 45.6 and then 45.
                cv_admin_total_account_chart.startView((int) (proportion * 100), "#167FE5");
            } else {

                StateToast.showShort(getAdaminUserInfoModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {

        }
    };

    /**
     * A single switch over the view ids registered in onCreate, and each navigation case forwards
     * userInfo. Ids with no case fall to default and do nothing. ll_occupancy_rate_total_mount is
     * one of them until a successful proSelInfo reply gives it its own listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_issue_ticket: {
                Intent intent = new Intent(this, IssueTicketsDetailActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            }
            case R.id.tv_admin_setting: {
                Intent intent = new Intent(this, AdminSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("jumpFromShangzuolv",false);
                startActivity(intent);
                break;
            }
            case R.id.rl_total_account_expend_order_list: {
                Intent intent = new Intent(this, TotalAccountOrderListActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("roleType", 1);
                startActivity(intent);
                break;
            }
            case R.id.ll_region_manage: {
                Intent intent = new Intent(this, RegionManageActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("roleType", 0);
                startActivity(intent);
                break;
            }

            // Turns off auto-login and clears the saved login data, then opens LoginActivity.
            // finish() removes this screen so that back cannot return to it.
            case R.id.tv_admin_account_logout:{
                Intent intent = new Intent(this, LoginActivity.class);
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                startActivity(intent);
                finish();
                break;
            }
            // Account tab: marks itself selected and the occupancy tab unselected, then shows the
            // account container. Only visibility changes here; no request is sent, because
            // onResume already loaded both views.
            case R.id.ll_admin_cc_unclick_tab:{
                iv_admin_szl_click_tab.setImageResource(R.mipmap.admin_szl_unclick_tab);
                tv_admin_szl_click_tab.setTextColor(Color.parseColor("#FF999999"));

                iv_admin_cc_unclick_tab.setImageResource(R.mipmap.admin_cc_click_tab);
                tv_admin_cc_unclick_tab.setTextColor(Color.parseColor("#FF167FE5"));

                layout_occupancy_rate.setVisibility(View.GONE);
                swipe_refresh_admin.setVisibility(View.VISIBLE);
                break;
            }
            // Occupancy tab: the mirror of the case above, showing layout_occupancy_rate and
            // hiding the account container.
            case R.id.ll_admin_szl_click_tab:{
                iv_admin_szl_click_tab.setImageResource(R.mipmap.admin_szl_click_tab);
                tv_admin_szl_click_tab.setTextColor(Color.parseColor("#FF167FE5"));

                iv_admin_cc_unclick_tab.setImageResource(R.mipmap.admin_cc_unclick_tab);
                tv_admin_cc_unclick_tab.setTextColor(Color.parseColor("#FF999999"));

                layout_occupancy_rate.setVisibility(View.VISIBLE);
                swipe_refresh_admin.setVisibility(View.GONE);
                break;
            }
            // Both cost rows open ActCostDetailActivity. projecttype is 2 from the account view
            // and 1 from the occupancy view, matching the proType values that pick those views in
            // onCreate.
            case R.id.rl_admin_total_account_actCost:{
                Intent intent = new Intent(this, ActCostDetailActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("projecttype",2);
                startActivity(intent);
                break;
            }
            case R.id.rl_rate_actCost:{
                Intent intent = new Intent(this, ActCostDetailActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("projecttype",1);
                startActivity(intent);
                break;
            }
            // Same logout as tv_admin_account_logout, except that LoginActivity is started before
            // the preferences are cleared; both paths finish this screen.
            case R.id.tv_rate_home_exit:{
                startActivity(new Intent(this, LoginActivity.class));
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                finish();
                break;
            }
            case R.id.tv_rate_home_setting:{
                Intent intent =new Intent(this,AdminSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("jumpFromShangzuolv",true);
                startActivity(intent);
                break;
            }
            default:
                break;
        }

    }


    /**
     * Inflates the budget tip used by ManageAdapter: the base budget after a label, then the
     * added-price text exactly as received.
     */
    private View getBugetPriceTipView( String budgetPrice,String addPrice) {
        View view = View.inflate(getApplicationContext(), R.layout.region_admin_data_budgetprice_tip, null);
        TextView tv_foundation_budgetprice_tip = view.findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tv_foundation_addprice_tip = view.findViewById(R.id.tv_foundation_addprice_tip);

        tv_foundation_budgetprice_tip.setText("基础预算："+budgetPrice);
        tv_foundation_addprice_tip.setText(addPrice);

        return view;
    }

    /**
     * The popup is focusable and outside-touchable, so a tap outside closes it. Each call creates
     * a new popup, and x and y offset it from the anchor's lower-left corner.
     */
    private void showPopWindow(View contentView, View view, int x, int y) {
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, x, y);
    }

    /**
     * Reloads every data set on each resume, whichever view is visible, so values changed in the
     * child screens show up on return. The lock-date check is skipped only for proType 1, the type
     * that shows the occupancy view alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
        getManageUserData();
        proSelInfo();
        if (userInfo.getProType()!=1){
            getLockProjectDate();
        }
    }


    //上座率
    private void stopRefresh() {
        // Ends the occupancy pull spinner only if it is running; both outcomes of proSelIListener
        // call this.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Same parameters as getUserInfo but with type proSelInfo; the occupancy view's header and
     * list both come from this reply.
     */
    private void proSelInfo() {
        ResponsibleAccountRequest responsibleAccountRequest = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam responsibleAccountRequestParam = new ResponsibleAccountRequestParam();
        responsibleAccountRequestParam.setpId(userInfo.getPId());
        responsibleAccountRequestParam.setProjectid(userInfo.getProjectid());
        responsibleAccountRequestParam.setUser_id(userInfo.getUser_id());
        responsibleAccountRequest.setParam(responsibleAccountRequestParam);
        responsibleAccountRequest.setType("proSelInfo");
        NetUtil.postJson(this,Api.actApiPort, responsibleAccountRequest, proSelIListener);
    }

    /**
     * Stops the spinner and calls dismissLoading on both success and error. On code 0 it fills the
     * occupancy header, installs a new Adapter over the reply, and only then replaces the click
     * listener on the total-amount block with one that opens OccupancyRateOptimizeActivity.
     * Non-zero codes show a short toast.
     */
    private IListener<String> proSelIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            stopRefresh();
            dismissLoading();
            LogUtils.d("", "上座率首页---" + response);
            ProSelInfoModel proSelInfoModel = JSONObject.parseObject(response, ProSelInfoModel.class);
            if (proSelInfoModel.getNErrCode() == 0) {
                tv_rate_sMovieName.setText(proSelInfoModel.getNResult().getSMovieName());
                tv_rate_allnum.setText("" + proSelInfoModel.getNResult().getAllnum());
                tv_rate_actCost.setText("" + proSelInfoModel.getNResult().getActCost());
                tv_rate_lockmoney.setText("" + proSelInfoModel.getNResult().getLockmoney());
                tv_rate_locknum.setText("" + proSelInfoModel.getNResult().getLocknum());
                lv_rate_home.setAdapter(new Adapter(proSelInfoModel));
                tv_rate_time.setText("数据更新至" + proSelInfoModel.getNResult().getTime());
                ll_occupancy_rate_total_mount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AdminHomeActivity.this, OccupancyRateOptimizeActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        startActivity(intent);
                    }
                });

            } else {
                StateToast.showShort(proSelInfoModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            dismissLoading();
            stopRefresh();
        }
    };

    /**
     * Keeps the whole reply model along with its list, because the rows need the reply's isset
     * flag as well as their own item.
     */
    class Adapter extends BaseAdapter {
        private List<SerchItem> list;
        private ProSelInfoModel infoModel;

        public Adapter(ProSelInfoModel proSelInfoModel) {
            this.infoModel = proSelInfoModel;
            list = proSelInfoModel.getNResult().getList();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(), R.layout.rate_home_list_item, null);
            TextView tv_rate_home_list_item_title = view.findViewById(R.id.tv_rate_home_list_item_title);
            TextView tv_rate_home_list_item_subtitle = view.findViewById(R.id.tv_rate_home_list_item_subtitle);
            TextView tv_rate_home_list_item_serach = view.findViewById(R.id.tv_rate_home_list_item_serach);
            SerchItem item = list.get(position);
            tv_rate_home_list_item_title.setText(item.getTitle());
            tv_rate_home_list_item_subtitle.setText(item.getSubtitle());
            // Only the third row (position 2) is restyled as a setting action, and only while
            // isset is false. This check goes by position, while the tap below branches on
            // getType, so the two agree only when the type-3 item is third in the list.
            if (position==2&&!infoModel.getNResult().getIsset()){
                tv_rate_home_list_item_serach.setText("去设置");
                tv_rate_home_list_item_serach.setTextColor(Color.parseColor("#FF167FE5"));
                tv_rate_home_list_item_serach.setBackground(getResources().getDrawable(R.drawable.blue_line_bt_bg) );
            }
            tv_rate_home_list_item_serach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens TheFirstDayDataActivity, and types 2 and any unlisted type open
                    // ThePrimeTimeDataActivity. Type 3 opens CitySelectActivivty until isset is
                    // true and TheAppointCityTimeDataActivity after that. Every branch passes the
                    // user and the tapped item.
                    if (item.getType() == 1) {
                        Intent intent = new Intent(AdminHomeActivity.this, TheFirstDayDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);

                    } else if (item.getType() == 2) {
                        Intent intent = new Intent(AdminHomeActivity.this, ThePrimeTimeDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);
                    } else if (item.getType() == 3) {
                        if (!infoModel.getNResult().getIsset()) {
                            Intent intent = new Intent(AdminHomeActivity.this, CitySelectActivivty.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("typeAndId", item);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(AdminHomeActivity.this, TheAppointCityTimeDataActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("typeAndId", item);
                            startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(AdminHomeActivity.this, ThePrimeTimeDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Back never closes the screen at once; exit() needs a second press within two seconds.
     */
    @Override
    public void onBackPressed() {
        exit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key to onBackPressed and consumes it; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();// 退出，相当于按下了back键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Time in ms of the last press that showed the exit hint; the starting value of 0 makes the
     * first press always show it.
     */
    private long clickTime = 0;// 第一次点击的时间
    /**
     * A press more than 2000 ms after clickTime shows the hint and starts a new window, and a
     * press within the window finishes. Example: presses at 10000 and 11500 ms are 1500 ≤ 2000
     * apart, so the second one finishes; a second press at 12500 ms would show the hint again.
     */
    private void exit() {
        if ((System.currentTimeMillis() - clickTime) > 2 * 1000) {// 如果两次按键时间间隔大于2秒，则不退出
            StateToast.showShort("再按一次后退键退出程序");// 将第一次点击的时间赋值为clickTime
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
