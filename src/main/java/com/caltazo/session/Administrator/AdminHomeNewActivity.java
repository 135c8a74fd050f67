/*
 * Drives an administrator's home screen, which shows either a ticketing panel or an
 * attendance-rate panel, chosen from flags on the userInfo extra that the caller must supply. Each
 * panel is filled by posting a typed JSON request through NetUtil and parsing the string reply
 * with fastjson inside an IListener field; on success the reply is written into the bound views,
 * and on failure the listener only ends the pull-to-refresh spinner or toasts the server's
 * description. The ticketing header and manager list are requested on every onResume and on their
 * pull-to-refresh. The attendance panel is requested once in onCreate, on its own pull-to-refresh,
 * and whenever a date is picked or the carried play date is tapped. searchTime and
 * isTimeSelectSearch are shared by the picker, the refresh handler and the date button, so a
 * refresh repeats a picked date and otherwise falls back to the default. A version check runs once
 * at startup, and back must be pressed twice within two seconds to finish.
 */
package com.caltazo.session.Administrator;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.RequestModel.SzLHomeIndex.SzLHomeIndexParam;
import com.caltazo.session.Model.RequestModel.SzLHomeIndex.SzLHomeIndexRequest;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel.ChartData;
import com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel.DataList;
import com.caltazo.session.Model.ResponseModel.SzLHomeIndexModel.SzLHomeIndexModel;
import com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.NResult;
import com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.getAdaminUserInfoModel;
import com.caltazo.session.Model.ResponseModel.getManageUserData.MangeUserData;
import com.caltazo.session.Model.ResponseModel.getManageUserData.getManageUserDataModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.OccupancyRate.ActCostDetailActivity;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NumberUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.RateHomeCirclePercentView;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:总账户首页
 */
public class AdminHomeNewActivity extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener {
    @BindView(R.id.tv_admin_project_name)
    TextView tv_admin_project_name;
    @BindView(R.id.tv_admin_total_account_limit_time)
    TextView tv_admin_total_account_limit_time;
    @BindView(R.id.tv_admin_setting)
    TextView tv_admin_setting;
    @BindView(R.id.tv_admin_account_logout)
    TextView tv_admin_account_logout;
    @BindView(R.id.tv_admin_cc_unclick_tab)
    TextView tv_admin_cc_unclick_tab;
    @BindView(R.id.tv_admin_szl_click_tab)
    TextView tv_admin_szl_click_tab;
    @BindView(R.id.ll_admin_cc_unclick_tab)
    LinearLayout ll_admin_cc_unclick_tab;
    @BindView(R.id.ll_admin_szl_click_tab)
    LinearLayout ll_admin_szl_click_tab;
    @BindView(R.id.iv_admin_cc_unclick_tab)
    ImageView iv_admin_cc_unclick_tab;
    @BindView(R.id.iv_admin_szl_click_tab)
    ImageView iv_admin_szl_click_tab;
    @BindView(R.id.layout_occupancy_rate)
    RelativeLayout layout_occupancy_rate;
    @BindView(R.id.tv_rate_home_emptyPlayScale)
    TextView tv_rate_home_emptyPlayScale;
    @BindView(R.id.tv_rate_home_allPlayNumScale)
    TextView tv_rate_home_allPlayNumScale;
    @BindView(R.id.cv_rate_home_allPlayNumScale_chart1)
    RateHomeCirclePercentView allPlayNumScale_chart1;
    @BindView(R.id.cv_rate_home_allPlayNumScale_chart2)
    RateHomeCirclePercentView allPlayNumScale_chart2;
    @BindView(R.id.cv_rate_home_emptyPlayScale_chart1)
    RateHomeCirclePercentView emptyPlayScale_chart1;
    @BindView(R.id.cv_rate_home_emptyPlayScale_chart2)
    RateHomeCirclePercentView emptyPlayScale_chart2;
    @BindView(R.id.tv_occupancy_rate_barchart_no_data)
    TextView tv_occupancy_rate_barchart_no_data;
    @BindView(R.id.ll_occupancy_rate_home_barchart)
    LinearLayout ll_occupancy_rate_home_barchart;
    @BindView(R.id.tv_rate_home_new_setting)
    TextView tv_rate_home_new_setting;
    @BindView(R.id.tv_rate_home_new_exit)
    TextView tv_rate_home_new_exit;
    @BindView(R.id.tv_rate_home_new_film_name)
    TextView tv_rate_home_new_film_name;
    @BindView(R.id.tv_occupancy_rate_home_new_searchTime)
    TextView tv_occupancy_rate_home_new_searchTime;
    @BindView(R.id.ll_occupancy_rate_home_new_time)
    LinearLayout ll_occupancy_rate_home_new_time;
    @BindView(R.id.tv_occupancy_rate_home_new_lockmoney)
    TextView tv_occupancy_rate_home_new_lockmoney;
    @BindView(R.id.tv_occupancy_rate_home_new_FinshAct)
    TextView tv_occupancy_rate_home_new_FinshAct;
    @BindView(R.id.tv_occupancy_rate_home_new_doAct)
    TextView tv_occupancy_rate_home_new_doAct;
    @BindView(R.id.tv_occupancy_rate_home_new_actCost)
    TextView tv_occupancy_rate_home_new_actCost;
    @BindView(R.id.tv_occupancy_rate_home_new_sytotal)
    TextView tv_occupancy_rate_home_new_sytotal;
    @BindView(R.id.tv_occupancy_rate_home_new_totalroomNum)
    TextView tv_occupancy_rate_home_new_totalroomNum;
    @BindView(R.id.tv_occupancy_rate_home_new_dPlayTime)
    TextView tv_occupancy_rate_home_new_dPlayTime;
    @BindView(R.id.lv_admin_home_new_all_data)
    NotScrollListview lv_admin_home_new_all_data;
    @BindView(R.id.ll_occupancy_rate_home_new_totle_data)
    RelativeLayout ll_occupancy_rate_home_new_totle_data;
    @BindView(R.id.tv_rate_home_barchart_allPlaynum)
    TextView tv_rate_home_barchart_allPlaynum;
    @BindView(R.id.v_rate_home_barchart_allPlaynum)
    View v_rate_home_barchart_allPlaynum;
    @BindView(R.id.tv_rate_home_barchart_EmptyPlayNum)
    TextView tv_rate_home_barchart_EmptyPlayNum;
    @BindView(R.id.v_rate_home_barchart_EmptyPlayNum)
    View v_rate_home_barchart_EmptyPlayNum;

