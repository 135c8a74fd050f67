/*
 * Loads the project's chosen dates from the server, lets the user edit them as list rows, and
 * posts the edited list back. dateList is the shared state: the load response replaces it, the row
 * icons and the date picker change it, and the adapter and save read it. The load runs once from
 * onCreate, and the adapter is attached only after a successful response. Saving strips
 * placeholder rows, sends the remaining date strings with the project and user ids, and closes the
 * screen on success.
 */
package com.caltazo.session.TotalAccount;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequestParam;
import com.caltazo.session.Model.RequestModel.setProjectConfig.setProjectConfigParam;
import com.caltazo.session.Model.RequestModel.setProjectConfig.setProjectConfigRequest;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.DateItem;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.getLockProjectDateModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 设置
 */
public class DateSettingActivity extends BaseActivity {

    @BindView(R.id.lv_date_setting)
    ListView lv_date_setting;

    @BindView(R.id.tv_date_setting_save)
    TextView tv_date_setting_save;

    /**
     * Comes from the "userInfo" intent extra. It supplies the projectid for both requests and the
     * user_id for the save.
     */
    private NResult userInfo;

    /**
     * A row holding the placeholder text has no date yet. Status 1 marks the placeholder created
     * for an empty server list, and status 0 marks rows added or picked by the user.
     */
    private List<DateItem> dateList = new ArrayList<>();

    /**
     * The adapter reads the dateList field on every call, so replacing the list in lockProjectIListener
     * needs no new adapter.
     */
    private DateItemAdapter adapter= new DateItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_date_setting);
        // Must be read before getLockProjectDate at the end of onCreate, which dereferences it.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setTitle("设置");

        tv_date_setting_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setProjectConfigRequest();
            }
        });

        getLockProjectDate();
    }

    private void getLockProjectDate() {
        getUserDataRequest model = new getUserDataRequest();

        getUserDataRequestParam param = new getUserDataRequestParam();
        param.setProjectid(userInfo.getProjectid());

        model.setParam(param);
        model.setType("getLockProjectDate");

        NetUtil.postJson(this, Api.actApiPort, model, lockProjectIListener);
    }

    private IListener<String> lockProjectIListener = new IListener<String>() {
        @Override
        public void onSuccess(String str) {
            LogUtils.d("","获取设置时间---"+str);
            getLockProjectDateModel model = JSONObject.parseObject(str,
                    getLockProjectDateModel.class);
            // On a non-zero error code the server description is shown, and the list view never
            // gets an adapter, so it stays blank.
            if (model.getNErrCode() == 0){
                dateList =model.getNResult().getList();
                // An empty server list still gets one status-1 placeholder row, so there is a row
                // whose add icon can be tapped.
                if (dateList.isEmpty()){
                    DateItem item = new DateItem();
                    item.setDate("请选择日期");
                    item.setStatus(1);
                    dateList.add(item);
                }
                lv_date_setting.setAdapter(adapter);
            }else {
                StateToast.showLong(model.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Returns true when no entry holds a real date; an empty list also returns true. Example:
     * [placeholder, picked date] returns false at the second item.
     */
    private boolean isNotSetDate(List<DateItem> dateItems){
        for (DateItem date: dateItems) {
            if (!date.getDate().contains("请选择日期")){
                return false;
            }
        }
        return true;
    }

    private void setProjectConfigRequest() {
        // Saving is refused while nothing has been picked, and dateList is left unchanged.
        if (isNotSetDate(dateList)){
            StateToast.showLong("请选择日期");
            return;
        }

        // Placeholders are removed in place through the iterator; removing in a for-each loop
        // would throw ConcurrentModificationException. This edits the same list the adapter shows,
        // so the adapter is told.
        for (Iterator<DateItem> it = dateList.iterator(); it.hasNext();){
            DateItem dateItem = it.next();
            String date = dateItem.getDate();
            if (date.contains("请选择日期")){
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();

        // After the removal only picked dates remain, and they are sent in row order.
        List<String> dateString = new ArrayList<>();
        for (DateItem date: dateList) {
                dateString.add(date.getDate());
        }

        setProjectConfigRequest model = new setProjectConfigRequest();

        setProjectConfigParam param = new setProjectConfigParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setDate(dateString);

        model.setParam(param);
        model.setType("setProjectConfig");

        NetUtil.postJson(this, Api.actApiPort, model, projectConfigIListener);
    }

    private IListener<String> projectConfigIListener = new IListener<String>() {
        @Override
        public void onSuccess(String str) {
            LogUtils.d("","设置时间---"+str);
            GetOvertime model = JSONObject.parseObject(str,
                    GetOvertime.class);
            // Success shows the server message and closes the screen. Failure shows the message
            // and stays open, with the placeholder rows already removed.
            if (model.getnErrCode() == 0){
                StateToast.showLong(model.getnDescription());
                finish();
            }else {
                StateToast.showLong(model.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            StateToast.showShort("请求失败，请检查网络");
        }
    };


    /**
     * Builds one row per dateList entry. getItem and getItemId are not used by this class.
     */
    class DateItemAdapter extends BaseAdapter {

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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, so the icon and the position captured by the
            // listeners always match the current list.
            View v = View.inflate(getApplicationContext(),
                    R.layout.date_setting_item,null);
            ImageView ivAdd =v.findViewById(R.id.iv_date_setting_add);
            RelativeLayout rlAdd =v.findViewById(R.id.rl_date_setting_add);
            TextView tv_date_setting_add = v.findViewById(R.id.tv_date_setting_add);
            tv_date_setting_add.setText(dateList.get(position).getDate());

            // Row 0 always keeps the add icon. Later rows with status 0 get the delete icon, and a
            // later row with status 1 keeps the add icon.
            if (dateList.get(position).getStatus() == 0 && position !=0){
                ivAdd.setBackground(getResources().getDrawable(R.mipmap.btn_newpage_delete));
            }

            LogUtils.d("","添加日期--------------"+position);
            rlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePicker(position,tv_date_setting_add);
                }
            });

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add icon appends a placeholder with status 0. Example: one placeholder
                    // at row 0, tap → a second placeholder at row 1 showing delete; tap that →
                    // removed.
                    if (dateList.get(position).getStatus() == 1 || position==0){

                        DateItem date = new DateItem();
                        date.setDate("请选择日期");
                        date.setStatus(0);

                        dateList.add(date);
                    }else if (dateList.get(position).getStatus() == 0 && position !=0){
                        // Removing shifts later rows up. notifyDataSetChanged then rebuilds the
                        // rows, so their captured positions are refreshed.
                        dateList.remove(position);
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }
    }

    /**
     * 弹出日期选择器
     */
    private void showDatePicker(final int index, final TextView dateView) {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, hence +1. Example: month 0, day 5
                        // gives "…-01-05" after a four-digit zero-padded year.
                        String dateString =
                                String.format("%04d-%02d-%02d", year, (month + 1), day);
                        DateItem date = new DateItem();
                        date.setDate(dateString);
                        // Even row 0 becomes status 0, but the position check in getView still
                        // shows the add icon there.
                        date.setStatus(0);

                        // Replaces the entry rather than editing it. The adapter refresh rebuilds
                        // all rows, and setText updates the row the user tapped right away.
                        dateList.set(index,date);
                        adapter.notifyDataSetChanged();
                        dateView.setText(dateString);
                }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

}
