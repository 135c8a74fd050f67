/*
 * Lets the user pick an operation date and a play date, then requests an export and downloads the
 * resulting spreadsheet. onCreate wires the two date rows to a date picker and the export text to
 * downloadexcel. downloadexcel checks that both dates are set and posts a request of type
 * getLockorder. On a zero error code, the response is kept in lockorder and storage permission is
 * checked. The download runs at once if permission is held, or after onRequestPermissionsResult
 * reports that it was granted. The activity must be started with a userInfo extra, because the
 * request takes its project ID from it.
 */
package com.caltazo.session.OccupancyRate;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.DownRateOrder.DownRateOrderParam;
import com.caltazo.session.Model.RequestModel.DownRateOrder.DownRateOrderRequest;
import com.caltazo.session.Model.ResponseModel.GetLockorder.GetLockorder;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.Calendar;

public class TheRangeDownRateFileActivity  extends BaseActivity {

    /**
     * These views are filled in by the matching ViewBinding class while the base activity sets up
     * its content.
     */
    @BindView(R.id.rl_range_createdate_select) RelativeLayout rl_range_createdate_select;
    @BindView(R.id.rl_range_createdate_playdate) RelativeLayout rl_range_createdate_playdate;
    @BindView(R.id.tv_range_createdate_select) TextView tv_range_createdate_select;
    @BindView(R.id.tv_range_createdate_playdate) TextView tv_range_createdate_playdate;
    @BindView(R.id.tv_rate_file_down) TextView tv_rate_file_down;

    private NResult userInfo;
    /**
     * Set only by the response listener on success; downLoad reads its URL and file name, so it
     * must not run before a successful response.
     */
    private GetLockorder lockorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.range_download_rate_file);
        setTitle("选择导出范围");
        userInfo = (NResult)this.getIntent().getSerializableExtra("userInfo");
        rl_range_createdate_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker writes its result straight into the text view passed in, and
                // downloadexcel later reads the date back from that text.
                showDatePicker(tv_range_createdate_select);
            }
        });
        rl_range_createdate_playdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tv_range_createdate_playdate);
            }
        });
        tv_rate_file_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadexcel();
            }
        });
    }

    private void downloadexcel(){
        String playDate = tv_range_createdate_playdate.getText().toString();
        String selectDate = tv_range_createdate_select.getText().toString();
        // A date counts as unset while the text is empty or still shows the placeholder text.
        if (selectDate.isEmpty() || selectDate.contains("请选择")){
            StateToast.showShort("请选择操作日期");
            return;
        }
        if (playDate.isEmpty() || playDate.contains("请选择")){
            StateToast.showShort("请选优化作日期");
            return;
        }
        // The loading indicator is dismissed by downIListener in both onSuccess and onError.
        showLoading();
        DownRateOrderRequest request = new DownRateOrderRequest();
        DownRateOrderParam param = new DownRateOrderParam();
        param.setProjectid(userInfo.getProjectid());
        // The operation date goes into the request as createdate, the play date as playdate.
        param.setCreatedate(selectDate);
        param.setPlaydate(playDate);
        request.setParam(param);
        request.setType("getLockorder");
        NetUtil.postJson(TheRangeDownRateFileActivity.this, Api.actApiPort, request, downIListener);
    }

    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            dismissLoading();
            LogUtils.d("","下载---" + result);
            // fastjson maps the response string onto GetLockorder; NErrCode 0 means success, and
            // any other value shows NDescription as a toast.
            lockorder = JSONObject.parseObject(result, GetLockorder.class);
            if (lockorder.getNErrCode() == 0){
                startDownload();
            }else {
                StateToast.showShort(lockorder.getNDescription());
            }
        }
        @Override
        public void onError(Throwable throwable) {
            // On a network error the loading indicator is dismissed and the screen stays open,
            // with no message shown.
            dismissLoading();
        }
    };

    private void startDownload(){
        //有可能权限权限拒绝了，所以每次都检查一次，有权限就不会多次申请
        //没有权限，那么申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            // The result of this request arrives later in onRequestPermissionsResult under request
            // code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }else { //有权限，那么直接下载
            downLoad();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The code 1 matches the one passed in startDownload; a denial simply leaves the screen
        // open.
        if(requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoad();
            }
        }
    }

    private void downLoad(){
        // The URL and file name come from the stored getLockorder response, and the application
        // context is passed in rather than this activity.
        FileUtil.downLoadFile(MyApplication.getMyContext(), lockorder.getNResult().getExcelurl(), lockorder.getNResult().getFilename());
        StateToast.showLong("导出成功");
        // The toast and finish run as soon as downLoadFile returns, which closes the screen.
        finish();
    }

    private void showDatePicker(final TextView textView) {

        // The dialog opens on the current date.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                TheRangeDownRateFileActivity.this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month starts at zero, so month 0 is written as 01, and the
                        // padding turns day 7 into 07, giving a year-month-day string.
                        String days = String.format("%04d-%02d-%02d", year, month+1, dayOfMonth);
                        textView.setText(days);
                        // Black text marks the field as chosen, while the validation still looks
                        // only at the text.
                        textView.setTextColor(Color.parseColor("#FF000000"));
                    }
                },
                c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH) // 传入天数
        );
        dialog.show();

    }

}
