/*
 * Shows one region manager's budget and order figures and lets the user switch to another manager
 * of the same project. onCreate reads the two intent extras and calls getProjectManageUserInfo,
 * which posts a request whose reply lands in manageUserInfoIListener. On success that listener
 * fills every text view and the progress bar, then rebuilds the budget log rows through budgetList
 * and the manager picker through setOptionPicker. Picking a manager sends the same request for
 * that manager's ids, so the screen redraws from the new reply. projectData holds the last
 * successful reply and is read later by the click handlers and the budget tip popup.
 */
package com.caltazo.session.Administrator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getManageUserData.MangeUserData;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.OrderData;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProuserinfoLog;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProuserinfoLogItem;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.UserDataInfo;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.getProjectManageUserInfo;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.TotalAccountOrderListActivity;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NumberUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.ProgressViewTest;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.List;

public class RegionAdminDataActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_budget_list)
    LinearLayout ll_budget_list;

    @BindView(R.id.tv_region_manage_name)
    TextView tv_region_manage_name;
    @BindView(R.id.tv_region_manage_proportion)
    TextView tv_region_manage_proportion;
    @BindView(R.id.progressbar_region_proportion)
    ProgressViewTest progressbar_region_proportio;

    @BindView(R.id.tv_region_manage_actCost)
    TextView tv_region_manage_actCost;
    @BindView(R.id.tv_region_manage_budgetPrice)
    TextView tv_region_manage_budgetPrice;
    @BindView(R.id.tv_region_manage_surplusPrice)
    TextView tv_region_manage_surplusPrice;
    @BindView(R.id.tv_region_manage_userBudgetPrice)
    TextView tv_region_manage_userBudgetPrice;

    @BindView(R.id.tv_region_manage_orderNum)
    TextView tv_region_manage_orderNum;

    @BindView(R.id.tv_region_manage_orderAuditNum)
    TextView tv_region_manage_orderAuditNum;
    @BindView(R.id.tv_region_manage_orderOptimizingNum)
    TextView tv_region_manage_orderOptimizingNum;

    @BindView(R.id.tv_region_manage_orderFareAdjustmentNum)
    TextView tv_region_manage_orderFareAdjustmentNum;
    @BindView(R.id.tv_region_manage_orderCompletedNum)
    TextView tv_region_manage_orderCompletedNum;
    @BindView(R.id.tv_region_manage_orderRefundNum)
    TextView tv_region_manage_orderRefundNum;

    @BindView(R.id.iv_region_admin_manage_change)
    ImageView iv_region_admin_manage_change;
    @BindView(R.id.ll_region_data_budgetPrice)
    LinearLayout ll_region_data_budgetPrice;

    @BindView(R.id.ll_region_manage_userBudgetPrice)
    LinearLayout ll_region_manage_userBudgetPrice;

    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;

    @BindView(R.id.ll_region_manage_order)
    LinearLayout ll_region_manage_order;

    private NResult userInfo;
    private MangeUserData manageDta;
    private OptionsPickerView optionsPickerView;
    /**
     * Fully qualified because a second ProjectData type, from getProjectUserInfo, is also used at
     * the order-list click; this one stays null until the first successful reply.
     */
    private com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProjectData projectData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.region_admin_data_activity);
        // Both extras are read before any request, and manageDta must be present because its ids
        // drive the first load and every pull refresh.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        manageDta= (MangeUserData) getIntent().getSerializableExtra("manageDta");
        setTitle("区域明细");
        ll_region_data_budgetPrice.setOnClickListener(this);
        ll_region_manage_userBudgetPrice.setOnClickListener(this);
        // This route has no case in onClick, so tapping the order row does nothing until a
        // successful reply replaces this listener with the one that opens the order list.
        ll_region_manage_order.setOnClickListener(this);

        // The first load uses the ids passed in; a later picker choice changes the screen but not
        // manageDta.
        getProjectManageUserInfo(manageDta.getProjectid(),manageDta.getManageUid());
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull refresh always reloads the manager from the intent, not the one last picked
                // in the picker.
                getProjectManageUserInfo(manageDta.getProjectid(),manageDta.getManageUid());
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    //停止刷新
    private void stopRefresh() {
        // The null check covers a callback arriving after the views have been unbound; the
        // refreshing check avoids resetting a layout that is not refreshing.
        if (swipe_refresh != null && swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Sends a getProjectManageUserInfo request for the given project and user. The result arrives
     * in manageUserInfoIListener, which redraws every field.
     */
    private void getProjectManageUserInfo(int projectid,int userid){
        // The request type string selects the server action, and the same endpoint and listener
        // serve both the first load and picker choices.
        getProjectUserInfoRequest request = new getProjectUserInfoRequest();
        getProjectUserInfoParam param = new getProjectUserInfoParam();

        param.setProjectid(projectid);
        param.setUser_id(userid);
        request.setParam(param);
        request.setType("getProjectManageUserInfo");
        NetUtil.postJson(RegionAdminDataActivity.this, Api.actApiPort, request,manageUserInfoIListener);
    }

    private IListener<String> manageUserInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            // The spinner is stopped before parsing so it ends whatever the reply holds.
            stopRefresh();
                LogUtils.d("","区域明细---"+s);
            //响应对象转换业务
            getProjectManageUserInfo info = JSONObject.parseObject(s, getProjectManageUserInfo.class);
            // An error code of 0 means success; any other code only shows the server's description
            // and leaves the previous figures on screen.
            if (info.getNErrCode() == 0) {
                projectData = info.getNResult().getProjectData();
                // The name view shows the real name followed by the user name, and overwrites the
                // name set by the picker once the new reply arrives.
                tv_region_manage_name.setText(projectData.getUser_realname()+projectData.getUser_name());
                // proportion arrives as a string fraction, so "0.35" becomes 0.35, and with a max
                // of 100 the bar is set to 35.
                Double proportion = Double.parseDouble(projectData.getProportion());
                tv_region_manage_proportion.setText(NumberUtil.parseDoubleToPercent(proportion));
                progressbar_region_proportio.setMaxCount(100);
                progressbar_region_proportio.setPaintColor("#05B184");
                progressbar_region_proportio.setCurrentCount((float) (proportion*100));
                tv_region_manage_actCost.setText(projectData.getWcPrice());
                tv_region_manage_budgetPrice.setText(projectData.getActcost());
                tv_region_manage_surplusPrice.setText(projectData.getSurplusPrice());
                tv_region_manage_userBudgetPrice.setText(projectData.getUserBudgetPrice());

                OrderData orderData = info.getNResult().getOrderData();
                tv_region_manage_orderNum.setText(orderData.getOrderNum());
                tv_region_manage_orderAuditNum.setText(orderData.getOrderAuditNum());
                tv_region_manage_orderOptimizingNum.setText(orderData.getOrderOptimizingNum());
                tv_region_manage_orderFareAdjustmentNum.setText(orderData.getOrderFareAdjustmentNum());
                tv_region_manage_orderCompletedNum.setText(orderData.getOrderCompletedNum());
                tv_region_manage_orderRefundNum.setText(orderData.getOrderRefundNum());
                List<ProuserinfoLog> prouserinfoLogs = info.getNResult().getProuserinfoLog();
                // The log list is rebuilt on each reply, after the figures, from the dated groups
                // in the reply.
                budgetList(prouserinfoLogs);
                List<UserDataInfo> userDataInfos = info.getNResult().getUserDataInfo();
                setOptionPicker(userDataInfos);
                // The picker is built by the line above before this listener is attached, so
                // show() always has a picker to open.
                iv_region_admin_manage_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.show();
                    }
                });

                // Replaces the activity-wide listener set in onCreate, so only this one runs for
                // the order row after a success.
                ll_region_manage_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RegionAdminDataActivity.this, TotalAccountOrderListActivity.class);
                        intent.putExtra("userInfo",userInfo);
                        // Only the manager's uid and real name are copied into the other
                        // ProjectData type that the order list expects.
                        com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData data = new com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData();
                        data.setUser_id(projectData.getManageUid());
                        data.setUser_realname(projectData.getUser_realname());
                        intent.putExtra("projectData",data);
                        intent.putExtra("roleType",1);
                        startActivity(intent);
                    }
                });
            } else {
                StateToast.showShort(info.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure only the spinner is stopped; the views keep their last values and no
            // message is shown.
            stopRefresh();
        }
    };

    private List<String> optionsItems;
    /**
     * optionsItems and userDataInfos share indexes, so options1 picks both the shown name and the
     * ids to request, e.g. choosing the third name requests userDataInfos.get(2).
     */
    private void setOptionPicker(List<UserDataInfo> userDataInfos) {
        optionsItems = new ArrayList<>();
        for (UserDataInfo userDataInfo : userDataInfos){
            optionsItems.add(userDataInfo.getUser_realname());
        }

        // A new picker is built on every successful reply, replacing the one the change icon
        // opens.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_region_manage_name.setText(optionsItems.get(options1));
                getProjectManageUserInfo(userDataInfos.get(options1).getProjectid(),userDataInfos.get(options1).getUser_id());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        optionsPickerView.setPicker(optionsItems);
    }

    private void budgetList(List<ProuserinfoLog> prouserinfoLogs) {
        // Clearing first keeps a refresh or manager switch from appending rows to the old ones.
        ll_budget_list.removeAllViews();
        for (int i = 0; i < prouserinfoLogs.size(); i++) {
            // Each outer entry inflates one dated block; its inner loop adds one title and price
            // row per item into that block's container.
            View v = View.inflate(getApplicationContext(), R.layout.p_expend_list_item,null);
            TextView tv_expend_date = v.findViewById(R.id.tv_personal_detail_date);
            tv_expend_date.setText(prouserinfoLogs.get(i).getDate());

            LinearLayout p_expend_list_item_d = v.findViewById(R.id.p_expend_list_item_d);
            List<ProuserinfoLogItem> listItem = prouserinfoLogs.get(i).getList();
            for (int j = 0; j < listItem.size(); j++) {

                ProuserinfoLogItem expendItem = listItem.get(j);
                View v_item = View.inflate(getApplicationContext(), R.layout.responsible_man_list_item,null);
                TextView tv_personal_detail_option_name = v_item.findViewById(R.id.tv_personal_detail_option_name);
                TextView tv_personal_detail_option_price = v_item.findViewById(R.id.tv_personal_detail_option_price);
                tv_personal_detail_option_name.setText(expendItem.getTitle());
                tv_personal_detail_option_price.setText(expendItem.getXbudgetPrice());

                p_expend_list_item_d.addView(v_item);
            }
            // The dated block is added only after all of its item rows, so each block appears
            // complete.
            ll_budget_list.addView(v);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_region_data_budgetPrice:
                // the budget figures only exist once the first response has arrived
                if (projectData != null) {
                    // Anchored under the tapped row with no offset.
                    showPopWindow(getBugetPriceTipView(), ll_region_data_budgetPrice,0,0);
                }
                break;
            case R.id.ll_region_manage_userBudgetPrice:
                // This tip reads no reply data, so it is shown without waiting for projectData.
                showPopWindow(getUserBudgetPriceTipView(), ll_region_manage_userBudgetPrice,0,0);
                break;

        }
    }
    /**
     * Returns the inflated tip layout as it is; no reply data is written into it.
     */
    private View getUserBudgetPriceTipView() {
        View manageUserBudgetTipView = View.inflate(getApplicationContext(), R.layout.region_admin_data_userbudgetprice_tip, null);
        TextView tv_foundation_userbudgetprice_tip = manageUserBudgetTipView.findViewById(R.id.tv_foundation_userbudgetprice_tip);

        return manageUserBudgetTipView;
    }
    /**
     * Reads projectData, so onClick calls it only once a successful response has arrived.
     */
    private View getBugetPriceTipView() {
        View manageBudgetTipView = View.inflate(getApplicationContext(), R.layout.region_admin_data_budgetprice_tip, null);
        TextView tv_foundation_budgetprice_tip = manageBudgetTipView.findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tv_foundation_addprice_tip = manageBudgetTipView.findViewById(R.id.tv_foundation_addprice_tip);

        // Fills the base budget line and the added amount from the last successful reply.
        tv_foundation_budgetprice_tip.setText("基础预算："+projectData.getBudgetPrice());
        tv_foundation_addprice_tip.setText(projectData.getAddPrice());
        return manageBudgetTipView;
    }
    private void showPopWindow(View view, View positionView, int offsetx, int offsety){
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Each call creates a new popup, so repeated taps open separate popups below the anchor
        // view.
        popupWindow.showAsDropDown(positionView, offsetx, offsety);

    }
}
