/*
 * Shows the occupancy-rate home screen for a logged-in user. It reads a user record from the
 * launching Intent, checks once on creation whether a newer app version exists, and fetches a
 * summary each time the screen resumes or is pulled to refresh. The summary response fills the
 * header text views and feeds the inner Adapter. Each row button in the Adapter opens a detail
 * screen chosen by the item's type, and every request and navigation shares the same user record,
 * so the Intent must carry it under "userInfo".
 */
package com.caltazo.session.OccupancyRate;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequest;
import com.caltazo.session.Model.RequestModel.ResponsibleAccountRequest.ResponsibleAccountRequestParam;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.ProSelInfoModel;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.R;
import com.caltazo.session.SettingActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.util.TextProtocalUtils;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class OccupancyRateHomeActivty extends BaseActivity implements View.OnClickListener {


    /**
     * User record from the launching Intent; proSelInfo reads its pId, project id and user id, and
     * every screen opened from here receives it under the same extra key.
     */
    private NResult userInfo;
    @BindView(R.id.tv_home_tip)
    TextView tv_home_tip;
    @BindView(R.id.ll_occupancy_rate_total_mount)
    LinearLayout ll_occupancy_rate_total_mount;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_rate_sMovieName)
    TextView tv_rate_sMovieName;
    @BindView(R.id.tv_rate_allnum)
    TextView tv_rate_allnum;
    @BindView(R.id.tv_rate_actCost)
    TextView tv_rate_actCost;
    @BindView(R.id.tv_rate_lockmoney)
    TextView tv_rate_lockmoney;
    @BindView(R.id.tv_rate_locknum)
    TextView tv_rate_locknum;
    @BindView(R.id.lv_rate_home)
    NotScrollListview lv_rate_home;
    @BindView(R.id.tv_rate_home_exit)
    TextView tv_rate_home_exit;
    @BindView(R.id.tv_rate_time)
    TextView tv_rate_time;
    @BindView(R.id.ll_head_right)
    LinearLayout ll_head_right;
    @BindView(R.id.iv_cr_code_close)
    ImageView iv_cr_code_close;
    @BindView(R.id.rl_crcode_dialog)
    RelativeLayout rl_crcode_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_occupancy_rete_home_layout);
        setTitle("上座率优化");
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        // onClick handles only the exit view, so taps on this block do nothing until a successful
        // summary load replaces the listener with one that opens the optimize screen.
        ll_occupancy_rate_total_mount.setOnClickListener(this);
        tv_rate_home_exit.setOnClickListener(this);
        // The callback reports which clickable part of the tip text was tapped; only position 0
        // reveals the rl_crcode_dialog overlay, which iv_cr_code_close hides again.
        TextProtocalUtils.getBuilder().click(getResources().getString(R.string.tip), getResources().getColor(R.color.blue), new TextProtocalUtils.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    rl_crcode_dialog.setVisibility(View.VISIBLE);
                }
            }
        }, "查看客服联系方式").clickInto(tv_home_tip);
        // A pull-down re-sends the summary request, and both callbacks of proSelIListener stop the
        // spinner through stopRefresh.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                proSelInfo();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean canPullDown) {

            }
        });
        // The right-hand header action is a plain blue text view, but the click listener sits on
        // its container, so the whole container opens settings.
        TextView tv = new TextView(this);
        tv.setTextColor(Color.parseColor("#FF167FE5"));
        tv.setText("设置");
        ll_head_right.addView(tv);

        ll_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        iv_cr_code_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_crcode_dialog.setVisibility(View.GONE);
            }
        });
        // Only proSelIListener dismisses this indicator, after onResume has sent the summary
        // request; the version check's callbacks never touch it.
        showLoading();
        appVersionUpdate();
    }
    /**
     * Asks the server at Api.apiPort for the latest version, sending the platform name and the
     * version string written here; versionIListener handles the reply.
     */
    private  void appVersionUpdate(){
        AppVersionUpdateRequest request=new AppVersionUpdateRequest();
        AppVersionUpdateParam param=new AppVersionUpdateParam();
        request.setType("getVersion");
        param.setType("Android");
        param.setVersion("2.1.2");
        request.setParam(param);
        NetUtil.postJson(this, Api.apiPort, request, versionIListener);
    }
    /**
     * The dialog appears only when the code is 0 and data carries a non-null target version; any
     * other reply or a network error is only logged.
     */
    private IListener<String> versionIListener=new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("MainActivity","版本更新---"+response);
            AppVersionModel model=JSONObject.parseObject(response,AppVersionModel.class);
            if(model.getCode()==0){
                if(model.getData()!=null&&model.getData().getTarget()!=null) {
                    showUpdateDialog(model.getData());
                }
            }
        }

        @Override
        public void onError(Throwable errMsg) {
           errMsg.printStackTrace();
        }
    };
    /**
     * Builds a dialog that can't be cancelled by Back or an outside tap, showing "V" plus the
     * target version and the server's message. When force equals 1 the cancel button is hidden, so
     * the only action left is opening the download link.
     */
    private void showUpdateDialog(Data data){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.update_dialog, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog builderDialog = builder.create();
        builderDialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        builderDialog.setCancelable(false);
        Button bt_update_ok = view.findViewById(R.id.bt_update_ok);
        Button bt_update_cancel = view.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = view.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = view.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V"+data.getTarget());
        tv_version_msg.setText(data.getMessage());
        if(data.getForce()==1){
           bt_update_cancel.setVisibility(View.GONE);
        }
        bt_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the Android download URL from the reply to whatever app handles it; the
                // dialog is not dismissed here.
                Uri uri = Uri.parse(data.getUrl().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        bt_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderDialog.dismiss();
            }
        });
        builderDialog.show();
        // The width is 315 passed through DensityUtil.dip2px and the height follows the content;
        // this is set after show().
        builderDialog.getWindow().setLayout(DensityUtil.dip2px(getApplicationContext(),315), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Runs the summary request on every resume, including the first one after onCreate, so the
     * data reloads when returning from the detail and settings screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        proSelInfo();
    }

    // 停止刷新
    private void stopRefresh() {
        // The null check covers calls after unbind has cleared the bound views;
        // setRefreshing(false) runs only while a refresh is in progress.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void proSelInfo() {
        ResponsibleAccountRequest request = new ResponsibleAccountRequest();
        ResponsibleAccountRequestParam param = new ResponsibleAccountRequestParam();
        // userInfo must be non-null here, which holds only if the launching Intent carried it.
        param.setpId(userInfo.getPId());
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        request.setParam(param);
        request.setType("proSelInfo");
        NetUtil.postJson(this, Api.actApiPort, request, proSelIListener);
    }

    private IListener<String> proSelIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            // Both callbacks stop the spinner and dismiss loading before anything else, so a
            // failed or non-zero reply still clears both indicators.
            stopRefresh();
            dismissLoading();
            LogUtils.d("", "上座率首页---" + response);
            final ProSelInfoModel model = JSONObject.parseObject(response, ProSelInfoModel.class);
            if (model.getNErrCode() == 0) {
                tv_rate_sMovieName.setText(model.getNResult().getSMovieName());
                // Appending an empty string turns each value into a String, so a numeric value is
                // shown as text rather than passed to the setText overload that takes a resource
                // id.
                tv_rate_allnum.setText(model.getNResult().getAllnum() + "");
                tv_rate_actCost.setText(model.getNResult().getActCost() + "");
                tv_rate_lockmoney.setText(model.getNResult().getLockmoney() + "");
                tv_rate_locknum.setText(model.getNResult().getLocknum() + "");
                lv_rate_home.setAdapter(new Adapter(model));
                tv_rate_time.setText("数据更新至" + model.getNResult().getTime());
                ll_occupancy_rate_total_mount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OccupancyRateHomeActivty.this, OccupancyRateOptimizeActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        startActivity(intent);
                    }
                });

            } else {
                // A non-zero nErrCode shows the server's description as a toast and leaves the
                // previous values on screen.
                StateToast.showShort(model.getNDescription());
            }
        }

        @Override
        public void onError(Throwable errMsg) {
            dismissLoading();
            stopRefresh();
        }
    };

    /**
     * Only the exit view is handled. Tapping it opens login, turns off auto-login, clears the
     * saved login data and finishes this screen, so Back does not return to it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rate_home_exit:
                startActivity(new Intent(this, LoginActivity.class));
                SharedPreferencesHelper.getInstance().isAutoLogin(false);
                SharedPreferencesHelper.getInstance().clearUserLoginInfo();
                finish();
                break;
        }
    }

    /**
     * Lists the query items from one summary reply; it keeps the whole model because both row 2's
     * label and type 3's route read the isset flag from it.
     */
    class Adapter extends BaseAdapter {

        private List<SerchItem> list;
        private ProSelInfoModel infoModel;

        public Adapter(ProSelInfoModel infoModel) {
            this.infoModel = infoModel;
            this.list = infoModel.getNResult().getList();
        }

        @Override
        public int getCount() {
            // The list from the reply is used as is; a null list would make this throw.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so each row's
            // views and listener belong only to the item at this position.
            View view = View.inflate(getApplicationContext(), R.layout.rate_home_list_item, null);
            TextView tv_rate_home_list_item_title = view.findViewById(R.id.tv_rate_home_list_item_title);
            TextView tv_rate_home_list_item_subtitle = view.findViewById(R.id.tv_rate_home_list_item_subtitle);
            TextView tv_rate_home_list_item_serach = view.findViewById(R.id.tv_rate_home_list_item_serach);
            final SerchItem item = list.get(position);
            tv_rate_home_list_item_title.setText(item.getTitle());
            tv_rate_home_list_item_subtitle.setText(item.getSubtitle());
            // When isset is false, the row at position 2 gets a different button text and a blue
            // lined style, while positions 0, 1 and 3 keep the default. This check uses the row
            // position, but the click route below uses the item's type, so the label and the route
            // match only when the type-3 item is third in the list.
            if (position == 2 && !infoModel.getNResult().getIsset()) {
                tv_rate_home_list_item_serach.setText("去设置");
                tv_rate_home_list_item_serach.setTextColor(Color.parseColor("#FF167FE5"));
                tv_rate_home_list_item_serach.setBackground(getResources().getDrawable(R.drawable.blue_line_bt_bg));
            }
            tv_rate_home_list_item_serach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查询
                    if (item.getType() == 1) {
                        // Type 1 opens the first-day data screen; every branch passes the user
                        // record and the tapped item under "typeAndId".
                        Intent intent = new Intent(OccupancyRateHomeActivty.this, TheFirstDayDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);
                    } else if (item.getType() == 2) {
                        Intent intent = new Intent(OccupancyRateHomeActivty.this, ThePrimeTimeDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);
                    } else if (item.getType() == 3) {
                        // For type 3, isset decides the target: when true the city time data
                        // screen opens, otherwise CitySelectActivivty opens with the same extras.
                        if (infoModel.getNResult().getIsset()) {
                            //查询
                            Intent intent = new Intent(OccupancyRateHomeActivty.this, TheAppointCityTimeDataActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("typeAndId", item);
                            startActivity(intent);

                        } else {
                            //去设置
                            Intent intent = new Intent(OccupancyRateHomeActivty.this, CitySelectActivivty.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("typeAndId", item);
                            startActivity(intent);
                        }

                    } else {
                        // Any type other than 1, 2 or 3 falls back to the prime-time data screen,
                        // the same target as type 2.
                        Intent intent = new Intent(OccupancyRateHomeActivty.this, ThePrimeTimeDataActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        intent.putExtra("typeAndId", item);
                        startActivity(intent);
                    }
                }
            });

            return view;
        }


    }

}
