/*
 * Shows an account summary screen for the user passed in the "userInfo" extra. Each time the
 * screen resumes it posts three JSON requests: account totals, the lock-date list and per-person
 * chart data for the "today" range. Each reply listener fills its own views, or shows the server's
 * description in a toast. Four tab headers pick the chart's range through tabChange and
 * getUserData, which share tabSelectIndex so a repeat tap is skipped. Creation also posts a
 * version check that may show a non-cancelable update dialog, and an empty lock-date list brings
 * up a dialog that leads to DateSettingActivity. Other taps open detail screens with the same
 * userInfo or log out, and back must be pressed twice within two seconds to finish.
 */
package com.caltazo.session.TotalAccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequestParam;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.getLockProjectDateModel;
import com.caltazo.session.Model.ResponseModel.getUserData.Item;
import com.caltazo.session.Model.ResponseModel.getUserData.getUserDataModel;
import com.caltazo.session.Model.ResponseModel.getUserInfoAllAccount.getUserInfoAllAccount;
import com.caltazo.session.R;
import com.caltazo.session.SettingActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.ProgressViewTest;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * Implements View.OnClickListener so that the single onClick switch serves every view that
 * initListenner registers with this.
 */
public class TotalAccountActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The four v_chart_index views are indicator bars; getUserData makes only the one under the
     * selected range VISIBLE and sets the other three to GONE.
     */
    @BindView(R.id.v_chart_index0)
    View            v_chart_index0;
    @BindView(R.id.v_chart_index1)
    View            v_chart_index1;
    @BindView(R.id.v_chart_index2)
    View            v_chart_index2;
    @BindView(R.id.v_chart_index3)
    View            v_chart_index3;
    /**
     * The tab labels are recolored by getUserData: "#222731" for the selected range and "#AEB4BD"
     * for the rest.
     */
    @BindView(R.id.tv_chart_index0)
    TextView        tv_chart_index0;
    @BindView(R.id.tv_chart_index1)
    TextView        tv_chart_index1;
    @BindView(R.id.tv_chart_index2)
    TextView        tv_chart_index2;
    @BindView(R.id.tv_chart_index3)
    TextView        tv_chart_index3;
    /**
     * Tap targets for the range tabs; onClick maps ll_chart_index0..3 to tabChange(0..3).
     */
    @BindView(R.id.ll_chart_index0)
    LinearLayout    ll_chart_index0;
    @BindView(R.id.ll_chart_index1)
    LinearLayout    ll_chart_index1;
    @BindView(R.id.ll_chart_index2)
    LinearLayout    ll_chart_index2;
    @BindView(R.id.ll_chart_index3)
    LinearLayout    ll_chart_index3;
    @BindView(R.id.tv_date_setting)
    TextView        tv_date_setting;
    @BindView(R.id.ll_total_account_detail)
    LinearLayout    ll_total_account_detail;
    @BindView(R.id.rl_total_account_expend_order_list)
    RelativeLayout  rl_total_account_expend_order_list;

    @BindView(R.id.tv_all_account_logout)
    TextView        tv_all_account_logout;
    @BindView(R.id.ll_total_personal_detail)
    LinearLayout        ll_total_personal_detail;
    @BindView(R.id.ll_head_right)
    LinearLayout        ll_head_right;

    @BindView(R.id.cv_total_account_chart)
    TotalAccountCirclePercentView cv_total_account_chart;
    @BindView(R.id.lv_chart)
    NotScrollListview        lv_chart;
    @BindView(R.id.tv_project_name)
    TextView        tv_project_name;
    @BindView(R.id.tv_total_account_surplusPrice)
    TextView        tv_total_account_surplusPrice;
    @BindView(R.id.tv_total_account_lockOrderPrice)
    TextView        tv_total_account_lockOrderPrice;
    @BindView(R.id.tv_total_account_actCost)
    TextView        tv_total_account_actCost;
    @BindView(R.id.tv_total_account_limit_time)
    TextView        tv_total_account_limit_time;
    @BindView(R.id.tv_total_account_count)
    TextView        tv_total_account_count;
    @BindView(R.id.tv_total_account_proportion)
    TextView        tv_total_account_proportion;
    /**
     * Pull-to-refresh container; stopRefresh ends its spinner once the account-totals reply
     * arrives.
     */
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read once in onCreate and sent with every data request and every screen this one opens, so
     * the "userInfo" extra must be present; the getters called on it would throw if it were null.
     */
    private NResult userInfo;
    /**
     * Holds the one chart-item popup on screen; each item tap replaces it, and onDestroy dismisses
     * it.
     */
    private PopupWindow popupWindow;

    /**
     * Index 0..3 of the highlighted range tab. It starts at 0 to match the TODAY request that
     * onResume sends.
     */
    private int             tabSelectIndex      = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the difference on the first press is far above 2000, so that press always shows the
     * toast.
     */
    private long            clickTime           = 0;
    /**
     * The four range strings are sent as the request's type and also compared in getUserData to
     * pick which tab to highlight.
     */
    private String          TODAY               = "today";
    private String          YESTERDAY           = "yesterday";
    private String          THREEDAY            = "threeday";
    private String          ALL                 = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any bound view field is used below.
        setContent(R.layout.activity_main);
        userInfo =(NResult) getIntent().getSerializableExtra("userInfo");
        initListenner();
        // The header's right-hand label is built at runtime. The listener sits on the enclosing
        // ll_head_right, so a tap anywhere in that area opens SettingActivity with the same
        // userInfo.
        TextView tv_setting = new TextView(this);
        tv_setting.setTextColor(Color.parseColor("#FF167FE5"));
        tv_setting.setText("设置");
        ll_head_right.addView(tv_setting);
        ll_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        // The version check runs once per creation. The data requests run in onResume, so they
        // repeat each time the user returns from another screen.
        appVersionUpdate();
    }

    /**
     * 版本更新
     */
    private void appVersionUpdate(){
        // Sends type "getVersion" with the platform and a literal version string to Api.apiPort,
        // while every other request here goes to Api.actApiPort. The version sent is this literal,
        // not one read from the package.
        AppVersionUpdateRequest request = new AppVersionUpdateRequest();
        AppVersionUpdateParam param = new AppVersionUpdateParam();
        request.setType("getVersion");
        param.setType("Android");
        param.setVersion("2.1.2");
        request.setParam(param);
        NetUtil.postJson(this, Api.apiPort, request, versionIListener);
    }


    /**
     * Shows the update dialog only when code is 0 and both data and its target are non-null; any
     * other reply does nothing. Errors are only printed, so a failed check is silent to the user.
     */
    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("MainActivity","版本更新---"+s);
            AppVersionModel appVersionModel = JSONObject.parseObject(s, AppVersionModel.class);
            if (appVersionModel.getCode() == 0 && appVersionModel.getData() != null && appVersionModel.getData().getTarget() != null){
                showUpdateDialog(appVersionModel.getData());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * The dialog is not cancelable, so back does not close it. When force is 1 the cancel button
     * is hidden as well, which leaves the update button as the only control, and that button opens
     * the link without dismissing the dialog.
     */
    private void showUpdateDialog(Data data){
        View popView = LayoutInflater.from(this).inflate(R.layout.update_dialog, null,false);
        AlertDialog menuDialog = new AlertDialog.Builder(this).setView(popView).create();
        menuDialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        menuDialog.setCancelable(false);
        Button bt_update_ok = popView.findViewById(R.id.bt_update_ok);
        Button bt_update_cancel = popView.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = popView.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = popView.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V"+data.getTarget());
        tv_version_msg.setText(data.getMessage());
        if (data.getForce() == 1){
            bt_update_cancel.setVisibility(View.GONE);
        }
        bt_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Android download address from the reply is opened with an ACTION_VIEW
                // intent. FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent in = new Intent(Intent.ACTION_VIEW,uri);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        });
        bt_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
            }
        });
        menuDialog.show();
        // The width of 315 dp is passed through DensityUtil.dip2px and applied after show(), so
        // the dialog's own sizing at show time does not replace it; the height wraps the content.
        menuDialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(), 315), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Registers this activity for all nine clickable views. It also sets pull-to-refresh to reload
     * the account totals and the chart.
     */
    private void initListenner() {
        ll_chart_index0.setOnClickListener(this);
        ll_chart_index1.setOnClickListener(this);
        ll_chart_index2.setOnClickListener(this);
        ll_chart_index3.setOnClickListener(this);
        tv_date_setting.setOnClickListener(this);
        tv_all_account_logout.setOnClickListener(this);
        ll_total_personal_detail.setOnClickListener(this);
        ll_total_account_detail.setOnClickListener(this);
        rl_total_account_expend_order_list.setOnClickListener(this);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the totals and resets the chart to the today tab, but it does
                // not re-request the lock dates. Only the totals listener stops the spinner, so
                // the spinner ends when that reply arrives, whatever happens to the chart request.
                getAccountInfo();
                getUserData(TODAY);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    private void stopRefresh(){
        // The null check and the isRefreshing check make the call harmless when no refresh is
        // running, as on the replies that follow onResume.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * The tab highlight is set before the request is sent, and "today" also sets the index to 0. A
     * type other than the four constants leaves the highlight as it was but is still sent.
     */
    private void getUserData(String type){
        if(type.equals(TODAY)){
            tabSelectIndex = 0;
            tv_chart_index0.setTextColor(Color.parseColor("#222731"));
            v_chart_index0.setVisibility(View.VISIBLE);
            tv_chart_index1.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index1.setVisibility(View.GONE);
            tv_chart_index2.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index2.setVisibility(View.GONE);
            tv_chart_index3.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index3.setVisibility(View.GONE);
        }else if(type.equals(YESTERDAY)){
            tv_chart_index0.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index0.setVisibility(View.GONE);
            tv_chart_index1.setTextColor(Color.parseColor("#222731"));
            v_chart_index1.setVisibility(View.VISIBLE);
            tv_chart_index2.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index2.setVisibility(View.GONE);
            tv_chart_index3.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index3.setVisibility(View.GONE);
        }else if(type.equals(THREEDAY)){
            tv_chart_index0.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index0.setVisibility(View.GONE);
            tv_chart_index1.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index1.setVisibility(View.GONE);
            tv_chart_index2.setTextColor(Color.parseColor("#222731"));
            v_chart_index2.setVisibility(View.VISIBLE);
            tv_chart_index3.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index3.setVisibility(View.GONE);
        }else if(type.equals(ALL)){
            tv_chart_index0.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index0.setVisibility(View.GONE);
            tv_chart_index1.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index1.setVisibility(View.GONE);
            tv_chart_index2.setTextColor(Color.parseColor("#AEB4BD"));
            v_chart_index2.setVisibility(View.GONE);
            tv_chart_index3.setTextColor(Color.parseColor("#222731"));
            v_chart_index3.setVisibility(View.VISIBLE);
        }
        // The request carries the range type, user_id and projectid. It is sent as type
        // "getUserData" to Api.actApiPort.
        getUserDataRequest request = new getUserDataRequest();
        getUserDataRequestParam param = new getUserDataRequestParam();
        param.setType(type);
        param.setUser_id(userInfo.getUser_id());
        param.setProjectid(userInfo.getProjectid());
        request.setParam(param);
        request.setType("getUserData");
        NetUtil.postJson(this, Api.actApiPort, request, userIListener);
    }

    /**
     * On success it builds a fresh ChartAdapter from the reply's list and replaces the old one, so
     * the rows always show the last reply that arrived. It never touches the refresh spinner.
     */
    private IListener<String> userIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("","责任人列表---"+s);
            getUserDataModel getUserData = JSONObject.parseObject(s, getUserDataModel.class);
            // A non-zero NErrCode shows the server's NDescription in a toast and leaves the
            // current chart as it is.
            if (getUserData.getNErrCode() == 0){
                ChartAdapter chartAdapter = new ChartAdapter(getUserData.getNResult().getList());
                lv_chart.setAdapter(chartAdapter);
            }else {
                StateToast.showShort(getUserData.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A network failure shows a fixed toast and keeps the previous chart.
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Posts type "getUserInfo" with pId, projectid and user_id to Api.actApiPort. The reply fills
     * the header totals and the circle chart.
     */
    private void getAccountInfo(){
        ResponsibleAccountRequest responsibleAccountRequest = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam responsibleAccountRequestParam = new ResponsibleAccountRequestParam();
        responsibleAccountRequestParam.setpId(userInfo.getPId());
        responsibleAccountRequestParam.setProjectid(userInfo.getProjectid());
        responsibleAccountRequestParam.setUser_id(userInfo.getUser_id());
        responsibleAccountRequest.setParam(responsibleAccountRequestParam);
        responsibleAccountRequest.setType("getUserInfo");
        NetUtil.postJson(this, Api.actApiPort, responsibleAccountRequest, userInfoIListener);
    }

    private IListener<String> userInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            // The spinner is stopped before the code check, so it ends on every reply, whether it
            // succeeded or failed.
            stopRefresh();
            LogUtils.d("","账户---"+s);
            getUserInfoAllAccount getUserInfoAllAccount = JSONObject.parseObject(s, getUserInfoAllAccount.class);
            if (getUserInfoAllAccount.getNErrCode() == 0){
                tv_project_name.setText(getUserInfoAllAccount.getNResult().getsMovieName());
                tv_total_account_limit_time.setText("数据统计截止至："+getUserInfoAllAccount.getNResult().getCreateTime());
                // Prices are shown as a "¥" prefix followed by the server's value as received,
                // with no formatting applied.
                tv_total_account_surplusPrice.setText("¥"+getUserInfoAllAccount.getNResult().getSurplusPrice());
                tv_total_account_lockOrderPrice.setText("¥"+getUserInfoAllAccount.getNResult().getWcPrice());
                tv_total_account_actCost.setText("¥"+getUserInfoAllAccount.getNResult().getActCost());
                tv_total_account_count.setText(getUserInfoAllAccount.getNResult().getCount()+"单");
                // The proportion is a fraction scaled to a whole percent by truncation. For
                // example, 0.456 gives 45.6, which the cast turns into 45 and shows as "45%". The
                // same 45 is passed to the circle chart with the colour "#167FE5".
                tv_total_account_proportion.setText((int)(getUserInfoAllAccount.getNResult().getProportion()*100)+"%");
                cv_total_account_chart.startView((int)(getUserInfoAllAccount.getNResult().getProportion()*100),"#167FE5");
            }else {
                StateToast.showShort(getUserInfoAllAccount.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopRefresh();
        }
    };


    /**
     * The three requests are sent at once, so their replies can arrive in any order; each listener
     * writes only its own views. Because getUserData(TODAY) runs here, returning to the screen
     * always resets the chart to the today tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAccountInfo();
        getLockProjectDate();
        getUserData(TODAY);
    }

    /**
     * Reuses the getUserData request classes with only projectid set, sent as type
     * "getLockProjectDate".
     */
    private void getLockProjectDate(){
        getUserDataRequest request = new getUserDataRequest();
        getUserDataRequestParam param = new getUserDataRequestParam();
        param.setProjectid(userInfo.getProjectid());
        request.setParam(param);
        request.setType("getLockProjectDate");
        NetUtil.postJson(this, Api.actApiPort, request, lockProjectIListener);
    }

    /**
     * The dialog appears only when the code is 0 and the list is empty. This runs on every
     * onResume, so coming back without setting dates brings the dialog up again. Errors are
     * ignored.
     */
    private IListener<String> lockProjectIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("","获取设置时间---"+s);
            getLockProjectDateModel lockProjectDateModel = JSONObject.parseObject(s, getLockProjectDateModel.class);
            if (lockProjectDateModel.getNErrCode() == 0){
                if (lockProjectDateModel.getNResult().getList().isEmpty()){
                    showDateSettingDialog();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };
    @Override
    public void onClick(View v) {
        // One Intent variable serves each case that opens another screen, and each of those
        // screens receives the same userInfo.
        Intent intent;
        switch (v.getId()){
            case R.id.ll_chart_index0:
                tabChange(0);
                break;
            case R.id.ll_chart_index1:
                tabChange(1);
                break;
            case R.id.ll_chart_index2:
                tabChange(2);
                break;
            case R.id.ll_chart_index3:
                tabChange(3);
                break;
            case R.id.tv_date_setting:
                intent = new Intent(this, DateSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.ll_total_personal_detail:
                intent = new Intent(this, ResponsibleManActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.ll_total_account_detail:
                intent = new Intent(this, ProjectExpendDetailActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_total_account_expend_order_list:
                intent = new Intent(this, TotalAccountOrderListActivity.class);
                intent.putExtra("userInfo", userInfo);
                // roleType 1 is passed only to the order list screen.
                intent.putExtra("roleType", 1);
                startActivity(intent);
                break;
            case R.id.tv_all_account_logout:
                // Logout opens LoginActivity, turns off auto-login, clears the stored login info
                // and finishes this activity, so back cannot return here.
                startActivity(new Intent(this,LoginActivity.class));
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                finish();
                break;
        }
    }

    private void tabChange(int index) {
        // A tap on the tab that is already selected sends no request. getUserData(TODAY), as in
        // onResume and pull-to-refresh, sets the index back to 0.
        if (index == tabSelectIndex) {
            return;
        }
        tabSelectIndex = index;
        //today yesterday threeday all
        if (index == 0){
            getUserData(TODAY);
        }else if (index ==1){
            getUserData(YESTERDAY);
        }else if (index ==2){
            getUserData(THREEDAY);
        }else if (index ==3){
            getUserData(ALL);
        }
    }
    /**
     * Builds one row per Item in the reply: the row shows the Item's title, followed by one entry
     * per person from its nested data list, added to ll_chat_person.
     */
    class ChartAdapter extends BaseAdapter {
        private List<Item> list;
        public ChartAdapter(List<Item> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            // The list comes straight from the reply and is read without a null check, so the
            // reply must contain a list.
            return list.size();
        }

        @Override
        public Object getItem(int m) {
            // Returns the position itself, boxed as an Integer, rather than the Item at that
            // position.
            return m;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Each call inflates a new row and ignores the recycled view argument, so no row can
            // carry person entries left over from an earlier position.
            View chat_view = View.inflate(getApplicationContext(), R.layout.chart_item_layout,null);
            LinearLayout ll_chat_person = chat_view.findViewById(R.id.ll_chat_person);
            TextView tv_chat_person_area = chat_view.findViewById(R.id.tv_chat_person_area);
            tv_chat_person_area.setText(list.get(position).getTitle());
            List<com.caltazo.session.Model.ResponseModel.getUserData.Data> data = list.get(position).getData();
            for (int i =0;i< data.size();i++) {
                View chat_item = View.inflate(getApplicationContext(), R.layout.chat_person_item,null);
                ProgressViewTest progressbar = chat_item.findViewById(R.id.progressbar);
                TextView tv_chat_person_name = chat_item.findViewById(R.id.tv_chat_person_name);
                tv_chat_person_name.setText(data.get(i).getUser_realname());
                // The bar is scaled to 0..100, and the person's fractional proportion times 100 is
                // its value; for example, 0.25 fills 25 of 100.
                progressbar.setMaxCount(100);
                progressbar.setCurrentCount((float) (data.get(i).getProportion()*100));
                // Copies the loop index so the click listener below reads the entry for its own
                // person.
                int finalI = i;
                chat_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the previous popup first, so at most one is shown at a time.
                        if (popupWindow != null){
                            popupWindow.dismiss();
                        }
                        View popView =  getLayoutInflater().inflate(R.layout.movie_detail_review_pop, null);
                        popupWindow = new PopupWindow(
                                popView,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Focusable and outside-touchable, so a tap outside the popup closes it.
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        // The popup is shifted right by half of the screen width minus dip2px(48),
                        // and up by dip2px(50). For example, on a 1080-pixel-wide screen where
                        // dip2px(48) returns 144, the shift is (1080 − 144) / 2 = 468 pixels.
                        popupWindow.showAsDropDown(chat_item, (DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(TotalAccountActivity.this,48)) / 2, -DensityUtil.dip2px(TotalAccountActivity.this, 50));
                        TextView tv_personal_order_account = popView.findViewById(R.id.tv_personal_order_account);
                        TextView tv_personal_order_wcprice = popView.findViewById(R.id.tv_personal_order_wcprice);
                        // The text is filled in after showAsDropDown. This works because popView
                        // is the same view the popup displays, so it shows the order count and the
                        // order amount for the tapped person.
                        tv_personal_order_account.setText("总订单量："+data.get(finalI).getNum()+"单");
                        tv_personal_order_wcprice.setText("下单金额：¥"+data.get(finalI).getTotalprice());
                    }
                });
                ll_chat_person.addView(chat_item);
            }
            return chat_view;
        }
    }

    /**
     * The cancel button is hidden and the dialog is not cancelable, so its only exit is the button
     * that opens DateSettingActivity. That button starts the screen and then dismisses the dialog.
     */
    private void showDateSettingDialog(){
        View popView = LayoutInflater.from(this).inflate(R.layout.option_dilog, null,false);
        AlertDialog menuDialog = new AlertDialog.Builder(this).setView(popView).create();
        menuDialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        menuDialog.setCancelable(false);
        TextView tv_confirm_order_cancle = popView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = popView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = popView.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = popView.findViewById(R.id.tv_option_subtitle);
        tv_confirm_order_cancle.setVisibility(View.GONE);
        tv_option_title.setText("使用前请先设置场次优化日期");
        tv_option_subtitle.setText("责任人将在您设置的日期中进行选择");
        tv_confirm_order_ok.setText("前去设置");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TotalAccountActivity.this,DateSettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                menuDialog.dismiss();
            }
        });
        // The network reply can arrive after the activity has started finishing, so the dialog is
        // shown only while it is still active.
        if (!isFinishing()){
            menuDialog.show();
            // The width is the screen width minus dip2px(48), set after show() in the same way as
            // the update dialog; the height wraps the content.
            menuDialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x-DensityUtil.dip2px(getApplicationContext(),48), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Dismisses any open chart popup before the activity is torn down, so its window does not
     * outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to onBackPressed and consumed, so both the key path and the system path go
        // through exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // Suppose the first press comes at time t: it shows the toast and stores t. A press at
        // t+1500 gives a difference of 1500, which is not above 2000, so the activity finishes. A
        // press at t+2500 instead shows the toast again and restarts the window from that moment.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(TotalAccountActivity.this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
