/*
 * Form that creates (type 0) or edits (type 1) a managed person and posts the result to
 * Api.actApiPort. onCreate reads type, roleType, manageInfoItem and userInfo from the intent. It
 * wires the overflow switch, pre-fills the fields in edit mode and hides the area row for roleType
 * 1. Tapping the add button runs saveUserInfo, which validates the input, builds the request and,
 * in edit mode, encodes the overflow change as a code. addIListener closes the screen on success,
 * so the list screen reloads in onResume.
 */
package com.caltazo.session.Administrator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.saveUserInfo.saveUserInfoRequest;
import com.caltazo.session.Model.RequestModel.saveUserInfo.saveUserInfoRequestParam;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getPersonInfoModel.ManageInfoItem;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

public class RegionManageAddActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_region_manage_add_areaname)
    EditText et_region_manage_add_areaname;
    @BindView(R.id.et_region_manage_add_managename)
    EditText et_region_manage_add_managename;
    @BindView(R.id.et_region_manage_add_sPhone)
    EditText et_region_manage_add_sPhone;
    @BindView(R.id.et_region_manage_add_budgetPrice)
    EditText et_region_manage_add_budgetPrice;
    @BindView(R.id.tv_region_manage_add_add)
    TextView tv_region_manage_add_add;
    @BindView(R.id.sw_budget_overflow)
    Switch sw_budget_overflow;
    @BindView(R.id.ll_region_manage_add_areaname)
    LinearLayout ll_region_manage_add_areaname;
    @BindView(R.id.et_budget_overflow)
    EditText et_budget_overflow;

    /**
     * 0 creates a person and 1 edits one; it defaults to 0 when the extra is absent.
     */
    private int type = 0;
    private NResult userInfo;

    @BindView(R.id.tv_region_manage_add_managename)
    TextView tv_region_manage_add_managename;

    /**
     * Present only in edit mode. saveUserInfo reads its uid and stored overflow flag when type is
     * 1.
     */
    private ManageInfoItem manageInfoItem;
    private int roleType;
    /**
     * Mirrors the switch; it is set by the change listener and by setManageInfoItem.
     */
    private boolean switchStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.region_manage_add_activity);
        type = getIntent().getIntExtra("type", 0);
        roleType = getIntent().getIntExtra("roleType", 0);
        manageInfoItem = (ManageInfoItem) getIntent().getSerializableExtra("manageInfoItem");
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setTitle("添加人员");
        tv_region_manage_add_add.setOnClickListener(this);
        // The listener is attached before setManageInfoItem runs. In edit mode, a setChecked call
        // that changes the state therefore also reveals the overflow amount field.
        sw_budget_overflow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                switchStatus = isOn;
                LogUtils.d("", "开关--------" + switchStatus);
                if (isOn) {
                    et_budget_overflow.setVisibility(View.VISIBLE);
                } else {
                    et_budget_overflow.setVisibility(View.GONE);
                    // Clearing the amount when the switch is turned off makes saveUserInfo send
                    // "0" as the add budget.
                    et_budget_overflow.setText("");
                }
            }
        });
        // Edit mode fills the form from the passed item; create mode leaves it blank.
        if (type == 1) {
            setManageInfoItem(manageInfoItem);
        }
        // For roleType 1 the area row is hidden. saveUserInfo then skips the area check and never
        // sends an area name.
        if (roleType == 1) {
            ll_region_manage_add_areaname.setVisibility(View.GONE);
            tv_region_manage_add_managename.setText("责任人姓名");
        }
    }

    private void setManageInfoItem(ManageInfoItem manageInfoItem) {
        // switchStatus and the switch start from the stored overflow flag. This way an untouched
        // switch in edit mode yields "unchanged" codes (1 or 2) in saveUserInfo().
        switchStatus = manageInfoItem.isOverflow();
        sw_budget_overflow.setChecked(manageInfoItem.isOverflow());
        et_region_manage_add_areaname.setText(manageInfoItem.getSAreaName());
        et_region_manage_add_managename.setText(manageInfoItem.getUser_realname());
        et_region_manage_add_sPhone.setText(manageInfoItem.getUser_name());
        et_region_manage_add_budgetPrice.setText(manageInfoItem.getBudgetPrice());
    }


    private IListener<String> addIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "添加人员---" + s);
            BaseResponseModel baseResponseModel = JSONObject.parseObject(s, BaseResponseModel.class);
            // A zero nErrCode ends this screen; any other code shows the server's description and
            // keeps the form open so the user can retry.
            if (baseResponseModel.getnErrCode() == 0) {
                finish();
            } else {
                StateToast.showShort(baseResponseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };


    /**
     * Validates in this order: area (roleType 0 only), real name, phone, budget. The first empty
     * field shows a toast and returns before any request is built. An empty overflow amount is
     * sent as "0".
     */
    private void saveUserInfo() {
        String sAreaName = et_region_manage_add_areaname.getText().toString();
        String user_realname = et_region_manage_add_managename.getText().toString();
        String user_name = et_region_manage_add_sPhone.getText().toString();
        String budgetPrice = et_region_manage_add_budgetPrice.getText().toString();
        String addbudgetPrice = et_budget_overflow.getText().toString();
        if (roleType == 0) {
            if (sAreaName.isEmpty()) {
                StateToast.showShort("请填写区域名称");
                return;
            }
        }
        if (user_realname.isEmpty()) {
            StateToast.showShort("请填写责任人姓名");
            return;
        }
        if (user_name.isEmpty()) {
            StateToast.showShort("请填写责任人的手机号码");
            return;
        }
        if (budgetPrice.isEmpty()) {
            StateToast.showShort("请填写预算金额");
            return;
        }
        if (addbudgetPrice.isEmpty()) {
            addbudgetPrice = "0";
        }
        saveUserInfoRequest saveUserInfoRequest = new saveUserInfoRequest();
        saveUserInfoRequestParam param = new saveUserInfoRequestParam();
        // Area and real name are sent for roleType 0, and only the real name for roleType 1; other
        // role values send neither.
        if (roleType == 0) {
            param.setsAreaName(sAreaName);
            param.setUser_realname(user_realname);
        }
        if (roleType == 1) {
            param.setUser_realname(user_realname);
        }
        String interfaceName = "";
        // Create mode sends the current user's id; edit mode sends the edited person's uid. Any
        // other type leaves interfaceName empty.
        if (type == 0) {
            interfaceName = "addUserInfo";
            param.setUser_id(userInfo.getUser_id());
        } else if (type == 1) {
            interfaceName = "saveUserInfo";
            param.setUid(manageInfoItem.getUid());
            // 由原有的溢出状态和当前开关状态组合得到 isoverflow 码
            int isoverflow = 0;
            // The four branches cover every pair of stored flag and switch state. For example,
            // stored true with the switch left on gives 1, stored false left off gives 2, stored
            // true turned off gives 3, and stored false turned on gives 4.
            if (manageInfoItem.isOverflow() && switchStatus) {
                isoverflow = 1;
            } else if (!manageInfoItem.isOverflow() && !switchStatus) {
                isoverflow = 2;
            } else if (manageInfoItem.isOverflow() && !switchStatus) {
                isoverflow = 3;
            } else if (!manageInfoItem.isOverflow() && switchStatus) {
                isoverflow = 4;
            }
            param.setIsoverflow(isoverflow);
        }
        param.setUser_name(user_name);
        param.setBudgetPrice(budgetPrice);
        param.setAddbudgetPrice(addbudgetPrice);
        saveUserInfoRequest.setParam(param);
        saveUserInfoRequest.setType(interfaceName);
        NetUtil.postJson(RegionManageAddActivity.this, Api.actApiPort, saveUserInfoRequest, addIListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_region_manage_add_add:
                saveUserInfo();
                break;
        }
    }

    /**
     * Fills a custom dialog: areaName and managerName go into the two title views and phoneNumber
     * into the price view. The OK button only dismisses the dialog.
     */
    private void showTipDialog(String areaName, String managerName, String phoneNumber) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.region_manage_add_tip_dialog, null, false);
        TextView tv_region_manage_add_tip_ok = dialogView.findViewById(R.id.tv_region_manage_add_tip_ok);
        TextView tv_region_manage_add_tip_price = dialogView.findViewById(R.id.tv_region_manage_add_tip_price);
        TextView tv_region_manage_addprice_title1 = dialogView.findViewById(R.id.tv_region_manage_addprice_title1);
        TextView tv_region_manage_addprice_title2 = dialogView.findViewById(R.id.tv_region_manage_addprice_title2);
        tv_region_manage_addprice_title1.setText(areaName);
        tv_region_manage_addprice_title2.setText(managerName);
        tv_region_manage_add_tip_price.setText(phoneNumber);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        tv_region_manage_add_tip_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The 315 dp width is converted to pixels and applied after show(), once the dialog window
        // has been set up.
        dialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
