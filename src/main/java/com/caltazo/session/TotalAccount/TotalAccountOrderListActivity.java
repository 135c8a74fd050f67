/*
 * Shows one project's orders as a paged list split into six status tabs, with a person filter and
 * a date filter, and lets the user act on each order through buttons that the server sends with
 * it. Every load goes through getOrderList, and its one response listener appends the page to
 * orderData, updates the tab counts, rebuilds both pickers and redraws every row. Pull-to-refresh,
 * tab changes, picker choices, onResume and successful delete, refund, saveOrderInfo and reject
 * calls all clear orderData and ask for page 1, while load-more asks for the page the last
 * response named. The filter fields status, checkedManageUid, checkedUid and date are shared state
 * that each request reads. Actions confirm in a dialog, post a typed JSON request to the same API
 * port, and reload the list when the server answers with error code 0.
 */
package com.caltazo.session.TotalAccount;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getDownloadPath.getDownloadPathParam;
import com.caltazo.session.Model.RequestModel.getDownloadPath.getDownloadPathRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequestParam;
import com.caltazo.session.Model.RequestModel.getOrderInfo.getOrderInfoRequest;
import com.caltazo.session.Model.RequestModel.getOrderInfo.getOrderInfoRequestParam;
import com.caltazo.session.Model.RequestModel.getOrderList.getOrderListRequest;
import com.caltazo.session.Model.RequestModel.getOrderList.getOrderListRequestParam;
import com.caltazo.session.Model.RequestModel.saveOrderInfo.saveOrderInfoParam;
import com.caltazo.session.Model.RequestModel.saveOrderInfo.saveOrderInfoRequest;
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectParam;
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectRequest;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getDownloadPathModel.getDownloadPathModel;
import com.caltazo.session.Model.ResponseModel.getOrderList.Button;
import com.caltazo.session.Model.ResponseModel.getOrderList.OrderData;
import com.caltazo.session.Model.ResponseModel.getOrderList.getOrderListModel;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProjectData;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.UserDataInfo;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.UserDataInfoItem;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.ReponsibleManAccount.ResponsibleAddOrderActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderDetailActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleOrderSearchActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * roleType from the intent decides the request type and the filter fields. Roles 1 and 3 get a
 * person picker: role 1 picks a manager and then one of that manager's people, and role 3 picks
 * one person. Role 2 always lists the orders of the projectData user and never builds a person
 * picker.
 */
public class TotalAccountOrderListActivity extends BaseActivity {

    /**
     * Rows are added here by setOrderList, one inflated view per entry of orderData. The list is
     * hidden in favour of ll_empty when no orders came back.
     */
    @BindView(R.id.ll_all_order)
    LinearLayout ll_all_order;
    /**
     * Has no tabs until the first successful list response, when initTab creates all six.
     */
    @BindView(R.id.tab_order_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_all_order_pesonnal)
    TextView tv_all_order_pesonnal;
    @BindView(R.id.tv_all_order_time)
    TextView tv_all_order_time;
    /**
     * Shown in place of ll_all_order when orderData is empty after a response.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_search_all_account)
    LinearLayout ll_search_all_account;
    @BindView(R.id.ll_all_order_user)
    LinearLayout ll_all_order_user;

    /**
     * Comes from the "userInfo" extra and must be present. getOrderList reads its user id and
     * project id on every call, and each started activity is passed the same object.
     */
    private NResult userInfo;
    private int roleType;
    /**
     * The order of these titles fixes tab positions. Index i must line up with entry i of the
     * server's count list, and the tab listener maps each position to a status code.
     */
    private String[] tabTitle={"待审核","优化中","待补票","已完成","驳回待处理","退票退款"};
    /**
     * Status code sent with each list request. It starts at 1, the code that tab 0 maps to, so the
     * first load matches the tab selected by default.
     */
    private int status=1;
    /**
     * Holds every row loaded since the last reset, across pages. Reset paths clear it before
     * asking for page 1, and load-more only appends to it.
     */
    private List<OrderData> orderData=new ArrayList<>();
    /**
     * Next page to request, taken from the server's nextPage. A value above 0 means more pages can
     * be loaded. Anything else makes load-more stop. onResume and the action callbacks restart
     * from page 1.
     */
    private int page=1;
    /**
     * Both stay null until the first successful list response. Each later response replaces them
     * with newly built pickers.
     */
    private OptionsPickerView pvOptions,pvOptionsTime;

