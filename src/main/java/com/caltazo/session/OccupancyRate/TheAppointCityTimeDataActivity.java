/*
 * Shows a screen of daily session figures for one city and time range, loaded from the activity
 * API on every resume and on pull-to-refresh. The user and the selected item arrive as Intent
 * extras and are sent with both requests. A "firstDayAllInfo" request fills the summary texts, the
 * day list and the city and period pickers. A "downloadexcel" request returns a file URL and name,
 * which are kept in a field so the download can run at once or after the storage permission is
 * granted. Four summary rows open image tips in popups, and the date-fix link opens a dialog that
 * leads to city selection.
 */
package com.caltazo.session.OccupancyRate;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.Downloadexcel.DownloadexcelParam;
import com.caltazo.session.Model.RequestModel.Downloadexcel.DownloadexcelRequest;
import com.caltazo.session.Model.ResponseModel.GetLockorder.GetLockorder;
import com.caltazo.session.Model.ResponseModel.Getinfo.CityproItem;
import com.caltazo.session.Model.ResponseModel.Getinfo.Getinfo;
import com.caltazo.session.Model.ResponseModel.Getinfo.GetinfoItem;
import com.caltazo.session.Model.ResponseModel.Getinfo.NResult;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

/**
 * Handles its own clicks through onClick for the summary rows and the date-fix link; the city,
 * period and export taps get anonymous listeners only after a successful load.
 */