    /**
     * Wraps the attendance panel; its pull-to-refresh reruns SzLHomeIndex, and stopRefresh ends
     * its spinner.
     */
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;  //出品方
    /**
     * Wraps the ticketing panel and is the view swapped against layout_occupancy_rate; its spinner
     * is ended only through stopAdaminRefresh.
     */
    @BindView(R.id.swipe_refresh_admin)
    SuperSwipeRefreshLayout swipe_refresh_admin; //总账户
    @BindView(R.id.lv_manage_user)
    NotScrollListview lv_manage_user;
    @BindView(R.id.tv_admin_total_account_surplusPrice)
    TextView tv_admin_total_account_surplusPrice;
    @BindView(R.id.tv_admin_total_account_actCost)
    TextView tv_admin_total_account_actCost;
    @BindView(R.id.tv_admin_total_account_lockOrderPrice)
    TextView tv_admin_total_account_lockOrderPrice;
    @BindView(R.id.tv_admin_total_account_count)
    TextView tv_admin_total_account_count;
    @BindView(R.id.tv_admin_total_account_proportion)
    TextView tv_admin_total_account_proportion;
    //出票量
    @BindView(R.id.cv_admin_total_account_chart)
    TotalAccountCirclePercentView cv_admin_total_account_chart;
    @BindView(R.id.rl_issue_ticket)
    RelativeLayout rl_issue_ticket;
    @BindView(R.id.rl_admin_total_account_actCost)
    RelativeLayout rl_admin_total_account_actCost;
    @BindView(R.id.rl_total_account_expend_order_list)
    RelativeLayout rl_total_account_expend_order_list;
    @BindView(R.id.ll_region_manage)
    LinearLayout ll_region_manage;

    @BindView(R.id.ll_admin_tab) //总账户逻辑判断的切换tab
            LinearLayout ll_admin_tab;

