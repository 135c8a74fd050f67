/*
 * Home screen for a region-level manager. On creation it reads the logged-in user passed in the
 * launching intent and wires the click handlers. It then sends three independent JSON POSTs: an
 * account summary, a list of managed users, and a version check. Each callback fills its own part
 * of the screen: the summary fills the header text and the circular chart, the user list becomes a
 * ManageAdapter, and a version answer with a target opens an update dialog. Pull-to-refresh
 * repeats the first two requests, and userInfo is forwarded to every screen opened from here.
 */
package com.caltazo.session.RegionAdministrator;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Administrator.AdminSettingActivity;
import com.caltazo.session.Administrator.IssueTicketsDetailActivity;
import com.caltazo.session.Administrator.RegionManageActivity;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.getAdaminUserInfoModel;
import com.caltazo.session.Model.ResponseModel.getUserDataModel.UserDataModel;
import com.caltazo.session.Model.ResponseModel.getUserDataModel.getUserDataModel;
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
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * 大区管理的主页
 */
public class RegionAdminHomeActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.rl_issue_ticket)
    RelativeLayout rl_issue_ticket;
    @BindView(R.id.tv_admin_setting)
    TextView tv_admin_setting;
    @BindView(R.id.ll_region_manage)
    LinearLayout ll_region_manage;
    @BindView(R.id.tv_admin_project_name)
    TextView tv_admin_project_name;
    @BindView(R.id.tv_admin_total_account_limit_time)
    TextView tv_admin_total_account_limit_time;
    @BindView(R.id.tv_admin_total_account_surplusPrice)
    TextView tv_admin_total_account_surplusPrice;
    @BindView(R.id.tv_admin_total_account_actCost)
    TextView tv_admin_total_account_actCost;
    @BindView(R.id.tv_admin_total_account_lockOrderPrice)
    TextView tv_admin_total_account_lockOrderPrice;
    @BindView(R.id.tv_admin_total_account_proportion)
    TextView tv_admin_total_account_proportion;
    @BindView(R.id.tv_admin_total_account_count)
    TextView tv_admin_total_account_count;
    @BindView(R.id.cv_admin_total_account_chart)
    TotalAccountCirclePercentView cv_admin_total_account_chart;
    @BindView(R.id.lv_manage_user)
    NotScrollListview lv_manage_user;
    @BindView(R.id.tv_admin_account_logout)
    TextView tv_admin_account_logout;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_total_account_expend_order_list)
    RelativeLayout rl_total_account_expend_order_list;
    @BindView(R.id.ll_admin_total_account_actCost)
    LinearLayout ll_admin_total_account_actCost;


    /**
     * Logged-in user read from the "userInfo" extra; both data requests read its ids in onCreate,
     * so the launching intent must carry it.
     */
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;

    /**
     * Latest parsed summary response; the actual-cost tap reads it and shows nothing while it or
     * its result is still null.
     */
    private getAdaminUserInfoModel adaminUserInfoModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.region_admin_home_activity);
        hideHeader();
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");
        rl_issue_ticket.setOnClickListener(this);
        tv_admin_setting.setOnClickListener(this);
        ll_region_manage.setOnClickListener(this);
        tv_admin_account_logout.setOnClickListener(this);
        rl_total_account_expend_order_list.setOnClickListener(this);
        ll_admin_total_account_actCost.setOnClickListener(this);
        // Both data requests start before the refresh listener is set, and their callbacks may
        // arrive in either order because each updates separate views.
        getUserInfo();
        getUserData();
        // Only onRefresh acts here, and only the user-list callback stops the spinner through
        // stopRefresh.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
                getUserData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //请求app版本更新状态
        appVersionUpdate();

    }


    /**
     * Asks Api.apiPort for a "getVersion" result, sending the platform name and the fixed version
     * string compared by the server; the answer goes to versionIListener.
     */
    private void appVersionUpdate(){
        AppVersionUpdateRequest appVersionUpdateRequest = new AppVersionUpdateRequest();
        AppVersionUpdateParam param = new AppVersionUpdateParam();
        appVersionUpdateRequest.setType("getVersion");
        param.setType("Android");
        param.setVersion("2.1.2");
        appVersionUpdateRequest.setParam(param);
        NetUtil.postJson(this, Api.apiPort,appVersionUpdateRequest,versionIListener);
    }

    //版本更新
    private void showUpdateDialog(final Data data){
        // Builds a non-cancelable dialog showing "V" plus the target version and the server
        // message; the ok button opens the Android download URL in an external viewer and leaves
        // the dialog open.
        View view = LayoutInflater.from(RegionAdminHomeActivity.this).inflate(R.layout.update_dialog,null,false);
        final AlertDialog dialog = new AlertDialog.Builder(RegionAdminHomeActivity.this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        Button bt_update_ok = view.findViewById(R.id.bt_update_ok);
        Button bt_update_cancle = view.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = view.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = view.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V"+data.getTarget());
        tv_version_msg.setText(data.getMessage());
        // When force is 1 the cancel button is hidden, and because setCancelable(false) also
        // blocks back and outside taps, the dialog cannot be closed from this screen.
        if (data.getForce() == 1){
            //强制更新
            bt_update_cancle.setVisibility(View.GONE);
        }
        bt_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        bt_update_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is 315 dp converted to pixels through DensityUtil.dip2px, and the height wraps the
        // content.
        dialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(),315),ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only a code of 0 with non-null data and a non-null target opens the dialog; any other answer
     * is ignored, and errors only print the stack trace.
     */
    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String o) {
            LogUtils.d("MainActivity","版本更新---"+o);
            AppVersionModel appVersionModel = JSONObject.parseObject(o,AppVersionModel.class);
            if (appVersionModel.getCode() == 0){
                if (appVersionModel.getData() != null && appVersionModel.getData().getTarget() != null){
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
     * Hides the spinner only if it is showing; the null check covers a callback that arrives after
     * unbind has cleared the field.
     */
    private void stopRefresh(){
        if (swipeRefreshLayout != null){
            if (swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Requests "getUserData" for the user's project id and user id from Api.actApiPort; the rows
     * go to userIListener.
     */
    private void getUserData(){
        getProjectUserInfoRequest getProjectUserInfoRequest = new getProjectUserInfoRequest();
        getProjectUserInfoParam param = new getProjectUserInfoParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        getProjectUserInfoRequest.setParam(param);
        getProjectUserInfoRequest.setType("getUserData");
        NetUtil.postJson(this, Api.actApiPort,getProjectUserInfoRequest,userIListener);
    }

    /**
     * Stops the spinner on both outcomes. With error code 0 a new ManageAdapter replaces the old
     * one, so each refresh rebuilds every row; any other code shows the server description and
     * keeps the old list.
     */
    private IListener<String> userIListener = new IListener<String>() {
        @Override
        public void onSuccess(String o) {
            stopRefresh();
            LogUtils.d("","责任人数据列表---"+o);
            getUserDataModel getUserDataModel = JSONObject.parseObject(o,getUserDataModel.class);
            if (getUserDataModel.getNErrCode() == 0){
                List<UserDataModel> list = getUserDataModel.getNResult().getList();
                ManageAdapter manageAdapter = new ManageAdapter(list);
                lv_manage_user.setAdapter(manageAdapter);
            }else {
                StateToast.showLong(getUserDataModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopRefresh();
        }
    };

    /**
     * Requests "getUserInfo" with the parent id, project id and user id; userInfoIListener fills
     * the summary header.
     */
    private void getUserInfo(){
        ResponsibleAccountRequest responsibleAccountRequest = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam param = new ResponsibleAccountRequestParam();
        param.setpId(userInfo.getPId());
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        responsibleAccountRequest.setParam(param);
        responsibleAccountRequest.setType("getUserInfo");
        NetUtil.postJson(this, Api.actApiPort,responsibleAccountRequest,userInfoIListener);
    }

    private IListener<String> userInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String o) {
            LogUtils.d("","大区经理---"+o);
            // The model is stored before its code is checked, so a response with an error code
            // still replaces the one the actual-cost tap reads.
            adaminUserInfoModel = JSONObject.parseObject(o,getAdaminUserInfoModel.class);
            if (adaminUserInfoModel.getNErrCode() ==0){
                com.caltazo.session.Model.ResponseModel.getAdaminUserInfo.NResult result = adaminUserInfoModel.getNResult();
                // Real name and user name are joined with no separator.
                tv_admin_project_name.setText(result.getUser_realname() + result.getUser_name());
                tv_admin_total_account_limit_time.setText("数据统计截止至："+result.getCreateTime());
                tv_admin_total_account_surplusPrice.setText(result.getSurplusPrice());
                tv_admin_total_account_actCost.setText(result.getActCost());
                tv_admin_total_account_lockOrderPrice.setText(result.getWcPrice());
                tv_admin_total_account_count.setText(result.getCount()+"单");
                // Proportion is read through toString and parseDouble, so a non-numeric value
                // throws NumberFormatException. The chart gets proportion * 100 cut down to an
                // int: 0.375 gives 37.5, then 37.
                Double proportion = Double.parseDouble(result.getProportion().toString());
                tv_admin_total_account_proportion.setText(NumberUtil.parseDoubleToPercent(proportion));
                cv_admin_total_account_chart.startView((int)(proportion * 100), "#FF05B184");
            }else {
                StateToast.showShort(adaminUserInfoModel.getNDescription());
            }

        }

        // A network error leaves the header unchanged and does not stop the refresh spinner.
        @Override
        public void onError(Throwable throwable) {

        }
    };



    @Override
    public void onClick(View v) {
        // Each navigation forwards userInfo under "userInfo"; the region manage screen also gets
        // roleType 1 and the order list gets roleType 3.
        switch (v.getId()){
            case R.id.rl_issue_ticket:
                Intent intent = new Intent(this, IssueTicketsDetailActivity.class);
                intent.putExtra("userInfo",userInfo);
                startActivity(intent);
                break;
            case R.id.tv_admin_setting:
                Intent settingIntent = new Intent(this, AdminSettingActivity.class);
                settingIntent.putExtra("userInfo",userInfo);
                startActivity(settingIntent);
                break;
            case R.id.ll_region_manage:
                Intent manageIntent = new Intent(this, RegionManageActivity.class);
                manageIntent.putExtra("userInfo",userInfo);
                manageIntent.putExtra("roleType",1);
                startActivity(manageIntent);
                break;

            // Logout turns off auto-login and clears the stored login data before opening the
            // login screen, then finishes this one without forwarding userInfo.
            case R.id.tv_admin_account_logout:
                Intent logoutIntent  = new Intent(this, LoginActivity.class);
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                startActivity(logoutIntent);
                finish();
                break;
            case R.id.rl_total_account_expend_order_list:
                Intent orderListIntent = new Intent(this, TotalAccountOrderListActivity.class);
                orderListIntent.putExtra("userInfo",userInfo);
                orderListIntent.putExtra("roleType",3);
                startActivity(orderListIntent);
                break;

            case R.id.ll_admin_total_account_actCost:
                // 数据尚未加载成功时不弹出
                if (adaminUserInfoModel == null || adaminUserInfoModel.getNResult() == null) {
                    break;
                }
                // Anchors the tooltip below the tapped layout, showing the stored summary's base
                // budget and added budget.
                showPopWindow(getBugetPriceTipView(adaminUserInfoModel.getNResult().getBudgetPrice(),adaminUserInfoModel.getNResult().getAddPrice()),ll_admin_total_account_actCost,0,0);
                break;
        }
    }

    /**
     * Inflates the tooltip layout; the base budget gets a text prefix, while the added budget
     * string is shown unchanged.
     */
    private View getBugetPriceTipView(String budgetPrice, String addBudgetPrice) {
        View view = View.inflate(getApplicationContext(),R.layout.region_admin_data_budgetprice_tip,null);
        TextView tv_foundation_budgetprice_tip = view.findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tv_foundation_addprice_tip = view.findViewById(R.id.tv_foundation_addprice_tip);
        tv_foundation_budgetprice_tip.setText("基础预算："+budgetPrice);
        tv_foundation_addprice_tip.setText(addBudgetPrice);
        return view;
    }

    //管理listview
    class ManageAdapter extends BaseAdapter{

        /**
         * Rows held by reference; the list must be non-null because getCount reads its size.
         */
        List<UserDataModel> list;

        public ManageAdapter(List<UserDataModel> list) {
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
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so no row view is reused.
            View view = View.inflate(getApplicationContext(),R.layout.region_admin_manage_user_item,null);
            TextView tv_admin_manage_region_budgetPrice = view.findViewById(R.id.tv_admin_manage_region_budgetPrice);
            TextView tv_admin_manage_region_wcPrice = view.findViewById(R.id.tv_admin_manage_region_wcPrice);
            TextView tv_admin_manage_region_roomCount = view.findViewById(R.id.tv_admin_manage_region_roomCount);
            TextView tv_admin_manage_region = view.findViewById(R.id.tv_admin_manage_region);
            TextView tv_admin_manage_region_wcNum = view.findViewById(R.id.tv_admin_manage_region_wcNum);
            final LinearLayout ll_admin_manage_region_budgetPrice = view.findViewById(R.id.ll_admin_manage_region_budgetPrice);
            // Final so both listeners below capture this row's model.
            final UserDataModel userDataModel = list.get(position);
            ll_admin_manage_region_budgetPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopWindow(getBugetPriceTipView(userDataModel.getBudgetPrice(),userDataModel.getAddPrice()),ll_admin_manage_region_budgetPrice,0,0);
                }
            });
            // View ids and displayed fields differ: the budgetPrice view shows actcost, wcPrice
            // shows surplusPrice, and wcNum shows wcPrice. The real budget fields appear only in
            // the tooltip.
            tv_admin_manage_region_budgetPrice.setText(userDataModel.getActcost());
            tv_admin_manage_region_wcPrice.setText(userDataModel.getSurplusPrice()+"");
            tv_admin_manage_region_roomCount.setText(userDataModel.getRoomCount()+"");
            tv_admin_manage_region.setText(userDataModel.getUser_realname());
            tv_admin_manage_region_wcNum.setText(userDataModel.getWcPrice());
            // A tap elsewhere on the row opens RegionDataActivity with userInfo and the row model
            // under "manageDta".
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RegionAdminHomeActivity.this, RegionDataActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    intent.putExtra("manageDta",userDataModel);
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * 弹出popwindow
     */
    private void showPopWindow(View view, View anchor, int xoff, int yoff){
        // Each call builds a new wrap-content popup; focusable together with outside-touchable
        // lets an outside tap or the back key close it, and every caller passes zero offsets.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor,xoff,yoff);
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit's double-press check instead of finishing at once.
        exit();
    }

    /**
     * 拦截返回键，交给 onBackPressed 处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            // Returning true consumes the key, so the default key handling does not also run after
            // onBackPressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2000 ms after the last recorded one shows a hint and records the time,
        // and a press within 2000 ms finishes. Since clickTime starts at 0, the first press always
        // shows the hint.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            StateToast.showShort("再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
    private long clickTime = 0;  // 记录第一次点击的时间
}