public class TheAppointCityTimeDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_appoint_city_data_sumnum)
    TextView tv_appoint_city_data_sumnum;
    @BindView(R.id.tv_appoint_city_data_time)
    TextView tv_appoint_city_data_time;
    @BindView(R.id.tv_appoint_city_data_dPlayTime)
    TextView tv_appoint_city_data_dPlayTime;
    @BindView(R.id.tv_appoint_city_data_city)
    TextView tv_appoint_city_data_city;
    @BindView(R.id.tv_appoint_city_data_searchtime)
    TextView tv_appoint_city_data_searchtime;
    @BindView(R.id.tv_first_day_data_export)
    TextView tv_first_day_data_export;
    @BindView(R.id.iv_appoint_city_data_sumnum)
    ImageView iv_appoint_city_data_sumnum;
    @BindView(R.id.iv_appoint_city_data_addnum)
    ImageView iv_appoint_city_data_addnum;
    @BindView(R.id.iv_appoint_city_data_yhnum)
    ImageView iv_appoint_city_data_yhnum;
    @BindView(R.id.iv_appoint_city_data_emptynum)
    ImageView iv_appoint_city_data_emptynum;
    @BindView(R.id.lv_appoint_day_data)
    NotScrollListview lv_appoint_day_data;

    @BindView(R.id.ll_appoint_city_data_sumnum)
    LinearLayout ll_appoint_city_data_sumnum;
    @BindView(R.id.ll_appoint_city_data_addnum)
    LinearLayout ll_appoint_city_data_addnum;
    @BindView(R.id.ll_appoint_city_data_yhnum)
    LinearLayout ll_appoint_city_data_yhnum;
    @BindView(R.id.ll_appoint_city_data_emptynum)
    LinearLayout ll_appoint_city_data_emptynum;
    @BindView(R.id.ll_appoint_city_data_city)
    LinearLayout ll_appoint_city_data_city;
    @BindView(R.id.ll_appoint_city_data_searchtime)
    LinearLayout ll_appoint_city_data_searchtime;
    @BindView(R.id.rl_city_select_dialog)
    RelativeLayout rl_city_select_dialog;
    @BindView(R.id.lv_appoint_city_select_dialog)
    ListView lv_appoint_city_select_dialog;
    @BindView(R.id.gv_appoint_time_select_dialog)
    GridView gv_appoint_time_select_dialog;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_appoint_city_data_time)
    LinearLayout ll_appoint_city_data_time;
    @BindView(R.id.tv_city_date_fix)
    TextView tv_city_date_fix;
    @BindView(R.id.ll_appoint_city_data_update_title)
    LinearLayout ll_appoint_city_data_update_title;
    @BindView(R.id.tv_appoint_city_data_update_title)
    TextView tv_appoint_city_data_update_title;


    /**
     * Logged-in user read from the "userInfo" extra; its project and user ids go into every
     * request, and it is passed on to the city selection screen.
     */
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;
    /**
     * Selected item read from the "typeAndId" extra; its id and type go into both requests, and it
     * is forwarded with userInfo when city selection is opened.
     */
    private SerchItem typeAndId;
    /**
     * Reply to the last export request, kept so downLoad can still read the URL and file name when
     * it runs later from the permission callback.
     */
    private GetLockorder lockorder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.appoint_city_time_data);
        // getinfo and downloadexcel read both extras without null checks, so the screen must be
        // started with "userInfo" and "typeAndId" set.
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");
        typeAndId = (SerchItem) getIntent().getSerializableExtra("typeAndId");
        setTitle("指定城市指定时段数据");
        tv_city_date_fix.setOnClickListener(this);
        ll_appoint_city_data_sumnum.setOnClickListener(this);
        ll_appoint_city_data_addnum.setOnClickListener(this);
        ll_appoint_city_data_yhnum.setOnClickListener(this);
        ll_appoint_city_data_emptynum.setOnClickListener(this);
        // The overlay is registered with this listener, but onClick has no case for its id, so a
        // tap on it falls to default and does nothing.
        rl_city_select_dialog.setOnClickListener(this);
        //下拉刷新事件监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same request as onResume, and the reply listener stops the
                // spinner.
                getinfo();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each summary row shows its own tip image below its icon. The negative x values move each
        // popup left of its anchor by a fixed number of dp, converted to pixels for the current
        // screen.
        switch (v.getId()) {
            case R.id.ll_appoint_city_data_sumnum:  //总排片数
                showPopWindow(R.mipmap.iv_appoint_city_data_sumnum, iv_appoint_city_data_sumnum, -DensityUtil.dip2px(this,90), 0);
                break;
            case R.id.ll_appoint_city_data_addnum:  //加映
                showPopWindow(R.mipmap.iv_appoint_city_data_addnum, iv_appoint_city_data_addnum, -DensityUtil.dip2px(this,85), 0);
                break;
            case R.id.ll_appoint_city_data_yhnum:  //优化数
                showPopWindow(R.mipmap.iv_appoint_city_data_yhnum, iv_appoint_city_data_yhnum, -DensityUtil.dip2px(this,101), 0);
                break;
            case R.id.ll_appoint_city_data_emptynum:  //空场数
                showPopWindow(R.mipmap.iv_appoint_city_data_emptynum, iv_appoint_city_data_emptynum, -DensityUtil.dip2px(this,161), 0);
                break;
            case R.id.tv_city_date_fix:
                // The city/period overlay is hidden first so it is not left open behind the
                // dialog.
                showProtocolMsgDialog();
                rl_city_select_dialog.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Wraps a single image in a PopupWindow sized to its content and drops it below the anchor,
     * shifted by x and y pixels. A new popup is built on every tap, and no reference is kept.
     */
    private void showPopWindow(int res, View anchor, int x,int y) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(res);
        //生成一个popWindow
        final PopupWindow popupWindow = new PopupWindow(iv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the popup take input focus and react to touches
        // outside its area.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //显示到锚点的下面
        popupWindow.showAsDropDown(anchor, x, y);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in onCreate, loads the data on first show and again each time the
        // user comes back, for example from CitySelectActivivty after changing the city.
        getinfo();
    }

    //刷新停止的方法
    private void stopRefresh() {
        // The isRefreshing check makes this a no-op after a plain load, where no pull is in
        // progress, so both listener paths can call it safely.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the same param set as downloadexcel (project id, user id, item id, item type) but
     * with request type "firstDayAllInfo"; the reply goes to firstDayAllInfoIListener.
     */
    private void getinfo() {
        showLoading();
        DownloadexcelRequest downloadexcelRequest = new DownloadexcelRequest();
        DownloadexcelParam param = new DownloadexcelParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setId(typeAndId.getId());
        param.setType(typeAndId.getType());
        downloadexcelRequest.setParam(param);
        downloadexcelRequest.setType("firstDayAllInfo");
        NetUtil.postJson(TheAppointCityTimeDataActivity.this, Api.actApiPort, downloadexcelRequest, firstDayAllInfoIListener);
    }

    /**
     * Handles the load reply. An error code of 0 means success; any other code shows the server's
     * description in a toast and leaves the screen as it was.
     */
    private IListener<String> firstDayAllInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            dismissLoading();
            stopRefresh();
            LogUtils.d("", "指定城市时段数据---" + s);
            // The reply is parsed without a null check, so a body that does not parse into a
            // Getinfo would fail on the next line.
            Getinfo getinfo = JSONObject.parseObject(s, Getinfo.class);
            if (getinfo.getNErrCode() == 0) {
                final NResult sessiondata = getinfo.getNResult();
                tv_appoint_city_data_sumnum.setText(sessiondata.getSumnum() + "");
                tv_appoint_city_data_time.setText(sessiondata.getTime() + "");
                tv_appoint_city_data_dPlayTime.setText(sessiondata.getdPlayTime()  + "上映首日");

                // A new adapter is set on every load, so the day list always shows the latest
                // reply.
                lv_appoint_day_data.setAdapter(new Adapter(sessiondata.getList()));
                tv_appoint_city_data_city.setText(sessiondata.getCity());
                tv_appoint_city_data_searchtime.setText(sessiondata.getSearchtime());
                // These listeners are attached only after a successful load and replaced on each
                // later load, so before the first reply, taps on export, city and period do
                // nothing.
                tv_first_day_data_export.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadexcel();
                    }
                });
                //城市选择dialog
                ll_appoint_city_data_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The city list and the period grid share one overlay. If it is hidden, it
                        // opens with only the city list visible; if it is showing (either picker),
                        // the tap closes it.
                        if (rl_city_select_dialog.getVisibility() == View.GONE) {
                            rl_city_select_dialog.setVisibility(View.VISIBLE);
                            lv_appoint_city_select_dialog.setVisibility(View.VISIBLE);
                            gv_appoint_time_select_dialog.setVisibility(View.GONE);
                            // The adapter is built from the same CityproItem objects each time, so
                            // expanded or collapsed flags set in CityMoreAdapter remain until a
                            // later load supplies new items.
                            lv_appoint_city_select_dialog.setAdapter(new CityMoreAdapter(sessiondata.getCitypro()));
                        } else {
                            rl_city_select_dialog.setVisibility(View.GONE);
                        }
                    }
                });
                //时间选择dialog
                ll_appoint_city_data_searchtime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the city picker, but this one shows the period grid and
                        // hides the city list.
                        if (rl_city_select_dialog.getVisibility() == View.GONE) {
                            rl_city_select_dialog.setVisibility(View.VISIBLE);
                            lv_appoint_city_select_dialog.setVisibility(View.GONE);
                            gv_appoint_time_select_dialog.setVisibility(View.VISIBLE);
                            gv_appoint_time_select_dialog.setAdapter(new PeriodSelectedAdapter(sessiondata.getTimeinfo()));
                        } else {
                            rl_city_select_dialog.setVisibility(View.GONE);
                        }
                    }
                });
                // For historical data, the four tip icons, the time row and the update row are
                // hidden, and the update title text is shown instead. Nothing in this method makes
                // them visible again.
                if (sessiondata.isIshistory()) {
                    iv_appoint_city_data_sumnum.setVisibility(View.GONE);
                    ll_appoint_city_data_time.setVisibility(View.INVISIBLE);
                    iv_appoint_city_data_addnum.setVisibility(View.GONE);
                    iv_appoint_city_data_yhnum.setVisibility(View.GONE);
                    iv_appoint_city_data_emptynum.setVisibility(View.GONE);
                    ll_appoint_city_data_update_title.setVisibility(View.GONE);
                    tv_appoint_city_data_update_title.setVisibility(View.VISIBLE);
                    tv_appoint_city_data_update_title.setText(sessiondata.getdPlayTime()  + "指定范围内全数据");
                }

            } else {
                StateToast.showShort(getinfo.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // On a network failure only the spinners are cleared; no message is shown and the old
            // data stays on screen.
            stopRefresh();
            dismissLoading();
        }
    };

    //导出
    private void downloadexcel() {
        showLoading();
        DownloadexcelRequest downloadexcelRequest = new DownloadexcelRequest();
        DownloadexcelParam param = new DownloadexcelParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setId(typeAndId.getId());
        param.setType(typeAndId.getType());
        downloadexcelRequest.setParam(param);
        downloadexcelRequest.setType("downloadexcel");
        NetUtil.postJson(TheAppointCityTimeDataActivity.this, Api.actApiPort, downloadexcelRequest, downIListener);
    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            dismissLoading();
            LogUtils.d("", "导出数据---" + s);
            // Stored in the field, not a local, because downLoad may run later from
            // onRequestPermissionsResult and reads it there.
            lockorder = JSONObject.parseObject(s, GetLockorder.class);
            if (lockorder.getNErrCode() == 0) {
                startDownload();
            } else {
                StateToast.showShort(lockorder.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
        }
    };
    //下载
    private void startDownload() {
        // When the storage permission is already granted, the download starts at once. Otherwise a
        // request is made with code 1, and the download continues only from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(TheAppointCityTimeDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(TheAppointCityTimeDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            downLoad();
        }
    }

    private void downLoad() {
        // Uses the application context and the excelurl and filename from the last export reply.
        FileUtil.downLoadFile(MyApplication.getMyContext(), lockorder.getNResult().getExcelurl(), lockorder.getNResult().getFilename());
        // The toast follows the call directly; nothing here waits for the file to finish.
        StateToast.showLong("导出成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, matching startDownload. A denial, or an empty result
        // array from a cancelled request, does nothing, so the user has to tap export again.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoad();
            }
        }
    }

    /**
     * Row adapter for the day list; each row shows the time, session count, added count, optimized
     * count and empty count of one GetinfoItem.
     */
    class Adapter extends BaseAdapter {
        private List<GetinfoItem> list;

        public Adapter(List<GetinfoItem> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Assumes the list in the reply is non-null; an empty list gives an empty table.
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
            // A new row is inflated on every call and the recycled view is not reused, so rows
            // never carry state over from another position.
            View v = View.inflate(getApplicationContext(), R.layout.first_day_data_item, null);
            TextView tv_day_data_item_date = v.findViewById(R.id.tv_day_data_item_date);
            TextView tv_day_data_item_session = v.findViewById(R.id.tv_day_data_item_session);
            TextView tv_day_data_item_added = v.findViewById(R.id.tv_day_data_item_added);
            TextView tv_day_data_item_done = v.findViewById(R.id.tv_day_data_item_done);
            TextView tv_day_data_item_empty = v.findViewById(R.id.tv_day_data_item_empty);
            GetinfoItem detailedSessionItem = list.get(i);
            tv_day_data_item_date.setText(detailedSessionItem.getStime());
            // Num and emptynum are concatenated with "" to make text, while addnum and yhnum are
            // passed to setText directly.
            tv_day_data_item_session.setText(detailedSessionItem.getNum() + "");
            tv_day_data_item_added.setText(detailedSessionItem.getAddnum());
            tv_day_data_item_done.setText(detailedSessionItem.getYhnum());
            tv_day_data_item_empty.setText(detailedSessionItem.getEmptynum() + "");
            //隔行换色
            if ((i + 1) % 2 == 1) {
                tv_day_data_item_date.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_session.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_added.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_done.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_empty.setBackgroundColor(getResources().getColor(R.color.white));
            }
            return v;
        }
    }

    //城市选择dialog的列表
    class CityMoreAdapter extends BaseAdapter {

        /**
         * Provinces from the reply; each item holds its own open flag, which this adapter reads
         * and toggles.
         */
        private List<CityproItem> allcity;

        public CityMoreAdapter(List<CityproItem> allcity) {
            this.allcity = allcity;
        }

        @Override
        public int getCount() {
            return allcity.size();
        }

        @Override
        public Object getItem(int position) {
            return allcity.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = View.inflate(getApplicationContext(), R.layout.select_city_more_dialog_item, null);
            TextView tv_card_able_city = v.findViewById(R.id.tv_card_able_city);
            TextView tv_card_able_citylist = v.findViewById(R.id.tv_card_able_citylist);
            ImageView iv_movie_card_able_item_arrow = v.findViewById(R.id.iv_movie_card_able_item_arrow);

            final CityproItem cityproItem = allcity.get(position);
            // The province name is always shown; the joined city string below it is shown only
            // while the item is open.
            tv_card_able_city.setText(cityproItem.getProvince());

            //  全部城市列表字符串
            List<String> cities = cityproItem.getCities();
            String citys = "";
            for (int i = 0; i < cities.size(); i++) {
                // Each city is followed by the separator "、", and the trailing one is removed
                // afterwards. For ["A","B"] the loop gives "A、B、", and substring leaves "A、B"; an
                // empty list stays "".
                citys += cities.get(i) + "、";
            }
            citys = citys.length() > 0 ? citys.substring(0, citys.length() - 1) : "";
            tv_card_able_citylist.setText(citys);
            // The open flag picks both the arrow icon (up when open, down when closed) and whether
            // the city string is visible.
            if (cityproItem.isOpen()) {
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowup);
                tv_card_able_citylist.setVisibility(View.VISIBLE);
            } else {
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowdown);
                tv_card_able_citylist.setVisibility(View.GONE);


            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping a row flips the flag on the shared item, and notifyDataSetChanged
                    // rebuilds every row, so the arrow and city string update together.
                    cityproItem.setOpen(!cityproItem.isOpen());
                    notifyDataSetChanged();
                }
            });

            return v;
        }
    }

    //时间选择
    class PeriodSelectedAdapter extends BaseAdapter {

        /**
         * Period labels from the reply's timeinfo, shown as plain text cells; no click handling is
         * attached to them here.
         */
        private List<String> periodSelectList;

        public PeriodSelectedAdapter(List<String> periodSelectList) {
            this.periodSelectList = periodSelectList;
        }

        @Override
        public int getCount() {
            return periodSelectList.size();
        }

        @Override
        public Object getItem(int position) {
            return periodSelectList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Like the other adapters, a fresh cell is inflated for each position.
            View v = View.inflate(getApplicationContext(), R.layout.city_session_select_time_item, null);
            TextView textView = v.findViewById(R.id.tv_city_session_select_item);
            textView.setText(periodSelectList.get(position));
            return v;
        }
    }


    /**
     * Builds a custom dialog with two buttons. It is not cancelable, so back presses and outside
     * taps do not close it; only cancel or select does.
     */
    private void showProtocolMsgDialog() {

        final View dialogView = LayoutInflater.from(TheAppointCityTimeDataActivity.this).inflate(R.layout.date_city_fix_dialog, null, false);
        // 初始化Builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(TheAppointCityTimeDataActivity.this).setView(dialogView);

        // 创建对话框
        final Dialog dialog = builder.create();
        // getWindow is called after create(), when the dialog's window already exists; the
        // drawable replaces its default background.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView bt_date_fix_cacel = dialogView.findViewById(R.id.bt_date_fix_cacel);
        TextView bt_date_fix_select = dialogView.findViewById(R.id.bt_date_fix_select);
        bt_date_fix_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_date_fix_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same user and item extras so the next screen can make its own
                // requests; when the user returns, onResume reloads this screen's data.
                Intent intent = new Intent(getApplicationContext(), CitySelectActivivty.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("typeAndId", typeAndId);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
        // The 315dp width is converted to pixels and applied after show(), so it is set on the
        // window the dialog has just displayed; the height wraps its content.
        int width = DensityUtil.dip2px(getApplicationContext(), 315);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
