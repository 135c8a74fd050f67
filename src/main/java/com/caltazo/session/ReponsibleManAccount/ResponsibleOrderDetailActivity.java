/*
 * Shows one order, picked by the lockid extra, for the user passed in userInfo, and lets that user
 * act on it through buttons the server sends. onCreate reads the extras and calls getOrderInfo.
 * Its listener fills the header, price rows, status icon, log track and button row, and opens the
 * time sheet at once when zhuijiaOrBupiao is 0 or 1. Each button leads to a confirm dialog, a
 * sheet, another screen or a request. Most successful requests end by calling getOrderInfo again,
 * so the page redraws from a fresh server reply. The sheet from showBuPiaoDialog fills dateOneList
 * or dateList, which addLockData reads later, so that sheet must be shown before its commit can
 * send times.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataItem;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataParam;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataRequest;
import com.caltazo.session.Model.RequestModel.getDownloadPath.getDownloadPathParam;
import com.caltazo.session.Model.RequestModel.getDownloadPath.getDownloadPathRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequestParam;
import com.caltazo.session.Model.RequestModel.getOrderInfo.getOrderInfoRequest;
import com.caltazo.session.Model.RequestModel.getOrderInfo.getOrderInfoRequestParam;
import com.caltazo.session.Model.RequestModel.saveOrderInfo.saveOrderInfoParam;
import com.caltazo.session.Model.RequestModel.saveOrderInfo.saveOrderInfoRequest;
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectParam;
import com.caltazo.session.Model.RequestModel.updateOrderReject.updateOrderRejectRequest;
import com.caltazo.session.Model.ResponseModel.BaseResponseModel;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getDownloadPathModel.getDownloadPathModel;
import com.caltazo.session.Model.ResponseModel.getOrderInfoModel.Button;
import com.caltazo.session.Model.ResponseModel.getOrderInfoModel.Data;
import com.caltazo.session.Model.ResponseModel.getOrderInfoModel.Date;
import com.caltazo.session.Model.ResponseModel.getOrderInfoModel.OrderLogData;
import com.caltazo.session.Model.ResponseModel.getOrderInfoModel.getOrderInfoModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.TotalAccount.PosterDetailActivity;
import com.caltazo.session.TotalAccount.PosterMakeActivity;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.ViewUtil;
import com.excellence.retrofit.interfaces.IListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * All seven requests go to Api.actApiPort through NetUtil.postJson, each with a type string naming
 * the operation. Each listener parses the reply with fastjson and acts only when the error code is
 * 0; otherwise it shows the server's description in a toast.
 */
