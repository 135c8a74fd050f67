/*
 * Shows the details of one ticket share and lets the user save the page as an image. It reads
 * userInfo, lockid and uid from the intent and requests the share data once from onCreate. On
 * success it loads the share image, fills the count and session text views, and only then wires up
 * the save button, so saving does nothing before data arrives. Saving needs the write-storage
 * permission: the click either saves at once or requests the permission with request code 1, and
 * onRequestPermissionsResult finishes the save once it is granted.
 */
package com.caltazo.session.TotalAccount;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getSpShareImage.GetSpShareImageParam;
import com.caltazo.session.Model.RequestModel.getSpShareImage.GetSpShareImageRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getSpShareImageModel.getSpShareImageModel;
import com.caltazo.session.R;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.ViewUtil;
import com.excellence.retrofit.interfaces.IListener;

/**
 * 海报详情
 */
public class PosterDetailActivity extends BaseActivity {

    @BindView(R.id.iv_poater_detail)
    ImageView iv_poater_detail;

    @BindView(R.id.tv_poster_detail_remain)
    TextView tv_poster_detail_remain;

    @BindView(R.id.tv_poster_detail_film)
    TextView tv_poster_detail_film;

    @BindView(R.id.tv_poster_detail_date)
    TextView tv_poster_detail_date;

    @BindView(R.id.tv_poster_detail_session)
    TextView tv_poster_detail_session;

    @BindView(R.id.tv_poster_detail_sum)
    TextView tv_poster_detail_sum;

    @BindView(R.id.tv_poster_detail_recieve)
    TextView tv_poster_detail_recieve;

    @BindView(R.id.tv_poster_detail_save)
    TextView tv_poster_detail_save;

    @BindView(R.id.sv_poster_detail_save)
    ScrollView sv_poster_detail_save;

    private NResult userInfo;

    private int lockid,uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.poster_detail_activity);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        // A missing extra leaves lockid or uid at 0, and 0 is sent unchanged in the request.
        lockid = getIntent().getIntExtra("lockid",0);
        uid = getIntent().getIntExtra("uid",0);
        setTitle("查看送票详情");

        getSpShareImage();

    }

    private void getSpShareImage() {
        GetSpShareImageRequest model = new GetSpShareImageRequest();

        GetSpShareImageParam param = new GetSpShareImageParam();
        param.setProjectid(userInfo.getProjectid());
        param.setLockid(lockid);
        param.setUid(uid);

        model.setParam(param);
        model.setType("getSpShareImage");

        // The response is handled by spShareImageIListener.
        NetUtil.postJson(this, Api.actApiPort, model, spShareImageIListener);
    }

    private IListener<String> spShareImageIListener = new IListener<String>() {
        @Override
        public void onSuccess(String str) {
            LogUtils.d("","获取送票信息---"+str);
            getSpShareImageModel model = JSONObject.parseObject(str,
                    getSpShareImageModel.class);
            if (model.getnErrCode() == 0){
                // The share image is center-cropped to fill the image view.
                RequestOptions options = new RequestOptions()
                        .centerCrop();
                Glide.with(PosterDetailActivity.this)
                        .load(model.getnResult().getShareImage())
                        .apply(options)
                        .into(iv_poater_detail);

                // Appending "" turns the count into text, so setText does not treat a number as a
                // string resource id.
                tv_poster_detail_recieve.setText(model.getnResult().getUseOrderSeatCount()+"");
                tv_poster_detail_film.setText(model.getnResult().getsCinemaName());
                tv_poster_detail_date.setText("日期："+model.getnResult().getDate());
                tv_poster_detail_session.setText("场次："+model.getnResult().getTime());
                tv_poster_detail_sum.setText(model.getnResult().getOrderSeatCount()+"");
                tv_poster_detail_remain.setText(model.getnResult().getResidueOrderSeatCount()+"");

                tv_poster_detail_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The save runs only when ViewUtil.isFastClick returns true.
                        if (ViewUtil.isFastClick()) {
                            if (ContextCompat.checkSelfPermission(PosterDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Request code 1 here must match the check in
                                // onRequestPermissionsResult, or a granted request would not save.
                                ActivityCompat.requestPermissions(PosterDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                            } else {
                                // The scroll view is passed to FileUtil.getScrollScreenShot, and
                                // the result is saved to the gallery. The name gets the current
                                // time in milliseconds, so each save has a distinct name.
                                FileUtil.saveBitmap2Gallery("分享海报"+(System.currentTimeMillis()), FileUtil.getScrollScreenShot(sv_poster_detail_save));
                            }

                        }
                    }
                });
            }else {
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The save runs only if the first grant result is granted; a denial or an empty result
        // does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtil.saveBitmap2Gallery("分享海报"+(System.currentTimeMillis()), FileUtil.getScrollScreenShot(sv_poster_detail_save));

            }

        }
    }
}
