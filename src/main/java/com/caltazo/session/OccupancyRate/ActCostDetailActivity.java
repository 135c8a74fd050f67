/*
 * Shows a project's budget details as a vertical timeline list. On creation it reads the user info
 * and project type from the launching intent, picks a title for that type, and posts a SelProPrice
 * request with the project id and type. The response listener parses the JSON and either fills the
 * list through the inner adapter, shows the empty-state image, or toasts the server's description.
 * The adapter marks the first row and hides the connecting lines above the first row and below the
 * last.
 */
package com.caltazo.session.OccupancyRate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.projecttypeRequest.projecttypeParam;
import com.caltazo.session.Model.RequestModel.projecttypeRequest.projecttypeRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.SelProPriceModel.SelProPriceItem;
import com.caltazo.session.Model.ResponseModel.SelProPriceModel.SelProPriceModel;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * 预算明细
 */
public class ActCostDetailActivity extends BaseActivity {

    /**
     * Bound fields are package-visible because the binding class assigns them directly.
     */
    @BindView(R.id.lv_actcost_detail)
    ListView lv_actcost_detail;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Login payload passed as a Serializable extra, of which only the project id is used; the
     * intent must carry it, or SelProPrice dereferences null.
     */
    private NResult userInfo;
    private int projecttype;    // 1： 上座率优化，2：场次优化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.actcost_detail_activity);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        // Defaults to 0 when the extra is absent, which selects the generic title yet is still
        // sent as the project type.
        projecttype = getIntent().getIntExtra("projecttype", 0);
        // For example, 1 gives the occupancy-rate title, 2 the session-optimization title, and any
        // other value the generic one.
        setTitle(projecttype == 1 ? "上座率预算明细" : projecttype == 2 ? "场次优化预算明细" : "预算明细");
        // Issued once per creation; the reply arrives asynchronously in selProPriceIListener.
        SelProPrice();
    }

    private void SelProPrice() {
        projecttypeRequest request = new projecttypeRequest();
        projecttypeParam param = new projecttypeParam();

        param.setProjectid(userInfo.getProjectid());
        param.setProjecttype(projecttype);
        request.setParam(param);

        // The type string selects the backend operation on the shared act API port.
        request.setType("SelProPrice");
        NetUtil.postJson(this, Api.actApiPort, request, selProPriceIListener);
    }

    /**
     * Initialised with the activity object, so it already exists when onCreate calls SelProPrice.
     */
    private IListener<String> selProPriceIListener = new IListener<String>() {
        @Override
        public void onSuccess(String t) {
            LogUtils.d("", "预算明细---" + t);
            SelProPriceModel selProPriceModel = JSONObject.parseObject(t, SelProPriceModel.class);
            // Zero means success; any other code skips the view updates and only shows the
            // description.
            if (selProPriceModel.getNErrCode() == 0) {
                boolean hasList = selProPriceModel.getNResult().getList() != null;
                // hasItems already implies hasList; a missing list and an empty list both show the
                // placeholder image instead of the list.
                boolean hasItems = hasList && selProPriceModel.getNResult().getList().size() > 0;

                if (hasList & hasItems) {
                    lv_actcost_detail.setVisibility(View.VISIBLE);
                    iv_empty.setVisibility(View.GONE);
                    // A new adapter wraps the response's list on each successful reply, so it is
                    // never given a null or empty list.
                    lv_actcost_detail.setAdapter(new SelProPriceAdapter(selProPriceModel.getNResult().getList()));
                } else {
                    lv_actcost_detail.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                }
            } else {
                // 提示
                StateToast.showShort(selProPriceModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // On transport failure, both views keep whatever visibility they already had.
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Inner class so rows can use the activity context for the dp conversion; row order sets the
     * timeline styling.
     */
    class SelProPriceAdapter extends BaseAdapter {

        List<SelProPriceItem> list;

        public SelProPriceAdapter(List<SelProPriceItem> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so each row's
            // styling starts from the layout defaults and never needs resetting.
            View view = View.inflate(getApplicationContext(), R.layout.selpproprice_item_layout, null);
            TextView tv_self_pro_price_title = view.findViewById(R.id.tv_self_pro_price_title);
            TextView tv_self_pro_price_time = view.findViewById(R.id.tv_self_pro_price_time);
            TextView tv_self_pro_price_cost = view.findViewById(R.id.tv_self_pro_price_cost);
            View v_self_pro_price_upline = view.findViewById(R.id.v_self_pro_price_upline);
            View v_self_pro_price_downline = view.findViewById(R.id.v_self_pro_price_downline);
            View v_self_pro_price_dot = view.findViewById(R.id.v_self_pro_price_dot);
            View v_self_pro_price_bluedot = view.findViewById(R.id.v_self_pro_price_bluedot);
            LinearLayout ll_self_pro_price_line = view.findViewById(R.id.ll_self_pro_price_line);

            // The first row hides its upper line, shows the blue dot instead of the plain one and
            // uses its own text colours; other rows get a 3dp left margin on the line container
            // instead.
            if (position == 0) {
                v_self_pro_price_upline.setVisibility(View.INVISIBLE);
                v_self_pro_price_dot.setVisibility(View.GONE);
                v_self_pro_price_bluedot.setVisibility(View.VISIBLE);

                tv_self_pro_price_title.setTextColor(Color.parseColor("#FF167FE5"));
                tv_self_pro_price_time.setTextColor(Color.parseColor("#FF167FE5"));
                tv_self_pro_price_cost.setTextColor(Color.parseColor("#FFFF4F6A"));

            } else {
                // The cast requires the line container to sit inside a LinearLayout in the row
                // layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_self_pro_price_line.getLayoutParams();
                params.leftMargin = DensityUtil.dip2px(ActCostDetailActivity.this, 3);
                ll_self_pro_price_line.setLayoutParams(params);
            }

            // The last row hides its lower line; with a single item, row 0 is both first and last,
            // so both lines are hidden.
            if (position == list.size() - 1) {
                v_self_pro_price_downline.setVisibility(View.INVISIBLE);
            }

            SelProPriceItem item = list.get(position);
            tv_self_pro_price_title.setText(item.getTitle());
            tv_self_pro_price_time.setText(item.getCreatetime());
            tv_self_pro_price_cost.setText(item.getActCost());
            return view;
        }
    }
}
