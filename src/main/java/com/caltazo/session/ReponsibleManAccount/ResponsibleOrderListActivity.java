/*
 * Shows a responsible user's order history as status tabs with paged lists fetched from the
 * server, and lets each order row start follow-up actions. Selecting a tab maps its position to a
 * status code, and getOrderList posts that status with a page number. orderListIListener appends
 * the reply to the shared orderData list and stores the next page; setOrderList then rebuilds
 * every row from that list. Pull-to-refresh, onResume and the success callbacks of the delete,
 * saveOrderInfo and refund requests all reset page to 1, clear orderData and reload. Row buttons
 * open other screens, show confirmation dialogs that post one of those requests, or fetch a
 * download path.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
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
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getDownloadPathModel.getDownloadPathModel;
import com.caltazo.session.Model.ResponseModel.getOrderList.AddLog;
import com.caltazo.session.Model.ResponseModel.getOrderList.Button;
import com.caltazo.session.Model.ResponseModel.getOrderList.OrderData;
import com.caltazo.session.Model.ResponseModel.getOrderList.getOrderListModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.PosterDetailActivity;
import com.caltazo.session.TotalAccount.PosterMakeActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.RetrofitClient;
import com.excellence.retrofit.interfaces.IListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ResponsibleOrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_movie_cinema_search)
    RelativeLayout rl_movie_cinema_search;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Despite the name, lv_order is a plain LinearLayout. setOrderList adds one child view per
     * order, so every loaded row is inflated and kept at once rather than recycled.
     */
    @BindView(R.id.lv_order)
    LinearLayout lv_order;
    /**
     * Comes from the launching intent. Its user id and project id go into the list request, its
     * user id into the download request, and the object itself is forwarded to every screen opened
     * from here.
     */
    private NResult userInfo;
    /**
     * One tab is built per entry, in this order. A tab's index is not its status code:
     * onTabSelected maps the six positions to 1, 2, 6, 3, 4, 5.
     */
    private String[] tabTitle = new String[]{"待审核", "优化中", "待补票", "已完成", "驳回待处理", "退票退款"};
    /**
     * Status code of the tab being shown. It starts at 1, which matches the first tab, so the
     * first load from onResume fits the tab that is visible.
     */
    private int status = 1;
    /**
     * Holds the page to request next. Each successful list response overwrites it with the
     * server's nextPage. A value of 0 or below stops load-more. onResume and the action callbacks
     * reset it to 1 and reload.
     */
    private int page = 1;
    /**
     * Shared by every list reply and by both renderers. Replies append to it. The tab listener,
     * pull-to-refresh, onResume and the three action callbacks clear it before a fresh load, so it
     * holds all pages loaded since the last clear.
     */
    private List<OrderData> orderData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_responsible_order_list);
        // The intent must carry an NResult under "userInfo". getOrderList and getDownloadPath
        // dereference it without a null check.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setTitle("历史订单");
        setBackGround("#EDF1F7");
        // The tabs are added before the selection listener is registered. Adding the first tab to
        // an empty TabLayout selects it, but no listener exists yet, so no request starts here and
        // the first load comes from onResume.
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
            View view = View.inflate(this, R.layout.order_tab_item, null);
            TextView tv_order_tab = view.findViewById(R.id.tv_order_tab);
            tv_order_tab.setText(tabTitle[i]);
            tab.setCustomView(view);
        }

        // setOnTabSelectedListener replaces any previous listener rather than adding one, so this
        // is the only selection handler.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab got a custom view in the loop above, so v is not null for these tabs.
                View v = tab.getCustomView();
                // Hides the v_order_tab view inside the tab that was just selected. The unselect
                // callback is empty and leaves the other tabs' views as they are.
                View v_order_tab = v.findViewById(R.id.v_order_tab);
                v_order_tab.setVisibility(View.INVISIBLE);
                // status is first set to 0 and then chosen by position. Example: position 2 gives
                // 6 and position 3 gives 3. With exactly six tabs, each position from 0 to 5 hits
                // a branch.
                status = 0;
                if (tab.getPosition() == 0) {
                    status = 1;
                } else if (tab.getPosition() == 1) {
                    status = 2;
                } else if (tab.getPosition() == 2) {
                    status = 6;
                } else if (tab.getPosition() == 3) {
                    status = 3;
                }else if (tab.getPosition() == 4) {
                    status = 4;
                } else if (tab.getPosition() == 5) {
                    status = 5;
                }
                // Only the data list is cleared here. The row views stay on screen until the
                // response rebuilds them, and the page field is replaced by that response's
                // nextPage. A list reply still due for the previous tab is cancelled, so it cannot
                // be appended to this one.
                orderData.clear();
                showLoading();
                RetrofitClient.cancel(ResponsibleOrderListActivity.this);
                getOrderList(status, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens the search screen with the same userInfo. Returning from it triggers onResume,
        // which reloads the current tab.
        rl_movie_cinema_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderSearchActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        // Refresh resets the paging but does not call showLoading, because the pull indicator
        // already shows progress. stopRefresh clears that indicator when the reply or error
        // arrives.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                orderData.clear();
                getOrderList(status, page);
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
                LogUtils.d("", "上拉加载----------");
                // page holds the server's nextPage from the last reply. Example: page 1 answers
                // nextPage 2, so pulling up requests page 2. If that reply answers nextPage 0, the
                // next pull up only shows the toast and closes the load-more indicator.
                if (page > 0) {
                    showLoading();
                    getOrderList(status, page);
                } else {
                    StateToast.showShort("没有更多数据了");
                    // No request runs in this branch, so the load-more indicator has to be closed
                    // here instead of by stopRefresh.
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

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        orderData.clear();
        // Runs after onCreate on first start and again whenever the user returns from any screen
        // opened from here. The list is cleared and reloaded from page 1, as a pull-to-refresh
        // does.
        getOrderList(status, page);
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Both list callbacks call this first, so whichever indicator started the request (the
        // loading dialog, pull-to-refresh or load-more) is cleared whether the call succeeds or
        // fails. The null checks cover a swipe layout that is not present.
        dismissLoading();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.ismLoadingMore()) {
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    /**
     * The parameters shadow the fields of the same names. This method never changes the page
     * field; only the reply handler does, after the asynchronous call returns.
     */
    private void getOrderList(int status, int page) {
        getOrderListRequest req = new getOrderListRequest();
        getOrderListRequestParam param = new getOrderListRequestParam();
        param.setUid(userInfo.getUser_id());
        param.setProjectid(userInfo.getProjectid());
        param.setStatus(status);
        param.setPage(page);
        req.setParam(param);
        req.setType("getOrderList");
        // Every list request shares orderListIListener, so replies are appended to orderData in
        // the order they arrive.
        NetUtil.postJson(this, Api.actApiPort, req, orderListIListener);
    }

    private IListener<String> orderListIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            stopRefresh();
            LogUtils.d("", "订单---"+result );
            // fastjson maps the raw reply onto getOrderListModel.
            getOrderListModel res = JSONObject.parseObject(result, getOrderListModel.class);
            // On a non-zero error code, page and orderData are left as they were and the rows
            // already on screen stay. Only the server's description is shown.
            if (res.getNErrCode() == 0) {
                // Stored before appending. A non-positive nextPage is what onLoadMore treats as
                // the end of the data.
                page = res.getNResult().getNextPage();
                // Appends rather than replaces; callers that want a fresh list clear orderData
                // first. Example: after a reset, page 1 adds 10 orders and a load-more adds 10
                // more, so the list holds 20.
                orderData.addAll(res.getNResult().getOrderData());
                // The list is empty only when it was cleared before this request and this page
                // brought no orders. The empty view then replaces the row container.
                if (orderData.isEmpty()) {
                    lv_order.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    lv_order.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    setOrderList();
                }
            } else {
                StateToast.showShort(res.getNDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            stopRefresh();
        }
    };

    private void setOrderList(){
        // Every call drops all row views and inflates a row for each entry in orderData. Example:
        // after two pages of 10, a third reply rebuilds all 30 rows, not just the new 10.
        lv_order.removeAllViews();
        for (OrderData item : orderData){
            View v = View.inflate(this, R.layout.order_list_item, null);
            TextView tv_cinema = v.findViewById(R.id.tv_res_order_item_cinema);
            TextView tv_price = v.findViewById(R.id.tv_res_order_item_price);
            TextView tv_done_price = v.findViewById(R.id.tv_res_order_item_done_price);
            TextView tv_date = v.findViewById(R.id.tv_res_order_item_date);
            TextView tv_start = v.findViewById(R.id.tv_res_order_item_session);
            LinearLayout ll_add = v.findViewById(R.id.ll_res_order_item_add);
            LinearLayout ll_button = v.findViewById(R.id.ll_res_order_item_button);
            ImageView iv_status = v.findViewById(R.id.iv_res_order_item_status);
            LinearLayout ll_done_price = v.findViewById(R.id.ll_res_order_item_done_price);
            LinearLayout ll_bupiao_tag = v.findViewById(R.id.ll_order_list_item_bupiao_tag);
            TextView tv_bupiao_tag = v.findViewById(R.id.tv_order_list_item_bupiao_tag);
            LinearLayout ll_refund = v.findViewById(R.id.ll_res_order_item_refund_price);
            TextView tv_refund_price = v.findViewById(R.id.tv_res_order_item_refund_price);

            tv_cinema.setText(item.getSCinemaName());
            // Prices are shown as the yen sign joined with whatever the getters return, with no
            // formatting.
            tv_price.setText("¥"+item.getTotalprice());
            tv_done_price.setText("¥"+item.getWcprice());
            tv_date.setText(item.getDate());
            tv_start.setText(item.getOrderDate());

            // The completed-price block shows only for orders flagged showPrice.
            if (item.isShowPrice()) {
                ll_done_price.setVisibility(View.VISIBLE);
            }else {
                ll_done_price.setVisibility(View.GONE);
            }
            // Picks the status label image. Statuses 4 and 6 also show the remarks tag, and 5
            // shows the refund block with the total price. Status 7 only gets an image, although
            // no tab requests status 7. Any other status keeps the layout's default image and
            // visibility, since each row is freshly inflated.
            if (item.getStatus() == 1) {
                iv_status.setBackgroundResource(R.mipmap.daishenhe_icon);
            } else if (item.getStatus() == 2) {
                iv_status.setBackgroundResource(R.mipmap.label_yhz);
            } else if (item.getStatus() == 3) {
                iv_status.setBackgroundResource(R.mipmap.label_ywc);
            } else if (item.getStatus() == 4) {
                iv_status.setBackgroundResource(R.mipmap.label_bhdcl);
                ll_bupiao_tag.setVisibility(View.VISIBLE);
                tv_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 5) {
                iv_status.setBackgroundResource(R.mipmap.label_ytptk);
                ll_refund.setVisibility(View.VISIBLE);
                tv_refund_price.setText("¥" + item.getTotalprice());
            } else if (item.getStatus() == 6) {
                iv_status.setBackgroundResource(R.mipmap.label_dbp);
                ll_bupiao_tag.setVisibility(View.VISIBLE);
                tv_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 7) {
                iv_status.setBackgroundResource(R.mipmap.label_tptkshz);
            }

            // Orders with status 3 show no log lines. Every other status adds one sub-view per
            // entry in getOrderLog.
            if (item.getStatus() != 3) {
                for (int i = 0;i < item.getOrderLog().size(); i++) {
                    View add = View.inflate(this, R.layout.res_order_item_add, null);
                    TextView tv_add_price = add.findViewById(R.id.tv_res_order_item_add_price);
                    TextView tv_session = add.findViewById(R.id.tv_res_order_item_add_session);
                    TextView tv_add_title = add.findViewById(R.id.tv_res_order_item_add_title);
                    TextView tv_append_title = add.findViewById(R.id.tv_res_order_item_append_title);
                    LinearLayout ll_add_title = add.findViewById(R.id.ll_res_order_item_add_title);
                    LinearLayout ll_append_title = add.findViewById(R.id.ll_res_order_item_append_title);
                    // The time block is hidden when either the time or its caption is null or
                    // empty. The texts below are still set, but they are not seen while the block
                    // is hidden.
                    if (item.getOrderLog().get(i).getTime() == null || item.getOrderLog().get(i).getTime().isEmpty() || item.getOrderLog().get(i).getTimeName() == null || item.getOrderLog().get(i).getTimeName().isEmpty()) {
                        ll_add_title.setVisibility(View.GONE);
                    }
                    // The same rule applies to the price block: it is hidden unless both the price
                    // caption and the price are present.
                    if (item.getOrderLog().get(i).getPriceName() == null || item.getOrderLog().get(i).getPriceName().isEmpty() || item.getOrderLog().get(i).getPrice() == null || item.getOrderLog().get(i).getPrice().isEmpty()) {
                        ll_append_title.setVisibility(View.GONE);
                    }
                    tv_add_title.setText(item.getOrderLog().get(i).getTimeName());
                    tv_append_title.setText(item.getOrderLog().get(i).getPriceName());
                    tv_add_price.setText(item.getOrderLog().get(i).getTime());
                    tv_session.setText("¥"+item.getOrderLog().get(i).getPrice());
                    ll_add.addView(add);
                }
            }

            // Buttons with types 9, 10 and 11 are never rendered. Any other type gets a view, even
            // if the click handler below has no branch for it.
            for (int l= 0;l < item.getButton().size(); l ++) {
                Button bt = item.getButton().get(l);
                if (bt.getButtonType() != 9 && bt.getButtonType() != 10 && bt.getButtonType() != 11) {
                    View bt_view = View.inflate(this, R.layout.res_order_item_button, null);
                    TextView tv_bt = bt_view.findViewById(R.id.tv_res_order_item_button);
                    tv_bt.setText(bt.getTitle());
                    ll_button.addView(bt_view);

                    // The styles are applied in order, and later ones win. fromType 0 keeps the
                    // layout default, and any non-zero value gets the standard filled style with
                    // white text. Value 5 then switches to the red filled style. Value 6 switches
                    // to the red outline with #FFFF4F6A text. Example: fromType 6 first gets the
                    // filled style, then it is replaced by the outline.
                    if (bt.getFromType() != 0) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                        tv_bt.setTextColor(Color.WHITE);
                    }

                    if (bt.getFromType() == 5) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                        tv_bt.setTextColor(Color.WHITE);
                    }

                    if (bt.getFromType() == 6) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                        tv_bt.setTextColor(Color.parseColor("#FFFF4F6A"));
                    }

                    // item and bt are the loop's current values, captured by this listener, so
                    // each button acts on its own order.
                    bt_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Types 1, 4, 6, 12 and 13 open screens. Types 2, 3, 5 and 8 ask for
                            // confirmation first, and 7 fetches a download path. A type with no
                            // branch here does nothing when tapped.
                            if (bt.getButtonType() == 1) {
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleAddOrderActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                // Started with request code 0. onActivityResult does not read the
                                // result; the list reloads through onResume when the user returns.
                                startActivityForResult(intent, 0);
                            } else if (bt.getButtonType() == 2){
                                showDeleteDialog(item.getLockid());
                            } else if (bt.getButtonType() == 3){
                                // On confirmation the dialog calls cancleBupiao with action code
                                // 3.
                                showNoZhuijiaDialog(item.getLockid());
                            } else if (bt.getButtonType() == 4){
                                //查看追加详情
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                // The same detail screen serves types 4 and 6. The zhuijiaOrBupiao
                                // extra is 0 for type 4 and 1 for type 6.
                                intent.putExtra("zhuijiaOrBupiao", 0);
                                startActivity(intent);
                            } else if (bt.getButtonType() == 5){
                                // On confirmation the dialog calls cancleBupiao with action code
                                // 5.
                                showBupiaoDialog(item.getLockid());
                            } else if (bt.getButtonType() == 6){
                                //查询补票详情
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("zhuijiaOrBupiao", 1);
                                startActivity(intent);
                            } else if (bt.getButtonType() == 7){
                                getDownloadPath(item.getLockid());
                            } else if (bt.getButtonType() == 8){
                                // On confirmation the dialog posts an addRefundOrder request for
                                // this order.
                                showTuipiaoDialog(item.getLockid());
                            } else if (bt.getButtonType() == 12){
                                Intent i = new Intent(ResponsibleOrderListActivity.this, PosterMakeActivity.class);
                                i.putExtra("userInfo", userInfo);
                                i.putExtra("lockid", item.getLockid());
                                // Passes the order's own uid, not the id of the logged-in user
                                // held in userInfo.
                                i.putExtra("uid", item.getUid());
                                startActivity(i);
                            }else if (bt.getButtonType() == 13){
                                Intent i = new Intent(ResponsibleOrderListActivity.this, PosterDetailActivity.class);
                                i.putExtra("userInfo", userInfo);
                                i.putExtra("lockid", item.getLockid());
                                i.putExtra("uid", item.getUid());
                                startActivity(i);
                            }
                        }
                    });

                }
            }


            // Tapping a row outside its buttons opens the detail screen without the
            // zhuijiaOrBupiao extra.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid", item.getLockid());
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
            });

            lv_order.addView(v);
        }
    }

    /**
     * A BaseAdapter over the same orderData list. It builds each row with the same rules as
     * setOrderList: status image, log lines, filtered and styled buttons, and the same click
     * handlers.
     */
    class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() { return orderData.size(); }

        @Override
        public Object getItem(int i) {
            return orderData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The recycled view argument is ignored and a new row is inflated on every call. No
            // state from an earlier order can leak into a reused row, but no view is reused
            // either.
            View v = View.inflate(ResponsibleOrderListActivity.this, R.layout.order_list_item, null);
            OrderData item = orderData.get(i);
            TextView tv_cinema = v.findViewById(R.id.tv_res_order_item_cinema);
            TextView tv_price = v.findViewById(R.id.tv_res_order_item_price);
            TextView tv_done_price = v.findViewById(R.id.tv_res_order_item_done_price);
            TextView tv_date = v.findViewById(R.id.tv_res_order_item_date);
            TextView tv_start = v.findViewById(R.id.tv_res_order_item_session);
            LinearLayout ll_add = v.findViewById(R.id.ll_res_order_item_add);
            LinearLayout ll_button = v.findViewById(R.id.ll_res_order_item_button);
            ImageView iv_status = v.findViewById(R.id.iv_res_order_item_status);
            LinearLayout ll_done_price = v.findViewById(R.id.ll_res_order_item_done_price);
            LinearLayout ll_bupiao_tag = v.findViewById(R.id.ll_order_list_item_bupiao_tag);
            TextView tv_bupiao_tag = v.findViewById(R.id.tv_order_list_item_bupiao_tag);
            LinearLayout ll_refund = v.findViewById(R.id.ll_res_order_item_refund_price);
            TextView tv_refund_price = v.findViewById(R.id.tv_res_order_item_refund_price);

            tv_cinema.setText(item.getSCinemaName());
            tv_price.setText("¥"+item.getTotalprice());
            tv_done_price.setText("¥"+item.getWcprice());
            tv_date.setText(item.getDate());
            tv_start.setText(item.getOrderDate());

            if (item.isShowPrice()) {
                ll_done_price.setVisibility(View.VISIBLE);
            }else {
                ll_done_price.setVisibility(View.GONE);
            }


            // As in setOrderList, statuses 4 and 6 add the remarks tag, 5 adds the refund block,
            // and 7 only changes the image.
            if (item.getStatus() == 1) {
                iv_status.setBackgroundResource(R.mipmap.daishenhe_icon);
            } else if (item.getStatus() == 2) {
                iv_status.setBackgroundResource(R.mipmap.label_yhz);
            } else if (item.getStatus() == 3) {
                iv_status.setBackgroundResource(R.mipmap.label_ywc);
            } else if (item.getStatus() == 4) {
                iv_status.setBackgroundResource(R.mipmap.label_bhdcl);
                ll_bupiao_tag.setVisibility(View.VISIBLE);
                tv_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 5) {
                iv_status.setBackgroundResource(R.mipmap.label_ytptk);
                ll_refund.setVisibility(View.VISIBLE);
                tv_refund_price.setText("¥" + item.getTotalprice());
            } else if (item.getStatus() == 6) {
                iv_status.setBackgroundResource(R.mipmap.label_dbp);
                ll_bupiao_tag.setVisibility(View.VISIBLE);
                tv_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 7) {
                iv_status.setBackgroundResource(R.mipmap.label_tptkshz);
            }

            // Status 3 orders again skip the log lines. The title and price blocks are hidden
            // under the same null-or-empty checks as in setOrderList.
            if (item.getStatus() != 3) {
                for (int j= 0;j < item.getOrderLog().size(); j ++) {
                    View add = View.inflate(ResponsibleOrderListActivity.this, R.layout.res_order_item_add, null);
                    TextView tv_add_price = add.findViewById(R.id.tv_res_order_item_add_price);
                    TextView tv_session = add.findViewById(R.id.tv_res_order_item_add_session);
                    TextView tv_add_title = add.findViewById(R.id.tv_res_order_item_add_title);
                    TextView tv_append_title = add.findViewById(R.id.tv_res_order_item_append_title);
                    LinearLayout ll_add_title = add.findViewById(R.id.ll_res_order_item_add_title);
                    LinearLayout ll_append_title = add.findViewById(R.id.ll_res_order_item_append_title);
                    if (item.getOrderLog().get(j).getTime() == null || item.getOrderLog().get(j).getTime().isEmpty() || item.getOrderLog().get(j).getTimeName() == null || item.getOrderLog().get(j).getTimeName().isEmpty()) {
                        ll_add_title.setVisibility(View.GONE);
                    }
                    if (item.getOrderLog().get(j).getPriceName() == null || item.getOrderLog().get(j).getPriceName().isEmpty() || item.getOrderLog().get(j).getPrice() == null || item.getOrderLog().get(j).getPrice().isEmpty()) {
                        ll_append_title.setVisibility(View.GONE);
                    }
                    tv_add_title.setText(item.getOrderLog().get(j).getTimeName());
                    tv_append_title.setText(item.getOrderLog().get(j).getPriceName());
                    tv_add_price.setText(item.getOrderLog().get(j).getTime());
                    tv_session.setText("¥"+item.getOrderLog().get(j).getPrice());
                    ll_add.addView(add);
                }
            }

            for (int k= 0;k < item.getButton().size(); k ++) {
                Button bt = item.getButton().get(k);
                // Types 9 to 11 are filtered out, and the fromType styles are layered in the same
                // order as in setOrderList.
                if (bt.getButtonType() != 9 && bt.getButtonType() != 10 && bt.getButtonType() != 11) {
                    View bt_view = View.inflate(ResponsibleOrderListActivity.this, R.layout.res_order_item_button, null);
                    TextView tv_bt = bt_view.findViewById(R.id.tv_res_order_item_button);
                    tv_bt.setText(bt.getTitle());
                    ll_button.addView(bt_view);

                    if (bt.getFromType() != 0) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                        tv_bt.setTextColor(Color.WHITE);
                    }

                    if (bt.getFromType() == 5) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                        tv_bt.setTextColor(Color.WHITE);
                    }

                    if (bt.getFromType() == 6) {
                        tv_bt.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                        tv_bt.setTextColor(Color.parseColor("#FFFF4F6A"));
                    }

                    bt_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click dispatch matches setOrderList branch for branch, including
                            // request code 0 for type 1.
                            if (bt.getButtonType() == 1) {
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleAddOrderActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                startActivityForResult(intent, 0);
                            } else if (bt.getButtonType() == 2){
                                showDeleteDialog(item.getLockid());
                            } else if (bt.getButtonType() == 3){
                                showNoZhuijiaDialog(item.getLockid());
                            } else if (bt.getButtonType() == 4){
                                //查看追加详情
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("zhuijiaOrBupiao", 0);
                                startActivity(intent);
                            } else if (bt.getButtonType() == 5){
                                showBupiaoDialog(item.getLockid());
                            } else if (bt.getButtonType() == 6){
                                //查询补票详情
                                Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("zhuijiaOrBupiao", 1);
                                startActivity(intent);
                            } else if (bt.getButtonType() == 7){
                                getDownloadPath(item.getLockid());
                            } else if (bt.getButtonType() == 8){
                                showTuipiaoDialog(item.getLockid());
                            } else if (bt.getButtonType() == 12){
                                Intent i = new Intent(ResponsibleOrderListActivity.this, PosterMakeActivity.class);
                                i.putExtra("userInfo", userInfo);
                                i.putExtra("lockid", item.getLockid());
                                i.putExtra("uid", item.getUid());
                                startActivity(i);
                            }else if (bt.getButtonType() == 13){
                                Intent i = new Intent(ResponsibleOrderListActivity.this, PosterDetailActivity.class);
                                i.putExtra("userInfo", userInfo);
                                i.putExtra("lockid", item.getLockid());
                                i.putExtra("uid", item.getUid());
                                startActivity(i);
                            }
                        }
                    });

                }
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ResponsibleOrderListActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid", item.getLockid());
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
            });
            return v;
        }
    }

    /**
     * Asks the server for a file link for this order. It sends the order's lockid and the
     * logged-in user id, and the reply goes to downIListener.
     */
    private void getDownloadPath(int lockid) {
        getDownloadPathRequest req = new getDownloadPathRequest();
        getDownloadPathParam param = new getDownloadPathParam();
        param.setLockid(lockid);
        param.setUid(userInfo.getUser_id());
        req.setParam(param);
        req.setType("getDownloadPath");
        NetUtil.postJson(this, Api.actApiPort, req, downIListener);
    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("", "下载---"+result );
            getDownloadPathModel res = JSONObject.parseObject(result, getDownloadPathModel.class);
            // On success, an empty dlPath only shows a notice. A non-empty one opens the
            // confirmation dialog with the path and file name from the same reply.
            if (res.getNErrCode() == 0) {
                if (res.getNResult().getDlPath().isEmpty()) {
                    StateToast.showLong("暂无下载链接");
                } else {
                    showDownLoadDialog(res.getNResult().getDlPath(), res.getNResult().getFileName());
                }
            } else {
                StateToast.showShort(res.getNDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            // A network failure is only printed. No notice appears and there is no loading state
            // to clear, because getDownloadPath does not start one.
            ex.printStackTrace();
        }
    };

    private void showDownLoadDialog(final String path, final String filename) {
        // All five confirmation dialogs share the option_dilog layout and the same setup.
        // setCancelable(false) stops the back key and outside taps from closing them, so only the
        // two buttons dismiss the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);

        TextView tv_cancle = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_title = view.findViewById(R.id.tv_option_title);
        TextView tv_sub_title = view.findViewById(R.id.tv_option_subtitle);
        tv_title.setText("您要下载");
        // The subtitle is the file name followed by a question mark.
        tv_sub_title.setText(filename+"吗?");
        tv_ok.setText("确定");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FileUtil.downLoadFile receives the application context, the path and the file
                // name. The completion notice is shown as soon as that call returns, and then the
                // dialog closes.
                FileUtil.downLoadFile(MyApplication.getMyContext(), path, filename);
                StateToast.showLong("下载完成");
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is not finishing. The window width is set
        // after show: the screen width from DeviceUtils minus dip2px of 48. Example: with a screen
        // width of 1080 and dip2px returning 144, the dialog is 936 wide and as tall as its
        // content.
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showDeleteDialog(final int lockid) {
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);

        TextView tv_cancle = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_title = view.findViewById(R.id.tv_option_title);
        tv_title.setText("确定要删除订单吗？");
        tv_ok.setText("删除");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is posted before the dialog closes. Its reply arrives later
                // in deleteIListener, which reloads the list on success.
                delOrderInfo(lockid);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the getLockData request classes with type delOrderInfo. It sends only the lockid and
     * no user id.
     */
    private void delOrderInfo(int lockid) {
        getLockDataRequest req = new getLockDataRequest();
        getLockDataRequestParam param = new getLockDataRequestParam();
        param.setLockid(lockid);
        req.setParam(param);
        req.setType("delOrderInfo");
        NetUtil.postJson(this, Api.actApiPort, req, deleteIListener);
    }

    private IListener<String> deleteIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("", "删除订单---"+result );
            GetOvertime res = JSONObject.parseObject(result, GetOvertime.class);
            if (res.getnErrCode() == 0) {
                // After a successful delete the list is cleared and reloaded from page 1.
                page = 1;
                orderData.clear();
                getOrderList(status, page);
                // The success notice comes after the reload request is sent. The reload reply
                // itself arrives later through orderListIListener.
                StateToast.showShort(res.getnDescription());
            } else {
                StateToast.showShort(res.getnDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            ex.printStackTrace();
            // Unlike the list listener, failure here leaves the rows unchanged and only prints the
            // error and shows a network notice.
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class. Nothing from the add-order result is used here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showNoZhuijiaDialog(final int lockid) {
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);

        TextView tv_cancle = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_title = view.findViewById(R.id.tv_option_title);
        TextView tv_sub_title = view.findViewById(R.id.tv_option_subtitle);
        // Confirming posts saveOrderInfo with action code 3 for this order.
        tv_title.setText("确定要取消追加吗？");
        tv_ok.setText("确定");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(lockid, 3);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showBupiaoDialog(final int lockid) {
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);

        TextView tv_cancle = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_title = view.findViewById(R.id.tv_option_title);
        TextView tv_sub_title = view.findViewById(R.id.tv_option_subtitle);
        tv_title.setText("确定要放弃补票吗？");
        // This dialog also sets a subtitle warning that the step cannot be undone. Confirming
        // posts saveOrderInfo with action code 5.
        tv_sub_title.setText("放弃后不可恢复");
        tv_ok.setText("确定");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(lockid, 5);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shared by both saveOrderInfo actions (codes 3 and 5). On success it reloads the list the
     * same way as after a delete. A network error shows a short notice.
     */
    private IListener<String> cancleIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("", "取消补票---"+result );
            GetOvertime res = JSONObject.parseObject(result, GetOvertime.class);
            // The notice comes before the reload here, the reverse of the delete listener's order.
            // Either way the reload reply arrives later.
            if (res.getnErrCode() == 0) {
                StateToast.showShort(res.getnDescription());
                page = 1;
                orderData.clear();
                getOrderList(status, page);
            } else {
                StateToast.showShort(res.getnDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Used by two dialogs: code 3 cancels an addition and code 5 gives up a make-up ticket. The
     * code goes into the buttonType field, and cancleIListener handles the reply for both.
     */
    private void cancleBupiao(int lockid, int buttonType) {
        saveOrderInfoRequest req = new saveOrderInfoRequest();
        saveOrderInfoParam param = new saveOrderInfoParam();
        param.setLockid(lockid);
        param.setButtonType(buttonType);
        req.setParam(param);
        req.setType("saveOrderInfo");
        NetUtil.postJson(this, Api.actApiPort, req, cancleIListener);
    }

    private void showTuipiaoDialog(final int lockid) {
        View view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);

        TextView tv_cancle = view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_title = view.findViewById(R.id.tv_option_title);
        TextView tv_sub_title = view.findViewById(R.id.tv_option_subtitle);
        tv_title.setText("请确认影院同意并已退款？");
        // The subtitle notes that only whole-order refunds are supported. Confirming calls
        // tuikuanshenqing.
        tv_sub_title.setText("仅支持整单整退");
        tv_ok.setText("确定");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuikuanshenqing(lockid);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void tuikuanshenqing(int lockid) {
        // Reuses the getOrderInfo request classes with type addRefundOrder. It sends only the
        // lockid, and the reply goes to tuikuanIListener.
        getOrderInfoRequest req = new getOrderInfoRequest();
        getOrderInfoRequestParam param = new getOrderInfoRequestParam();
        param.setLockid(lockid);
        req.setParam(param);
        req.setType("addRefundOrder");
        NetUtil.postJson(this, Api.actApiPort, req, tuikuanIListener);
    }

    /**
     * On success it reloads the list the same way as after a delete. A network error shows a
     * short notice.
     */
    private IListener<String> tuikuanIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("", "退款申请---"+result );
            GetOvertime res = JSONObject.parseObject(result, GetOvertime.class);
            if (res.getnErrCode() == 0) {
                StateToast.showShort(res.getnDescription());
                page = 1;
                orderData.clear();
                // Resets to page 1 of the current tab's status, so the refunded order shows up
                // again only if its new status still matches that tab.
                getOrderList(status, page);
            } else {
                StateToast.showShort(res.getnDescription());
            }
        }

        @Override
        public void onError(Throwable ex) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };
}
