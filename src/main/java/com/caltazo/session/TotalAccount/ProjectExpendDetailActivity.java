/*
 * Shows a project's spending summary and a dated list of expenditure entries. onCreate reads the
 * user info from the intent and posts a getlockExpenditureLog request keyed by its project id. The
 * reply fills a percent ring, several price fields and the list. Each logged day becomes one
 * inflated block with its entries nested inside it, appended under ll_p_expend_list.
 */
package com.caltazo.session.TotalAccount;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequestParam;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getlockExpenditureLog.Log;
import com.caltazo.session.Model.ResponseModel.getlockExpenditureLog.getlockExpenditureLogModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.CirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class ProjectExpendDetailActivity extends BaseActivity {

    @BindView(R.id.ll_p_expend_list)
    LinearLayout ll_p_expend_list;
    @BindView(R.id.chart_expend)
    CirclePercentView chart;
    @BindView(R.id.tv_account_expend_proportion)
    TextView tv_account_expend_proportion;
    @BindView(R.id.tv_account_expend_actCost)
    TextView tv_account_expend_actCost;
    @BindView(R.id.tv_account_expend_wcPrice)
    TextView tv_account_expend_wcPrice;
    @BindView(R.id.tv_account_expend_surplusPrice)
    TextView tv_account_expend_surplusPrice;
    @BindView(R.id.tv_account_expend_createTime)
    TextView tv_account_expend_createTime;
    @BindView(R.id.tv_account_expend_hfPrice)
    TextView tv_account_expend_hfPrice;

    /**
     * Supplied by the caller; its project id is the only request parameter.
     */
    private NResult userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the request below, which needs the project id.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setContent(R.layout.activity_project_expend_detail);
        setTitle("项目支出明细");
        getlockExpenditureLog();
    }

    private void getlockExpenditureLog() {
        getUserDataRequest request = new getUserDataRequest();
        getUserDataRequestParam param = new getUserDataRequestParam();
        param.setProjectid(userInfo.getProjectid());
        request.setParam(param);
        request.setType("getlockExpenditureLog");
        NetUtil.postJson(this, Api.actApiPort, request, expenditureLogIListener);
    }

    private IListener<String> expenditureLogIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "支出明细---" + s);
            getlockExpenditureLogModel responseModel = JSONObject.parseObject(s, getlockExpenditureLogModel.class);
            if (responseModel.getNErrCode()==0) {
                // The proportion is a fraction scaled to a whole percent and truncated by the int
                // cast, so 0.456 gives 45 for both the ring and its label.
                chart.startView((int) (responseModel.getNResult().getProjectData().getProportion() * 100.0));
                tv_account_expend_proportion.setText((int) (responseModel.getNResult().getProjectData().getProportion() * 100.0) + "%");
                // Prices are shown exactly as the server sends them after a currency sign, with no
                // formatting here.
                tv_account_expend_actCost.setText("¥" + responseModel.getNResult().getProjectData().getActCost());
                tv_account_expend_wcPrice.setText("¥" + responseModel.getNResult().getProjectData().getWcPrice());
                tv_account_expend_surplusPrice.setText("¥" + responseModel.getNResult().getProjectData().getSurplusPrice());
                tv_account_expend_createTime.setText("截至" + responseModel.getNResult().getProjectData().getCreateTime());
                tv_account_expend_hfPrice.setText("当前场次优化已花费 ￥" + responseModel.getNResult().getProjectData().getWcPrice());


                // The list is built only on error code 0; any other code shows the server's
                // description instead.
                initList(responseModel.getNResult().getExpenditureLog());
            } else {
                StateToast.showShort(responseModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Appends rather than replaces, so each call adds another copy of the days to the container;
     * views are inflated with the application context and no parent, then attached with addView.
     */
    private void initList(List<Log> log) {
        for (int i = 0; i < log.size(); i++) {
            View item_expend = View.inflate(getApplicationContext(), R.layout.p_expend_list_item, null);
            LinearLayout p_expend_list_item_d = item_expend.findViewById(R.id.p_expend_list_item_d);
            TextView tv_personal_detail_date = item_expend.findViewById(R.id.tv_personal_detail_date);
            tv_personal_detail_date.setText(log.get(i).getDate());
            // Each entry's title and content go into their own detail row inside that day's block,
            // in the order the server sends them.
            for (int j = 0; j < log.get(i).getList().size(); j++) {
                View item_detail = View.inflate(getApplicationContext(), R.layout.p_expend_list_item_detail, null);
                TextView tv_project_expend_title = item_detail.findViewById(R.id.tv_project_expend_title);
                TextView tv_project_expend_content = item_detail.findViewById(R.id.tv_project_expend_content);
                tv_project_expend_content.setText(log.get(i).getList().get(j).getContent());
                tv_project_expend_title.setText(log.get(i).getList().get(j).getTitle());
                p_expend_list_item_d.addView(item_detail);
            }
            ll_p_expend_list.addView(item_expend);
        }
    }
}
