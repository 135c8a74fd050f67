/*
 * Shows first-day prime-time session data for one item, then lets the user export it as a
 * spreadsheet. onCreate reads the user and the item's type and id from the intent and calls
 * getinfo. getinfo posts a JSON request, and adminDayInfoIListener parses the reply into the
 * shared field data and fills the header, the main list and the limit panel. The value of
 * typeAndId.getType() picks the request name, the list adapter, the texts and the popup images.
 * Export runs from downloadexcel through downIListener and startDownload to downLoad. It needs
 * lockorder to be set first, and onRequestPermissionsResult resumes it once storage permission is
 * granted.
 */
package com.caltazo.session.OccupancyRate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.caltazo.session.Model.ResponseModel.Getinfo.GetinfoItem;
import com.caltazo.session.Model.ResponseModel.Getinfo2.Gtinfo2;
import com.caltazo.session.Model.ResponseModel.Getinfo2.InfoItem;
import com.caltazo.session.Model.ResponseModel.Getinfo2.NResult;
import com.caltazo.session.Model.ResponseModel.Getinfo2.ShowItem;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.List;

public class ThePrimeTimeDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_prime_time_data_session)
    ImageView iv_prime_time_data_session;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_prime_time_data_sumnum_title)
    LinearLayout ll_prime_time_data_sumnum_title;//总场次

    @BindView(R.id.tv_prime_time_data_sumnum_title)
    TextView tv_prime_time_data_sumnum_title;//总场次

    @BindView(R.id.tv_prime_time_data_sumnum_update_title)
    TextView tv_prime_time_data_sumnum_update_title;//休统时间后刷新时间

    @BindView(R.id.tv_prime_time_data_sumnum)
    TextView tv_prime_time_data_sumnum;//总场数

    @BindView(R.id.tv_first_day_data_export)
    TextView tv_first_day_data_export;//导出

    @BindView(R.id.iv_prime_time_data_sumnum)
    ImageView iv_prime_time_data_sumnum;

    @BindView(R.id.tv_prime_time_data_time)
    TextView tv_prime_time_data_time;

    @BindView(R.id.ll_prime_time_data_time)
    LinearLayout ll_prime_time_data_time;

    @BindView(R.id.tv_prime_time_data_session)
    TextView tv_prime_time_data_session;//中间显示时段标题

    @BindView(R.id.tv_prime_day_data_session)
    TextView tv_prime_day_data_session;//第一天放映时间

    @BindView(R.id.ll_prime_time_data_session)
    LinearLayout ll_prime_time_data_session;

    @BindView(R.id.lv_prime_time_data)
    ListView lv_prime_time_data;

    @BindView(R.id.ll_prime_time_data_title)
    LinearLayout ll_prime_time_data_title;//首映日标题

    @BindView(R.id.ll_appoint_city_data_addnum)
    LinearLayout ll_appoint_city_data_addnum;//定点城市加映点位数

    @BindView(R.id.iv_appoint_city_data_addnum)
    ImageView iv_appoint_city_data_addnum;//定点城市加映点位数

    @BindView(R.id.ll_appoint_city_data_yhnum)
    LinearLayout ll_appoint_city_data_yhnum;//加映成功点位数

    @BindView(R.id.iv_appoint_city_data_yhnum)
    ImageView iv_appoint_city_data_yhnum;//加映成功点位数

    @BindView(R.id.ll_appoint_city_data_emptynum)
    LinearLayout ll_appoint_city_data_emptynum;//空档点位数

    @BindView(R.id.iv_appoint_city_data_emptynum)
    ImageView iv_appoint_city_data_emptynum;//空档点位数

    @BindView(R.id.ll_prime_time_data_sumnum_update_title)
    LinearLayout ll_prime_time_data_sumnum_update_title;//总场次标题

    @BindView(R.id.ll_prime_time_data_limit)
    LinearLayout ll_prime_time_data_limit;

    @BindView(R.id.tv_prime_time_data_limit)
    TextView tv_prime_time_data_limit;

    @BindView(R.id.iv_prime_time_data_limit)
    ImageView iv_prime_time_data_limit;

    @BindView(R.id.rl_prime_data_city_select_dialog)
    RelativeLayout rl_prime_data_city_select_dialog;

    @BindView(R.id.lv_prime_data_city_select_dialog)
    ListView lv_prime_data_city_select_dialog;//第一天时间或者定点城市加映点位数情况或者空档点位数情况

    @BindView(R.id.gv_appoint_time_select_dialog)
    GridView gv_appoint_time_select_dialog;//第一天时间或者定点城市加映点位数情况或者空档点位数情况

    /**
     * Set only when the info response has error code 0. The limit panel click and
     * AllTimeDataAdapter.getView read it when they run, not when they are created.
     */
    private NResult data;
    /**
     * Comes from the intent and is never null-checked. Its type selects the request name, the
     * adapter, the labels and the tip images throughout the activity.
     */
    private SerchItem typeAndId;
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;
    /**
     * Holds the last successful export response. downLoad reads its excel URL and file name,
     * including when it is called later from the permission callback.
     */
    private GetLockorder lockorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.prime_time_data);
        setTitle("上映首日黄金时段数据");

        // Both extras must be read before getinfo runs, because getinfo reads fields from userInfo
        // and typeAndId straight away.
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");
        typeAndId = (SerchItem) getIntent().getSerializableExtra("typeAndId");

        // Only onRefresh does any work: it reloads the data. stopRefresh in both callbacks of
        // adminDayInfoIListener ends the refresh indicator.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getinfo();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });

        // showLoading is paired with dismissLoading in both callbacks of adminDayInfoIListener.
        // Pull-to-refresh calls getinfo() without it and relies on stopRefresh instead.
        showLoading();
        getinfo();

        tv_first_day_data_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadexcel();
            }
        });

        // The tip image depends on the type. Type 2 shows the all-sessions image shifted 85dp left
        // of the icon, and every other type shows the total-sessions image shifted 113dp left.
        ll_prime_time_data_sumnum_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeAndId.getType() == 2) {
                    showPopWindow(R.mipmap.iv_prime_time_data_allsumnum, iv_prime_time_data_sumnum, -DensityUtil.dip2px(getApplicationContext(), 85), 0);
                } else {
                    showPopWindow(R.mipmap.iv_prime_time_data_sumnum, iv_prime_time_data_sumnum, -DensityUtil.dip2px(getApplicationContext(), 113), 0);
                }
            }
        });

        // These three rows share the activity's onClick(View), which tells them apart by view id.
        ll_appoint_city_data_addnum.setOnClickListener(this);
        ll_appoint_city_data_yhnum.setOnClickListener(this);
        ll_appoint_city_data_emptynum.setOnClickListener(this);
    }

    /**
     * Handles the reply for getinfo, whether it came from the first load or from pull-to-refresh.
     */
    private IListener<String> adminDayInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            // Both spinners are cleared before parsing, so they end even when the error code is
            // non-zero.
            stopRefresh();
            dismissLoading();
            Gtinfo2 gtinfo = JSONObject.parseObject(result, Gtinfo2.class);
            LogUtils.d("", "上映首日黄金数据---" + result);
            // A non-zero code shows the server's description as a toast. data and the current
            // views stay as they were.
            if (gtinfo.getNErrCode() == 0) {
                data = gtinfo.getNResult();
                // Concatenating with an empty string always passes a String. If the getter returns
                // an int, passing it directly would pick the setText overload that takes a
                // resource id.
                tv_prime_time_data_sumnum.setText("" + data.getSumnum());
                tv_prime_time_data_time.setText("" + data.getTime());
                String dplaytime;
                // Types 1, 2 and 3 use the info list with AllTimeDataAdapter, add the first-day
                // suffix to the play time and hide the header row. Any other type, for example 4,
                // uses the list with PrimeTiemAdapter and shows the search time as the middle
                // title.
                if (typeAndId.getType() == 1 || typeAndId.getType() == 2 || typeAndId.getType() == 3) {
                    dplaytime = data.getdPlayTime() + "上映首日";
                    ll_prime_time_data_title.setVisibility(View.GONE);
                    lv_prime_time_data.setAdapter(new AllTimeDataAdapter(data.getInfo()));
                } else {
                    dplaytime = data.getdPlayTime();
                    lv_prime_time_data.setAdapter(new PrimeTiemAdapter(data.getList()));
                    tv_prime_time_data_session.setText(data.getSearchtime());
                }
                tv_prime_day_data_session.setText(dplaytime);

                // Every type except 2 gets the total-sessions label, the server title and the
                // limit selector. Type 2 keeps the layout's own title and hides nothing here.
                if (typeAndId.getType() != 2) {
                    tv_prime_time_data_sumnum_title.setText("总场次");
                    setTitle(data.getTitle());
                    iv_prime_time_data_limit.setVisibility(View.VISIBLE);
                    tv_prime_time_data_limit.setText(data.getShowtitle());
                    // The listener is set again on each successful response. It reads data when
                    // clicked, so after a refresh it shows the newest lists.
                    ll_prime_time_data_limit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Works as a toggle. If the panel is GONE, it is shown with the list
                            // visible and the grid hidden, and a new adapter is built. Any other
                            // visibility hides the panel.
                            if (rl_prime_data_city_select_dialog.getVisibility() == View.GONE) {
                                rl_prime_data_city_select_dialog.setVisibility(View.VISIBLE);
                                lv_prime_data_city_select_dialog.setVisibility(View.VISIBLE);
                                gv_appoint_time_select_dialog.setVisibility(View.GONE);
                                if (typeAndId.getType() == 4) {//更多
                                    // Type 4 lists provinces with collapsible city lists. The
                                    // other non-2 types list plain strings from showinfo.
                                    lv_prime_data_city_select_dialog.setAdapter(new CityMoreAdapter(data.getShowlist()));
                                } else {
                                    lv_prime_data_city_select_dialog.setAdapter(new LimitCityAdapter(data.getShowinfo()));
                                }
                            } else {
                                rl_prime_data_city_select_dialog.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // History data hides the refresh-time row with INVISIBLE, so its space is kept,
                // and swaps the update-title layout for a plain text line.
                if (data.isIshistory()) {
                    iv_prime_time_data_sumnum.setVisibility(View.GONE);
                    ll_prime_time_data_time.setVisibility(View.INVISIBLE);

                    ll_prime_time_data_sumnum_update_title.setVisibility(View.GONE);
                    tv_prime_time_data_sumnum_update_title.setVisibility(View.VISIBLE);

                    if (typeAndId.getType() == 2) {
                        tv_prime_time_data_sumnum_update_title.setText(data.getdPlayTime() + "黄金时段全数据");
                    } else {
                        // For non-2 types the three column info icons are also hidden. The row
                        // click listeners stay set, so their tips still open, anchored at the
                        // hidden icons.
                        tv_prime_time_data_sumnum_update_title.setText(data.getdPlayTime() + "限定条件内全数据");
                        iv_appoint_city_data_addnum.setVisibility(View.GONE);
                        iv_appoint_city_data_yhnum.setVisibility(View.GONE);
                        iv_appoint_city_data_emptynum.setVisibility(View.GONE);
                    }
                }
            } else {
                StateToast.showShort(gtinfo.getNDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            stopRefresh();
        }
    };

    @Override
    public void onClick(View v) {
        // Each popup is anchored at its own icon and shifted left by a different dp amount, so the
        // image lines up with that icon. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ll_appoint_city_data_addnum:
                showPopWindow(R.mipmap.iv_limit_appoint_city_data_addnum, iv_appoint_city_data_addnum, -DensityUtil.dip2px(this, 120), 0);
                break;
            case R.id.ll_appoint_city_data_emptynum:
                showPopWindow(R.mipmap.iv_appoint_city_data_emptynum, iv_appoint_city_data_emptynum, -DensityUtil.dip2px(this, 161), 0);
                break;
            case R.id.ll_appoint_city_data_yhnum:
                showPopWindow(R.mipmap.iv_appoint_city_data_yhnum, iv_appoint_city_data_yhnum, -DensityUtil.dip2px(this, 101), 0);
                break;
        }
    }

    /**
     * res is a drawable resource id. Each call creates a new PopupWindow that wraps the image at
     * its natural size. x and y are pixel offsets from the anchor's bottom-left corner.
     */
    private void showPopWindow(int res, View anchor, int x, int y) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(res);

        //创建一个PopuWidow对象
        PopupWindow popupWindow = new PopupWindow(imageView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * Rows of the per-time-slot list. Each call inflates a new view and ignores convertView.
     * Position 0 gives position + 1 = 1, which is odd, so it is set white; position 1 gives 2 and
     * keeps the layout's own background.
     */
    class PrimeTiemAdapter extends BaseAdapter {

        private List<GetinfoItem> list;

        public PrimeTiemAdapter(List<GetinfoItem> list) {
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
            View view = View.inflate(getApplicationContext(), R.layout.first_day_data_item, null);
            TextView tv_day_data_item_date = view.findViewById(R.id.tv_day_data_item_date);
            TextView tv_day_data_item_session = view.findViewById(R.id.tv_day_data_item_session);
            TextView tv_day_data_item_added = view.findViewById(R.id.tv_day_data_item_added);
            TextView tv_day_data_item_done = view.findViewById(R.id.tv_day_data_item_done);
            TextView tv_day_data_item_empty = view.findViewById(R.id.tv_day_data_item_empty);

            final GetinfoItem getinfoItem = list.get(position);

            tv_day_data_item_date.setText(getinfoItem.getStime());
            // num and emptynum are turned into strings by concatenation. addnum and yhnum are
            // passed as returned.
            tv_day_data_item_session.setText(getinfoItem.getNum() + "");
            tv_day_data_item_added.setText(getinfoItem.getAddnum());
            tv_day_data_item_done.setText(getinfoItem.getYhnum());
            tv_day_data_item_empty.setText(getinfoItem.getEmptynum() + "");

            if ((position + 1) % 2 == 1) {
                tv_day_data_item_date.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_session.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_added.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_done.setBackgroundColor(getResources().getColor(R.color.white));
                tv_day_data_item_empty.setBackgroundColor(getResources().getColor(R.color.white));
            }

            return view;
        }
    }

    /**
     * Export callback. stopRefresh is harmless here because it only acts while a pull refresh is
     * running.
     */
    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            stopRefresh();
            dismissLoading();
            LogUtils.d("", "导出数据---" + result);
            // lockorder must be stored before startDownload, because downLoad may also run later
            // from onRequestPermissionsResult.
            lockorder = JSONObject.parseObject(result, GetLockorder.class);
            if (lockorder.getNErrCode() == 0) {
                startDownload();
            } else {
                StateToast.showShort(lockorder.getNDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            stopRefresh();
            dismissLoading();
        }
    };

    /**
     * Sends no loading dialog of its own. onCreate shows one before calling this, and
     * pull-to-refresh relies on the refresh indicator.
     */
    private void getinfo() {
        DownloadexcelRequest downloadexcelRequest = new DownloadexcelRequest();
        DownloadexcelParam param = new DownloadexcelParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setId(typeAndId.getId());
        param.setType(typeAndId.getType());
        downloadexcelRequest.setParam(param);
        // Type 2 asks for FirstDayGoldInfo and every other type asks for adminDayInfo. Both
        // replies are parsed the same way as Gtinfo2.
        if (typeAndId.getType() == 2) {
            downloadexcelRequest.setType("FirstDayGoldInfo");
        } else {
            downloadexcelRequest.setType("adminDayInfo");
        }
        NetUtil.postJson(this, Api.actApiPort, downloadexcelRequest, adminDayInfoIListener);
    }

    /**
     * Builds the same parameters as getinfo, and only the request name differs. The loading dialog
     * shown here is dismissed in either callback of downIListener.
     */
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
        NetUtil.postJson(this, Api.actApiPort, downloadexcelRequest, downIListener);
    }

    private void startDownload() {
        // If permission is missing, the download is deferred. Request code 1 must match the case
        // in onRequestPermissionsResult, or the download never starts after the user grants it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            downLoad();
        }
    }

    private void downLoad() {
        // Uses the URL and file name from the last successful export response. The success toast
        // follows this call directly.
        FileUtil.downLoadFile(MyApplication.getMyContext(), lockorder.getNResult().getExcelurl(), lockorder.getNResult().getFilename());
        StateToast.showLong("导出成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from startDownload is handled. One permission was requested, so only
        // the first result is checked.
        switch (requestCode) {
            case 1:
                // An empty result array, which comes when the request is cancelled, and a denial
                // both end here with no download and no message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downLoad();
                }
                break;
            default:
                break;
        }
    }

    private void stopRefresh() {
        // The null check guards calls made when the bound view is absent. Resetting only while
        // refreshing makes calls after dialog-based loads do nothing.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * One row per province, which the user can expand to show that province's cities.
     */
    class CityMoreAdapter extends BaseAdapter {
        private List<ShowItem> allcity;

        public CityMoreAdapter(List<ShowItem> allcity) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = View.inflate(getApplicationContext(), R.layout.select_city_more_dialog_item, null);
            TextView tv_card_able_city = view.findViewById(R.id.tv_card_able_city);
            TextView tv_card_able_citylist = view.findViewById(R.id.tv_card_able_citylist);
            ImageView iv_movie_card_able_item_arrow = view.findViewById(R.id.iv_movie_card_able_item_arrow);
            final ShowItem item = allcity.get(position);
            tv_card_able_city.setText(item.getProvince());
            List<String> cities = item.getCities();
            // Joins the cities with a separator after each name and then drops the last character.
            // For example, [A, B] becomes "A、B、", then "A、B". An empty list stays "", and the
            // length check avoids calling substring(0, -1).
            String joined = "";
            for (int j = 0; j < cities.size(); j++) {
                joined = joined + cities.get(j) + "、";
            }

            String cityList = "";
            if (joined.length() > 0) {
                cityList = joined.substring(0, joined.length() - 1);
            }

            tv_card_able_citylist.setText(cityList);


            // The open flag is stored on the ShowItem itself, so it survives new row views being
            // built. It also stays set while the same data object is shown again.
            if (item.isOpen()) {
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowup);
                tv_card_able_citylist.setVisibility(View.VISIBLE);
            } else {
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowdown);
                tv_card_able_citylist.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag, and notifyDataSetChanged runs getView again so the arrow and
                    // the city text change together.
                    item.setOpen(!item.isOpen());
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * One text row per string in showinfo, used by the limit panel for every type except 4.
     */
    class LimitCityAdapter extends BaseAdapter {
        private List<String> showinfo;

        public LimitCityAdapter(List<String> showinfo) {
            this.showinfo = showinfo;
        }

        @Override
        public int getCount() {
            return showinfo.size();
        }

        @Override
        public Object getItem(int position) {
            return showinfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = View.inflate(getApplicationContext(), R.layout.prime_time_limit_item, null);
            TextView tv = view.findViewById(R.id.tv_prime_time_limit_item_title);
            tv.setText(showinfo.get(position));
            return view;
        }
    }

    /**
     * One text row per period string, shown with the time-select item layout.
     */
    class PeriodSelectedAdapter extends BaseAdapter {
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

            View view = View.inflate(getApplicationContext(), R.layout.city_session_select_time_item, null);
            TextView textView = view.findViewById(R.id.tv_city_session_select_item);
            textView.setText(periodSelectList.get(position));
            return view;
        }
    }

    /**
     * Two-column rows of title and value, used by types 1, 2 and 3. Rows alternate background
     * colours: even positions are white and odd positions are light blue-grey, so position 0 is
     * white and position 1 is tinted.
     */
    class AllTimeDataAdapter extends BaseAdapter {
        private List<InfoItem> info;

        public AllTimeDataAdapter(List<InfoItem> info) {
            this.info = info;
        }

        @Override
        public int getCount() {
            return info.size();
        }

        @Override
        public Object getItem(int position) {
            return info.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String color = "#FFFFFF";

            View view = View.inflate(getApplicationContext(), R.layout.prime_time_data_item, null);
            TextView tv_prime_time_data_title = view.findViewById(R.id.tv_prime_time_data_title);
            TextView tv_prime_time_data_data = view.findViewById(R.id.tv_prime_time_data_data);

            tv_prime_time_data_title.setText(info.get(position).getTitle());
            tv_prime_time_data_data.setText(info.get(position).getSubtitle());

            LinearLayout ll_prime_time_data_title = view.findViewById(R.id.ll_prime_time_data_title);
            final ImageView iv_prime_time_data_title = view.findViewById(R.id.iv_prime_time_data_title);
            if (position % 2 != 0) {
                color = "#EDF1F7";
            }
            ll_prime_time_data_title.setBackgroundColor(Color.parseColor(color));
            tv_prime_time_data_data.setBackgroundColor(Color.parseColor(color));
            // The value's text colour comes from the item's colour string. Color.parseColor throws
            // IllegalArgumentException if that string cannot be parsed.
            tv_prime_time_data_data.setTextColor(Color.parseColor(info.get(position).getColor()));

            // Reads the activity's data field. That field is always assigned before this adapter
            // is created in onSuccess, so a history response hides every row's info icon.
            if (!info.get(position).isShowInfo() || data.isIshistory()) {
                iv_prime_time_data_title.setVisibility(View.GONE);
            }

            // Only positions 0, 2, 3 and 4 have tip images. Position 1 and any later row do
            // nothing when clicked. Type 2 uses the first-day images and other types use the
            // custom-day images, each with its own left offset.
            ll_prime_time_data_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeAndId.getType() == 2) {
                        if (position == 0) {
                            showPopWindow(R.mipmap.iv_first_day_allnum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 85), 0);
                        } else if (position == 2) {
                            showPopWindow(R.mipmap.iv_first_day_addsum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 85), 0);
                        } else if (position == 3) {
                            showPopWindow(R.mipmap.iv_first_day_emptynum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 83), 0);
                        } else if (position == 4) {
                            showPopWindow(R.mipmap.iv_first_day_yhsum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 85), 0);
                        }
                    } else {
                        if (position == 0) {
                            showPopWindow(R.mipmap.iv_custom_day_allnum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 113), 0);
                        } else if (position == 2) {
                            showPopWindow(R.mipmap.iv_custom_day_addnum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 113), 0);
                        } else if (position == 3) {
                            showPopWindow(R.mipmap.iv_custom_day_yhnum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 113), 0);
                        } else if (position == 4) {
                            showPopWindow(R.mipmap.iv_custom_day_emptynum_tip, iv_prime_time_data_title, -DensityUtil.dip2px(getApplicationContext(), 113), 0);
                        }
                    }
                }
            });
            return view;
        }
    }
}
