/*
 * Shows the message list for the user passed in the "userInfo" extra, and lets messages be marked
 * read one at a time or all at once. Every request is posted as JSON through NetUtil to
 * Api.apiPort, with a type string that selects the server action. Replies arrive in three listener
 * fields. The list is fetched in onResume, so it reloads on first display and each time the screen
 * returns to the front, including after the detail screen opened from a tapped message. A
 * successful mark-all reply also triggers a reload.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListParam;
import com.caltazo.session.Model.RequestModel.getManageList.getManageListRequest;
import com.caltazo.session.Model.RequestModel.updateManageStatus.updateManageStatusParam;
import com.caltazo.session.Model.RequestModel.updateManageStatus.updateManageStatusRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getManageListModel.Msg;
import com.caltazo.session.Model.ResponseModel.getManageListModel.getManageListModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class ResponsibleMsgActivity extends BaseActivity {
    /**
     * Read from the launching intent in onCreate; every request builder dereferences it, so the
     * activity needs the "userInfo" extra before onResume runs.
     */
    private NResult userInfo;
    @BindView(R.id.lv_responsible_msg)
    ListView lv_responsible_msg;
    @BindView(R.id.ll_head_right)
    LinearLayout ll_head_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_responsible_msg);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setBackGround("#FFEDF1F7");
        setTitle("消息");
        // The header's right side gets a text label built in code; the click listener is on the
        // container, so a tap anywhere in it sends the mark-all request.
        TextView textView = new TextView(ResponsibleMsgActivity.this);
        textView.setTextColor(Color.parseColor("#FF666666"));
        textView.setText("一键已读");
        ll_head_right.addView(textView);
        ll_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateManageStatusAll();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means a fresh request picks up changes made
        // elsewhere, such as a message marked read from an item click.
        getManageList();
    }

    /**
     * Reuses the list request and parameter classes; only the type string differs from
     * getManageList, so both send the same project and user ids.
     */
    private void updateManageStatusAll() {
        getManageListRequest getManageListRequest = new getManageListRequest();
        getManageListParam getManageListParam = new getManageListParam();
        getManageListParam.setProjectid(userInfo.getProjectid());
        getManageListParam.setUser_id(userInfo.getUser_id());
        getManageListRequest.setType("updateManageStatusAll");
        getManageListRequest.setParam(getManageListParam);
        NetUtil.postJson(ResponsibleMsgActivity.this, Api.apiPort, getManageListRequest, dataAllIListener);
    }

    private void getManageList() {
        getManageListRequest getManageListRequest = new getManageListRequest();
        getManageListParam getManageListParam = new getManageListParam();
        getManageListParam.setProjectid(userInfo.getProjectid());
        getManageListParam.setUser_id(userInfo.getUser_id());
        getManageListRequest.setType("getManageList");
        getManageListRequest.setParam(getManageListParam);
        NetUtil.postJson(ResponsibleMsgActivity.this, Api.apiPort, getManageListRequest, manageListIListener);
    }

    /**
     * Sends only the message id; the reply is just logged, so the shown list keeps its old state
     * until the next reload.
     */
    private void updateManageStatus(String id) {
        updateManageStatusRequest updateManageStatusRequest = new updateManageStatusRequest();
        updateManageStatusParam updateManageStatusParam = new updateManageStatusParam();
        updateManageStatusParam.setId(id);
        updateManageStatusRequest.setType("updateManageStatus");
        updateManageStatusRequest.setParam(updateManageStatusParam);
        NetUtil.postJson(ResponsibleMsgActivity.this, Api.apiPort, updateManageStatusRequest, updateIListener);
    }

    /**
     * On success the list is fetched again to show the new read states; a failure is only printed,
     * with nothing shown to the user.
     */
    private IListener<String> dataAllIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "一键已读---" + response);
            getManageList();
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
        }
    };

    private IListener<String> manageListIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "消息列表---" + response);
            getManageListModel getManageListModel = JSONObject.parseObject(response, getManageListModel.class);
            // Only an error code of 0 replaces the adapter, and any other code leaves the
            // previously shown list in place; each successful reply gets a brand-new adapter.
            if (getManageListModel.getNErrCode() == 0) {
                lv_responsible_msg.setAdapter(new MsgAdapter(getManageListModel.getNResult().getList()));
            }
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    private IListener<String> updateIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "消息状态修改---" + response);
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
        }
    };

    /**
     * Backs the ListView with the list from the latest reply, holding that same List reference;
     * item ids are simply positions.
     */
    class MsgAdapter extends BaseAdapter {
        private List<Msg> list;

        public MsgAdapter(List<Msg> list) {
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
        public View getView(int position, View convertView, final ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so no row carries
            // over colours or visibility from an earlier message.
            View item = View.inflate(ResponsibleMsgActivity.this, R.layout.responsible_msg_item, null);
            final Msg msg = list.get(position);
            TextView tv_msg_item_title = item.findViewById(R.id.tv_msg_item_title);
            final TextView tv_msg_item_time = item.findViewById(R.id.tv_msg_item_time);
            TextView tv_msg_item_content = item.findViewById(R.id.tv_msg_item_content);
            View tv_msg_item_status = item.findViewById(R.id.tv_msg_item_status);
            TextView tv_msg_item_detail = item.findViewById(R.id.tv_msg_item_detail);
            tv_msg_item_title.setText(msg.getTitle());
            tv_msg_item_time.setText(msg.getDCreatetime());
            tv_msg_item_content.setText(msg.getContent());
            // Status 1 shows the status marker and keeps the layout's colours; any other status
            // hides it and greys the title, content and detail text. Because rows are never
            // reused, the status-1 branch needs no colour reset.
            if (msg.getStatus() == 1) {
                tv_msg_item_status.setVisibility(View.VISIBLE);
            } else {
                tv_msg_item_status.setVisibility(View.GONE);
                tv_msg_item_title.setTextColor(Color.parseColor("#FF999999"));
                tv_msg_item_content.setTextColor(Color.parseColor("#FF999999"));
                tv_msg_item_detail.setTextColor(Color.parseColor("#FF999999"));
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks this message on the server and opens the order detail without waiting
                    // for the reply, passing the message's lockid and the same userInfo on.
                    updateManageStatus(msg.getId());
                    Intent intent = new Intent(ResponsibleMsgActivity.this, ResponsibleOrderDetailActivity.class);
                    intent.putExtra("lockid", msg.getLockid());
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
            });
            return item;
        }
    }
}
