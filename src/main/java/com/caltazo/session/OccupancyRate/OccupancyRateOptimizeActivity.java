/*
 * Shows a summary of lock records for the user's project and lets the user export one record as a
 * file. On create, and again on each pull-to-refresh, `getLockActList` posts a "getLockActList"
 * request; `lockActListIListener` fills the header totals and gives the list a fresh `Adapter`.
 * Tapping a row's icon posts "getLockorder" through `downloadexcel`, and the reply is kept in
 * `lockorder`. Once WRITE_EXTERNAL_STORAGE is granted, either at once or later through
 * `onRequestPermissionsResult`, `downLoad` fetches the file named in that reply. `userInfo` from
 * the launching intent feeds both requests and the screens this one opens.
 */
package com.caltazo.session.OccupancyRate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.DownRateOrder.DownRateOrderParam;
import com.caltazo.session.Model.RequestModel.DownRateOrder.DownRateOrderRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.ResponseModel.GetLockActList.GetLockActListModel;
import com.caltazo.session.Model.ResponseModel.GetLockActList.LockItem;
import com.caltazo.session.Model.ResponseModel.GetLockActList.LockItemData;
import com.caltazo.session.Model.ResponseModel.GetLockorder.GetLockorder;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class OccupancyRateOptimizeActivity extends BaseActivity {
    @BindView(R.id.lv_rate_optimize_data)
    NotScrollListview lv_rate_optimize_data;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_rate_optimize_allnum)
    TextView tv_rate_optimize_allnum;
    @BindView(R.id.tv_rate_optimize_time)
    TextView tv_rate_optimize_time;
    @BindView(R.id.tv_rate_optimize_actCost)
    TextView tv_rate_optimize_actCost;
    @BindView(R.id.tv_rate_optimize_lockmoney)
    TextView tv_rate_optimize_lockmoney;
    @BindView(R.id.tv_rate_optimize_locknum)
    TextView tv_rate_optimize_locknum;
    @BindView(R.id.tv_rate_optimize_down)
    TextView tv_rate_optimize_down;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_rate_optimize_actCost)
    RelativeLayout rl_rate_optimize_actCost;
    /**
     * Must arrive in the launching intent under "userInfo"; `getLockActList` dereferences it on
     * the first call in `onCreate`.
     */
    private NResult userInfo;
    /**
     * Holds the last export reply so `downLoad` can still read it when the permission result
     * arrives later in a separate callback.
     */
    private GetLockorder lockorder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.occupancy_rete_optimize);
        setTitle("上座率优化方案");
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        // A pull re-runs the list request; the spinner is stopped by `stopRefresh` in either
        // listener callback.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getLockActList();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        // Both callbacks of `lockActListIListener` dismiss this loading dialog, whether the call
        // succeeds or fails.
        showLoading();
        getLockActList();
        // Opens the cost detail screen with the same `userInfo` and a fixed projecttype of 1.
        rl_rate_optimize_actCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OccupancyRateOptimizeActivity.this,ActCostDetailActivity.class);
                intent.putExtra("userInfo",userInfo);
                intent.putExtra("projecttype",1);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends pId, projectid and user_id with type "getLockActList" to `Api.actApiPort`; the reply
     * is handled by `lockActListIListener`. Runs on create, on pull-to-refresh and after every
     * export reply.
     */
    private void getLockActList() {
        ResponsibleAccountRequest requestModel = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam param = new ResponsibleAccountRequestParam();
        param.setpId(userInfo.getPId());
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        requestModel.setParam(param);
        requestModel.setType("getLockActList");
        NetUtil.postJson(this, Api.actApiPort, requestModel, lockActListIListener);
    }

    /**
     * Handles list replies from every caller, so it clears both the loading dialog and the pull
     * spinner, whichever one is showing.
     */
    private IListener<String> lockActListIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            dismissLoading();
            stopRefresh();
            LogUtils.d("","上座率优化方案---"+response);
            GetLockActListModel getLockActListModel = JSONObject.parseObject(response,GetLockActListModel.class);
            // On a nonzero error code only the server description is toasted; the totals and list
            // from the previous successful reply stay on screen.
            if (getLockActListModel.getNErrCode()==0){
                // Concatenating with "" makes the value a CharSequence, so `setText` never treats
                // a number as a string resource id.
                tv_rate_optimize_allnum.setText("" + getLockActListModel.getNResult().getAllnum());
                tv_rate_optimize_time.setText("数据更新至" + getLockActListModel.getNResult().getTime());
                tv_rate_optimize_actCost.setText(""+getLockActListModel.getNResult().getActCost());
                tv_rate_optimize_lockmoney.setText(""+getLockActListModel.getNResult().getLockmoney());
                tv_rate_optimize_locknum.setText(""+getLockActListModel.getNResult().getLocknum());
                List<LockItem> sj = getLockActListModel.getNResult().getSj();
                // An empty list shows `ll_empty` in place of the list; a non-empty one gets a new
                // `Adapter` on each successful reply.
                if (sj.size()>0){
                    lv_rate_optimize_data.setVisibility(View.VISIBLE);
                    lv_rate_optimize_data.setAdapter(new Adapter(sj));
                    ll_empty.setVisibility(View.GONE);
                }else {
                    ll_empty.setVisibility(View.VISIBLE);
                    lv_rate_optimize_data.setVisibility(View.GONE);
                }
                // The export-range button gets its click listener only after a successful reply,
                // and the listener is set again on each one.
                tv_rate_optimize_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(),TheRangeDownRateFileActivity.class);
                        intent.putExtra("userInfo",userInfo);
                        startActivity(intent);
                    }
                });
            }else {
                StateToast.showShort(getLockActListModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable t) {
            dismissLoading();
            stopRefresh();
        }
    };
    /**
     * Gives one row per `LockItem`; inside each row, one child view is added per `LockItemData`.
     */
    class Adapter extends BaseAdapter{
        private List<LockItem> sj;

        public Adapter(List<LockItem> sj) {
            this.sj = sj;
        }

        @Override
        public int getCount() {
            return sj.size();
        }

        @Override
        public Object getItem(int i) {
            return sj.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and `view` is never reused, so settings such
            // as the download icon never carry over from another row.
            View inflate = View.inflate(getApplicationContext(), R.layout.occupancy_rete_optimize_item, null);
            LinearLayout ll_rate_optimize_item_data = inflate.findViewById(R.id.ll_rate_optimize_item_data);
            TextView tv_rate_optimize_dCreateTime = inflate.findViewById(R.id.tv_rate_optimize_dCreateTime);
            ImageView iv_rate_optimize_down = inflate.findViewById(R.id.iv_rate_optimize_down);
            final LockItem lockItem = sj.get(i);
            List<LockItemData> list = lockItem.getList();
            tv_rate_optimize_dCreateTime.setText("操作日期:"+lockItem.getdCreateTime());
            // The icon changes only when the item is marked as downloaded; otherwise the layout's
            // default image stays.
            if (lockItem.isIsdownload()){
                iv_rate_optimize_down.setImageResource(R.mipmap.down_times_order_icon);
            }
            // For example, a `LockItem` with three data entries gets three inflated child views
            // appended to `ll_rate_optimize_item_data`.
            for (int j = 0; j < list.size(); j++) {
                LockItemData lockItemData = list.get(j);
                View dataView = View.inflate(getApplicationContext(), R.layout.occupancy_rete_optimize_item_data, null);
                TextView tv_rate_optimize_item_date = dataView.findViewById(R.id.tv_rate_optimize_item_date);
                TextView tv_rate_optimize_item_hourSection = dataView.findViewById(R.id.tv_rate_optimize_item_hourSection);
                TextView tv_rate_optimize_item_allnum = dataView.findViewById(R.id.tv_rate_optimize_item_allnum);
                TextView tv_rate_optimize_item_locknum = dataView.findViewById(R.id.tv_rate_optimize_item_locknum);
                TextView tv_rate_optimize_item_lockmoney = dataView.findViewById(R.id.tv_rate_optimize_item_lockmoney);
                tv_rate_optimize_item_date.setText(lockItemData.getdPlayTime());
                tv_rate_optimize_item_hourSection.setText(lockItemData.getTimes());
                tv_rate_optimize_item_allnum.setText(""+lockItemData.getAllnum());
                tv_rate_optimize_item_locknum.setText(""+lockItemData.getLocknum());
                tv_rate_optimize_item_lockmoney.setText(""+lockItemData.getLockmoney());
                ll_rate_optimize_item_data.addView(dataView);
            }
            // `lockItem` is final so the click handler can capture it; its dCreateTime becomes the
            // createdate of the export request.
            iv_rate_optimize_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadexcel(lockItem.getdCreateTime());
                }
            });
            return inflate;
        }
    }
    //-----------------------取消刷新---------------------
    private void stopRefresh(){
        // The null check covers calls that arrive after the binding has cleared the view;
        // `setRefreshing(false)` is called only while the spinner is active.
        if(swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Shows the loading dialog and posts type "getLockorder" with projectid, user_id and the
     * record's create time; `downIListener` handles the reply.
     */
    private void downloadexcel(String createtime) {
        showLoading();
        DownRateOrderRequest requestModel = new DownRateOrderRequest();
        DownRateOrderParam param = new DownRateOrderParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setCreatedate(createtime);
        requestModel.setParam(param);
        requestModel.setType("getLockorder");
        NetUtil.postJson(this, Api.actApiPort, requestModel, downIListener);
    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            dismissLoading();
            LogUtils.d("","下载---"+response);
            // Saved in the field, not a local, because `downLoad` may run later from the
            // permission callback.
            lockorder = JSONObject.parseObject(response,GetLockorder.class);
            // The list is requested again before the error code is checked, so it reloads whether
            // the export succeeded or not.
            getLockActList();
            if (lockorder.getNErrCode()==0){
                startDownload();
            }else {
                StateToast.showShort(lockorder.getNDescription());
            }
        }

        @Override
        public void onError(Throwable t) {
            // A failed export request is only logged and the dialog dismissed; the user sees no
            // message.
            LogUtils.d("",t.toString());
            dismissLoading();
        }
    };
    //开始下载

    private void startDownload(){
        // Without WRITE_EXTERNAL_STORAGE the request with code 1 is made here, and downLoad runs
        // from onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }else {
            downLoad();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled prompt (empty results) downloads nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downLoad();
        }
    }

    //下载接口
    private void downLoad() {
        // Passes the `excelurl` and `filename` from the stored `lockorder` reply to `FileUtil`,
        // together with the application-wide context.
        FileUtil.downLoadFile(MyApplication.getMyContext(),lockorder.getNResult().getExcelurl(),lockorder.getNResult().getFilename());
        StateToast.showLong("导出成功");
    }
}