    /**
     * Logged-in user passed in by the caller under the "userInfo" key; every request reads its
     * ids, and every screen launched from here receives it, so onCreate needs it present before
     * the first dereference.
     */
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.admin_home_new_activity);
        hideHeader();
        // Read before any listener or request is set up, because isShowButton and getProType below
        // decide which panel is visible.
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");
        // Every clickable view is routed to the single onClick switch below, which tells them
        // apart by view id.
        rl_issue_ticket.setOnClickListener(this);
        tv_admin_setting.setOnClickListener(this);
        ll_region_manage.setOnClickListener(this);
        tv_admin_account_logout.setOnClickListener(this);
        rl_total_account_expend_order_list.setOnClickListener(this);
        ll_admin_cc_unclick_tab.setOnClickListener(this);
        ll_admin_szl_click_tab.setOnClickListener(this);
        rl_admin_total_account_actCost.setOnClickListener(this);
        ll_occupancy_rate_home_new_totle_data.setOnClickListener(this);//上座率首页的入口
        ll_occupancy_rate_home_new_time.setOnClickListener(this);

        tv_rate_home_new_setting.setOnClickListener(this);
        tv_rate_home_new_exit.setOnClickListener(this);
        // With isShowButton true, the tab bar is shown and the initial panel comes from the layout
        // defaults; otherwise proType 1 shows only the attendance panel and proType 2 only the
        // ticketing one, and any other value leaves the layout defaults untouched.
        if (userInfo.isShowButton()) {
            //显示切换tab
            ll_admin_tab.setVisibility(View.VISIBLE);
        } else {
            ll_admin_tab.setVisibility(View.GONE);
            if (userInfo.getProType() == 1) {
                //上座率
                layout_occupancy_rate.setVisibility(View.VISIBLE);
                swipe_refresh_admin.setVisibility(View.GONE);
            } else if (userInfo.getProType() == 2) { //1是出品方 2是总账户
                //总账户
                layout_occupancy_rate.setVisibility(View.GONE);
                swipe_refresh_admin.setVisibility(View.VISIBLE);
            }

        }


        // A ticketing refresh re-requests both the header and the manager list; only
        // manageUserIListener stops this spinner, so it ends when the list reply or error arrives,
        // whatever the header request does.
        swipe_refresh_admin.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo(); //总账户头部
                getManageUserData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A picker choice sets isTimeSelectSearch, so its date is kept; after a tap on the
                // carried play date, or when nothing was picked, the field is cleared to "" and
                // the refresh falls back to the default query.
                if (!isTimeSelectSearch) {  //未在选择器中选时间时按默认日期查询
                    searchTime = "";
                }
                SzLHomeIndex(searchTime); //出品刷新
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        // searchTime still holds its field initializer here, because field initializers run before
        // onCreate.
        SzLHomeIndex(searchTime);  //用于上座率首页的加载。进入页面默认是空字符串，表示默认模式。
        // Fired once per activity creation, independent of which panel is shown.
        appVersionUpdate();
    }

    /**
     * 版本更新
     */
    private void appVersionUpdate() {
        // The request reports the platform as "Android" and the version as a fixed literal, so the
        // server's answer depends on that literal rather than on the installed build; unlike the
        // other calls it is posted to Api.apiPort.
        AppVersionUpdateRequest versionUpdate = new AppVersionUpdateRequest();
        AppVersionUpdateParam appVersionUpdateParam = new AppVersionUpdateParam();
        versionUpdate.setType("getVersion");
        appVersionUpdateParam.setType("Android");
        appVersionUpdateParam.setVersion("2.1.2");
        versionUpdate.setParam(appVersionUpdateParam);
        NetUtil.postJson(this, Api.apiPort, versionUpdate, versionIListener);
    }

    /**
     * Shows the update dialog only when code is 0 and both data and its target are non-null; any
     * other reply is ignored without a message, and errors are only printed.
     */
    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("MainActivity", "版本更新---" + response);
            // This reply is checked through getCode, while the other listeners in this class check
            // getNErrCode.
            AppVersionModel appVersionModel = JSONObject.parseObject(response, AppVersionModel.class);
            if (appVersionModel.getCode() == 0) {
                if (null != appVersionModel.getData() && null != appVersionModel.getData().getTarget()) {
                    showUpdateDialog(appVersionModel.getData());
                }
            }

        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * 更新提示
     */
    private void showUpdateDialog(Data data) {
        // Inflated with a null root because AlertDialog.setView supplies the parent later.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        // With cancelable false, AlertDialog also ignores the back key, so when force is 1 and the
        // cancel button is hidden there is no way to close the dialog from inside the app.
        dialog.setCancelable(false); // 点击外部不可关闭
        Button mUpDataBt = dialogView.findViewById(R.id.bt_update_ok);
        Button update_cancel = dialogView.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = dialogView.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = dialogView.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V" + data.getTarget());
        tv_version_msg.setText(data.getMessage());
        //更新等级 1为强制更新
        if (data.getForce() == 1) {
            //直接隐藏取消按钮 变成强制更新
            update_cancel.setVisibility(View.GONE);
        }

        // The update button opens the Android download URL in whatever app handles ACTION_VIEW and
        // leaves the dialog showing, so on return the user still sees the prompt.
        mUpDataBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更新之后打开下载地址
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the viewer app run in its own task instead of on top of this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window size is set after show() because the dialog window's layout is only applied
        // once it is showing; 315dp is converted to pixels for the current density.
        dialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Checks isRefreshing first, so the call does nothing when the load came from onResume rather
     * than from a pull.
     */
    private void stopAdaminRefresh() {
        if (swipe_refresh_admin != null && swipe_refresh_admin.isRefreshing()) {
            swipe_refresh_admin.setRefreshing(false);
        }
    }

    //区经理数据列表
    private void getManageUserData() {
        // Sends the project id and user id with type getManageUserData to actApiPort;
        // manageUserIListener rebuilds lv_manage_user from the reply.
        getProjectUserInfoRequest getProjectUserInfoRequest = new getProjectUserInfoRequest();
        getProjectUserInfoParam getProjectUserInfoParam = new getProjectUserInfoParam();
        getProjectUserInfoParam.setProjectid(userInfo.getProjectid());
        getProjectUserInfoParam.setUser_id(userInfo.getUser_id());
        getProjectUserInfoRequest.setParam(getProjectUserInfoParam);
        getProjectUserInfoRequest.setType("getManageUserData");
        NetUtil.postJson(this, Api.actApiPort, getProjectUserInfoRequest, manageUserIListener);
    }

    //获取总账户页面头部数据类
    private void getUserInfo() {
        // Same project and user ids as getManageUserData plus pId, with type getUserInfo; the
        // reply fills the ticketing header through userInfoIListener.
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
    public void onClick(View v) {
        // The two tab cases only swap the icon and text colour of both tabs and the visible panel;
        // they send no request, since both panels were already loaded by onCreate and onResume.
        switch (v.getId()) {
            case R.id.ll_admin_cc_unclick_tab: //总账户-出票tab标签
                iv_admin_szl_click_tab.setImageResource(R.mipmap.admin_szl_unclick_tab); //上座率未点击
                tv_admin_szl_click_tab.setTextColor(Color.parseColor("#FF999999")); //上座的失去灰色
                iv_admin_cc_unclick_tab.setImageResource(R.mipmap.admin_cc_click_tab); //出票tab点击状态切换
                tv_admin_cc_unclick_tab.setTextColor(Color.parseColor("#FF167FE5"));
                layout_occupancy_rate.setVisibility(View.GONE);//出票出现
                swipe_refresh_admin.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_admin_szl_click_tab://总账户-上座率tab标签
                iv_admin_szl_click_tab.setImageResource(R.mipmap.admin_szl_click_tab); //上座率点击
                tv_admin_szl_click_tab.setTextColor(Color.parseColor("#FF167FE5")); //点击上座的变蓝色
                iv_admin_cc_unclick_tab.setImageResource(R.mipmap.admin_cc_unclick_tab); //出票未点击
                tv_admin_cc_unclick_tab.setTextColor(Color.parseColor("#FF999999"));
                layout_occupancy_rate.setVisibility(View.VISIBLE); //上座率出现
                swipe_refresh_admin.setVisibility(View.GONE);
                break;
            case R.id.ll_occupancy_rate_home_new_time: //首页的时间
                // 选择器在数据返回后才创建
                if (pvOptionsTime != null) {
                    pvOptionsTime.show();
                }
                break;

            // This entry is only visible when the last attendance reply said an activity exists.
            case R.id.ll_occupancy_rate_home_new_totle_data: //总账户页面的上座率入口
                Intent intent_user = new Intent(this, ProjectDetailActivity.class);
                intent_user.putExtra("userInfo", userInfo);
                startActivity(intent_user);
                break;
            case R.id.ll_region_manage://区经理
                Intent intent_region = new Intent(this, RegionManageActivity.class);
                intent_region.putExtra("userInfo", userInfo);
                // roleType 0 is passed here and 1 for the order list below, so the target screens
                // can tell which entry they were opened from.
                intent_region.putExtra("roleType", 0);//区经理区分
                startActivity(intent_region);
                break;
            case R.id.rl_admin_total_account_actCost: //进入总账户支出明细
                Intent intent_user_cc = new Intent(this, ActCostDetailActivity.class);
                intent_user_cc.putExtra("userInfo", userInfo);
                // Both expense-detail entries open the same ActCostDetailActivity and differ only
                // by this projecttype value.
                intent_user_cc.putExtra("projecttype", 2); //projecttype 1:上座率总账户 2:总账户
                startActivity(intent_user_cc);
                break;
            case R.id.rl_issue_ticket: //出票量的详情
                Intent intent_ticket = new Intent(this, IssueTicketsDetailActivity.class);
                intent_ticket.putExtra("userInfo", userInfo);
                startActivity(intent_ticket);
                break;
            case R.id.rl_rate_actCost: //进入上座率支出明细
                Intent intent_user_szl = new Intent(this, ActCostDetailActivity.class);
                intent_user_szl.putExtra("userInfo", userInfo);
                intent_user_szl.putExtra("projecttype", 1); //projecttype 1:上座率总账户 2:总账户
                startActivity(intent_user_szl);
                break;
            case R.id.rl_total_account_expend_order_list:
                Intent totalAccountOrderListIntent = new Intent(this, TotalAccountOrderListActivity.class);
                totalAccountOrderListIntent.putExtra("userInfo", userInfo);
                totalAccountOrderListIntent.putExtra("roleType", 1);
                startActivity(totalAccountOrderListIntent);
                break;
            case R.id.tv_admin_setting://设置
                Intent setting_intent = new Intent(AdminHomeNewActivity.this, AdminSettingActivity.class);
                setting_intent.putExtra("userInfo", userInfo);
                setting_intent.putExtra("jumpFromShangzuolv", false);
                startActivity(setting_intent);
                break;
            // Auto-login is turned off and the stored login cleared before the login screen
            // starts, so the next launch does not sign the same user back in; finish removes this
            // screen from the back stack.
            case R.id.tv_admin_account_logout://退出
                Intent loginActivity = new Intent(AdminHomeNewActivity.this, LoginActivity.class);
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                startActivity(loginActivity);
                finish();
                break;
            // Opens the same settings screen as tv_admin_setting, with jumpFromShangzuolv set to
            // true instead of false.
            case R.id.tv_rate_home_new_setting: //上座率首页设置
                Intent new_setting = new Intent(AdminHomeNewActivity.this, AdminSettingActivity.class);
                new_setting.putExtra("userInfo", userInfo);
                new_setting.putExtra("jumpFromShangzuolv", true); //上座率设置界面
                startActivity(new_setting);
                break;
            // Performs the same three steps as the ticketing logout, starting the login screen
            // before clearing the stored login.
            case R.id.tv_rate_home_new_exit:
                startActivity(new Intent(this, LoginActivity.class));
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                finish();
                break;
        }
    }

    /**
     * 获取基础预算的pop提示
     */
    private View getBugetPriceTipView(String budgetPrice, String addPrice) {
        // Only the budget gets the label prefix; addPrice is shown exactly as the server sent it.
        View view = View.inflate(getApplicationContext(), R.layout.region_admin_data_budgetprice_tip, null);
        TextView tv_foundation_budgetprice_tip = view.findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tv_foundation_addprice_tip = view.findViewById(R.id.tv_foundation_addprice_tip);
        tv_foundation_budgetprice_tip.setText("基础预算：" + budgetPrice);
        tv_foundation_addprice_tip.setText(addPrice);
        return view;
    }

    /**
     * 显示PopWindow
     */
    private void showPopWindow(View view, View parent, int diffX, int diffY) {
        // A new window is created for each tap; focusable plus outside-touchable lets a touch
        // outside it or the back key dismiss it.
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.showAsDropDown(parent, diffX, diffY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return from a screen launched here, so ticketing
        // data is re-fetched on each return even while the attendance panel is showing.
        getUserInfo();
        getManageUserData();
    }

    /**
     * Empty string means the server's default date; the picker overwrites it, and the
     * pull-to-refresh handler clears it unless the last query came from the picker.
     */
    private String searchTime = "";

    /**
     * 上座率结果
     */
    private void SzLHomeIndex(String searchTime) {
        // The parameter shadows the field, so the date sent is whatever the caller passes; the
        // carried-date button passes the reply's dPlayTime without changing the field.
        SzLHomeIndexRequest szLHomeIndexRequest = new SzLHomeIndexRequest();
        SzLHomeIndexParam szLHomeIndexParam = new SzLHomeIndexParam();
        szLHomeIndexParam.setProjectid(userInfo.getProjectid());
        szLHomeIndexParam.setUser_id(userInfo.getUser_id());
        szLHomeIndexParam.setdPlayTime(searchTime);
        szLHomeIndexRequest.setType("SzLHomeIndex");
        szLHomeIndexRequest.setParam(szLHomeIndexParam);
        NetUtil.postJson(this, Api.actApiPort, szLHomeIndexRequest, szlIListener);
    }

    /**
     * Fills the attendance panel from one reply: picker options, totals, the daily table, the bar
     * chart and the two ring charts.
     */
    private IListener<String> szlIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "上座率首页---" + response);
            // Called before parsing so the spinner ends even when the reply carries an error code;
            // the second call in the error branch then does nothing.
            stopRefresh();
            SzLHomeIndexModel szLHomeIndexModel = JSONObject.parseObject(response, SzLHomeIndexModel.class);
            if (szLHomeIndexModel.getNErrCode() == 0) {
                // A new picker replaces the previous one on every successful reply, so its options
                // always match the dates in the latest reply.
                initTimeOptionPicker(szLHomeIndexModel.getNResult().getRoommoviedate());
                // The empty-string prefix turns non-string values into text; the values set
                // directly are passed as returned.
                tv_occupancy_rate_home_new_lockmoney.setText("" + szLHomeIndexModel.getNResult().getLockmoney());
                tv_occupancy_rate_home_new_FinshAct.setText("" + szLHomeIndexModel.getNResult().getFinshAct());
                tv_occupancy_rate_home_new_doAct.setText("" + szLHomeIndexModel.getNResult().getDoAct());
                tv_occupancy_rate_home_new_actCost.setText(szLHomeIndexModel.getNResult().getActCost());
                tv_occupancy_rate_home_new_sytotal.setText(szLHomeIndexModel.getNResult().getSytotal());
                tv_occupancy_rate_home_new_totalroomNum.setText(szLHomeIndexModel.getNResult().getTotalroomNum());
                // A new adapter is built from each reply rather than updating the old one.
                lv_admin_home_new_all_data.setAdapter(new AllDataAdapter(szLHomeIndexModel.getNResult().getData().getList()));
                tv_rate_home_new_film_name.setText(szLHomeIndexModel.getNResult().getProName());
                tv_occupancy_rate_home_new_searchTime.setText(szLHomeIndexModel.getNResult().getSearchTime());  //初始化时间
                // The listener is replaced on every reply and captures that reply's model, so a
                // tap always queries the dPlayTime from the most recent reply.
                tv_occupancy_rate_home_new_dPlayTime.setOnClickListener(new View.OnClickListener() {  //带过来的出票日期
                    @Override
                    public void onClick(View v) {
                        isTimeSelectSearch = false;//按带过来的日期查询，不算选择器选中
                        SzLHomeIndex(szLHomeIndexModel.getNResult().getDPlayTime());  //带过来的出票日期进行刷新判断
                        tv_occupancy_rate_home_new_searchTime.setText(szLHomeIndexModel.getNResult().getDPlayTime());
                    }
                });
                //有活动时显示总数据入口
                if (szLHomeIndexModel.getNResult().getIshaveAct()) {
                    ll_occupancy_rate_home_new_totle_data.setVisibility(View.VISIBLE); //true
                } else {
                    ll_occupancy_rate_home_new_totle_data.setVisibility(View.GONE);  //false
                }
                // Called after the list adapter is set; initBarChart reverses the reply's y-label
                // list in place.
                initBarChart(szLHomeIndexModel.getNResult().getData());
                tv_rate_home_emptyPlayScale.setText(szLHomeIndexModel.getNResult().getData().getEmptyPlayNumScale());//空场圆的刷新
                tv_rate_home_allPlayNumScale.setText(szLHomeIndexModel.getNResult().getData().getAllPlayNumScale());

                // Each ring metric uses two views: a thin grey background ring of width 8 and a
                // thicker coloured ring of width 20 that animates the value.
                allPlayNumScale_chart1.setRundwidth(8); //小圆
                allPlayNumScale_chart1.setPainBgColor("#FFD9D9D9");
                allPlayNumScale_chart1.postInvalidate();
                allPlayNumScale_chart2.setRundwidth(20); //大圆
                double allPlaynumProportion = szLHomeIndexModel.getNResult().getData().getAllPlaynumProportion();
                double emptyPlayNumProportion = szLHomeIndexModel.getNResult().getData().getEmptyPlayNumProportion();
                // The proportion is a fraction scaled to a whole percentage and truncated, for
                // example 0.456 becomes 45.
                allPlayNumScale_chart2.startView((int) (allPlaynumProportion * 100), "#FFF69E2A");   //开始动画

                emptyPlayScale_chart1.setRundwidth(8);
                emptyPlayScale_chart1.postInvalidate();
                emptyPlayScale_chart1.setPainBgColor("#FFD9D9D9");

                emptyPlayScale_chart2.setRundwidth(20);
                emptyPlayScale_chart2.startView((int) (emptyPlayNumProportion * 100), "#FF53B997");

            } else {
                stopRefresh();
                StateToast.showShort(szLHomeIndexModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopRefresh();
        }
    };


    /**
     * 上座率柱状图
     */
    private void initBarChart(ChartData data) {
        // The no-data label depends only on allnum; the label rows and bars below are still
        // rebuilt when it is 0.
        if (data.getAllnum() == 0) {
            tv_occupancy_rate_barchart_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_occupancy_rate_barchart_no_data.setVisibility(View.GONE);
        }
        List<String> yVals = data.getY();
        // Reverses the reply's list in place, so rows are added from the last label to the first.
        Collections.reverse(yVals);
        // Clears rows from the previous reply so reloads do not stack.
        ll_occupancy_rate_home_barchart.removeAllViews();
        for (int i = 0; i < yVals.size(); i++) {
            String s = yVals.get(i);
            View view = View.inflate(this, R.layout.occupancy_rate_home_barchart_y_item_layout, null);
            TextView tv_rate_home_barchart_y = view.findViewById(R.id.tv_rate_home_barchart_y);
            View v_rate_home_barchart_y = view.findViewById(R.id.v_rate_home_barchart_y);
            tv_rate_home_barchart_y.setText(s);
            // These two totals do not depend on the row and are rewritten on each pass; with an
            // empty label list they keep their earlier text.
            tv_rate_home_barchart_allPlaynum.setText("" + data.getAllPlaynum());
            tv_rate_home_barchart_EmptyPlayNum.setText("" + data.getEmptyPlayNum());
            // Only the last row added, which is the first label in the reply, gets its line
            // recoloured.
            if (i == yVals.size() - 1) {
                v_rate_home_barchart_y.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }

            ll_occupancy_rate_home_barchart.addView(view);
        }
        // Rows are 30dp apart, so the bars can span (n - 1) × 30dp between the first and last grid
        // lines; with 5 labels at density 2 that is 300 - 60 = 240px.
        int totalHeight = DensityUtil.dip2px(MyApplication.getMyContext(), 30) * yVals.size() - DensityUtil.dip2px(MyApplication.getMyContext(), 30);
        LinearLayout.LayoutParams allPlaynumParams = (LinearLayout.LayoutParams) v_rate_home_barchart_allPlaynum.getLayoutParams();
        // Each bar is that span scaled by its fraction and truncated, for example 240px × 0.5
        // gives 120px.
        allPlaynumParams.height = (int) (totalHeight * data.getPlayNumPropo());
        v_rate_home_barchart_allPlaynum.setLayoutParams(allPlaynumParams);
        LinearLayout.LayoutParams emptyPlayNumParams = (LinearLayout.LayoutParams) v_rate_home_barchart_EmptyPlayNum.getLayoutParams();
        emptyPlayNumParams.height = (int) (totalHeight * data.getEmptyNumPropo());
        v_rate_home_barchart_EmptyPlayNum.setLayoutParams(emptyPlayNumParams);

    }

    /**
     * 总账户头部数据
     */
    private IListener<String> userInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "总账户---" + response);
            // The header reply fills the project name, cut-off time, budget and cost figures,
            // order count and the ticket-proportion ring.
            getAdaminUserInfoModel getAdaminUserInfoModel = JSONObject.parseObject(response, getAdaminUserInfoModel.class);
            if (getAdaminUserInfoModel.getNErrCode() == 0) {
                NResult nResult = getAdaminUserInfoModel.getNResult();
                tv_admin_project_name.setText(nResult.getSMovieName());
                tv_admin_total_account_limit_time.setText("数据统计截止至：" + nResult.getCreateTime());
                tv_admin_total_account_surplusPrice.setText(nResult.getSurplusPrice());//剩余营销预算
                tv_admin_total_account_actCost.setText(nResult.getActCost());
                tv_admin_total_account_lockOrderPrice.setText(nResult.getWcPrice());
                tv_admin_total_account_count.setText(nResult.getCount() + "单");
                // The proportion is parsed from its string form, so the field may arrive in any
                // type whose toString is a number; a non-numeric value makes parseDouble throw.
                Double proportion = Double.parseDouble(nResult.getProportion().toString()); //出票量获取比例。
                tv_admin_total_account_proportion.setText(NumberUtil.parseDoubleToPercent(proportion));
                //动画刷新出票量的进度条。
                cv_admin_total_account_chart.startView((int) (proportion * 100), "#167FE5");
            } else {
                StateToast.showShort(getAdaminUserInfoModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * 时间选择器(默认格式)
     */
    private OptionsPickerView pvOptionsTime;

    /**
     * 时间是否由用户在选择器中选中
     */
    private boolean isTimeSelectSearch;

    /**
     * 初始化时间选择器。
     */
    private void initTimeOptionPicker(List<String> list) {
        // The options are copied into a new ArrayList that the select listener captures, so a
        // selected index always maps back to this reply's dates.
        ArrayList<String> optionsItems = new ArrayList<>();
        for (String s : list) {
            optionsItems.add(s);
        }
        // Single-level picker: only options1 is read, and the other two indices are ignored.
        pvOptionsTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                isTimeSelectSearch = true; //表明 时间是用户进行点击的。
                // Stored in the shared field as well as passed as an argument, so the refresh
                // handler can reuse it.
                searchTime = optionsItems.get(options1);
                tv_occupancy_rate_home_new_searchTime.setText(optionsItems.get(options1));
                SzLHomeIndex(searchTime);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        }).build();
        pvOptionsTime.setPicker(optionsItems);//设置选项
    }

    /**
     * Same guard as stopAdaminRefresh, applied to the attendance panel's spinner.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the ticketing spinner on both success and error, before parsing, so it ends even when
     * the reply has an error code.
     */
    private IListener<String> manageUserIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            stopAdaminRefresh();
            LogUtils.d("", "大区经理数据列表---" + response);
            getManageUserDataModel getManageUserDataModel = JSONObject.parseObject(response, getManageUserDataModel.class);
            if (getManageUserDataModel.getNErrCode() == 0) {
                List<MangeUserData> list = getManageUserDataModel.getNResult().getList();
                lv_manage_user.setAdapter(new ManageAdapter(list));
            } else {
                // Errors from this call use a long toast; the other replies use short ones.
                StateToast.showLong(getManageUserDataModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopAdaminRefresh();
        }
    };

    /**
     * Rows of the attendance panel's daily table, built from the DataList list of one reply.
     */
    class AllDataAdapter extends BaseAdapter {
        private List<DataList> list = new ArrayList<>();

        public AllDataAdapter(List<DataList> list) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused, so each row
            // starts from layout defaults and no visibility needs resetting.
            View view = View.inflate(getApplicationContext(), R.layout.admin_home_new_data_item, null);
            TextView tv_day_data_item_date = view.findViewById(R.id.tv_day_data_item_date);
            TextView tv_day_data_item_date2 = view.findViewById(R.id.tv_day_data_item_date2);
            TextView tv_day_data_item_session = view.findViewById(R.id.tv_day_data_item_session);
            TextView tv_day_data_item_added = view.findViewById(R.id.tv_day_data_item_added);
            TextView tv_day_data_item_done = view.findViewById(R.id.tv_day_data_item_done);
            TextView tv_day_data_item_empty = view.findViewById(R.id.tv_day_data_item_empty);

            LinearLayout ll_admin_home_new_data_item_time = view.findViewById(R.id.ll_admin_home_new_data_item_date);
            TextView tv_day_data_item_date_type = view.findViewById(R.id.tv_day_data_item_date_type);

            DataList dataList = list.get(position);
            tv_day_data_item_date_type.setText(dataList.getName());    //类型
            tv_day_data_item_date.setText(dataList.getTime()); //时间
            tv_day_data_item_session.setText("" + dataList.getPlayNum());//场次
            tv_day_data_item_added.setText("" + dataList.getPlayNumScale());//上座率
            tv_day_data_item_done.setText("" + dataList.getEmptyPlayNum());//空场+自购
            tv_day_data_item_empty.setText("" + dataList.getEmptyPlayNumScale());//空场率

            // The second date appears only for rows with a non-empty intime; otherwise it keeps
            // the layout's visibility.
            if (!dataList.getIntime().isEmpty()) {
                tv_day_data_item_date2.setVisibility(View.VISIBLE);
                tv_day_data_item_date2.setText(dataList.getIntime());
            }
            // (position + 1) % 2 == 1 holds for positions 0, 2, 4, so the first, third and fifth
            // rows get a white background and the others keep the layout background.
            if ((position + 1) % 2 == 1) {
                ll_admin_home_new_data_item_time.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_session.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_added.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_done.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_empty.setBackgroundColor(getResources().getColor(R.color.white));
            }
            return view;
        }


    }

    /**
     * Rows of the manager list; each row opens that manager's detail screen and has a budget area
     * that shows a popup.
     */
    class ManageAdapter extends BaseAdapter {

        List<MangeUserData> list;

        public ManageAdapter(List<MangeUserData> list) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(), R.layout.admin_manage_user_item, null);

            TextView tv_admin_manage_region = view.findViewById(R.id.tv_admin_manage_region); //区经理
            TextView tv_admin_manage_region_name = view.findViewById(R.id.tv_admin_manage_region_name); //区经理名称
            TextView tv_admin_manage_region_budgetPrice = view.findViewById(R.id.tv_admin_manage_region_budgetPrice);
            TextView tv_admin_manage_region_userBudgetPrice = view.findViewById(R.id.tv_admin_manage_region_userBudgetPrice); //剩余营销预算
            TextView tv_admin_manage_region_wcPrice = view.findViewById(R.id.tv_admin_manage_region_wcPrice);
            TextView tv_admin_manage_region_roomCount = view.findViewById(R.id.tv_admin_manage_region_roomCount); //授权影厅数
            TextView tv_admin_manage_region_wcNum = view.findViewById(R.id.tv_admin_manage_region_wcNum); //未出票数量
            LinearLayout ll_admin_manage_region_budgetPrice = view.findViewById(R.id.ll_admin_manage_region_budgetPrice);//点击弹出

            MangeUserData mangeUserData = list.get(position);
            tv_admin_manage_region.setText(mangeUserData.getSAreaName());
            tv_admin_manage_region_name.setText("区总：" + mangeUserData.getUser_realname());
            tv_admin_manage_region_budgetPrice.setText(mangeUserData.getActcost());
            tv_admin_manage_region_userBudgetPrice.setText("" + mangeUserData.getUserBudgetPrice());
            tv_admin_manage_region_wcPrice.setText("" + mangeUserData.getWcPrice());
            tv_admin_manage_region_roomCount.setText("" + mangeUserData.getRoomCount());
            tv_admin_manage_region_wcNum.setText("" + mangeUserData.getWcNum());
            // The whole row passes this row's data under "manageDta" together with userInfo to the
            // detail screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AdminHomeNewActivity.this, RegionAdminDataActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("manageDta", mangeUserData);
                    startActivity(intent);
                }
            });

            // A child with its own click listener takes the tap, so tapping the budget area shows
            // the popup instead of opening the detail screen; the popup drops down from that area
            // with no offset.
            ll_admin_manage_region_budgetPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow(getBugetPriceTipView(mangeUserData.getBudgetPrice(), mangeUserData.getAddPrice()), ll_admin_manage_region_budgetPrice, 0, 0);
                }
            });

            return view;
        }
    }


    /**
     * Required by OnChartValueSelectedListener; selection is not acted on here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 图表中心的说明文字
     */
    private SpannableString generateCenterSpannableText() {
        // The first 14 characters form the title and are enlarged 1.7×; the span from 14 to length
        // - 15 is grey, normal style and 0.8×; the last 14 characters are italic in holo blue.
        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Philipp Jahoda");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit instead of the default finish, so one press alone never closes
        // the screen.
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it is handled only once, through onBackPressed
        // and exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long clickTime = 0;

    private void exit() {
        // A press more than 2000ms after the recorded one toasts and restarts the window; a press
        // within it finishes, for example presses at 10000 and 11500 finish, but at 10000 and
        // 12500 the second only toasts again.
        if (System.currentTimeMillis() - clickTime > 2000) {
            StateToast.showShort("再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }
}