public class ResponsibleOrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife-bound views of the order layout. orderIListener, initStatus, initTrack and
     * initButton write into them after each successful fetch, so they show the latest server
     * reply.
     */
    @BindView(R.id.rl_res_order_detail_top)
    RelativeLayout rl_res_order_detail_top;
    @BindView(R.id.iv_res_order_detail_status)
    ImageView iv_res_order_detail_status;
    @BindView(R.id.tv_res_order_detail_status)
    TextView tv_res_order_detail_status;
    @BindView(R.id.ll_order_detail_track)
    LinearLayout ll_order_detail_track;
    @BindView(R.id.tv_res_order_detail_cinema)
    TextView tv_res_order_detail_cinema;
    @BindView(R.id.rl_res_order_detail_wc)
    RelativeLayout rl_res_order_detail_wc;
    @BindView(R.id.tv_res_order_detail_totalprice)
    TextView tv_res_order_detail_totalprice;
    @BindView(R.id.tv_res_order_detail_wcprice)
    TextView tv_res_order_detail_wcprice;
    @BindView(R.id.tv_res_order_detail_specialCode)
    TextView tv_res_order_detail_specialCode;
    @BindView(R.id.tv_res_order_detail_city)
    TextView tv_res_order_detail_city;
    @BindView(R.id.tv_res_order_detail_date)
    TextView tv_res_order_detail_date;
    @BindView(R.id.tv_res_order_detail_timeData)
    TextView tv_res_order_detail_timeData;
    @BindView(R.id.ll_res_order_detail_option)
    LinearLayout ll_res_order_detail_option;
    /**
     * The reject sheet, kept in a field because updateIListener dismisses it after a successful
     * reject. Each call of showOrderRejectDialog replaces it with a new sheet.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Order id from the intent, 0 when the extra is absent. getOrderInfo, the refund, the cancels,
     * addLockData and the poster screens send this value. The handlers for edit, delete, download
     * and reject pass nResult.getLockid() instead.
     */
    private int lockid;
    /**
     * Must be supplied by the caller: getOrderInfo reads its user id as soon as onCreate runs, and
     * addLockData and getDownloadPath read it too. It is also forwarded to the screens the buttons
     * open.
     */
    private NResult userInfo;
    /**
     * Last parsed order reply. The field has the same name as its class, but in
     * getOrderInfoModel.class the name still means the type, because only a type can stand before
     * .class.
     */
    private getOrderInfoModel getOrderInfoModel;
    /**
     * Sheet most recently opened by showBuPiaoDialog; addIListener dismisses it after a successful
     * submit when the screen stays open.
     */
    BottomSheetDialog bupiaoSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the first fetch because getOrderInfo needs both lockid and
        // userInfo.
        lockid = getIntent().getIntExtra("lockid", 0);
        // The default -1 means the page opens normally. With 0 or 1, every successful order load
        // opens the time sheet, and 1 adds the editable price row. Any value other than -1 makes
        // addIListener close the whole screen after a successful submit.
        zhuijiaOrBupiao = getIntent().getIntExtra("zhuijiaOrBupiao", -1);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setContent(R.layout.activity_responsible);
        setTitle("订单详情");
        getOrderInfo();
    }


    /**
     * Read in orderIListener and addIListener and never changed after onCreate, so its effect
     * lasts for the whole screen.
     */
    private int zhuijiaOrBupiao = -1;

    /**
     * Posts a getOrderInfo request with the order id and the logged-in user id; orderIListener
     * handles the reply. It runs from onCreate, after a successful reject, refund, cancel or
     * submit, and when a child screen returns result code 1.
     */
    private void getOrderInfo() {
        getOrderInfoRequest getOrderInfoRequest = new getOrderInfoRequest();
        getOrderInfoRequestParam param = new getOrderInfoRequestParam();
        param.setLockid(lockid);
        param.setLoginUserID(userInfo.getUser_id());
        getOrderInfoRequest.setParam(param);
        getOrderInfoRequest.setType("getOrderInfo");
        NetUtil.postJson(this, Api.actApiPort, getOrderInfoRequest, orderIListener);
    }

    /**
     * Redraws the whole page from one reply: text fields first, then status icon, log track and
     * buttons, then the optional automatic sheet. Because the sheet comes last, it opens over a
     * page already showing the current order.
     */
    private IListener<String> orderIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "订单详情---" + response);
            getOrderInfoModel = JSONObject.parseObject(response, getOrderInfoModel.class);
            if (getOrderInfoModel.getNErrCode() == 0) {
                tv_res_order_detail_cinema.setText(getOrderInfoModel.getNResult().getSCinemaName());
                tv_res_order_detail_totalprice.setText("￥"+getOrderInfoModel.getNResult().getTotalprice());
                tv_res_order_detail_wcprice.setText("￥"+getOrderInfoModel.getNResult().getWcprice());
                tv_res_order_detail_specialCode.setText(getOrderInfoModel.getNResult().getSpecialCode());
                tv_res_order_detail_city.setText(getOrderInfoModel.getNResult().getCity());
                tv_res_order_detail_date.setText(getOrderInfoModel.getNResult().getDate());
                tv_res_order_detail_timeData.setText(getOrderInfoModel.getNResult().getTimeData());
                tv_res_order_detail_status.setText(getOrderInfoModel.getNResult().getStatusName());
                initStatus(getOrderInfoModel.getNResult().getStatus());
                List<OrderLogData> orderLogData = getOrderInfoModel.getNResult().getOrderLogData();
                initTrack(orderLogData);
                initButton(getOrderInfoModel.getNResult());
                // zhuijiaOrBupiao never resets, so a reload after any other successful action
                // opens this sheet again. A value of 0 passes isZhuijia false and 1 passes true.
                if (zhuijiaOrBupiao == 0) {
                    showBuPiaoDialog(getOrderInfoModel.getNResult(),false);
                } else if (zhuijiaOrBupiao == 1) {
                    showBuPiaoDialog(getOrderInfoModel.getNResult(),true);
                }
                // This only hides the row; nothing here makes it visible again. Once a reply hides
                // it, it stays hidden for this screen even if a later reply shows prices.
                if(getOrderInfoModel.getNResult().isShowPrice() == false){
                    rl_res_order_detail_wc.setVisibility(View.GONE);
                }
            }else{
                StateToast.showLong(getOrderInfoModel.getNDescription());
            }
        }

        // Only a toast; the views keep whatever the last good reply put there.
        @Override
        public void onError(Throwable error) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Status codes 1, 4 and 6 set the clock icon and leave the header colour as it is. Code 2 and
     * the pair 3 and 5 each set their own icon and header colour. Any other code changes nothing,
     * so the icon and colour from a previous load stay.
     */
    private void initStatus(int status) {
        switch (status) {
            case 1:
            case 4:
            case 6:
                iv_res_order_detail_status.setImageResource(R.mipmap.ico_detailpage_clock);
                break;
            case 2:
                iv_res_order_detail_status.setImageResource(R.mipmap.ico_detailpage_processing);
                rl_res_order_detail_top.setBackgroundColor(Color.parseColor("#FF05B184"));
                break;
            case 3:
            case 5:
                iv_res_order_detail_status.setImageResource(R.mipmap.ico_detailpage_complete);
                rl_res_order_detail_top.setBackgroundColor(Color.parseColor("#FF6A8198"));
                break;
        }
    }

    /**
     * Rebuilds the option row from the server's button list, one inflated item per button,
     * skipping button types 9, 10 and 11. Styling depends on fromType, and the checks run in
     * order, so later ones win. For example, fromType 5 first gets order_option_bt, then the red
     * drawable replaces it; fromType 0 keeps the layout's default look.
     */
    private void initButton(com.caltazo.session.Model.ResponseModel.getOrderInfoModel.NResult nResult) {
        // Cleared first because this runs on every reload; without it the buttons would pile up.
        ll_res_order_detail_option.removeAllViews();
        List<Button> list = nResult.getButton();
        for (int i = 0; i < list.size(); i++) {
            Button button = list.get(i);
            if (button.getButtonType() == 9||button.getButtonType()==10||button.getButtonType()==11) {
                continue;
            }
            View view = View.inflate(this, R.layout.res_order_item_button, null);
            TextView tv_res_order_item_button = view.findViewById(R.id.tv_res_order_item_button);
            tv_res_order_item_button.setText(button.getTitle());
            if (button.getFromType() != 0) {
                tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_bt));
                tv_res_order_item_button.setTextColor(Color.WHITE);
            }
            if (button.getFromType() == 5||button.getFromType() == 7) {
                tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_bt));
                tv_res_order_item_button.setTextColor(Color.WHITE);
            }
            if (button.getFromType() == 6) {
                tv_res_order_item_button.setBackground(getResources().getDrawable(R.drawable.order_option_red_line_bt));
                tv_res_order_item_button.setTextColor(Color.parseColor("#FFFF4F6A"));
            }
            ll_res_order_detail_option.addView(view);
            // Dispatches on buttonType. Types 1, 12 and 13 open other screens; 2, 3, 5 and 8 open
            // confirm dialogs; 4 and 6 open the time sheet without and with the price row; 7
            // fetches a download link; 14 opens the reject sheet. Any other type does nothing when
            // tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (button.getButtonType() == 1) {
                        // Request code 0; onActivityResult ignores the request code and reloads
                        // only when the result code is 1.
                        Intent intent = new Intent(ResponsibleOrderDetailActivity.this, ResponsibleAddOrderActivity.class);
                        intent.putExtra("lockid", nResult.getLockid());
                        intent.putExtra("userInfo", userInfo);
                        startActivityForResult(intent, 0);
                    } else if (button.getButtonType() == 2) {
                        showDeleteDialog(nResult.getLockid());
                    } else if (button.getButtonType() == 3) {
                        showNoZhuijiaDialog();
                    } else if (button.getButtonType() == 4) {
                        showBuPiaoDialog(nResult,false);
                    } else if (button.getButtonType() == 5) {
                        showCancleBupiaoDialog();
                    } else if (button.getButtonType() == 6) {
                        showBuPiaoDialog(nResult,true);
                    } else if (button.getButtonType() == 7) {
                        getDownloadPath(nResult.getLockid());
                    } else if (button.getButtonType() == 8) {
                        showTuipiaoDialog();
                    }else if(button.getButtonType()==12){
                        // Both poster screens get the field lockid and the order's uid, not
                        // nResult.getLockid().
                        Intent intent = new Intent(ResponsibleOrderDetailActivity.this, PosterMakeActivity.class);
                        intent.putExtra("userInfo",userInfo);
                        intent.putExtra("lockid",lockid);
                        intent.putExtra("uid",nResult.getUid());
                        startActivity(intent);
                    }else if(button.getButtonType()==13){
                        Intent intent = new Intent(ResponsibleOrderDetailActivity.this, PosterDetailActivity.class);
                        intent.putExtra("userInfo",userInfo);
                        intent.putExtra("lockid",lockid);
                        intent.putExtra("uid",nResult.getUid());
                        startActivity(intent);
                    } else if (button.getButtonType() == 14) {
                        showOrderRejectDialog(nResult.getLockid());
                    }
                }
            });
        }
    }

    /**
     * Builds a bottom sheet the way showBottomSheetDialog does, but stores it in bottomSheet so
     * updateIListener can dismiss it. The peek height is 1000 dp converted by DensityUtil, so the
     * collapsed sheet can show up to that much of its content. It returns the shown sheet, and the
     * caller ignores the return value.
     */
    private BottomSheetDialog showOrderRejectDialog(int lockid) {
        //底部弹出的Dialog
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(R.layout.order_reject_dialog);
        // design_bottom_sheet is the Material sheet's own container; clearing its background
        // leaves only the layout's own background drawn.
        View view = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        FrameLayout bottomSheetLayout = bottomSheet.getWindow().findViewById(
                R.id.design_bottom_sheet);
        // BottomSheetBehavior.from works on the view that carries the behavior, which is this
        // container.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);
        int screenSize = DensityUtil.dip2px(MyApplication.getMyContext(), 1000);
        behavior.setPeekHeight(screenSize);
        TextView tv_ordre_reject_cancle = bottomSheet.findViewById(R.id.tv_ordre_reject_cancle);
        TextView tv_order_reject = bottomSheet.findViewById(R.id.tv_order_reject);
        EditText et_order_reject = bottomSheet.findViewById(R.id.et_order_reject);
        tv_ordre_reject_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tv_order_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected, but text of only spaces passes, because isEmpty does
                // not trim.
                String remarks = et_order_reject.getText().toString();
                if (remarks.isEmpty()) {
                    StateToast.showShort("请填写驳回原因");
                    return;
                }
                // The sheet stays open here; only a successful reply closes it, so a failed reject
                // keeps the typed reason.
                updateOrderReject(lockid, remarks);
            }
        });
        bottomSheet.show();
        return bottomSheet;
    }

    /**
     * Sends the order id and the reason as an updateOrderReject request; unlike getOrderInfo, no
     * user id is set.
     */
    private void updateOrderReject(int lockid, String remarks) {
        updateOrderRejectRequest orderRejectRequest = new updateOrderRejectRequest();
        updateOrderRejectParam param = new updateOrderRejectParam();
        param.setLockid(lockid);
        param.setRemarks(remarks);
        orderRejectRequest.setType("updateOrderReject");
        orderRejectRequest.setParam(param);
        NetUtil.postJson(this, Api.actApiPort, orderRejectRequest, updateIListener);
    }

    /**
     * On success it closes the reject sheet and reloads, so the page shows the order's new status
     * and buttons. On failure the sheet stays open behind the toast. A network error gives no
     * message at all.
     */
    private IListener<String> updateIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "待审核驳回---" + response);
            BaseResponseModel model = JSONObject.parseObject(response, BaseResponseModel.class);
            if (model.getnErrCode() == 0) {
                bottomSheet.dismiss();
                getOrderInfo();
            } else {
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    };

    /**
     * Asks for the order's download link, sending the order id and the logged-in user id;
     * downIListener handles the reply.
     */
    private void getDownloadPath(int lockid) {
        getDownloadPathRequest pathRequest = new getDownloadPathRequest();
        getDownloadPathParam param = new getDownloadPathParam();
        param.setLockid(lockid);
        param.setUid(userInfo.getUser_id());
        pathRequest.setParam(param);
        pathRequest.setType("getDownloadPath");
        NetUtil.postJson(this, Api.actApiPort, pathRequest, downIListener);
    }

    /**
     * An empty path gives a toast and no dialog; otherwise the path and file name go to the
     * confirm dialog.
     */
    private IListener<String> downIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "下载---" + response);
            getDownloadPathModel model = JSONObject.parseObject(response, getDownloadPathModel.class);
            if (model.getNErrCode() == 0) {
                if (model.getNResult().getDlPath().isEmpty()) {
                    StateToast.showLong("暂无下载链接");
                    return;
                }
                showDownLoadDialog(model.getNResult().getDlPath(), model.getNResult().getFileName());
            } else {
                StateToast.showShort(model.getNDescription());
            }
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
        }
    };
    /**
     * Held in fields, not locals, because the download can resume in onRequestPermissionsResult
     * after the confirm handler has returned. Each showDownLoadDialog call overwrites all three.
     */
    private AlertDialog dialog;
    private String mpath;
    private String mfilename;

    /**
     * A non-cancelable confirm dialog that only its two buttons can close. Confirm checks the
     * storage write permission: if it is granted, the file downloads at once. Otherwise it asks
     * with request code 1, and onRequestPermissionsResult downloads after a grant.
     */
    private void showDownLoadDialog(String path, String filename) {
        mpath = path;
        mfilename = filename;
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        this.dialog = new AlertDialog.Builder(this).setView(dialog_view).create();//中间居中
        this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        this.dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialog_view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialog_view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialog_view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialog_view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("您要下载");
        tv_option_subtitle.setText(filename + "吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(ResponsibleOrderDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ResponsibleOrderDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    downLoad();
                }

            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped then. The width is set after show(), because AlertDialog applies its own window
        // size when shown. It is the screen width minus 48 dp: on a 1080 px screen where 48 dp is
        // 144 px, the dialog is 936 px wide.
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenSize(ResponsibleOrderDetailActivity.this.getApplicationContext()).x - DensityUtil.dip2px(ResponsibleOrderDetailActivity.this.getApplicationContext(), 48), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Uses mpath and mfilename from the last showDownLoadDialog call, shows a toast, then closes
     * the dialog held in the field.
     */
    private void downLoad() {
        FileUtil.downLoadFile(MyApplication.getMyContext(), mpath, mfilename);
        StateToast.showLong("下载完成");
        dialog.dismiss();
    }

    /**
     * Handles only request code 1. A denial, or the empty result array an interrupted request
     * gives, does nothing, and the download dialog stays open for another try.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoad();
            }
        }
    }

    /**
     * Confirm sends cancleBupiao(5) and closes at once without waiting for the reply. Each call
     * builds a new local dialog, so only its own buttons can dismiss it.
     */
    private void showCancleBupiaoDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialog_view).create();//中间居中
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialog_view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialog_view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialog_view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialog_view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要放弃补票吗？");
        tv_option_subtitle.setText("放弃后不可恢复");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(5);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Confirm starts the addRefundOrder request and closes the dialog at once; the outcome is
     * shown only by the reply's toast and, on success, a reload.
     */
    private void showTuipiaoDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialog_view).create();//中间居中
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialog_view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialog_view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialog_view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialog_view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("请确认影院同意并已退款？");
        tv_option_subtitle.setText("仅支持整单整退");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuikuanshenqing();
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the getOrderInfo request classes with type addRefundOrder. Only the order id is set;
     * the login user id is not.
     */
    private void tuikuanshenqing() {
        getOrderInfoRequest getOrderInfoRequest = new getOrderInfoRequest();
        getOrderInfoRequestParam param = new getOrderInfoRequestParam();
        param.setLockid(lockid);
        getOrderInfoRequest.setParam(param);
        getOrderInfoRequest.setType("addRefundOrder");
        NetUtil.postJson(this, Api.actApiPort, getOrderInfoRequest, tuikuanIListener);
    }

    /**
     * Both outcomes show the server's description, and only a success reloads the page. Network
     * errors are not reported.
     */
    private IListener<String> tuikuanIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "退款申请---" + response);
            GetOvertime model = JSONObject.parseObject(response, GetOvertime.class);
            if (model.getnErrCode() == 0) {
                StateToast.showShort(model.getnDescription());
                getOrderInfo();
            } else {
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    };

    /**
     * Sends saveOrderInfo with the order id and an action number. showCancleBupiaoDialog passes 5
     * and showNoZhuijiaDialog passes 3, each equal to the buttonType of the button that opened
     * that dialog.
     */
    private void cancleBupiao(int buttonType) {
        saveOrderInfoRequest saveOrderInfoRequest = new saveOrderInfoRequest();
        saveOrderInfoParam param = new saveOrderInfoParam();
        param.setLockid(lockid);
        param.setButtonType(buttonType);
        saveOrderInfoRequest.setParam(param);
        saveOrderInfoRequest.setType("saveOrderInfo");
        NetUtil.postJson(this, Api.actApiPort, saveOrderInfoRequest, cancleIListener);
    }

    /**
     * Same handling as the refund reply: a toast either way, and a reload on success.
     */
    private IListener<String> cancleIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "取消补票---" + response);
            GetOvertime model = JSONObject.parseObject(response, GetOvertime.class);
            if (model.getnErrCode() == 0) {
                StateToast.showShort(model.getnDescription());
                getOrderInfo();
            } else {
                StateToast.showShort(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    };

    /**
     * Times for locktype 2 orders. showBuPiaoDialog sets it to the list getTimeDataArr returns,
     * and SessionItemAdapter adds, removes and edits entries in it. addLockData therefore sends
     * whatever rows the sheet holds at submit time.
     */
    private List<Date> dateList = new ArrayList<>();

    /**
     * Opens the sheet that submits times for this order, filled from nResult; with isZhuijia, the
     * price row appears prefilled with the total and is editable. Locktype 1 shows one tappable
     * time row backed by dateOneList, locktype 2 shows a list backed by dateList, and any other
     * locktype shows neither. Each call builds and shows a new sheet and points bupiaoSheet at it.
     */
    private void showBuPiaoDialog(com.caltazo.session.Model.ResponseModel.getOrderInfoModel.NResult nResult,boolean isZhuijia) {
        // showBottomSheetDialog shows the sheet before returning, so all the setup below happens
        // on a sheet that is already visible.
        this.bupiaoSheet = showBottomSheetDialog(R.layout.activity_responsible_order_detail_append);

        TextView tv_cancle_dialog = this.bupiaoSheet.findViewById(R.id.tv_cancle_dialog);
        TextView tv_res_order_detail_dialog_cinema = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_cinema);
        TextView tv_res_order_detail_dialog_totalprice = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_totalprice);
        TextView tv_res_order_detail_dialog_wcprice = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_wcprice);
        TextView tv_res_order_detail_dialog_specialCode = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_specialCode);
        TextView tv_res_order_detail_dialog_city = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_city);
        TextView tv_res_order_detail_dialog_date = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_date);
        TextView tv_res_order_detail_dialog_timeData = this.bupiaoSheet.findViewById(R.id.tv_res_order_detail_dialog_timeData);
        ListView ll_responsible_multi_session_choice = this.bupiaoSheet.findViewById(R.id.ll_responsible_multi_session_choice);
        RelativeLayout rl_responsible_session_one_choice = bupiaoSheet.findViewById(R.id.rl_responsible_session_one_choice);
        TextView tv_responsible_one_duration = bupiaoSheet.findViewById(R.id.tv_responsible_one_duration);
        TextView rl_res_order_detail_dialog_commit = this.bupiaoSheet.findViewById(R.id.rl_res_order_detail_dialog_commit);
        LinearLayout ll_res_order_detail_dialog_price = bupiaoSheet.findViewById(R.id.ll_res_order_detail_dialog_price);
        EditText et_res_order_detail_dialog_price = bupiaoSheet.findViewById(R.id.et_res_order_detail_dialog_price);
        RelativeLayout rl_res_order_detail_dialog_wc = bupiaoSheet.findViewById(R.id.rl_res_order_detail_dialog_wc);

        // Overrides the cancelable flag set in showBottomSheetDialog, so back presses and outside
        // taps do not close it; only the cancel text does.
        this.bupiaoSheet.setCancelable(false);
        if(isZhuijia){
            ll_res_order_detail_dialog_price.setVisibility(View.VISIBLE);
            et_res_order_detail_dialog_price.setText(nResult.getTotalprice());
        }
        if(!nResult.isShowPrice()){
            rl_res_order_detail_dialog_wc.setVisibility(View.GONE);
        }

        tv_res_order_detail_dialog_cinema.setText(nResult.getSCinemaName());
        tv_res_order_detail_dialog_totalprice.setText("￥"+nResult.getTotalprice());
        tv_res_order_detail_dialog_wcprice.setText("￥"+nResult.getWcprice());
        tv_res_order_detail_dialog_specialCode.setText(nResult.getSpecialCode());
        tv_res_order_detail_dialog_city.setText(nResult.getCity());
        tv_res_order_detail_dialog_date.setText(nResult.getDate());
        tv_res_order_detail_dialog_timeData.setText(nResult.getTimeData());
        if (nResult.getLocktype() == 1) {
            ll_responsible_multi_session_choice.setVisibility(View.GONE);
            rl_responsible_session_one_choice.setVisibility(View.VISIBLE);
            // Locktype 1 needs at least one time from the server. The row shows the first start
            // time, and an empty list throws here.
            tv_responsible_one_duration.setText(nResult.getTimeDataArr().get(0).getStart_time());
            // What the sheet opens with is what is sent until a time is picked: the server's times,
            // not a pick made on an earlier, cancelled sheet.
            dateOneList.clear();
            dateOneList.addAll(nResult.getTimeDataArr());
            // Opens a 24-hour picker; the picked time goes both to the row's text and, as a new
            // entry, to dateOneList.
            rl_responsible_session_one_choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Zero-padded, so 9 h 5 min becomes "09:05".
                            String time = String.format("%02d:%02d", hourOfDay, minute);
                            tv_responsible_one_duration.setText(time);
                            // Every pick rebuilds the list as all server times plus one new entry
                            // whose start and end are both the picked time. For example, server
                            // times [10:00–12:00] and a pick of 14:30 give [10:00–12:00,
                            // 14:30–14:30]. Until a time is picked, the list holds the server times
                            // alone.
                            dateOneList.clear();
                            dateOneList.addAll(nResult.getTimeDataArr());
                            Date date = new Date();
                            date.setStart_time(time);
                            date.setEnd_time(time);
                            dateOneList.add(date);
                        }
                    });
                }
            });
        } else if (nResult.getLocktype() == 2) {
            ll_responsible_multi_session_choice.setVisibility(View.VISIBLE);
            rl_responsible_session_one_choice.setVisibility(View.GONE);
            dateList = nResult.getTimeDataArr();
            // A new adapter each time, so it reads the list just assigned to dateList.
            sessionItemAdapter = new SessionItemAdapter();
            ll_responsible_multi_session_choice.setAdapter(sessionItemAdapter);
        }
        // Dismissing keeps any edits made in the locktype 2 list, because they went straight into
        // dateList.
        tv_cancle_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("","取消-------");
                bupiaoSheet.dismiss();
            }
        });
        rl_res_order_detail_dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when ViewUtil.isFastClick() returns true. The price text is read
                // every time, but addLockData uses it only when isZhuijia is set.
                if (ViewUtil.isFastClick()) {
                    String price = et_res_order_detail_dialog_price.getText().toString();
                    addLockData(nResult,isZhuijia,price);
                }
            }
        });
    }

    /**
     * Builds and posts the addLockData request with the order fields copied from nResult. The
     * total comes from the typed price when isZhuijia is set and from the server otherwise, and
     * fromType is 3 or 4 to match. The time list comes from dateOneList for locktype 1 and from
     * dateList for locktype 2; any other locktype sends no time list.
     */
    private void addLockData(com.caltazo.session.Model.ResponseModel.getOrderInfoModel.NResult nResult,boolean isZhuijia,String price) {
        // Only emptiness is checked; any other typed text is sent as the total unchanged.
        if(isZhuijia&&price.isEmpty()){
            StateToast.showShort("请输入总金额");
            return;
        }
        addLockDataRequest addRequest = new addLockDataRequest();
        addLockDataParam param = new addLockDataParam();
        addRequest.setType("addLockData");
        param.setLockid(lockid);
        param.setCity(nResult.getCity());
        param.setsCinemaName(nResult.getSCinemaName());
        param.setSpecialCode(nResult.getSpecialCode());
        param.setTotalprice(isZhuijia?price:nResult.getTotalprice());
        param.setDate(nResult.getDate());
        param.setLocktype(nResult.getLocktype());
        param.setUid(userInfo.getUser_id());
        param.setFromType(isZhuijia?3:4);
        param.setProjectid(userInfo.getProjectid());
        // The address is always sent as an empty string.
        param.setAddress("");
        if (nResult.getLocktype() == 1) {
            param.setDateList(getDateList(dateOneList));
        } else if (nResult.getLocktype() == 2) {
            param.setDateList(getDateList(dateList));
        }
        addRequest.setParam(param);
        NetUtil.postJson(this, Api.actApiPort, addRequest, addIListener);

    }

    /**
     * Shared between the one-time row in showBuPiaoDialog and addLockData. It is rebuilt on each
     * sheet open and each pick, so it never holds more than the server times plus one entry.
     */
    private List<Date> dateOneList = new ArrayList<>();

    /**
     * Turns session times into request items, skipping any entry whose start or end is null. For
     * example, [10:00–12:00, 14:00–null] gives only the 10:00–12:00 item, so a list row is not
     * sent until both of its times are non-null. Empty input gives an empty list.
     */
    private List<addLockDataItem> getDateList(List<Date> oneList) {
        List<addLockDataItem> list = new ArrayList<>();
        for (int i = 0; i < oneList.size(); i++) {
            if (oneList.get(i).getStart_time() == null || oneList.get(i).getEnd_time() == null) {
                continue;
            }
            addLockDataItem item = new addLockDataItem();
            item.setStart_time(oneList.get(i).getStart_time());
            item.setEnd_time(oneList.get(i).getEnd_time());
            list.add(item);
        }
        return list;
    }

    /**
     * On success the server's text is shown. A screen opened with zhuijiaOrBupiao set then closes;
     * otherwise the page reloads and the sheet is dismissed. On failure the sheet stays open, so
     * the user can correct it and submit again.
     */
    private IListener<String> addIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "补票订单---" + response);
            GetOvertime getOvertime = JSONObject.parseObject(response, GetOvertime.class);
            if (getOvertime.getnErrCode() == 0) {
                StateToast.showLong(getOvertime.getnDescription());
                if(zhuijiaOrBupiao!=-1){
                    finish();
                }else {
                    getOrderInfo();
                    if (bupiaoSheet != null) {
                        bupiaoSheet.dismiss();
                    }
                }
            } else {
                StateToast.showLong(getOvertime.getnDescription());
            }
        }

        @Override
        public void onError(Throwable error) {
            LogUtils.d("", error.toString());
        }
    };

    /**
     * Creates, sizes and shows a bottom sheet for the given layout and returns it already showing.
     * The transparent container and the 1000 dp peek height are set as in showOrderRejectDialog.
     */
    private BottomSheetDialog showBottomSheetDialog(int resId) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(resId);
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        FrameLayout bottomSheetfl = bottomSheet.getWindow().findViewById(
                R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetfl);
        int screenSize = DensityUtil.dip2px(MyApplication.getMyContext(), 1000);
        behavior.setPeekHeight(screenSize);
        bottomSheet.show();
        return bottomSheet;
    }

    /**
     * Confirm sends delOrderInfo for the given id and closes the dialog at once; deleteIListener
     * closes the screen after a successful delete.
     */
    private void showDeleteDialog(int lockid) {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialog_view).create();//中间居中
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialog_view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialog_view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialog_view.findViewById(R.id.tv_option_title);
        tv_option_title.setText("确定要删除订单吗？");
        tv_confirm_order_ok.setText("删除");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delOrderInfo(lockid);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the getLockData request classes with type delOrderInfo, sending only the order id.
     */
    private void delOrderInfo(int lockid) {
        getLockDataRequest lockDataRequest = new getLockDataRequest();
        getLockDataRequestParam param = new getLockDataRequestParam();
        param.setLockid(lockid);
        lockDataRequest.setParam(param);
        lockDataRequest.setType("delOrderInfo");
        NetUtil.postJson(this, Api.actApiPort, lockDataRequest, deleteIListener);
    }

    /**
     * After a successful delete this screen finishes; a toast with the server's text appears in
     * both cases.
     */
    private IListener<String> deleteIListener = new IListener<String>() {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("", "删除订单---" + response);
            GetOvertime getOvertime = JSONObject.parseObject(response, GetOvertime.class);
            if (getOvertime.getnErrCode() == 0) {
                finish();
                StateToast.showLong(getOvertime.getnDescription());
            } else {
                StateToast.showLong(getOvertime.getnDescription());
            }
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
        }
    };

    /**
     * Rebuilds the log track with one inflated item per log entry. Each item has a 14 sp heading
     * from the entry's status name, then one 12 sp line per detail, title followed by content.
     * Only the first entry's point icon is swapped, which marks it apart from the rest. An empty
     * log leaves the track empty.
     */
    private void initTrack(List<OrderLogData> list) {
        ll_order_detail_track.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            OrderLogData data = list.get(i);
            View view = View.inflate(this, R.layout.ordre_detail_track_item, null);
            LinearLayout ll_order_detail_track_item = view.findViewById(R.id.ll_order_detail_track_item);
            ImageView iv_res_order_detail_track_point = view.findViewById(R.id.iv_res_order_detail_track_point);
            if(i==0){
                iv_res_order_detail_track_point.setImageResource(R.mipmap.img_detailpage_point1);
            }
            TextView textView = new TextView(this);
            textView.setText(data.getStatusname());
            textView.setTextColor(Color.parseColor("#FF626771"));
            textView.setTextSize(14);
            ll_order_detail_track_item.addView(textView);
            for (int k = 0; k < data.getData().size(); k++) {
                Data d = data.getData().get(k);
                String text = d.getTitle() + d.getContent();
                // Any line containing the literal tested here, which ends in an amount of 0.00, is
                // left out. The heading is still added even if every detail line is skipped.
                if(text.contains("追加金额0.00"))continue;
                TextView tv = new TextView(this);
                tv.setText(text);
                tv.setTextColor(Color.parseColor("#FF868B95"));
                tv.setTextSize(12);
                ll_order_detail_track_item.addView(tv);
            }
            ll_order_detail_track.addView(view);
        }
    }


    /**
     * Opens a 24-hour holo-light picker that always starts at 00:00, not at the row's current
     * time; the listener receives the chosen hour and minute.
     */
    private void showTimePicker(TimePickerDialog.OnTimeSetListener listener) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, listener, 0, 0, true);
        timePickerDialog.show();
    }

    /**
     * Replaced in each locktype 2 sheet.
     */
    private SessionItemAdapter sessionItemAdapter;

    /**
     * Confirm sends cancleBupiao(3) and closes at once.
     */
    private void showNoZhuijiaDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.option_dilog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialog_view).create();//中间居中
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        TextView tv_confirm_order_cancle = dialog_view.findViewById(R.id.tv_confirm_order_cancle);
        TextView tv_confirm_order_ok = dialog_view.findViewById(R.id.tv_confirm_order_ok);
        TextView tv_option_title = dialog_view.findViewById(R.id.tv_option_title);
        TextView tv_option_subtitle = dialog_view.findViewById(R.id.tv_option_subtitle);
        tv_option_title.setText("确定要取消追加吗？");
        tv_confirm_order_ok.setText("确定");
        tv_confirm_order_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleBupiao(3);
                dialog.dismiss();
            }
        });
        tv_confirm_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reloads only when a child returns result code 1, whatever the request code.
     * Activity.RESULT_OK is -1 and does not trigger it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            getOrderInfo();
        }
    }

    /**
     * Rows for dateList, read from the field on every call, so the adapter follows whichever list
     * the sheet last assigned. getItem and getItemId return fixed values.
     */
    class SessionItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            final Date date = dateList.get(position);
            // Inflates a new row on every call and ignores the recycled view, so each row's
            // listeners are bound to its current position and entry.
            v = View.inflate(getApplicationContext(), R.layout.responsible_session_item, null);
            final ImageView iv_res_session_add = v.findViewById(R.id.iv_res_session_add);
            RelativeLayout rl_res_session_item_start = v.findViewById(R.id.rl_res_session_item_start);
            RelativeLayout rl_res_session_item_end = v.findViewById(R.id.rl_res_session_item_end);
            final TextView tv_res_session_item_start = v.findViewById(R.id.tv_res_session_item_start);
            final TextView tv_res_session_item_end = v.findViewById(R.id.tv_res_session_item_end);
            tv_res_session_item_start.setText(date.getStart_time());
            tv_res_session_item_end.setText(date.getEnd_time());

            // Entries without isCanEdit get no click listeners, so their times cannot be changed
            // here.
            if (date.isCanEdit()) {
                rl_res_session_item_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String time = String.format("%02d:%02d", hourOfDay, minute);
                                tv_res_session_item_start.setText(time);
                                // Writes into the list entry itself, so addLockData picks up the
                                // change without any copy back.
                                date.setStart_time(time);
                            }
                        });
                    }
                });
            }

            if (date.isCanEdit()) {
                rl_res_session_item_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String time = String.format("%02d:%02d", hourOfDay, minute);
                                tv_res_session_item_end.setText(time);
                                date.setEnd_time(time);
                            }
                        });
                    }
                });
            }

            // Row 0 keeps the add icon, and every other row gets the delete image as its
            // background. Rows without isShowDelete are made invisible: they still take space but
            // receive no taps.
            if (position != 0) {
                if (!date.isShowDelete()) {
                    iv_res_session_add.setVisibility(View.INVISIBLE);
                }
                iv_res_session_add.setBackground(getResources().getDrawable(R.mipmap.btn_newpage_delete));
            }
            // Row 0 appends an editable, deletable entry that has no times set yet; any other row
            // removes its own entry by index. notifyDataSetChanged redraws all rows, so the
            // positions captured by earlier rows are refreshed.
            iv_res_session_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        Date insertDate = new Date();
                        insertDate.setShowDelete(true);
                        insertDate.setCanEdit(true);
                        dateList.add(insertDate);
                    } else {
                        dateList.remove(position);
                    }
                    SessionItemAdapter.this.notifyDataSetChanged();
                }
            });
            return v;
        }
    }
}