    /**
     * Both ids default to 0 and are sent only when roleType is not 2. They are set from
     * projectData in onCreate or by the person picker.
     */
    private int checkedManageUid;
    private int checkedUid;
    /**
     * Starts null and stays null until the time picker is used. It is sent with every list
     * request.
     */
    private String date;
    /**
     * Kept in fields because downLoad may run later from onRequestPermissionsResult, which has no
     * access to the dialog's locals.
     */
    private String mpath,mfilename;
    /**
     * Only the download dialog is stored here, so that downLoad can dismiss it. The other dialogs
     * keep theirs in locals.
     */
    private AlertDialog dialog;
    /**
     * Optional extra. When it is present it presets the person filter and label. getOrderList
     * dereferences it for roleType 2, so that role needs it.
     */
    private ProjectData projectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No request is sent here. The first load comes from onResume, which the platform calls
        // after onCreate.
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_total_account_order_list);
        userInfo= (NResult) getIntent().getSerializableExtra("userInfo");
        projectData= (ProjectData) getIntent().getSerializableExtra("projectData");
        // The local shadows the field only until the next line copies it across. Any role number
        // other than 1, 2 or 3 defaults to 0.
        int roleType= getIntent().getIntExtra("roleType",0);
        this.roleType=roleType;
        if(projectData!=null){
            // Role 1 filters by manager, so the preset user goes into checkedManageUid. Every
            // other role puts it into checkedUid. The label then shows that user's name as the
            // current person filter.
            if(roleType==1){
                checkedManageUid=projectData.getUser_id();
            }else{
                checkedUid=projectData.getUser_id();
            }
            tv_all_order_pesonnal.setText(projectData.getUser_realname());
        }

        setTitle("全部订单");
        setBackGround("#EDF1F7");
        // Opens the search screen with a flag marking it as the all-account search. It passes the
        // same user object.
        ll_search_all_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TotalAccountOrderListActivity.this, ResponsibleOrderSearchActivity.class);
                intent.putExtra("userInfo",userInfo);
                intent.putExtra("allAccountSearch",true);
                startActivity(intent);
            }
        });
        tv_all_order_pesonnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not built before the first list response, nor ever for roleType 2.
                if(pvOptions!=null){
                    pvOptions.show();
                }
            }
        });
        tv_all_order_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not built before the first list response.
                if(pvOptionsTime!=null){
                    pvOptionsTime.show();
                }
            }
        });
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and empties the list before asking. The response then
                // replaces the rows instead of adding to them.
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.d("","上拉加载----------");
                // page holds the server's nextPage from the last response. For example, if page 1
                // answered nextPage 2, this sends page 2. If a response answered 0, the user gets
                // the "no more" toast and the load-more indicator is turned off without a request.
                if(page>0){
                    showLoading();
                    getOrderList(checkedManageUid,checkedUid,status,page);
                }else{
                    StateToast.showShort("没有更多数据了");
                    swipeRefreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }

    /**
     * Called first in both list callbacks, so the loading dialog and the refresh and load-more
     * spinners stop whether the request succeeded or failed. The null checks cover a callback that
     * arrives without a bound layout.
     */
    private void stopRefresh() {
        dismissLoading();
        if(swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if(swipeRefreshLayout!=null&&swipeRefreshLayout.ismLoadingMore()){
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    /**
     * The single handler for every list request, whatever started it. Only an error code of 0
     * changes state. Any other code just shows the server's description and leaves rows, tabs and
     * pickers as they were.
     */
    private IListener<String> orderListIListener=new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            stopRefresh();
            LogUtils.d("","订单---"+result);
            getOrderListModel model= JSONObject.parseObject(result,getOrderListModel.class);
            if(model.getNErrCode()==0){
                // This value decides what the next load-more sends. For example, 10 rows with
                // nextPage 2 and then 5 rows with nextPage 0 leave 15 rows and page 0, so
                // load-more stops.
                page=model.getNResult().getNextPage();
                orderData.addAll(model.getNResult().getOrderData());
                // The count list must have at least six entries, one per tab in tabTitle order.
                // initTab reads indexes 0 to 5 without a bound check.
                initTab(model.getNResult().getCount());
                // Role 2 never gets a person picker, so the person label's click does nothing for
                // that role.
                if(roleType!=2){
                    initPersonalOptionPicker(model.getNResult().getUserData());
                }
                initTimeOptionPicker(model.getNResult().getProjectDate());

                // The empty check runs on the accumulated list. A later page that returns no rows
                // therefore still leaves earlier rows shown.
                if(orderData.isEmpty()){
                   ll_all_order.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }else {
                    ll_all_order.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    setOrderList();
                }
            }else{
                StateToast.showShort(model.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            stopRefresh();
        }
    };

    /**
     * The first call builds the tabs, and later calls only rewrite the count labels. The tab count
     * tells the two cases apart: it is 0 before the first call and six after it.
     */
    private void initTab(List<Integer> count) {
        if(tabLayout.getTabCount()==tabTitle.length){
            for(int i=0;i<tabTitle.length;i++){
                // Relies on every tab having the custom view set when the tabs were built. Tabs
                // created any other way would have no custom view here.
                View view=tabLayout.getTabAt(i).getCustomView();
                TextView tab_num=view.findViewById(R.id.tv_all_order_num);
                tab_num.setText("("+count.get(i).toString()+")");
            }
        }else{
            // Each tab gets an inflated custom view holding a title and a "(n)" count, for example
            // "(12)" when count.get(i) is 12.
            for(int i=0;i<tabTitle.length;i++){
                TabLayout.Tab tab = tabLayout.newTab();
                tabLayout.addTab(tab);
                View view= View.inflate(this,R.layout.all_order_tab_item,null);
                TextView tab_title=view.findViewById(R.id.tv_all_order_tab);
                TextView tab_num=view.findViewById(R.id.tv_all_order_num);
                tab_title.setText(tabTitle[i]);
                tab_num.setText("("+count.get(i).toString()+")");
                tab.setCustomView(view);
            }
            // The listener is attached only after all tabs are added. The automatic selection of
            // the first tab during addTab therefore fires no extra request.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions map to status codes 1, 2, 6, 3, 4 and 5 in that order, which is
                    // not simply position + 1. For example, the third tab (position 2) requests
                    // status 6. The 0 default is reached only by a position past the sixth tab.
                    status=0;
                    if(tab.getPosition()==0){
                        status=1;
                    }else if(tab.getPosition()==1){
                        status=2;
                    }else if(tab.getPosition()==2){
                        status=6;
                    }else if(tab.getPosition()==3){
                        status=3;
                    }else if(tab.getPosition()==4){
                        status=4;
                    }else if(tab.getPosition()==5){
                        status=5;
                    }
                    orderData.clear();
                    showLoading();
                    // The page field is not reset here because 1 is passed directly. The response
                    // then overwrites page with its nextPage.
                    getOrderList(checkedManageUid,checkedUid,status,1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        // This also runs on the return from any activity started from this screen, so the list
        // shows server changes made there.
        super.onResume();
        LogUtils.d("","onResume---------------page="+page);
        // Coming back to the screen reloads the list from page 1 with a cleared list, as
        // pull-to-refresh does.
        page=1;
        orderData.clear();
        getOrderList(checkedManageUid,checkedUid,status,page);
    }

    /**
     * Builds the request from the arguments plus the shared date, the user's project id and
     * roleType. The reply arrives asynchronously in orderListIListener. Callers clear orderData
     * first when they pass page 1.
     */
    private void getOrderList(int checkedManageUid, int checkedUid,int status,int page) {
        int uid=userInfo.getUser_id();
        getOrderListRequest orderListRequest=new getOrderListRequest();
        getOrderListRequestParam param=new getOrderListRequestParam();
        // Role 2 sends the projectData user as uid and no checked ids. All other roles send the
        // logged-in user plus both checked ids, either of which may be 0.
        if(roleType==2){
            param.setUid(projectData.getUser_id());
        }else{
            param.setUid(uid);
            param.setCheckedUid(checkedUid);
            param.setCheckedManageUid(checkedManageUid);
        }
        param.setDate(date);
        param.setProjectid(userInfo.getProjectid());
        param.setStatus(status);
        param.setPage(page);
        orderListRequest.setParam(param);
        // The request type follows roleType: 1, 2 and 3 each map to their own list type, and any
        // other value sends an empty type.
        orderListRequest.setType(roleType==1?"getBoosOrderList":roleType==2?"getOrderList":roleType==3?"getManageOrderList":"");
        NetUtil.postJson(this, Api.actApiPort,orderListRequest,orderListIListener);
    }

    /**
     * Removes every row view and rebuilds the rows from all of orderData. A load-more response
     * therefore redraws earlier pages along with the new one.
     */
    private void setOrderList() {
        ll_all_order.removeAllViews();
        for(OrderData item:orderData){
            View view=View.inflate(this,R.layout.order_all_list_item,null);
            TextView tv_res_order_item_cinema=view.findViewById(R.id.tv_res_order_item_cinema);
            TextView tv_res_order_item_price=view.findViewById(R.id.tv_res_order_item_price);
            TextView tv_res_order_item_done_price=view.findViewById(R.id.tv_res_order_item_done_price);
            TextView tv_res_order_item_date=view.findViewById(R.id.tv_res_order_item_date);
            TextView tv_res_order_item_session=view.findViewById(R.id.tv_res_order_item_session);
            LinearLayout ll_res_order_item_add=view.findViewById(R.id.ll_res_order_item_add);
            LinearLayout ll_res_order_item_button=view.findViewById(R.id.ll_res_order_item_button);
            ImageView iv_res_order_item_status=view.findViewById(R.id.iv_res_order_item_status);
            LinearLayout ll_res_order_item_done_price=view.findViewById(R.id.ll_res_order_item_done_price);
            TextView tv_res_order_item_specialCode=view.findViewById(R.id.tv_res_order_item_specialCode);
            TextView tv_res_order_item_city=view.findViewById(R.id.tv_res_order_item_city);
            TextView tv_res_order_item_personal=view.findViewById(R.id.tv_res_order_item_personal);
            LinearLayout ll_order_list_item_bupiao_tag=view.findViewById(R.id.ll_order_list_item_bupiao_tag);
            TextView tv_order_list_item_bupiao_tag=view.findViewById(R.id.tv_order_list_item_bupiao_tag);
            LinearLayout ll_res_order_item_refund_price=view.findViewById(R.id.ll_res_order_item_refund_price);
            TextView tv_res_order_item_refund_price=view.findViewById(R.id.tv_res_order_item_refund_price);
            tv_res_order_item_personal.setText("责任人："+item.getUser_realname());
            tv_res_order_item_city.setText(item.getCity());
            tv_res_order_item_specialCode.setText(item.getSpecialCode());
            tv_res_order_item_cinema.setText(item.getSCinemaName());
            tv_res_order_item_price.setText("¥"+item.getTotalprice());
            tv_res_order_item_done_price.setText("¥"+item.getWcprice());
            tv_res_order_item_date.setText(item.getDate());
            tv_res_order_item_session.setText(item.getOrderDate());
            // The completed-price block is shown only when the order's showPrice flag is set.
            if(item.isShowPrice()){
                ll_res_order_item_done_price.setVisibility(View.VISIBLE);
            }else{
                ll_res_order_item_done_price.setVisibility(View.GONE);
            }

            // Status codes 1 to 7 each pick a label icon. Codes 4 and 6 also show the remarks tag,
            // and code 5 shows the refund block, which repeats the total price. Any other code
            // leaves the icon unset.
            if(item.getStatus()==1){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.daishenhe_icon);
            }else if(item.getStatus()==2){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_yhz);
            }else if(item.getStatus()==3){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ywc);
            }else if(item.getStatus()==4){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_bhdcl);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            }else if(item.getStatus()==5){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ytptk);
                ll_res_order_item_refund_price.setVisibility(View.VISIBLE);
                tv_res_order_item_refund_price.setText("¥"+item.getTotalprice());
            }else if(item.getStatus()==6){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_dbp);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            }else if(item.getStatus()==7){
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_tptkshz);
            }
            // Every server button is drawn except types 9, 10 and 11, which are skipped entirely.
            for(int i=0;i<item.getButton().size();i++){
                Button bt=item.getButton().get(i);
                if(bt.getButtonType()!=9&&bt.getButtonType()!=10&&bt.getButtonType()!=11){
                    View buttonView=View.inflate(this,R.layout.res_order_item_button,null);
                    TextView tv_res_order_item_button=buttonView.findViewById(R.id.tv_res_order_item_button);
                    tv_res_order_item_button.setText(bt.getTitle());
                    ll_res_order_item_button.addView(buttonView);
                    // The three style checks run in order, and a later match replaces an earlier
                    // background. For example, fromType 5 first gets order_option_bt and then the
                    // red one, fromType 6 ends with the red outline and red text, and fromType 0
                    // keeps the layout's default style.
                    if(bt.getFromType()!=0){
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                        tv_res_order_item_button.setTextColor(Color.WHITE);
                    }
                    if(bt.getFromType()==5||bt.getFromType()==7){
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                        tv_res_order_item_button.setTextColor(Color.WHITE);
                    }
                    if(bt.getFromType()==6){
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                        tv_res_order_item_button.setTextColor(Color.parseColor("#FFFF4F6A"));
                    }
                    // The click acts on buttonType, not on the title. Types 1, 4, 6, 12 and 13
                    // open screens, types 2, 3, 5, 8 and 14 open confirmation dialogs or the
                    // reject sheet, and type 7 fetches a download link. Other types do nothing.
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bt.getButtonType()==1){
                                Intent intent=new Intent(TotalAccountOrderListActivity.this, ResponsibleAddOrderActivity.class);
                                intent.putExtra("lockid",item.getLockid());
                                intent.putExtra("userInfo",userInfo);
                                // This uses request code 0, but onActivityResult does nothing with
                                // it. The reload on return comes from onResume.
                                startActivityForResult(intent,0);
                            }else if(bt.getButtonType()==2){
                                showDeleteDialog(item.getLockid());
                            }else if(bt.getButtonType()==3){
                                showNoZhuijiaDialog(item.getLockid());
                            }else if(bt.getButtonType()==4){
                                Intent intent=new Intent(TotalAccountOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid",item.getLockid());
                                intent.putExtra("userInfo",userInfo);
                                // Types 4 and 6 open the same detail screen and differ only in
                                // this extra, 0 here and 1 for type 6.
                                intent.putExtra("zhuijiaOrBupiao",0);
                                startActivity(intent);
                            }else if(bt.getButtonType()==5){
                                showBupiaoDialog(item.getLockid());
                            }else if(bt.getButtonType()==6){
                                Intent intent=new Intent(TotalAccountOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid",item.getLockid());
                                intent.putExtra("userInfo",userInfo);
                                intent.putExtra("zhuijiaOrBupiao",1);
                                startActivity(intent);
                            }else if(bt.getButtonType()==7){
                                getDownloadPath(item.getLockid());
                            }else if(bt.getButtonType()==8){
                                showTuipiaoDialog(item.getLockid());
                            }else if(bt.getButtonType()==12){
                                Intent intent=new Intent(TotalAccountOrderListActivity.this, PosterMakeActivity.class);
                                intent.putExtra("userInfo",userInfo);
                                intent.putExtra("lockid",item.getLockid());
                                intent.putExtra("uid",item.getUid());
                                startActivity(intent);
                            }else if(bt.getButtonType()==13){
                                Intent intent=new Intent(TotalAccountOrderListActivity.this, PosterDetailActivity.class);
                                intent.putExtra("userInfo",userInfo);
                                intent.putExtra("lockid",item.getLockid());
                                intent.putExtra("uid",item.getUid());
                                startActivity(intent);
                            } else if(bt.getButtonType()==14){
                                showOrderRejectDialog(item.getLockid());
                            }
                        }
                    });
                }
            }
            // A tap on the row body opens the detail screen without the extra that button types 4
            // and 6 send.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(TotalAccountOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid",item.getLockid());
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }
            });
            ll_all_order.addView(view);
        }

    }

    /**
     * The top level lists each entry's name. For role 1 only, a second level holds that entry's
     * personData names, so index options1 selects the same entry in both lists. Any role other
     * than 1 or 3 builds the picker but never fills it.
     */
    private void initPersonalOptionPicker(List<UserDataInfo> userDataInfoList) {
        List<String> optionsItems=new ArrayList<>();
        List<List<String>> childItems=new ArrayList<>();
        for(UserDataInfo item:userDataInfoList){
            optionsItems.add(item.getUser_realname());
            if(roleType==1) {
                List<String> userlist = new ArrayList<>();
                for(UserDataInfoItem childitem:item.getPersonData()){
                    userlist.add(childitem.getUser_realname());
                }
                childItems.add(userlist);
            }
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_all_order_pesonnal.setText(optionsItems.get(options1));
                if(roleType==1){
                    // A choice at index options1 maps back to userDataInfoList at the same index.
                    // For example, the third name shown sets checkedManageUid to the third entry's
                    // user id.
                    checkedManageUid=userDataInfoList.get(options1).getUser_id();
                    // Both ids are replaced together, so a roleType 1 selection always filters by
                    // one manager and one of that manager's people, or by the manager alone (0)
                    // when the manager has none.
                    List<UserDataInfoItem> people=userDataInfoList.get(options1).getPersonData();
                    checkedUid=people.isEmpty()?0:people.get(options2).getUser_id();
                }else if(roleType==3){
                    // Role 3 has a single level, so only checkedUid changes, and checkedManageUid
                    // keeps its earlier value.
                    checkedUid=userDataInfoList.get(options1).getUser_id();
                }
                // A new person filter restarts paging from an empty list.
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        if (roleType==1) {
            pvOptions.setPicker(optionsItems, childItems);
        } else if(roleType==3) {
            pvOptions.setPicker(optionsItems);
        }
    }
    /**
     * Builds a one-level picker over the server's project dates, with one extra entry in front of
     * them.
     */
    private void initTimeOptionPicker(List<String> projectDate) {
        final ArrayList<String> optionsItems = new ArrayList<>();
        // The prepended entry shifts every date by one index. For example, options1 2 selects
        // projectDate index 1.
        optionsItems.add("全部日期");
        for(String item:projectDate){
            optionsItems.add(item);
        }
        pvOptionsTime=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_all_order_time.setText(optionsItems.get(options1));
                // Index 0 stores an empty string instead of a listed date. Any other index stores
                // the chosen date string, and the request sends whichever is stored.
                date=options1==0?"":optionsItems.get(options1);
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        pvOptionsTime.setPicker(optionsItems);
    }

    /**
     * Kept in a field so that updateIListener can dismiss the sheet once the reject succeeds.
     */
    private BottomSheetDialog bottomSheet;

    /**
     * Each call replaces the field with a new sheet bound to this lockid. The sheet stays open
     * after submit until the server answers with error code 0.
     */
    private BottomSheetDialog showOrderRejectDialog(int lockid) {
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(R.layout.order_reject_dialog);
        // Clearing the container's background lets the layout's own background show inside the
        // sheet.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior<FrameLayout> mDialogBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet));
        // A peek height of 1000dp lets the sheet open at its full content height on most screens,
        // not at a partly collapsed height.
        mDialogBehavior.setPeekHeight(DensityUtil.dip2px(MyApplication.getMyContext(), 1000));
        TextView tv_ordre_reject_cancle=bottomSheet.findViewById(R.id.tv_ordre_reject_cancle);
        TextView tv_order_reject=bottomSheet.findViewById(R.id.tv_order_reject);
        EditText et_order_reject=bottomSheet.findViewById(R.id.et_order_reject);
        tv_ordre_reject_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tv_order_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks=et_order_reject.getText().toString();
                // An empty reason sends no request and keeps the sheet open with a toast.
                if(remarks.isEmpty()){
                    StateToast.showShort("请填写驳回原因");
                    return;
                }
                updateOrderReject(lockid,remarks);
            }
        });
        bottomSheet.show();
        return bottomSheet;
    }

    private void updateOrderReject(int lockid, String remarks) {
        updateOrderRejectRequest request=new updateOrderRejectRequest();
        updateOrderRejectParam param=new updateOrderRejectParam();
        param.setLockid(lockid);
        param.setRemarks(remarks);
        request.setType("updateOrderReject");
        request.setParam(param);
        NetUtil.postJson(this, Api.actApiPort,request,updateIListener);
    }

    /**
     * On error code 0 the sheet is closed and the list reloads from page 1. Any other code only
     * shows the server's description and leaves the sheet and the typed reason in place.
     */
    private IListener<String> updateIListener =new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("","待审核驳回---"+result);
            BaseResponseModel model= JSONObject.parseObject(result,BaseResponseModel.class);
            if(model.getnErrCode()==0){
                bottomSheet.dismiss();
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }else{
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Asks the server for the order's download link and file name, which downIListener handles.
     */
    private void getDownloadPath(int lockid) {
        getDownloadPathRequest getDownloadPathRequest=new getDownloadPathRequest();
        getDownloadPathParam param=new getDownloadPathParam();
        param.setLockid(lockid);
        param.setUid(userInfo.getUser_id());
        getDownloadPathRequest.setParam(param);
        getDownloadPathRequest.setType("getDownloadPath");
        NetUtil.postJson(this, Api.actApiPort,getDownloadPathRequest, downIListener);
    }
    private IListener<String> downIListener =new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("","下载---"+result);
            getDownloadPathModel model= JSONObject.parseObject(result, getDownloadPathModel.class);
            if(model.getNErrCode()==0){
                // An empty link gives a long toast and no dialog. Otherwise the link and file name
                // go to the confirmation dialog.
                if(model.getNResult().getDlPath().isEmpty()){
                    StateToast.showLong("暂无下载链接");
                }else{
                    showDownLoadDialog(model.getNResult().getDlPath(),model.getNResult().getFileName());
                }
            }else{
                StateToast.showShort(model.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * This reuses the lock-data request model, with only lockid set, under the "delOrderInfo"
     * type.
     */
    private void delOrderInfo(int lockid) {
        getLockDataRequest getLockDataRequest=new getLockDataRequest();
        getLockDataRequestParam param=new getLockDataRequestParam();
        param.setLockid(lockid);
        getLockDataRequest.setParam(param);
        getLockDataRequest.setType("delOrderInfo");
        NetUtil.postJson(this, Api.actApiPort,getLockDataRequest, deleteIListener);
    }
    private IListener<String> deleteIListener =new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("","删除订单---"+result);
            GetOvertime model= JSONObject.parseObject(result, GetOvertime.class);
            // Success reloads from page 1 before showing the server's description. A failure only
            // shows the description.
            if(model.getnErrCode()==0){
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
                StateToast.showShort(model.getnDescription());
            }else{
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    /**
     * Only the superclass runs here. Results from the add-order screen are not read, and the list
     * refreshes through onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Confirmation for button type 8. It cannot be cancelled by back or outside touch, and only
     * its own two buttons close it.
     */
    private void showTuipiaoDialog(int lockid) {
        View view= LayoutInflater.from(this).inflate(R.layout.option_dilog,null,false);
        AlertDialog dialog=new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle=view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok=view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title=view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle=view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("请确认影院同意并已退款？");
        tv_option_subtitle.setText("仅支持整单整退");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes. The reload happens only when the
                // reply reports error code 0.
                tuikuanshenqing(lockid);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows nothing when the activity is finishing, since a dialog needs a live window. After
        // show the width is set to the screen width minus 48dp, so the dialog keeps a total side
        // margin of that size.
        if (!isFinishing()){
            dialog.show();
            Point p = DeviceUtils.getScreenSize(getApplicationContext());
            int width = DensityUtil.dip2px(getApplicationContext(), 48);
            dialog.getWindow().setLayout(p.x - width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }
    /**
     * Posts the lockid with the "addRefundOrder" type, reusing the order-info request model.
     */
    private void tuikuanshenqing(int lockid) {
        getOrderInfoRequest reponsibleOrderInfoRequest=new getOrderInfoRequest();
        getOrderInfoRequestParam param=new getOrderInfoRequestParam();
        param.setLockid(lockid);
        reponsibleOrderInfoRequest.setParam(param);
        reponsibleOrderInfoRequest.setType("addRefundOrder");
        NetUtil.postJson(this, Api.actApiPort,reponsibleOrderInfoRequest,tuikuanIListener);
    }
    private IListener<String> tuikuanIListener =new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("","退款申请---"+result);
            GetOvertime model= JSONObject.parseObject(result, GetOvertime.class);
            // On error code 0 the description is shown and the list reloads from page 1. Any other
            // code only shows the description.
            if(model.getnErrCode()==0){
                StateToast.showShort(model.getnDescription());
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }else{
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Confirmation for button type 5. Confirming passes 5 to cancleBupiao, the same number as the
     * button's own type.
     */
    private void showBupiaoDialog(int lockid) {
        View view= LayoutInflater.from(this).inflate(R.layout.option_dilog,null,false);
        AlertDialog dialog=new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle=view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok=view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title=view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle=view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要放弃补票吗？");
        tv_option_subtitle.setText("放弃后不可恢复");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(lockid,5);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()){
            dialog.show();
            Point p = DeviceUtils.getScreenSize(getApplicationContext());
            int width = DensityUtil.dip2px(getApplicationContext(), 48);
            dialog.getWindow().setLayout(p.x - width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }
    /**
     * Shared by showBupiaoDialog (5) and showNoZhuijiaDialog (3). The buttonType argument is the
     * only difference between the two saveOrderInfo requests.
     */
    private void cancleBupiao(int lockid,int buttonType) {
        saveOrderInfoRequest saveOrderInfoRequest=new saveOrderInfoRequest();
        saveOrderInfoParam param=new saveOrderInfoParam();
        param.setLockid(lockid);
        param.setButtonType(buttonType);
        saveOrderInfoRequest.setParam(param);
        saveOrderInfoRequest.setType("saveOrderInfo");
        NetUtil.postJson(this, Api.actApiPort,saveOrderInfoRequest,cancleIListener);
    }
    private IListener<String> cancleIListener =new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("","取消补票---"+result);
            GetOvertime model= JSONObject.parseObject(result, GetOvertime.class);
            // On error code 0 the description is shown and the list reloads from page 1. Any other
            // code only shows the description.
            if(model.getnErrCode()==0){
                StateToast.showShort(model.getnDescription());
                page=1;
                orderData.clear();
                getOrderList(checkedManageUid,checkedUid,status,page);
            }else{
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };
    /**
     * Confirmation for button type 2. The subtitle view is not touched, so it shows whatever the
     * layout defines. Confirming calls delOrderInfo and then dismisses the dialog.
     */
    private void showDeleteDialog(int lockid) {
        View view= LayoutInflater.from(this).inflate(R.layout.option_dilog,null,false);
        AlertDialog dialog=new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle=view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok=view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title=view.findViewById(R.id.tv_option_title);
        tv_option_title.setText("确定要删除订单吗？");
        tv_confirm_order_ok.setText("删除");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delOrderInfo(lockid);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()){
            dialog.show();
            Point p = DeviceUtils.getScreenSize(getApplicationContext());
            int width = DensityUtil.dip2px(getApplicationContext(), 48);
            dialog.getWindow().setLayout(p.x - width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * The link, file name and dialog are stored before anything is shown. The permission callback
     * can then finish the download with the same values.
     */
    private void showDownLoadDialog(String dlPath, String fileName) {
        mpath=dlPath;
        mfilename=fileName;
        View view= LayoutInflater.from(this).inflate(R.layout.option_dilog,null,false);
        dialog=new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle=view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok=view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title=view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle=view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("您要下载");
        tv_option_subtitle.setText(fileName + "吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the storage permission is missing, this asks for it with request code 1 and
                // leaves the dialog open. If it is granted, the download starts at once.
                if(ContextCompat.checkSelfPermission(TotalAccountOrderListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(TotalAccountOrderListActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }else {
                   downLoad();
                }
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()){
            dialog.show();
            Point p = DeviceUtils.getScreenSize(getApplicationContext());
            int width = DensityUtil.dip2px(getApplicationContext(), 48);
            dialog.getWindow().setLayout(p.x - width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The toast and the dismissal follow the downLoadFile call immediately. They use the dialog
     * field, so they close the most recently shown download dialog.
     */
    private void downLoad() {
        FileUtil.downLoadFile(MyApplication.getMyContext(),mpath,mfilename);
        StateToast.showLong("下载完成");
        dialog.dismiss();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a first grant result of PERMISSION_GRANTED continues to the
        // download. A denial or an empty result does nothing, and the download dialog stays open.
        if (requestCode == 1 && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            downLoad();
        }
    }
    /**
     * Confirmation for button type 3. Confirming passes 3 to cancleBupiao, the same number as the
     * button's own type.
     */
    private void showNoZhuijiaDialog(int lockid) {
        View view= LayoutInflater.from(this).inflate(R.layout.option_dilog,null,false);
        AlertDialog dialog=new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle=view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok=view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title=view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle=view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要取消追加吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(lockid,3);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()){
            dialog.show();
            Point p = DeviceUtils.getScreenSize(getApplicationContext());
            int width = DensityUtil.dip2px(getApplicationContext(), 48);
            dialog.getWindow().setLayout(p.x - width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

}
