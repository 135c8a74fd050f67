/*
 * Searches orders for the signed-in user and lets them act on each result. A search from the
 * keyboard stores the trimmed word and posts one order-list request. Its listener replaces
 * orderData and either attaches the role-chosen adapter or shows the empty view. Each row shows
 * order fields, a status icon and server-sent buttons; a button's type either opens another screen
 * or opens a dialog whose confirm button posts a change request. When a change request succeeds,
 * or the add-order screen returns result code 1, getOrderList runs again with the stored
 * searchWord, so the rows show the server's state.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectParam;
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectRequest;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getDownloadPathModel.getDownloadPathModel;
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
import com.excellence.retrofit.interfaces.IListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Every request in this screen goes through NetUtil.postJson to Api.actApiPort with a type string
 * that selects the server operation. Each response comes back as a JSON string to one of the
 * IListener fields below.
 */
public class ResponsibleOrderSearchActivity extends BaseActivity {


    /**
     * These views are read in onCreate right after setContent, so they must be bound by the time
     * setContent returns.
     */
    @BindView(R.id.et_movie_search_home)
    EditText et_movie_search_home;
    @BindView(R.id.iv_home_search_del)
    ImageView iv_search_del;
    @BindView(R.id.tv_home_serch_cancle)
    TextView tv_home_serch_cancle;
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Chosen once in onCreate from the role id. It is not attached to lv_order until a non-empty
     * list response arrives.
     */
    private BaseAdapter orderAdapter;
    /**
     * Null until the first successful list response; each later success replaces the whole list.
     * Both adapters read this field by position on every call, so swapping it and re-attaching the
     * adapter is enough to show new data.
     */
    private List<OrderData> orderData;
    /**
     * The last word sent from the keyboard search action. Every refresh after a dialog action or a
     * returned result reuses it; it is null until the first search.
     */
    private String searchWord;
    /**
     * Required extra: its user id, project id and role id shape every request. The same object is
     * forwarded to every screen opened from a row.
     */
    private NResult userInfo;
    /**
     * Holds the most recently opened reject sheet so updateIListener can dismiss it after the
     * server accepts the rejection. A new sheet replaces the previous reference.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Read from the "allAccountSearch" extra and false when the extra is absent.
     */
    private boolean allAccountSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a serializable NResult under "userInfo". Later in this method its
        // role id is read without a null check.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        allAccountSearch = getIntent().getBooleanExtra("allAccountSearch",false);
        setContent(R.layout.activity_responsible_order_search);
        setTitle("搜索");
        setBackGround("#EDF1F7");
        tv_home_serch_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the IME search action starts a request; typing alone never queries the server.
        et_movie_search_home.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // For the search action false is returned, so the default handling of that action
                // still runs. Every other action returns true, which marks it as consumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Trimming means "  abc " and "abc" send the same search. The field is set
                    // before the request so that later refreshes repeat exactly this word.
                    String searchWord = textView.getText().toString().trim();
                    if(searchWord == null){
                        searchWord = "";
                    }
                    ResponsibleOrderSearchActivity.this.searchWord = searchWord;
                    getOrderList(searchWord);
                    return false;
                }else{
                    return true;
                }
            }
        });

        et_movie_search_home.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().isEmpty()) {

                }
            }

            // The clear icon tracks whether the box has text. For example, typing "a" shows it,
            // and deleting back to "" hides it again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() == null || editable.toString().isEmpty()) {
                    iv_search_del.setVisibility(View.GONE);
                } else {
                    iv_search_del.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clearing the text hides the icon through afterTextChanged. It sends no request, so the
        // list keeps the last results until the next search.
        iv_search_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_movie_search_home.setText("");
            }
        });

        // Role ids 1 and 3 get the wider row that also shows the responsible person, city and
        // special code. Every other role id gets the plain row.
        if(userInfo.getRole_id() == 1 || userInfo.getRole_id() == 3){
            orderAdapter = new AllOrderAdapter();
        }else {
            orderAdapter = new OrderAdapter();
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only the result code decides whether to reload.
        super.onActivityResult(requestCode, resultCode, data);
        // The order form returns 1 when it saved the order; the list then reloads with the last
        // search word.
        if (resultCode == 1) {
            getOrderList(searchWord);
        }
    }
    /**
     * Sends one search for the current user and project. The result arrives in orderListIListener.
     */
    private void getOrderList(String searchWord){
        // User id and project id scope the search, and setSearData carries the word. Any empty or
        // null word is passed through unchanged.
        getOrderListRequest getOrderListRequest = new getOrderListRequest();
        getOrderListRequestParam getOrderListRequestParam = new getOrderListRequestParam();
        getOrderListRequestParam.setUid(userInfo.getUser_id());
        getOrderListRequestParam.setProjectid(userInfo.getProjectid());
        getOrderListRequestParam.setSearData(searchWord);
        getOrderListRequest.setParam(getOrderListRequestParam);
        // The role id picks the server operation: 1 sends "getBoosOrderList", 2 sends
        // "getOrderList" and 3 sends "getManageOrderList". For any other role id setType is never
        // called on the request.
        if(userInfo.getRole_id() == 1){
            getOrderListRequest.setType("getBoosOrderList");
        }else if(userInfo.getRole_id() == 2){
            getOrderListRequest.setType("getOrderList");
        }else if(userInfo.getRole_id() == 3){
            getOrderListRequest.setType("getManageOrderList");
        }
        NetUtil.postJson(this, Api.actApiPort,getOrderListRequest, orderListIListener);
    }

    /**
     * Handles every order-list response, whether it comes from a first search or from a refresh
     * after an action.
     */
    private IListener<String> orderListIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","订单---"+response);
            getOrderListModel getOrderListModel = JSONObject.parseObject(response,getOrderListModel.class);
            // A non-zero error code leaves orderData and the visible rows as they were and only
            // shows the server's description.
            if(getOrderListModel.getNErrCode() == 0){
                orderData = getOrderListModel.getNResult().getOrderData();
                // An empty result hides the list and shows ll_empty. The adapter stays attached to
                // the hidden list, but its count is now 0.
                if(orderData.isEmpty()){
                    lv_order.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }else {
                lv_order.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                    // Attaching the same adapter again makes the ListView rebuild its rows from
                    // the new orderData, because the adapter reads the field directly.
                    lv_order.setAdapter(orderAdapter);
                }
            }else{
                StateToast.showShort(getOrderListModel.getNDescription());
            }

        }

        @Override
        public void onError(Throwable throwable) {
            // On a transport failure a fixed toast is shown and the current rows stay.
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Builds rows for roles other than 1 and 3. Rows include the order-log lines and per-order
     * action buttons.
     */
    class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderData.size();
        }

        @Override
        public Object getItem(int i) {
            return orderData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are stable only until the next response
            // replaces orderData.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing the passed view. This matters
            // because the code below appends log and button children and only ever turns some
            // sections VISIBLE. A recycled row would pile up children from earlier orders and keep
            // their shown sections.
            View itemView = View.inflate(ResponsibleOrderSearchActivity.this,R.layout.order_list_item,null);


            OrderData item = orderData.get(i);
            TextView tv_res_order_item_cinema = itemView.findViewById(R.id.tv_res_order_item_cinema);
            TextView tv_res_order_item_price = itemView.findViewById(R.id.tv_res_order_item_price);
            TextView tv_res_order_item_done_price = itemView.findViewById(R.id.tv_res_order_item_done_price);
            TextView tv_res_order_item_date = itemView.findViewById(R.id.tv_res_order_item_date);
            TextView tv_res_order_item_session = itemView.findViewById(R.id.tv_res_order_item_session);
            LinearLayout ll_res_order_item_add = itemView.findViewById(R.id.ll_res_order_item_add);
            LinearLayout ll_res_order_item_button = itemView.findViewById(R.id.ll_res_order_item_button);
            ImageView iv_res_order_item_status = itemView.findViewById(R.id.iv_res_order_item_status);
            LinearLayout ll_res_order_item_done_price = itemView.findViewById(R.id.ll_res_order_item_done_price);
            LinearLayout ll_order_list_item_bupiao_tag = itemView.findViewById(R.id.ll_order_list_item_bupiao_tag);
            TextView tv_order_list_item_bupiao_tag = itemView.findViewById(R.id.tv_order_list_item_bupiao_tag);
            LinearLayout ll_res_order_item_refund_price = itemView.findViewById(R.id.ll_res_order_item_refund_price);
            TextView tv_res_order_item_refund_price = itemView.findViewById(R.id.tv_res_order_item_refund_price);


            tv_res_order_item_cinema.setText(item.getSCinemaName());
            tv_res_order_item_price.setText("¥" + item.getTotalprice());
            tv_res_order_item_done_price.setText("¥" + item.getWcprice());
            tv_res_order_item_date.setText(item.getDate());
            tv_res_order_item_session.setText(item.getOrderDate());
            // The done-price line appears only when the server sets the showPrice flag.
            if(item.isShowPrice()){
                ll_res_order_item_done_price.setVisibility(View.VISIBLE);
            }else{
                ll_res_order_item_done_price.setVisibility(View.GONE);
            }

            // Status 1 to 7 each pick one icon, and any other value keeps the layout's default
            // background. Statuses 4 and 6 also show the remarks tag. Status 5 also shows the
            // refund line with the total price, so a total of "30" reads "¥30".
            if (item.getStatus() == 1) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.daishenhe_icon);
            } else if (item.getStatus() == 2) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_yhz);
            } else if (item.getStatus() == 3) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ywc);
            } else if (item.getStatus() == 4) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_bhdcl);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 5) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ytptk);
                ll_res_order_item_refund_price.setVisibility(View.VISIBLE);
                tv_res_order_item_refund_price.setText("¥" + item.getTotalprice());
            } else if (item.getStatus() == 6) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_dbp);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 7) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_tptkshz);
            }
            // Log lines are added for every status except 3, one inflated view per orderLog entry.
            // Each of the four texts is set only when its value is non-null and non-empty,
            // otherwise the layout text stays. For example, an entry with price "12" and an empty
            // time shows "¥12" and the default time text.
            if (item.getStatus() != 3) {
                for (int j = 0; j < item.getOrderLog().size(); j++) {
                    View logView = View.inflate(ResponsibleOrderSearchActivity.this, R.layout.res_order_item_add, null);
                    TextView tv_res_order_item_add_price = logView.findViewById(R.id.tv_res_order_item_add_price);
                    TextView tv_res_order_item_add_session = logView.findViewById(R.id.tv_res_order_item_add_session);
                    TextView tv_res_order_item_add_title = logView.findViewById(R.id.tv_res_order_item_add_title);
                    TextView tv_res_order_item_append_title = logView.findViewById(R.id.tv_res_order_item_append_title);
                    if (item.getOrderLog().get(j).getTimeName()!= null && !item.getOrderLog().get(j).getTimeName().isEmpty()) {
                        tv_res_order_item_add_title.setText(item.getOrderLog().get(j).getTimeName());
                    }
                    if (item.getOrderLog().get(j).getPriceName() != null && !item.getOrderLog().get(j).getPriceName().isEmpty()) {
                        tv_res_order_item_append_title.setText(item.getOrderLog().get(j).getPriceName());
                    }
                    if (item.getOrderLog().get(j).getTime() != null && !item.getOrderLog().get(j).getTime().isEmpty()) {
                        tv_res_order_item_add_price.setText(item.getOrderLog().get(j).getTime());
                    }
                    if (item.getOrderLog().get(j).getPrice() != null && !item.getOrderLog().get(j).getPrice().isEmpty()) {
                        tv_res_order_item_add_session.setText("¥"+item.getOrderLog().get(j).getPrice());
                    }
                    ll_res_order_item_add.addView(logView);
                }
            }
            // One view is inflated for each server button except types 9, 10 and 11, which never
            // get a view. The rest appear in server order.
            for (int k = 0; k < item.getButton().size(); k++) {
                com.caltazo.session.Model.ResponseModel.getOrderList.Button button = item.getButton().get(k);

                    if(button.getButtonType() != 9 && button.getButtonType() != 10 && button.getButtonType() != 11) {

                        View buttonView = View.inflate(ResponsibleOrderSearchActivity.this, R.layout.res_order_item_button, null);
                        TextView tv_res_order_item_button = buttonView.findViewById(R.id.tv_res_order_item_button);
                        tv_res_order_item_button.setText(button.getTitle());
                        ll_res_order_item_button.addView(buttonView);
                        // The style checks run in sequence, and later ones override earlier ones.
                        // fromType 0 keeps the layout style; any other value first gets the filled
                        // style with white text. 5 or 7 then switch to the red fill, and 6
                        // switches to the red outline with text colour #FFFF4F6A.
                        if (button.getFromType() != 0) {
                            tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                            tv_res_order_item_button.setTextColor(Color.WHITE);
                        }
                        if (button.getFromType() == 5 || button.getFromType() == 7) {
                            tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                            tv_res_order_item_button.setTextColor(Color.WHITE);
                        }
                        if (button.getFromType() == 6) {
                            tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                            tv_res_order_item_button.setTextColor(Color.parseColor("#FFFF4F6A"));
                        }
                        // The listener keeps this row's button and item, so a tap acts on the
                        // order it was drawn for even after other rows are built. Button types not
                        // matched below (for example 15) do nothing.
                        buttonView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (button.getButtonType() == 1) {
                                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleAddOrderActivity.class);
                                    intent.putExtra("lockid", item.getLockid());
                                    intent.putExtra("userInfo", userInfo);
                                    // Started for a result with request code 0; a saved order
                                    // reloads the list in onActivityResult.
                                    startActivityForResult(intent, 0);
                                } else if (button.getButtonType() == 2) {
                                    // Types 2, 3, 5, 8 and 14 open a confirmation dialog or sheet
                                    // first; the server is called only from its confirm button.
                                    showDeleteDialog(item.getLockid());
                                } else if (button.getButtonType() == 3) {
                                    showNoZhuijiaDialog(item.getLockid());
                                } else if (button.getButtonType() == 4) {
                                    // Types 4 and 6 open the same detail screen and differ only in
                                    // the zhuijiaOrBupiao extra, 0 for type 4 and 1 for type 6.
                                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                                    intent.putExtra("lockid", item.getLockid());
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("zhuijiaOrBupiao", 0);
                                    startActivity(intent);
                                } else if (button.getButtonType() == 5) {
                                    showBupiaoDialog(item.getLockid());
                                } else if (button.getButtonType() == 6) {
                                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                                    intent.putExtra("lockid", item.getLockid());
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("zhuijiaOrBupiao", 1);
                                    startActivity(intent);
                                } else if (button.getButtonType() == 7) {
                                    // Type 7 asks the server for a download path before any dialog
                                    // is shown.
                                    getDownloadPath(item.getLockid());
                                } else if (button.getButtonType() == 8) {
                                    showTuipiaoDialog(item.getLockid());
                                } else if (button.getButtonType() == 12) {
                                    // Types 12 and 13 also pass the order's uid. They go to the
                                    // poster-making and poster-detail screens.
                                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, PosterMakeActivity.class);
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("lockid", item.getLockid());
                                    intent.putExtra("uid", item.getUid());
                                    startActivity(intent);
                                } else if (button.getButtonType() == 13) {
                                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, PosterDetailActivity.class);
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("uid", item.getUid());
                                    intent.putExtra("lockid", item.getLockid());
                                    startActivity(intent);
                                } else if (button.getButtonType() == 14) {
                                    showOrderRejectDialog(item.getLockid());
                                }
                            }
                        });
                    }

            }

            // Tapping the row outside a button opens the detail screen without a zhuijiaOrBupiao
            // extra. A button view has its own click listener, so its taps are handled there and
            // do not reach the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid", item.getLockid());
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
            });
            return itemView;
        }
    }
    /**
     * Rows for role ids 1 and 3. The layout and action handling match OrderAdapter, except that
     * the row also fills the person, city and special-code fields and adds no order-log lines.
     */
    class AllOrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderData.size();
        }

        @Override
        public Object getItem(int i) {
            return orderData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // As in OrderAdapter, a new row is inflated every time, so sections made VISIBLE and
            // buttons added for one order never carry over to another.
            View itemView = View.inflate(ResponsibleOrderSearchActivity.this,R.layout.order_all_list_item,null);


            OrderData item = orderData.get(i);
            TextView tv_res_order_item_cinema = itemView.findViewById(R.id.tv_res_order_item_cinema);
            TextView tv_res_order_item_price = itemView.findViewById(R.id.tv_res_order_item_price);
            TextView tv_res_order_item_done_price = itemView.findViewById(R.id.tv_res_order_item_done_price);
            TextView tv_res_order_item_date = itemView.findViewById(R.id.tv_res_order_item_date);
            TextView tv_res_order_item_session = itemView.findViewById(R.id.tv_res_order_item_session);
            LinearLayout ll_res_order_item_add = itemView.findViewById(R.id.ll_res_order_item_add);
            LinearLayout ll_res_order_item_button = itemView.findViewById(R.id.ll_res_order_item_button);
            ImageView iv_res_order_item_status = itemView.findViewById(R.id.iv_res_order_item_status);
            LinearLayout ll_res_order_item_done_price = itemView.findViewById(R.id.ll_res_order_item_done_price);
            TextView tv_res_order_item_specialCode = itemView.findViewById(R.id.tv_res_order_item_specialCode);
            TextView tv_res_order_item_city = itemView.findViewById(R.id.tv_res_order_item_city);
            TextView tv_res_order_item_personal = itemView.findViewById(R.id.tv_res_order_item_personal);
            LinearLayout ll_order_list_item_bupiao_tag = itemView.findViewById(R.id.ll_order_list_item_bupiao_tag);
            TextView tv_order_list_item_bupiao_tag = itemView.findViewById(R.id.tv_order_list_item_bupiao_tag);
            LinearLayout ll_res_order_item_refund_price = itemView.findViewById(R.id.ll_res_order_item_refund_price);
            TextView tv_res_order_item_refund_price = itemView.findViewById(R.id.tv_res_order_item_refund_price);

            // The responsible person's real name is shown after a fixed label prefix.
            tv_res_order_item_personal.setText("责任人："+item.getUser_realname());
            tv_res_order_item_city.setText(item.getCity());
            tv_res_order_item_specialCode.setText(item.getSpecialCode());
            tv_res_order_item_cinema.setText(item.getSCinemaName());
            tv_res_order_item_price.setText("¥" + item.getTotalprice());
            tv_res_order_item_done_price.setText("¥" + item.getWcprice());
            tv_res_order_item_date.setText(item.getDate());
            tv_res_order_item_session.setText(item.getOrderDate());
            if(item.isShowPrice()){
                ll_res_order_item_done_price.setVisibility(View.VISIBLE);
            }else {
                ll_res_order_item_done_price.setVisibility(View.GONE);
            }
            // The status handling is the same as in OrderAdapter: 4 and 6 show the remarks, and 5
            // shows the total as the refund amount.
            if (item.getStatus() == 1) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.daishenhe_icon);
            } else if (item.getStatus() == 2) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_yhz);
            } else if (item.getStatus() == 3) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ywc);
            } else if (item.getStatus() == 4) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_bhdcl);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 5) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_ytptk);
                ll_res_order_item_refund_price.setVisibility(View.VISIBLE);
                tv_res_order_item_refund_price.setText("¥" + item.getTotalprice());
            } else if (item.getStatus() == 6) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_dbp);
                ll_order_list_item_bupiao_tag.setVisibility(View.VISIBLE);
                tv_order_list_item_bupiao_tag.setText(item.getRemarks());
            } else if (item.getStatus() == 7) {
                iv_res_order_item_status.setBackgroundResource(R.mipmap.label_tptkshz);
            }
            // The same skip rule for types 9, 10 and 11 and the same override order for fromType
            // apply as in OrderAdapter.
            for (int k = 0; k < item.getButton().size(); k++) {
                com.caltazo.session.Model.ResponseModel.getOrderList.Button button = item.getButton().get(k);

                if(button.getButtonType() != 9 && button.getButtonType() != 10 && button.getButtonType() != 11) {

                    View buttonView = View.inflate(ResponsibleOrderSearchActivity.this, R.layout.res_order_item_button, null);
                    TextView tv_res_order_item_button = buttonView.findViewById(R.id.tv_res_order_item_button);
                    tv_res_order_item_button.setText(button.getTitle());
                    ll_res_order_item_button.addView(buttonView);
                    if (button.getFromType() != 0) {
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                        tv_res_order_item_button.setTextColor(Color.WHITE);
                    }
                    if (button.getFromType() == 5 || button.getFromType() == 7) {
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                        tv_res_order_item_button.setTextColor(Color.WHITE);
                    }
                    if (button.getFromType() == 6) {
                        tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                        tv_res_order_item_button.setTextColor(Color.parseColor("#FFFF4F6A"));
                    }
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (button.getButtonType() == 1) {
                                Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleAddOrderActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                // Request code 0 links the result back to onActivityResult, which
                                // reloads on result code 1.
                                startActivityForResult(intent, 0);
                            } else if (button.getButtonType() == 2) {
                                showDeleteDialog(item.getLockid());
                            } else if (button.getButtonType() == 3) {
                                showNoZhuijiaDialog(item.getLockid());
                            } else if (button.getButtonType() == 4) {
                                Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("zhuijiaOrBupiao", 0);
                                startActivity(intent);
                            } else if (button.getButtonType() == 5) {
                                showBupiaoDialog(item.getLockid());
                            } else if (button.getButtonType() == 6) {
                                Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("zhuijiaOrBupiao", 1);
                                startActivity(intent);
                            } else if (button.getButtonType() == 7) {
                                getDownloadPath(item.getLockid());
                            } else if (button.getButtonType() == 8) {
                                showTuipiaoDialog(item.getLockid());
                            } else if (button.getButtonType() == 12) {
                                Intent intent = new Intent(ResponsibleOrderSearchActivity.this, PosterMakeActivity.class);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("lockid", item.getLockid());
                                intent.putExtra("uid", item.getUid());
                                startActivity(intent);
                            } else if (button.getButtonType() == 13) {
                                Intent intent = new Intent(ResponsibleOrderSearchActivity.this, PosterDetailActivity.class);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("uid", item.getUid());
                                intent.putExtra("lockid", item.getLockid());
                                startActivity(intent);
                            } else if (button.getButtonType() == 14) {
                                    showOrderRejectDialog(item.getLockid());
                                }
                        }
                    });
                }

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ResponsibleOrderSearchActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid", item.getLockid());
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
            });
            return itemView;
        }
    }
    /**
     * Builds a new reject sheet on every call and stores it in bottomSheet for updateIListener.
     * The sheet stays open after a failed request, so the typed reason can be sent again.
     */
    private BottomSheetDialog showOrderRejectDialog(int lockid) {
        bottomSheet = new BottomSheetDialog(ResponsibleOrderSearchActivity.this);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(R.layout.order_reject_dialog);
        // The framework's design_bottom_sheet container is made transparent so the background
        // drawn by order_reject_dialog shows through.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        FrameLayout bottomSheetLayout = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheetLayout);
        // A 1000 dp peek height, converted to pixels, is taller than most sheet contents. As a
        // result the sheet opens showing all of its content rather than a partial peek.
        behaviour.setPeekHeight(DensityUtil.dip2px(MyApplication.getMyContext(), 1000));
        TextView tv_ordre_reject_cancle = bottomSheet.findViewById(R.id.tv_ordre_reject_cancle);
        TextView tv_order_reject = bottomSheet.findViewById(R.id.tv_order_reject);
        EditText et_order_reject = bottomSheet.findViewById(R.id.et_order_reject);
        tv_ordre_reject_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });
        tv_order_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rejectText = et_order_reject.getText().toString();
                // Only an empty string is refused. The text is not trimmed, so a reason of only
                // spaces is still sent.
                if(rejectText.isEmpty()){
                    StateToast.showShort("请填写驳回原因");
                    return ;
                }else{
                    updateOrderReject(lockid, rejectText);
                }
            }
        });
        bottomSheet.show();

        return bottomSheet;
    }

    private void updateOrderReject(int lockid,String remarks) {
        updateOrderRejectRequest updateOrderRejectRequest = new updateOrderRejectRequest();
        updateOrderRejectParam updateOrderRejectParam = new updateOrderRejectParam();
        // The lock id names the order and remarks carries the reason typed by the user;
        // "updateOrderReject" selects the server operation.
        updateOrderRejectParam.setLockid(lockid);
        updateOrderRejectParam.setRemarks(remarks);
        updateOrderRejectRequest.setType("updateOrderReject");
        updateOrderRejectRequest.setParam(updateOrderRejectParam);
        NetUtil.postJson(this, Api.actApiPort, updateOrderRejectRequest, updateIListener);
    }
    private IListener<String> updateIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","待审核驳回---"+response);
            BaseResponseModel baseResponseModel = JSONObject.parseObject(response, BaseResponseModel.class);
            // On success the latest sheet is closed and the list is reloaded with the stored word.
            // On a server error the sheet stays open and the description is shown.
            if(baseResponseModel.getnErrCode() == 0){
                bottomSheet.dismiss();
                getOrderList(searchWord);
            }else{
                StateToast.showShort(baseResponseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };
    private void getDownloadPath(int lockid){
        getDownloadPathRequest getDownloadPathRequest = new getDownloadPathRequest();
        getDownloadPathParam getDownloadPathParam = new getDownloadPathParam();
        // The user id is sent along with the lock id, and the response supplies both the path and
        // the file name.
        getDownloadPathParam.setLockid(lockid);
        getDownloadPathParam.setUid(userInfo.getUser_id());
        getDownloadPathRequest.setParam(getDownloadPathParam);
        getDownloadPathRequest.setType("getDownloadPath");
        NetUtil.postJson(this,Api.actApiPort,getDownloadPathRequest,downIListener);

    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","下载---"+response);
            getDownloadPathModel getDownloadPathModel = JSONObject.parseObject(response, getDownloadPathModel.class);
            // An error code 0 with an empty dlPath shows a long toast and no dialog. Any other
            // path opens the confirmation with its file name.
            if(getDownloadPathModel.getNErrCode() == 0){
                if(getDownloadPathModel.getNResult().getDlPath().isEmpty()){
                    StateToast.showLong("暂无下载链接");
                }else{
                    showDownLoadDialog(getDownloadPathModel.getNResult().getDlPath(),getDownloadPathModel.getNResult().getFileName());
                }
            }else{
                StateToast.showShort(getDownloadPathModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed download-path request only prints the stack trace and shows nothing on
            // screen.
            throwable.printStackTrace();
        }
    };
    private void showDownLoadDialog(String dlPath, String fileName) {
        View dialogView = LayoutInflater.from(ResponsibleOrderSearchActivity.this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(ResponsibleOrderSearchActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        // The dialog cannot be cancelled by back or outside taps, so only its two buttons close
        // it.
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialogView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialogView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialogView.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialogView.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("您要下载");
        tv_option_subtitle.setText(fileName+"吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "done" toast is shown as soon as downLoadFile returns; the dialog is then
                // dismissed.
                FileUtil.downLoadFile(MyApplication.getMyContext(), dlPath,fileName);
                StateToast.showLong("下载完成");
                dialog.dismiss();

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Showing is skipped while the activity is finishing, so no dialog window is attached to a
        // closing screen. setLayout runs after show so that the size applies to the shown window.
        // The width is the screen width minus 48 dp; at 3 pixels per dp a 1080 px screen gives
        // 1080 - 144 = 936 px.
        if (!isFinishing()) {
            dialog.show();
            Point screenSize = DeviceUtils.getScreenSize(getApplicationContext());
            dialog.getWindow().setLayout(screenSize.x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Confirms a whole-order refund for the given lock id before any request is sent.
     */
    private void showTuipiaoDialog(int lockid) {
        View dialogView = LayoutInflater.from(ResponsibleOrderSearchActivity.this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(ResponsibleOrderSearchActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialogView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialogView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialogView.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialogView.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("请确认影院同意并已退款？");
        tv_option_subtitle.setText("仅支持整单整退");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed right after the request is posted, whatever its result;
                // the outcome appears only as a toast from tuikuanIListener.
                tuikuanshenqing(lockid);
                dialog.dismiss();

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            dialog.show();
            Point screenSize = DeviceUtils.getScreenSize(getApplicationContext());
            dialog.getWindow().setLayout(screenSize.x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the order-info request shape, with only the lock id set and the type
     * "addRefundOrder".
     */
    private void tuikuanshenqing(int id) {
        getOrderInfoRequest getOrderInfoRequest = new getOrderInfoRequest();
        getOrderInfoRequestParam getOrderInfoRequestParam = new getOrderInfoRequestParam();
        getOrderInfoRequestParam.setLockid(id);
        getOrderInfoRequest.setParam(getOrderInfoRequestParam);
        getOrderInfoRequest.setType("addRefundOrder");
        NetUtil.postJson(ResponsibleOrderSearchActivity.this, Api.actApiPort, getOrderInfoRequest, tuikuanIListener);
    }
    private IListener<String> tuikuanIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","退款申请---"+response);
            GetOvertime getOvertime = JSONObject.parseObject(response, GetOvertime.class);
            // The server's description is shown in both branches, and only error code 0 reloads
            // the list.
            if (getOvertime.getnErrCode() == 0) {
                StateToast.showShort(getOvertime.getnDescription());
                getOrderList(searchWord);
            } else {
                StateToast.showShort(getOvertime.getnDescription());
            }

        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Confirming calls cancleBupiao with 5, the same value as the button type that opens this
     * dialog.
     */
    private void showBupiaoDialog(int id) {
        View dialogView = LayoutInflater.from(ResponsibleOrderSearchActivity.this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(ResponsibleOrderSearchActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialogView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialogView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialogView.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialogView.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要放弃补票吗？");
        tv_option_subtitle.setText("放弃后不可恢复");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleBupiao(id, 5);
                dialog.dismiss();

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            dialog.show();
            Point screenSize = DeviceUtils.getScreenSize(getApplicationContext());
            dialog.getWindow().setLayout(screenSize.x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Serves two dialogs: it sends "saveOrderInfo" with the lock id and the given type, 5 from
     * showBupiaoDialog and 3 from showNoZhuijiaDialog. Both values match the button type that
     * opened the dialog.
     */
    private void cancleBupiao(int id, int type) {
        saveOrderInfoRequest saveOrderInfoRequest = new saveOrderInfoRequest();
        saveOrderInfoParam saveOrderInfoParam = new saveOrderInfoParam();
        saveOrderInfoParam.setLockid(id);
        saveOrderInfoParam.setButtonType(type);
        saveOrderInfoRequest.setParam(saveOrderInfoParam);
        saveOrderInfoRequest.setType("saveOrderInfo");
        NetUtil.postJson(ResponsibleOrderSearchActivity.this, Api.actApiPort, saveOrderInfoRequest, cancleIListener);
    }

    private IListener<String> cancleIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","取消补票---"+response);
            GetOvertime getOvertime = JSONObject.parseObject(response, GetOvertime.class);
            // On error code 0 the description is shown and the list reloads; otherwise only the
            // description is shown.
            if (getOvertime.getnErrCode() == 0) {
                StateToast.showShort(getOvertime.getnDescription());
                getOrderList(searchWord);
            } else {
                StateToast.showShort(getOvertime.getnDescription());
            }

        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Only the title and the confirm label are set, so the subtitle keeps its layout text.
     */
    private void showDeleteDialog(int id) {
        View dialogView = LayoutInflater.from(ResponsibleOrderSearchActivity.this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(ResponsibleOrderSearchActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialogView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialogView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialogView.findViewById(R.id.tv_option_title);
        tv_option_title.setText("确定要删除订单吗？");
        tv_confirm_order_ok.setText("删除");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delOrderInfo(id);
                dialog.dismiss();

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            dialog.show();
            Point screenSize = DeviceUtils.getScreenSize(getApplicationContext());
            dialog.getWindow().setLayout(screenSize.x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the lock-data request shape with type "delOrderInfo". The lock id is the only
     * parameter.
     */
    private void delOrderInfo(int id) {
        getLockDataRequest getLockDataRequest = new getLockDataRequest();
        getLockDataRequestParam getLockDataRequestParam = new getLockDataRequestParam();
        getLockDataRequestParam.setLockid(id);
        getLockDataRequest.setParam(getLockDataRequestParam);
        getLockDataRequest.setType("delOrderInfo");
        NetUtil.postJson(ResponsibleOrderSearchActivity.this, Api.actApiPort, getLockDataRequest, deleteIListener);
    }

    private IListener<String> deleteIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("","删除订单---"+response);
            GetOvertime getOvertime = JSONObject.parseObject(response, GetOvertime.class);
            // Here the reload is posted before the toast, unlike the other listeners, but both run
            // on success.
            if (getOvertime.getnErrCode() == 0) {
                getOrderList(searchWord);
                StateToast.showShort(getOvertime.getnDescription());

            } else {
                StateToast.showShort(getOvertime.getnDescription());
            }

        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * Confirming sends cancleBupiao with 3. The subtitle is looked up but left with its layout
     * text.
     */
    private void showNoZhuijiaDialog(int id) {
        View dialogView = LayoutInflater.from(ResponsibleOrderSearchActivity.this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(ResponsibleOrderSearchActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialogView.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialogView.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialogView.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialogView.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要取消追加吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleBupiao(id, 3);
                dialog.dismiss();

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            dialog.show();
            Point screenSize = DeviceUtils.getScreenSize(getApplicationContext());
            dialog.getWindow().setLayout(screenSize.x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
