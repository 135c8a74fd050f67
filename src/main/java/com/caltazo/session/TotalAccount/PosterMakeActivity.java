/*
 * Builds a share poster for a project: on open it fetches a default poster image by project id and
 * shows it in the preview, then lets the user enter a title and pick an end date and time. Tapping
 * the make button checks the title and swaps the info panel for a confirm panel. Confirming posts
 * a generateSpShareImage request with the title, ids and end time. A successful reply replaces the
 * preview, hides both panels and only then wires the save button, which saves a screenshot of the
 * scroll view to the gallery once storage permission is held. The fields date, time and titles
 * carry the user's choices from the listeners into the request.
 */
package com.caltazo.session.TotalAccount;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.generateSpShareImage.GenerateSpShareImageParam;
import com.caltazo.session.Model.RequestModel.generateSpShareImage.GenerateSpShareImageRequest;
import com.caltazo.session.Model.RequestModel.getMovieImage.GetMovieImageParam;
import com.caltazo.session.Model.RequestModel.getMovieImage.GetMovieImageRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getMovieImage.GetMovieImageModel;
import com.caltazo.session.R;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.ViewUtil;
import com.excellence.retrofit.interfaces.IListener;

import java.util.Calendar;

public class PosterMakeActivity extends BaseActivity {

    @BindView(R.id.ll_poster_make_date_select)
    LinearLayout ll_poster_make_date_select;
    @BindView(R.id.tv_poster_make_date_select)
    TextView tv_poster_make_date_select;//选择日期
    @BindView(R.id.ll_poster_make_time_select)
    LinearLayout ll_poster_make_time_select;
    @BindView(R.id.tv_poster_make_time_select)
    TextView tv_poster_make_time_select;//选择时间
    @BindView(R.id.ll_poster_make_dialog)
    LinearLayout ll_poster_make_dialog;
    @BindView(R.id.bt_poster_make_cacel)
    TextView bt_poster_make_cacel;
    @BindView(R.id.bt_poster_make_select)
    TextView bt_poster_make_select;
    @BindView(R.id.tv_poster_make)
    TextView tv_poster_make;//生成海报
    @BindView(R.id.ll_poster_make_info)
    LinearLayout ll_poster_make_info;
    @BindView(R.id.rl_poster_make_info)
    RelativeLayout rl_poster_make_info;
    @BindView(R.id.iv_poster_make_preview)
    ImageView iv_poster_make_preview;//海报图
    @BindView(R.id.et_poster_make_title)
    EditText et_poster_make_title;
    @BindView(R.id.tv_poster_make_save)
    TextView tv_poster_make_save;//保存到手机

    /**
     * Empty until the date picker sets it; the time and title fields below stay empty the same way
     * until their listeners set them, and an empty date or time simply drops out of the end time.
     */
    private String date = "";
    private String time = "";
    private String titles = "";

