/*
 * Lists the people managed under the current user and opens RegionManageAddActivity to add or edit
 * one. onCreate reads userInfo and roleType from the launching intent, and onResume calls
 * getPersonInfo every time the screen comes back to the front. The reply reaches
 * personInfoIListener, which shows either the list through ManagerAdapter or the empty-state
 * panel. Both add buttons open the form in create mode (type 0). Each row's edit button opens it
 * in edit mode (type 1) with that row's item.
 */
package com.caltazo.session.Administrator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getDataStatisticsInfo.getDataStatisticsInfoRequest;
import com.caltazo.session.Model.RequestModel.getDataStatisticsInfo.getDataStatisticsInfoRequestParam;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getPersonInfoModel.ManageInfoItem;
import com.caltazo.session.Model.ResponseModel.getPersonInfoModel.getPersonInfoModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class RegionManageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_region_manage_add)
    TextView tv_region_manage_add;
    @BindView(R.id.ll_region_manage_add)
    LinearLayout ll_region_manage_add;
    @BindView(R.id.lv_region_manage)
    ListView lv_region_manage;
    @BindView(R.id.tv_lv_region_manage_add)
    TextView tv_lv_region_manage_add;
    @BindView(R.id.rl_region_manage)
    RelativeLayout rl_region_manage;

    /**
     * Serialized NResult taken from the "userInfo" extra. getPersonInfo reads three ids from it,
     * so the launching intent has to supply it.
     */
    private NResult userInfo;
    /**
     * Taken from the "roleType" extra, defaulting to 0. It picks the title, decides whether rows
     * show the area name, and is passed on to the form screen.
     */
    private int roleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.region_manage_activity);

        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        roleType = getIntent().getIntExtra("roleType", 0);
        // Only 0 and 1 set a title; any other value leaves the title as it was.
        if (roleType == 0) {
            setTitle("大区经理管理");
        } else if (roleType == 1) {
            setTitle("责任人管理");
        }
        tv_region_manage_add.setOnClickListener(this);
        tv_lv_region_manage_add.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from the form after a
        // successful save, which calls finish() there, shows the updated list.
        getPersonInfo();
    }

    /**
     * Parses the reply with fastjson. An nErrCode of 0 counts as success; any other code shows the
     * server's description as a toast and leaves the views as they were.
     */
    private IListener<String> personInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "责任人列表---" + s);
            getPersonInfoModel getPersonInfoModel = JSONObject.parseObject(s, getPersonInfoModel.class);
            if (getPersonInfoModel.getNErrCode() == 0) {
                List<ManageInfoItem> manageInfoItemList = getPersonInfoModel.getNResult().getList();
                // A non-empty list hides the empty-state panel, shows the list container and
                // installs a new adapter that replaces the previous one. An empty list does the
                // opposite, so the panel with its own add button appears.
                if (manageInfoItemList.size() > 0) {
                    ll_region_manage_add.setVisibility(View.GONE);
                    rl_region_manage.setVisibility(View.VISIBLE);
                    lv_region_manage.setAdapter(new ManagerAdapter(manageInfoItemList));
                } else {
                    ll_region_manage_add.setVisibility(View.VISIBLE);
                    rl_region_manage.setVisibility(View.GONE);
                }
            } else {
                StateToast.showShort(getPersonInfoModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Sends role_id, projectid and user_id from userInfo with type "getPersonInfo" to the same
     * endpoint as other requests. The response lands in personInfoIListener.
     */
    private void getPersonInfo() {
        // Reuses the statistics request model; the type string "getPersonInfo" is what selects the
        // operation on Api.actApiPort.
        getDataStatisticsInfoRequest getDataStatisticsInfoRequest = new getDataStatisticsInfoRequest();
        getDataStatisticsInfoRequestParam param = new getDataStatisticsInfoRequestParam();
        param.setRole_id(userInfo.getRole_id());
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        getDataStatisticsInfoRequest.setParam(param);
        getDataStatisticsInfoRequest.setType("getPersonInfo");
        NetUtil.postJson(RegionManageActivity.this, Api.actApiPort, getDataStatisticsInfoRequest, personInfoIListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add buttons fall through to the same body. They open the form in create mode,
            // passing userInfo because creation sends the current user's id.
            case R.id.tv_lv_region_manage_add:
            case R.id.tv_region_manage_add:
                Intent intent = new Intent(RegionManageActivity.this, RegionManageAddActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("roleType", roleType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Serves the list it was built with. Item ids are simply the positions.
     */
    class ManagerAdapter extends BaseAdapter {
        private List<ManageInfoItem> list;

        public ManagerAdapter(List<ManageInfoItem> list) {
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
            // Inflates a new row on every call and does not reuse the passed-in view.
            View itemView = View.inflate(getApplicationContext(), R.layout.region_manage_item, null);
            ManageInfoItem manageInfoItem = list.get(i);
            TextView tv_region_manage_item_name = itemView.findViewById(R.id.tv_region_manage_item_name);
            TextView tv_region_manage_item_phone = itemView.findViewById(R.id.tv_region_manage_item_phone);
            TextView tv_region_manage_item_budgetPrice = itemView.findViewById(R.id.tv_region_manage_item_budgetPrice);
            TextView tv_region_manage_item_addPrice = itemView.findViewById(R.id.tv_region_manage_item_addPrice);
            TextView tv_region_manage_item_fix = itemView.findViewById(R.id.tv_region_manage_item_fix);
            TextView tv_region_manage_item_area = itemView.findViewById(R.id.tv_region_manage_item_area);
            // The area field is made visible and filled only for roleType 0; for other roles it
            // keeps its layout visibility.
            if (roleType == 0) {
                tv_region_manage_item_area.setVisibility(View.VISIBLE);
                tv_region_manage_item_area.setText(manageInfoItem.getSAreaName());
            }
            tv_region_manage_item_name.setText(manageInfoItem.getUser_realname());
            tv_region_manage_item_phone.setText(manageInfoItem.getUser_name());
            tv_region_manage_item_budgetPrice.setText(manageInfoItem.getBudgetPrice());
            // A fixed prefix is prepended unless the add-price text contains the marker on the
            // next line. For example, "500" is shown with the prefix in front, while text that
            // contains the marker is shown unchanged.
            String overflow = "";
            if (!manageInfoItem.getAddPrice().contains("不允许")) {
                overflow += "允许溢出";
            }
            tv_region_manage_item_addPrice.setText(overflow+manageInfoItem.getAddPrice());
            tv_region_manage_item_fix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit mode sends the row's item but not userInfo; the form's edit path takes
                    // the uid from the item instead.
                    Intent intent = new Intent(RegionManageActivity.this, RegionManageAddActivity.class);
                    intent.putExtra("manageInfoItem", manageInfoItem);
                    intent.putExtra("type", 1);
                    intent.putExtra("roleType", roleType);
                    startActivity(intent);
                }
            });
            return itemView;

        }
    }
}
