/*
 * Shows ticket-issue statistics as a list, grouped by operation date (type 1) or by session date
 * (type 2). onCreate loads type 1. Tapping either tab restyles both tabs and posts
 * getDataStatisticsInfo with the chosen type, and dataStatisticsIListener then swaps in a new
 * IssueTicketAdapter or the empty image. The adapter reads the activity's type field each time it
 * draws a row to pick the date prefix. userInfo from the "userInfo" extra supplies the role,
 * project and user ids for every request.
 */
package com.caltazo.session.Administrator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getDataStatisticsInfo.getDataStatisticsInfoRequest;
import com.caltazo.session.Model.RequestModel.getDataStatisticsInfo.getDataStatisticsInfoRequestParam;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo.DataStatistItem;
import com.caltazo.session.Model.ResponseModel.getDataStatisticsInfo.getDataStatisticsInfoModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * 管理员-出票数量详情
 */

public class IssueTicketsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_issue_ticket_option_date)
    TextView tv_issue_ticket_option_date;
    @BindView(R.id.tv_issue_ticket_session_date)
    TextView tv_issue_ticket_session_date;
    @BindView(R.id.lv_issue_ticket)
    ListView lv_issue_ticket;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    private NResult userInfo;
    /**
     * Starts at 1 to match the request sent from onCreate.
     */
    private int type = 1;//类型，	1 操作日；2 场次日

    /**
     * Only a zero error code replaces the list; a null or empty list shows iv_empty instead. A
     * failing code shows a toast, and network errors show a toast and leave the previous content in
     * place.
     */
    private IListener<String> dataStatisticsIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "出票详情---" + response);
            getDataStatisticsInfoModel responseModel = JSONObject.parseObject(response, getDataStatisticsInfoModel.class);
            if (responseModel.getNErrCode() == 0) {

                List<DataStatistItem> list = responseModel.getNResult().getList();

                if (list != null && list.size() > 0) {
                    lv_issue_ticket.setVisibility(View.VISIBLE);
                    iv_empty.setVisibility(View.GONE);
                    // A fresh adapter for each successful reply; it keeps a reference to this list
                    // rather than a copy.
                    lv_issue_ticket.setAdapter(new IssueTicketAdapter(list));
                } else {
                    lv_issue_ticket.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                }
            } else {
                StateToast.showShort(responseModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.issue_ticket_detail_activity);

        // Must be present, because getDataStatisticsInfo dereferences it right below.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");

        setTitle("出票详情");

        tv_issue_ticket_option_date.setOnClickListener(this);
        tv_issue_ticket_session_date.setOnClickListener(this);

        // The first load matches the default type and the tab styled as selected in the layout.
        getDataStatisticsInfo(1);
    }

    /**
     * dateType (1 or 2) is sent as the param type together with the user's ids; it is posted to
     * Api.actApiPort, and the reply goes to dataStatisticsIListener.
     */
    private void getDataStatisticsInfo(int dateType) {

        getDataStatisticsInfoRequest request = new getDataStatisticsInfoRequest();
        getDataStatisticsInfoRequestParam param = new getDataStatisticsInfoRequestParam();
        param.setRole_id(userInfo.getRole_id());
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setType(dateType);
        request.setParam(param);
        request.setType("getDataStatisticsInfo");
        NetUtil.postJson(this, Api.actApiPort, request, dataStatisticsIListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_issue_ticket_option_date://操作日期
                // The selected tab gets the rounded white background and the highlight color; the
                // other tab loses its background and gets the normal text color.
                tv_issue_ticket_option_date.setBackground(getResources().getDrawable(R.drawable.white1_conner_bg));
                tv_issue_ticket_session_date.setBackground(null);
                tv_issue_ticket_session_date.setTextColor(Color.parseColor("#222731"));
                tv_issue_ticket_option_date.setTextColor(Color.parseColor("#167FE5"));

                getDataStatisticsInfo(1);
                // Set after the request is sent. The adapter built in dataStatisticsIListener reads this
                // value when it draws its rows.
                type = 1;
                break;
            // Mirror of the case above for type 2.
            case R.id.tv_issue_ticket_session_date://场次日期
                tv_issue_ticket_session_date.setBackground(getResources().getDrawable(R.drawable.white1_conner_bg));
                tv_issue_ticket_option_date.setBackground(null);
                tv_issue_ticket_option_date.setTextColor(Color.parseColor("#222731"));
                tv_issue_ticket_session_date.setTextColor(Color.parseColor("#167FE5"));

                getDataStatisticsInfo(2);
                type = 2;
                break;
        }
    }

    /**
     * Wraps the list from one reply; item ids are just the positions.
     */
    class IssueTicketAdapter extends BaseAdapter {

        List<DataStatistItem> list;

        public IssueTicketAdapter(List<DataStatistItem> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view passed in, so each
            // row's views are looked up again.
            View v = View.inflate(getApplicationContext(), R.layout.issue_ticket_list_item, null);
            TextView tv_issue_ticket_option_date = v.findViewById(R.id.tv_issue_ticket_option_date);
            TextView tv_issue_ticket_option_wcPrice = v.findViewById(R.id.tv_issue_ticket_option_wcPrice);
            TextView tv_issue_ticket_option_roomCount = v.findViewById(R.id.tv_issue_ticket_option_roomCount);
            TextView tv_issue_ticket_option_wcNum = v.findViewById(R.id.tv_issue_ticket_option_wcNum);

            DataStatistItem dataStatistItem = list.get(i);
            String pre = "";
            // Any type other than 1 or 2 leaves the prefix empty. Example: with type 2, the row
            // shows the session-date prefix followed by getDate().
            if (type == 1) {
                pre = "操作日期：";
            } else if (type == 2) {
                pre = "场次日期：";
            }
            tv_issue_ticket_option_date.setText(pre + dataStatistItem.getDate());
            tv_issue_ticket_option_wcPrice.setText(dataStatistItem.getData().getWcPrice());
            tv_issue_ticket_option_roomCount.setText(dataStatistItem.getData().getRoomCount());
            tv_issue_ticket_option_wcNum.setText(dataStatistItem.getData().getWcNum());

            return v;
        }
    }
}