    /**
     * Read from the intent extras, 0 when an extra is absent, and sent unchanged in the generate
     * request.
     */
    private int lockid,uid;
    /**
     * Supplied by the caller; its project id keys both requests, so it must be present before
     * onCreate reaches getMovieImage.
     */
    private NResult userInfo;
    @BindView(R.id.sv_poster_make_save)
    ScrollView sv_poster_make_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.poster_make_activity);
        setTitle("设置分享海报");
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        lockid = getIntent().getIntExtra("lockid",0);
        uid = getIntent().getIntExtra("uid",0);
        ll_poster_make_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tv_poster_make_date_select);
            }
        });
        ll_poster_make_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at 00:00 in 24-hour mode and stores the choice zero-padded, so
                // hour 9 and minute 5 become "09:05"; the dark text colour marks that a value was
                // chosen.
                showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time = String.format("%02d:%02d", hourOfDay, minute);
                        tv_poster_make_time_select.setText(time);
                        tv_poster_make_time_select.setTextColor(Color.parseColor("#333333"));
                    }
                });
            }
        });
        tv_poster_make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank title stops here with a toast, so titles never reaches the request
                // empty; text made only of spaces still passes this check.
                String s = et_poster_make_title.getText().toString();
                if (s.isEmpty()) {
                    StateToast.showShort("请填写送票标题");
                    return;
                }
                titles = s;
                // INVISIBLE keeps the info panel's space in the layout while the confirm panel
                // shows, and cancel brings the info panel back.
                ll_poster_make_info.setVisibility(View.INVISIBLE);
                ll_poster_make_dialog.setVisibility(View.VISIBLE);
            }
        });
        bt_poster_make_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateSpShareImage();
            }
        });
        bt_poster_make_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_poster_make_dialog.setVisibility(View.GONE);
                ll_poster_make_info.setVisibility(View.VISIBLE);
            }
        });

        // Loads the default poster at once, so the preview is filled while the user completes the
        // form.
        getMovieImage();
    }

    /**
     * Sends the title, ids and end time chosen so far; neither picker is required, so with no
     * picks the end time is an empty string. The reply goes to makeIListener, which dismisses the
     * loading indicator shown here.
     */
    private void generateSpShareImage() {
        showLoading();
        GenerateSpShareImageRequest request = new GenerateSpShareImageRequest();
        GenerateSpShareImageParam param = new GenerateSpShareImageParam();
        param.setProjectid(userInfo.getProjectid());
        param.setLockid(lockid);
        param.setUid(uid);
        param.setTitle(titles);
        // The end time is "yyyy-MM-dd HH:mm": the date and the time joined by a space, or just
        // the part picked.
        param.setEndTime((date+" "+time).trim());
        request.setParam(param);
        request.setType("generateSpShareImage");
        NetUtil.postJson(this, Api.actApiPort, request, makeIListener);
    }

    /**
     * Request code 1 matches the one used by the save button; the save runs only when the first
     * result is granted, and a denied or empty result saves nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
         if (requestCode == 1) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            } else {
                FileUtil.saveBitmap2Gallery("分享海报"+System.currentTimeMillis(),FileUtil.getScrollScreenShot(sv_poster_make_save));
            }
        }
    }

    /**
     * Handles the generate reply, parsed with the same model as the default image; on error code 0
     * it loads the returned image URL, center-cropped, into the preview.
     */
    private IListener<String> makeIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            dismissLoading();
            LogUtils.d("", "获取海报---" + s);
            GetMovieImageModel responseModel = JSONObject.parseObject(s, GetMovieImageModel.class);
            if (responseModel.getnErrCode() == 0) {
                RequestOptions mRequestOptions = new RequestOptions().centerCrop();
                Glide.with(PosterMakeActivity.this).load(responseModel.getnResult().getsImageUrl())
                        .apply(mRequestOptions)
                        .into(iv_poster_make_preview);
                // Hiding both panels leaves the preview and the save button; the save listener is
                // set only here, so saving becomes possible only after a successful generation,
                // and each later success replaces the listener.
                ll_poster_make_dialog.setVisibility(View.GONE);
                rl_poster_make_info.setVisibility(View.GONE);
                tv_poster_make_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The save goes ahead only when ViewUtil.isFastClick() returns true.
                        if(ViewUtil.isFastClick()){
                            // Without storage permission the save is deferred to
                            // onRequestPermissionsResult under request code 1; with it, the
                            // screenshot is saved at once under a name ending in the current
                            // milliseconds, so separate saves get separate names.
                            if (ContextCompat.checkSelfPermission(PosterMakeActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PosterMakeActivity.this, new String[]
                                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                FileUtil.saveBitmap2Gallery("分享海报"+System.currentTimeMillis(),FileUtil.getScrollScreenShot(sv_poster_make_save));
                            }
                        }
                    }
                });
            } else {
                // Any non-zero code shows the server's description and leaves the confirm panel
                // open.
                StateToast.showShort(responseModel.getnDescription());
            }
        }
        @Override
        public void onError(Throwable throwable) {
            // A failed request only clears the loading indicator; the panels stay as they were.
            dismissLoading();
        }
    };

    private void getMovieImage() {
        GetMovieImageRequest request = new GetMovieImageRequest();
        GetMovieImageParam param = new GetMovieImageParam();
        param.setProjectid(userInfo.getProjectid());
        request.setParam(param);
        request.setType("getMovieImage");
        NetUtil.postJson(this, Api.actApiPort, request, movieImageIListener);
    }

    /**
     * Handles the default image reply with the same parsing and image loading as the generate
     * reply, but it changes no panels, sets no save listener and has no loading state to clear.
     */
    private IListener<String> movieImageIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "获取海报---" + s);
            GetMovieImageModel responseModel = JSONObject.parseObject(s, GetMovieImageModel.class);
            if (responseModel.getnErrCode() == 0) {
                RequestOptions mRequestOptions = new RequestOptions().centerCrop();
                Glide.with(PosterMakeActivity.this).load(responseModel.getnResult().getsImageUrl())
                        .apply(mRequestOptions)
                        .into(iv_poster_make_preview);
            } else {
                StateToast.showShort(responseModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    private void showTimePicker(TimePickerDialog.OnTimeSetListener onTimeSetListener) {

        TimePickerDialog dialogTime = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, onTimeSetListener, 0, 0, true);
        dialogTime.show();
    }

    /**
     * Opens at today's date and writes the choice as yyyy-MM-dd; the picker's month is zero-based,
     * so March arrives as 2 and is stored as 03. The given TextView shows the value in dark text.
     */
    private void showDatePicker(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialogDate = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tv.setText(date);
                tv.setTextColor(Color.parseColor("#333333"));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialogDate.show();
    }

}
