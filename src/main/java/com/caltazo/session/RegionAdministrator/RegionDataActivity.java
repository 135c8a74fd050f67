/*
 * Shows one user's budget and order figures for a project, and lets a manager switch to another
 * user or open more detail. onCreate reads the logged-in user and the managed user from the
 * launching Intent, then calls getProjectUserInfo; the POST answer arrives in
 * projectUserInfoIListener. When the error code is zero, that listener fills the header views,
 * rebuilds the budget log through budgetList and the user picker through setOptionPicker, and
 * re-attaches the click handlers, which read the projectData field it has just stored.
 * Pull-to-refresh and a picker choice both go back through getProjectUserInfo, so every reload
 * follows this same path.
 */
package com.caltazo.session.RegionAdministrator;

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
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.OrderData;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProuserinfoLog;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProuserinfoLogItem;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.UserDataInfo;
import com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.getProjectManageUserInfo;
import com.caltazo.session.Model.ResponseModel.getUserDataModel.UserDataModel;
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

public class RegionDataActivity extends BaseActivity {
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

    @BindView(R.id.iv_region_manage_change)
    ImageView iv_region_manage_change;

    @BindView(R.id.ll_region_manage_surplusPrice)
    LinearLayout ll_region_manage_surplusPrice;

    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_region_manage_order)
    LinearLayout ll_region_manage_order;

    /**
     * Rebuilt on each successful load and null until the first one succeeds; the change icon gets
     * its click handler only after that, so show() is never reached while this is null.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * User passed in by the caller; its project id and uid are what onCreate and pull-to-refresh
     * request.
     */
    private UserDataModel manageDta;
    /**
     * Logged-in account; its user id goes out as manageID on every request, and the object is
     * forwarded to the order list screen.
     */
    private NResult userInfo;
    /**
     * Project data from the latest successful response; the surplus-price and order-row handlers
     * read it when tapped, so they always use the most recent load.
     */
    com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo.ProjectData projectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.region_data_activity);
        // userInfo has to be read before the first request below, because getProjectUserInfo reads
        // its user id for manageID.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        manageDta = (UserDataModel) getIntent().getSerializableExtra("manageDta");

        setTitle("区域明细");

        getProjectUserInfo(manageDta.getProjectid(), manageDta.getUid());

        // A pull always reloads the user from manageDta, even if another user has been chosen in
        // the picker since.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getProjectUserInfo(manageDta.getProjectid(), manageDta.getUid());
            }

            @Override
            public void onPullDistance(int distance) {}

            @Override
            public void onPullEnable(boolean enable) {}
        });
    }

    /**
     * Called on both success and error so the spinner stops whatever the outcome; the null check
     * matters because unbind sets swipeRefreshLayout to null, and a late response must not touch
     * it.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Receives the raw JSON body from NetUtil.postJson and parses it itself.
     */
    private IListener<String> projectUserInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            stopRefresh();
            LogUtils.d("","区域明细---"+s);
            getProjectManageUserInfo data = JSONObject.parseObject(s, getProjectManageUserInfo.class);
            // A zero error code means success; any other code only shows the server's description
            // and leaves the views as they were.
            if (data.getNErrCode()==0){
                projectData = data.getNResult().getProjectData();
                tv_region_manage_name.setText(projectData.getUser_realname() + projectData.getUser_name());
                // 比例
                Double proportion = Double.parseDouble(projectData.getProportion());
                tv_region_manage_proportion.setText(NumberUtil.parseDoubleToPercent(proportion));
                // 比例以百分制显示在进度条上
                progressbar_region_proportio.setMaxCount(100);
                progressbar_region_proportio.setPaintColor("#FF3768E3");
                // proportion is treated as a fraction: a value of 0.35 becomes 35.0 on a bar whose
                // maximum is 100.
                progressbar_region_proportio.setCurrentCount((float) (proportion*100));
                tv_region_manage_actCost.setText(projectData.getLockOrderPrice());
                tv_region_manage_surplusPrice.setText(projectData.getActcost());
                tv_region_manage_userBudgetPrice.setText(projectData.getSurplusPrice());

                OrderData orderData = data.getNResult().getOrderData();
                tv_region_manage_orderNum.setText(orderData.getOrderNum());
                tv_region_manage_orderAuditNum.setText(orderData.getOrderAuditNum());
                tv_region_manage_orderOptimizingNum.setText(orderData.getOrderOptimizingNum());
                tv_region_manage_orderFareAdjustmentNum.setText(orderData.getOrderFareAdjustmentNum());
                tv_region_manage_orderCompletedNum.setText(orderData.getOrderCompletedNum());
                tv_region_manage_orderRefundNum.setText(orderData.getOrderRefundNum());

                List<ProuserinfoLog> list = data.getNResult().getProuserinfoLog();
                // The whole log list is replaced, not merged with the previous one.
                budgetList(list);

                List<UserDataInfo> userDataInfo = data.getNResult().getUserDataInfo();
                // The picker is rebuilt from this response, so it always lists the users from the
                // latest load.
                setOptionPicker(userDataInfo);

                // A view keeps only one click listener, so attaching a new one on every load
                // replaces the old handler rather than adding another.
                iv_region_manage_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.show();
                    }
                });

                ll_region_manage_surplusPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new popup is built on every tap and placed just below the tapped row,
                        // with no offset.
                        showPopWindow(getBugetPriceTipView(projectData.getBudgetPrice(),
                                projectData.getAddPrice()), ll_region_manage_surplusPrice, 0, 0);
                    }
                });
                ll_region_manage_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            /**
                             * 查看该用户的订单列表
                             */
                            Intent orderListIntent = new Intent(RegionDataActivity.this,
                                    TotalAccountOrderListActivity.class);
                            orderListIntent.putExtra("userInfo", userInfo);

                            // The order list takes the ProjectData type from the
                            // getProjectUserInfo package, so only the user id and real name are
                            // copied into a new instance; its other fields stay unset.
                            com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData pd = new com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData();
                            pd.setUser_id(projectData.getUser_id());
                            pd.setUser_realname(projectData.getUser_realname());
                            orderListIntent.putExtra("projectData", pd);
                            orderListIntent.putExtra("roleType", 3);
                            startActivity(orderListIntent);
                    }
                });

            }else {
                StateToast.showShort(data.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // An error only stops the spinner; no message is shown and the screen keeps the data
            // from the last successful load.
            stopRefresh();
        }
    };

    /**
     * Sends the project and user to view, plus the logged-in user's id as manageID. The result is
     * not returned here; it arrives later in projectUserInfoIListener.
     */
    private void getProjectUserInfo(int projectId, int uId) {
        getProjectUserInfoRequest request = new getProjectUserInfoRequest();
        getProjectUserInfoParam param = new getProjectUserInfoParam();
        param.setProjectid(projectId);
        param.setUser_id(uId);
        param.setManageID(userInfo.getUser_id());
        request.setParam(param);
        request.setType("getProjectUserInfo");
        NetUtil.postJson(this, Api.actApiPort, request, projectUserInfoIListener);
    }
    /**
     * Inflates the content of the budget tip popup: the base budget gets a fixed label in front of
     * it, and the added amount is shown unchanged.
     */
    private View getBugetPriceTipView(String budgetPrice, String addPrice) {
        View contentView;
        contentView = View.inflate(getApplicationContext(),
                R.layout.region_admin_data_budgetprice_tip, null);
        TextView tv_foundation_budgetprice_tip = contentView
                .findViewById(R.id.tv_foundation_budgetprice_tip);
        TextView tvDesc = contentView
                .findViewById(R.id.tv_foundation_addprice_tip);

        tv_foundation_budgetprice_tip.setText("基础预算：" + budgetPrice);
        tvDesc.setText(addPrice);
        return contentView;
    }

    /**
     * With focusable and outside-touchable both on, a touch outside the popup closes it; its size
     * wraps the content.
     */
    private void showPopWindow(View contentView, View v, int xoff, int yoff) {
        PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(v, xoff, yoff);
    }

    /**
     * optionsItems and userDataInfo share their indexes, so the first-level position options1
     * picks both the name shown and the user to load; the picker uses only one level.
     */
    private void setOptionPicker(List<UserDataInfo> userDataInfo){
        ArrayList<String> optionsItems = new ArrayList();
        for(UserDataInfo data: userDataInfo){
            optionsItems.add(data.getUser_realname());
        }
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_region_manage_name.setText(optionsItems.get(options1));
                // After the name is shown at once, the chosen entry's own project id and user id
                // are requested, so a choice can switch project as well as user.
                getProjectUserInfo(userDataInfo.get(options1).getProjectid(), userDataInfo.get(options1).getUser_id());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();

        //把数组的数据传入pickerview
        optionsPickerView.setPicker(optionsItems);
    }

    /**
     * Clears the container first so that a reload replaces the list instead of adding to it. Each
     * log entry inflates one date block, and each of its items adds a title and amount row inside
     * that block; for example, two dates with three items and one item give two blocks holding
     * four rows. An empty list leaves the container empty.
     */
    private void budgetList(List<ProuserinfoLog> list) {
        ll_budget_list.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View item_expend = View.inflate(getApplicationContext(),
                    R.layout.p_expend_list_item, null);
            TextView tv_personal_detail_date = item_expend
                    .findViewById(R.id.tv_personal_detail_date);

            tv_personal_detail_date.setText(list.get(i).getDate());

            LinearLayout p_expend_list_item_d = item_expend
                    .findViewById(R.id.p_expend_list_item_d);

            List<ProuserinfoLogItem> itemList = list.get(i).getList();
            for (int j = 0; j < itemList.size(); j++) {
                ProuserinfoLogItem itemData = itemList.get(j);
                View responsible_man_list_item = View.inflate(
                        getApplicationContext(),
                        R.layout.responsible_man_list_item, null);
                TextView tv_personal_detail_option_name = responsible_man_list_item
                        .findViewById(R.id.tv_personal_detail_option_name);
                TextView tv_personal_detail_option_price = responsible_man_list_item
                        .findViewById(R.id.tv_personal_detail_option_price);

                tv_personal_detail_option_name.setText(itemData.getTitle());
                tv_personal_detail_option_price.setText(itemData.getXbudgetPrice());
                p_expend_list_item_d.addView(responsible_man_list_item);
            }

            // Each date block is added only after all its rows are filled.
            ll_budget_list.addView(item_expend);
        }
    }
}
