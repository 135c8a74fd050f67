/*
 * Shows first-day figures for the user, type and id passed in through the intent, and exports them
 * as an Excel download. onCreate reads the userInfo and typeAndId extras. getinfo then posts a
 * firstDayAllInfo request, and its response fills the summary texts. When the result is not a
 * first entry, the response also fills the per-day list through the inner Adapter. The export
 * button posts a downloadexcel request; its response is stored in lockorder, and the download
 * starts at once or after the storage permission is granted. Both listeners clear the loading
 * dialog and the refresh spinner on success and on failure. Each of four tip rows opens an image
 * popup below its icon.
 */
package com.caltazo.session.OccupancyRate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.Downloadexcel.DownloadexcelParam;
import com.caltazo.session.Model.RequestModel.Downloadexcel.DownloadexcelRequest;
import com.caltazo.session.Model.ResponseModel.GetLockorder.GetLockorder;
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

public class TheFirstDayDataActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views bound by resource ID. onCreate uses several of them right after setContent, so they
     * must be bound by that point.
     */
    @BindView(R.id.tv_first_day_data_sumnum)
    TextView tv_first_day_data_sumnum;
    @BindView(R.id.tv_first_day_data_createtime)
    TextView tv_first_day_data_createtime;
    @BindView(R.id.tv_first_day_data_session)
    TextView tv_first_day_data_session;
    @BindView(R.id.tv_first_day_data_addednum)
    TextView tv_first_day_data_addednum;
    @BindView(R.id.tv_first_day_data_optimizednum)
    TextView tv_first_day_data_optimizednum;


    /**
     * These three switch when the response marks the data as history: the update message hides and
     * the all-data text shows.
     */
    @BindView(R.id.rl_first_day_data_update_msg)
    LinearLayout rl_first_day_data_update_msg;
    @BindView(R.id.tv_first_day_data_all_data_msg)
    TextView tv_first_day_data_all_data_msg;
    @BindView(R.id.lv_first_day_data)
    NotScrollListview lv_first_day_data;
    @BindView(R.id.tv_first_day_data_emptynum)
    TextView tv_first_day_data_emptynum;
    @BindView(R.id.tv_first_day_data_export)
    TextView tv_first_day_data_export;

    /**
     * Tip icons. Each is the popup anchor for its row in onClick, and all four are hidden for
     * history data.
     */
    @BindView(R.id.iv_first_day_data_sumnum_tip)
    ImageView iv_first_day_data_sumnum_tip;
    @BindView(R.id.iv_first_day_data_addednum_tip)
    ImageView iv_first_day_data_addednum_tip;
    @BindView(R.id.iv_first_day_data_optimizednum)
    ImageView iv_first_day_data_optimizednum;
    @BindView(R.id.iv_first_day_data_emptynum)
    ImageView iv_first_day_data_emptynum;

    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Clickable rows that open the tip popups. This activity is their click listener.
     */
    @BindView(R.id.ll_first_day_data_sumnum_tip)
    LinearLayout ll_first_day_data_sumnum_tip;
    @BindView(R.id.ll_first_day_data_addednum_tip)
    LinearLayout ll_first_day_data_addednum_tip;
    @BindView(R.id.ll_first_day_data_optimizednum_tip)
    LinearLayout ll_first_day_data_optimizednum_tip;
    @BindView(R.id.ll_first_day_data_emptynum)
    LinearLayout ll_first_day_data_emptynum;
    /**
     * Made visible only when the info response is not a first entry; otherwise it keeps its layout
     * visibility.
     */
    @BindView(R.id.ll_first_day_data_change)
    LinearLayout ll_first_day_data_change;
    @BindView(R.id.ll_first_day_data_createtime)
    LinearLayout ll_first_day_data_createtime;

    /**
     * Extras from the launching intent. Both request builders call methods on them without a null
     * check, so a launch that omits either extra makes the first getinfo call throw.
     */
    private com.caltazo.session.Model.ResponseModel.Login.NResult userInfo;
    private SerchItem typeAndId;
    /**
     * The last export response. downIListener sets it, and downLoad reads it, including the
     * deferred call after the permission prompt.
     */
    private GetLockorder lockorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.first_day_data_activity);
        // The keys must match what the launcher put in the intent. A value of another type makes
        // the cast throw ClassCastException.
        userInfo = (com.caltazo.session.Model.ResponseModel.Login.NResult) getIntent().getSerializableExtra("userInfo");
        typeAndId = (SerchItem) getIntent().getSerializableExtra("typeAndId");
        setTitle("上映首日全量数据");

        // All four tip rows share onClick, which picks the popup by view ID.
        ll_first_day_data_sumnum_tip.setOnClickListener(this);
        ll_first_day_data_addednum_tip.setOnClickListener(this);
        ll_first_day_data_optimizednum_tip.setOnClickListener(this);
        ll_first_day_data_emptynum.setOnClickListener(this);
        // Pull-to-refresh reruns getinfo without showLoading, so only the spinner shows; both
        // listeners end it through stopRefresh.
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
        // The first load shows the loading dialog, and the info listener dismisses it on success
        // and on error.
        showLoading();
        getinfo();
        tv_first_day_data_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadexcel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case shows its own image below its icon. The negative x offset places the popup
        // left of the icon's left edge by that many dp, converted to pixels, and the vertical
        // offset is zero.
        switch (v.getId()) {
            case R.id.ll_first_day_data_sumnum_tip:
                showPopWindow(R.mipmap.first_day_data_sumnum_tip, iv_first_day_data_sumnum_tip, -DensityUtil.dip2px(this, 90), 0);
                break;
            case R.id.ll_first_day_data_addednum_tip:
                showPopWindow(R.mipmap.iv_first_day_data_addednum_tip, iv_first_day_data_addednum_tip, -DensityUtil.dip2px(this, 85), 0);
                break;
            case R.id.ll_first_day_data_optimizednum_tip:
                showPopWindow(R.mipmap.ll_first_day_data_optimizednum_tip, iv_first_day_data_optimizednum, -DensityUtil.dip2px(this, 101), 0);
                break;
            case R.id.ll_first_day_data_emptynum:
                showPopWindow(R.mipmap.ll_first_day_data_emptynum, iv_first_day_data_emptynum, -DensityUtil.dip2px(this, 149), 0);
                break;
        }
    }

    /**
     * Same parameters as getinfo, but with type downloadexcel. The response goes to downIListener,
     * which stores it and starts the download.
     */
    private void downloadexcel() {
        showLoading();
        DownloadexcelRequest downloadexcelRequest = new DownloadexcelRequest();
        DownloadexcelParam downloadexcelParam = new DownloadexcelParam();
        downloadexcelParam.setProjectid(userInfo.getProjectid());
        downloadexcelParam.setUser_id(userInfo.getUser_id());
        downloadexcelParam.setId(typeAndId.getId());
        downloadexcelParam.setType(typeAndId.getType());
        downloadexcelRequest.setParam(downloadexcelParam);
        downloadexcelRequest.setType("downloadexcel");
        NetUtil.postJson(TheFirstDayDataActivity.this, Api.actApiPort, downloadexcelRequest, downIListener);
    }

    /**
     * Request code 1 is the code onRequestPermissionsResult checks. If the permission is already
     * held, the download runs at once. If the user refuses, nothing is downloaded and no message
     * is shown.
     */
    private void startDownload() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            downLoad();
        }
    }

    private void downLoad() {
        // Takes the URL and file name from the last export response, so lockorder must be set
        // before this runs.
        FileUtil.downLoadFile(MyApplication.getMyContext(), lockorder.getNResult().getExcelurl(), lockorder.getNResult().getFilename());
        StateToast.showLong("导出成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. grantResults is empty when the request is interrupted,
        // so the length is checked before the first entry is read; that entry is the only
        // permission requested.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                downLoad();
            }
        }

    }

    /**
     * Both listeners call this, because a response may follow a pull, the first load or an export.
     * The checks make it do nothing when no refresh is running or the layout is unbound.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            stopRefresh();
            dismissLoading();
            LogUtils.d("", "导出数据---" + s);
            // An nErrCode of 0 means success. Any other code shows the response's description
            // instead of downloading.
            lockorder = JSONObject.parseObject(s, GetLockorder.class);
            if (lockorder.getNErrCode() == 0) {
                startDownload();
            } else {
                StateToast.showShort(lockorder.getNDescription());
            }

        }

        @Override
        public void onError(Throwable e) {
            // A failure only clears the indicators. No message is shown, and lockorder keeps its
            // previous value.
            stopRefresh();
            dismissLoading();
        }
    };

    /**
     * Rows of the per-day list. The adapter holds the response list as given, so a null list makes
     * getCount throw.
     */
    class Adapter extends BaseAdapter {

        private List<GetinfoItem> list;

        public Adapter(List<GetinfoItem> list) {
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
            // Inflates a fresh row on every call and ignores convertView, so no row view is
            // reused.
            View view = View.inflate(getApplicationContext(), R.layout.first_day_data_item, null);
            TextView tv_day_data_item_date = view.findViewById(R.id.tv_day_data_item_date);
            TextView tv_day_data_item_session = view.findViewById(R.id.tv_day_data_item_session);
            TextView tv_day_data_item_added = view.findViewById(R.id.tv_day_data_item_added);
            TextView tv_day_data_item_done = view.findViewById(R.id.tv_day_data_item_done);
            TextView tv_day_data_item_empty = view.findViewById(R.id.tv_day_data_item_empty);
            GetinfoItem getinfoItem = list.get(position);
            tv_day_data_item_date.setText(getinfoItem.getStime());
            // num and emptynum are concatenated with an empty string to turn them into text;
            // addnum and yhnum go to setText as returned.
            tv_day_data_item_session.setText(getinfoItem.getNum() + "");
            tv_day_data_item_added.setText(getinfoItem.getAddnum());
            tv_day_data_item_done.setText(getinfoItem.getYhnum());
            tv_day_data_item_empty.setText(getinfoItem.getEmptynum() + "");
            // The test is true for zero-based positions 0, 2, 4 and so on. Position 0 gives
            // (0+1)%2 = 1, so its cells turn white. Position 1 gives 0 and keeps the layout's
            // background, which makes the rows alternate.
            boolean evenPosition=false;
            if((position+1)%2==1){
                evenPosition=true;
            }else{
                evenPosition=false;
            }
            if (evenPosition) {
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
     * Reuses the export request classes with type firstDayAllInfo. It shows no loading dialog
     * itself; onCreate calls showLoading before the first call.
     */
    private void getinfo() {
        DownloadexcelRequest downloadexcelRequest = new DownloadexcelRequest();
        DownloadexcelParam downloadexcelParam = new DownloadexcelParam();
        downloadexcelParam.setProjectid(userInfo.getProjectid());
        downloadexcelParam.setUser_id(userInfo.getUser_id());
        downloadexcelParam.setId(typeAndId.getId());
        downloadexcelParam.setType(typeAndId.getType());
        downloadexcelRequest.setParam(downloadexcelParam);
        downloadexcelRequest.setType("firstDayAllInfo");
        NetUtil.postJson(TheFirstDayDataActivity.this, Api.actApiPort, downloadexcelRequest, firstDayAllInfoIListener);
    }

    private IListener<String> firstDayAllInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            stopRefresh();
            dismissLoading();
            LogUtils.d("", "上映首日全日数据---" + s);
            Getinfo getinfo = JSONObject.parseObject(s, Getinfo.class);
            // On success the summary texts are always filled. The change section and the list are
            // filled only when isfirst is false. The history flag separately hides the tip icons,
            // the creation-time row and the update message.
            if (getinfo.getNErrCode() == 0) {
                NResult nResult = getinfo.getNResult();
                tv_first_day_data_sumnum.setText(nResult.getSumnum() + "");
                tv_first_day_data_createtime.setText(nResult.getTime());
                tv_first_day_data_session.setText(nResult.getDPlayTime() + "上映首日");
                // When isfirst is true, no adapter is set and the count texts keep their old
                // values. A refresh that returns isfirst after a non-first result therefore leaves
                // the earlier numbers and list on screen.
                if (!nResult.getIsfirst()) {
                    ll_first_day_data_change.setVisibility(View.VISIBLE);
                    tv_first_day_data_addednum.setText(nResult.getAddednum() + "");
                    tv_first_day_data_optimizednum.setText(nResult.getOptimizednum() + "");
                    tv_first_day_data_emptynum.setText(nResult.getEmptynum() + "");
                    lv_first_day_data.setAdapter(new Adapter(nResult.getList()));
                }
                // Nothing here restores these views if a later refresh returns ishistory false, so
                // they stay in the history state.
                if (nResult.isIshistory()) {
                    iv_first_day_data_sumnum_tip.setVisibility(View.GONE);
                    iv_first_day_data_addednum_tip.setVisibility(View.GONE);
                    iv_first_day_data_optimizednum.setVisibility(View.GONE);
                    iv_first_day_data_emptynum.setVisibility(View.GONE);
                    ll_first_day_data_createtime.setVisibility(View.GONE);
                    rl_first_day_data_update_msg.setVisibility(View.GONE);
                    tv_first_day_data_all_data_msg.setVisibility(View.VISIBLE);
                    tv_first_day_data_all_data_msg.setText(nResult.getDPlayTime() + "全量数据");
                }
            } else {
                // A non-zero code only shows the description, and the displayed fields keep their
                // earlier values.
                StateToast.showShort(getinfo.getNDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            stopRefresh();
        }
    };

    /**
     * Builds a new popup on each call around an ImageView of res, sized to the image. Being
     * focusable and outside-touchable lets a tap outside close it, and no reference to the window
     * is kept.
     */
    private void showPopWindow(int res, View view, int xoff, int yoff) {
        ImageView imageView = new ImageView(TheFirstDayDataActivity.this);
        imageView.setImageResource(res);
        final PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, xoff, yoff);
    }

}
