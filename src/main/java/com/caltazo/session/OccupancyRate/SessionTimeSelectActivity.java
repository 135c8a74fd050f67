/*
 * Lets the user pick time slots, either from a grid of preset ranges or from a list of custom
 * start/end rows, and posts them with the user and project ids. The shared flag isPeriodShow
 * decides which list getSelectSession reads, and every selection change rebuilds the selected-slot
 * grid from that method. In periodList, index 0 is an aggregate toggle that changeAllPeriodStatus
 * keeps in step with the other entries. When the server returns error code zero, the screen either
 * returns to an open TheAppointCityTimeDataActivity or starts a new one with the same extras.
 */
package com.caltazo.session.OccupancyRate;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.SetUerSet.SetUerSetParam;
import com.caltazo.session.Model.RequestModel.SetUerSet.SetUerSetRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.PeriodModel.PeriodModel;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.Model.ResponseModel.SetUerSetModel.SetUerSetModel;
import com.caltazo.session.R;
import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.List;

public class SessionTimeSelectActivity extends BaseActivity {

    @BindView(R.id.tv_city_session_period)
    TextView tv_city_session_period;
    @BindView(R.id.tv_city_session_custom)
    TextView tv_city_session_custom;
    @BindView(R.id.gv_session_select)
    GridView gv_session_select;
    @BindView(R.id.gv_session_selected)
    GridView gv_session_selected;
    @BindView(R.id.tv_city_time_select_count)
    TextView tv_city_time_select_count;
    @BindView(R.id.ll_city_select_period)
    LinearLayout ll_city_select_period;
    @BindView(R.id.tv_city_time_select_ok)
    TextView tv_city_time_select_ok;
    @BindView(R.id.lv_city_session_custom)
    ListView lv_city_session_custom;

    /**
     * Read from the launching Intent; it supplies the project and user ids for the request and is
     * passed on to the next screen together with typeAndId.
     */
    private NResult userInfo;
    private SerchItem typeAndId;
    /**
     * Passed in by the caller; setUerSet writes projectid, searchtime and uid into this same
     * object and sends any other fields unchanged.
     */
    private SetUerSetParam setUerSetParam;

    /**
     * True while the preset grid is shown and false in custom mode. Selections made in the hidden
     * mode are kept but ignored by getSelectSession and setUerSet.
     */
    private boolean isPeriodShow = true;

    /**
     * Index 0 is the aggregate entry and later indices are real ranges, so changeAllPeriodStatus
     * and getSelectSession start their loops at 1.
     */
    private List<PeriodModel> periodList = new ArrayList<>();
    /**
     * Row 0 of this list acts as the add row, and later rows get a delete icon in CustomAdapter.
     */
    private List<PeriodModel> customList = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.city_session_time_select);
        setTitle("选择场次时段");

        // The three extras are cast directly, and setUerSet dereferences userInfo and
        // setUerSetParam, so the caller must supply both.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        typeAndId = (SerchItem) getIntent().getSerializableExtra("typeAndId");
        setUerSetParam = (SetUerSetParam) getIntent().getSerializableExtra("setUerSetParam");

        // Switching tabs only changes styling and visibility and leaves both lists' selections
        // intact; setPeriodTimeCount then recounts from the list that is now active.
        tv_city_session_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPeriodShow = true;
                tv_city_session_period.setBackground(getResources().getDrawable(R.drawable.white1_conner_bg));
                tv_city_session_custom.setBackground(getResources().getDrawable(R.drawable.gray1_conner_bg));
                tv_city_session_period.setTextColor(Color.parseColor("#FF167FE5"));
                tv_city_session_custom.setTextColor(Color.parseColor("#FF666666"));
                gv_session_select.setVisibility(View.VISIBLE);
                lv_city_session_custom.setVisibility(View.GONE);
                setPeriodTimeCount();
            }
        });
        tv_city_session_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPeriodShow = false;
                tv_city_session_period.setBackground(getResources().getDrawable(R.drawable.gray1_conner_bg));
                tv_city_session_custom.setBackground(getResources().getDrawable(R.drawable.white1_conner_bg));
                tv_city_session_period.setTextColor(Color.parseColor("#FF666666"));
                tv_city_session_custom.setTextColor(Color.parseColor("#FF167FE5"));
                gv_session_select.setVisibility(View.GONE);
                lv_city_session_custom.setVisibility(View.VISIBLE);
                setPeriodTimeCount();
            }
        });
        // The first entry is the aggregate toggle, and the five ranges after it cover 08:00 to
        // 24:00.
        periodList.add(new PeriodModel("全部时段"));
        periodList.add(new PeriodModel("08:00-12:00"));
        periodList.add(new PeriodModel("12:00-14:00"));
        periodList.add(new PeriodModel("14:00-18:00"));
        periodList.add(new PeriodModel("18:00-21:00"));
        periodList.add(new PeriodModel("21:00-24:00"));
        // One blank model so the custom list starts with a single row; the row stays unselected
        // until both of its times are picked.
        customList.add(new PeriodModel());

        gv_session_select.setAdapter(new PeriodAdapter());
        lv_city_session_custom.setAdapter(new CustomAdapter());
        tv_city_time_select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUerSet();
            }
        });
    }

    private void setUerSet() {
        List<PeriodModel> selectSession = getSelectSession();
        // Stops with a toast when nothing is selected in the active mode, so no request goes out.
        if (selectSession.size() == 0) {
            StateToast.showShort("请选择时段");
            return;
        }
        // Each selected item appends its time plus a comma. For example, 08:00-12:00 and
        // 14:00-18:00 give "08:00-12:00,14:00-18:00,", with a trailing comma.
        String searchTime = "";
        //时段
        if (isPeriodShow) {
            for (PeriodModel periodModel : selectSession) {
                if (periodModel.getTime().equals("全部时段"))
                    searchTime = "08:00-12:00,12:00-14:00,14:00-18:00,18:00-21:00,21:00-24:00";
                else
                    searchTime = searchTime + periodModel.getTime() + ",";
            }
        } else {
            // Custom rows contribute whatever getTime returns after setCustomTimeCount stored
            // their start and end through setData.
            for (PeriodModel periodModel : selectSession) {
                searchTime = searchTime + periodModel.getTime() + ",";
            }
        }

        LogUtils.d("", "选择城市111111----" + setUerSetParam.getCity().toString());
        // The loading indicator is dismissed in both listener callbacks.
        showLoading();
        SetUerSetRequest setUerSetRequest = new SetUerSetRequest();
        // The shared param object is mutated, so tapping confirm again overwrites the same three
        // fields before resending.
        setUerSetParam.setProjectid(userInfo.getProjectid());
        setUerSetParam.setSearchtime(searchTime);
        setUerSetParam.setUid(userInfo.getUser_id());
        setUerSetRequest.setParam(setUerSetParam);
        setUerSetRequest.setType("setUerSet");

        NetUtil.postJson(this, Api.actApiPort, setUerSetRequest, userSetIListener);
    }

    private IListener<String> userSetIListener = new IListener<String>() {

        @Override
        public void onSuccess(String result) {
            dismissLoading();
            LogUtils.d("", "添加城市和时间段---" + result);
            SetUerSetModel setUerSetModel = JSONObject.parseObject(result, SetUerSetModel.class);

            // Zero means success; any other code shows the server's description and keeps this
            // screen open.
            if (setUerSetModel.getnErrCode() == 0) {
                // If that screen is already open, ActivityManagerUtils is asked to return to it,
                // and this activity is not finished explicitly on that path.
                if (ActivityManagerUtils.getInstance().isOpenActivity(TheAppointCityTimeDataActivity.class)) {
                    ActivityManagerUtils.getInstance().returnToActivity(TheAppointCityTimeDataActivity.class);
                } else {
                    Intent intent = new Intent(getApplicationContext(), TheAppointCityTimeDataActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("typeAndId", typeAndId);
                    startActivity(intent);
                    //结束之前城市选中界面
                    ActivityManagerUtils.getInstance().finishActivity(CitySelectActivivty.class);
                    SessionTimeSelectActivity.this.finish();
                }

            } else {
                StateToast.showShort(setUerSetModel.getnDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures only hide the loading indicator, with no message, so the user can simply
            // tap confirm again.
            dismissLoading();
        }
    };

    @SuppressLint("SetTextI18n")
    private void setPeriodTimeCount() {
        // getSelectSession also writes this label itself and is called twice here, once for the
        // count and once for the grid.
        tv_city_time_select_count.setText("已选时段(" + getSelectSession().size() + ")");
        gv_session_selected.setAdapter(new PeriodSelectedAdapter(getSelectSession()));
    }

    /**
     * Opens a 24-hour picker starting at 00:00; the listener passed in decides which field
     * receives the chosen time.
     */
    private void showTimePicker(TimePickerDialog.OnTimeSetListener timeSetListener) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,
                TimePickerDialog.THEME_HOLO_LIGHT,
                timeSetListener,
                0,
                0,
                true
        );
        timePickerDialog.show();
    }


    /**
     * Inflates a fresh row on each call and reads colours from each model's select flag, so
     * notifyDataSetChanged redraws the current state.
     */
    class PeriodAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return periodList.size();
        }

        @Override
        public Object getItem(int position) {
            return periodList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(), R.layout.city_session_time_item, null);
            TextView textView = view.findViewById(R.id.tv_city_session_item);
            final PeriodModel periodModel = periodList.get(position);
            textView.setText(periodList.get(position).getTime());
            if (periodModel.isSelect()) {
                textView.setBackground(getResources().getDrawable(R.drawable.blue_bt_bg));
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.gray1_conner_bg));
                textView.setTextColor(Color.parseColor("#FF333333"));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the aggregate entry sets every entry, itself included, to the
                    // opposite of its own current state. Tapping a range flips only that range,
                    // then recomputes the aggregate.
                    if (position == 0) {
                        if (periodModel.isSelect()) {
                            setSessionStatus(false);
                        } else
                            setSessionStatus(true);

                    } else {
                        periodModel.setSelect(!periodModel.isSelect());
                        changeAllPeriodStatus();
                    }

                    // The count label is refreshed here only as a side effect of getSelectSession.
                    gv_session_selected.setAdapter(new PeriodSelectedAdapter(getSelectSession()));
                    PeriodAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * The aggregate is selected only if entries 1 to the end are all selected. For example, with 4
     * of 5 selected it becomes false, and selecting the fifth turns it true.
     */
    private void changeAllPeriodStatus() {
        boolean allSelected = true;
        for (int i = 1; i < periodList.size(); i++) {
            if (!periodList.get(i).isSelect()) {
                allSelected = false;
            }
        }
        periodList.get(0).setSelect(allSelected);
    }

    private void setSessionStatus(boolean select) {
        for (PeriodModel periodModel : periodList) {
            periodModel.setSelect(select);
        }
    }

    /**
     * Skipping index 0 keeps the aggregate out of the result, so a full selection counts 5 slots,
     * not 6. The method also updates the count label, so every caller refreshes it.
     */
    private List<PeriodModel> getSelectSession() {
        List<PeriodModel> periodModelList = new ArrayList<>();
        if (isPeriodShow) {
            for (int i = 1; i < periodList.size(); i++) {
                PeriodModel periodModel = periodList.get(i);
                if (periodModel.isSelect())
                    periodModelList.add(periodModel);
            }
        } else {
            for (PeriodModel periodModel : customList) {
                if (periodModel.isSelect())
                    periodModelList.add(periodModel);
            }
        }
        tv_city_time_select_count.setText("已选时段(" + periodModelList.size() + ")");
        return periodModelList;
    }

    /**
     * Copies only the selected models from the given list; since getSelectSession already filters,
     * the result matches its input.
     */
    @SuppressLint({"ViewHolder", "SetTextI18n"})
    class PeriodSelectedAdapter extends BaseAdapter {

        private List<PeriodModel> periodSelectList = new ArrayList<>();

        public PeriodSelectedAdapter(List<PeriodModel> list) {
            for (PeriodModel model : list) {
                if (model.isSelect())
                    periodSelectList.add(model);
            }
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
            textView.setText(periodSelectList.get(position).getTime());
            return view;
        }
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return customList.size();
        }

        @Override
        public Object getItem(int position) {
            return customList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(), R.layout.city_session_time_custom_item, null);
            final ImageView iv_city_session_custom = view.findViewById(R.id.iv_city_session_custom);

            final TextView tv_city_session_custom_start = view.findViewById(R.id.tv_city_session_custom_start);
            final TextView tv_city_session_custom_end = view.findViewById(R.id.tv_city_session_custom_end);
            final View v_city_session_custom_end = view.findViewById(R.id.v_city_session_custom_end);
            final View v_city_session_custom_start = view.findViewById(R.id.v_city_session_custom_start);
            // Only row 0 keeps the layout's own icon; every later row shows the delete image,
            // which changes what the icon click below does.
            if (position != 0) {
                iv_city_session_custom.setImageResource(R.mipmap.btn_newpage_delete);
            }

            final PeriodModel periodModel = customList.get(position);

            // Stored times are shown only when both are present; otherwise the row keeps the
            // layout's default text and colours.
            if (periodModel.getStartTime() != null && periodModel.getEndTime() != null) {
                tv_city_session_custom_start.setText(customList.get(position).getStartTime());
                tv_city_session_custom_end.setText(customList.get(position).getEndTime());
                tv_city_session_custom_start.setTextColor(Color.parseColor("#FF333333"));
                v_city_session_custom_start.setBackgroundColor(Color.parseColor("#FF333333"));
                tv_city_session_custom_end.setTextColor(Color.parseColor("#FF333333"));
                v_city_session_custom_end.setBackgroundColor(Color.parseColor("#FF333333"));
            }

            tv_city_session_custom_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Zero-pads to HH:mm, so hour 9 and minute 5 give "09:05".
                            String selectTime = String.format("%02d:%02d", hourOfDay, minute);
                            tv_city_session_custom_start.setText(selectTime);
                            tv_city_session_custom_start.setTextColor(Color.parseColor("#FF333333"));
                            v_city_session_custom_start.setBackgroundColor(Color.parseColor("#FF333333"));
                            setCustomTimeCount(tv_city_session_custom_start, tv_city_session_custom_end, periodModel);
                        }
                    });
                }
            });

            tv_city_session_custom_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String selectTime = String.format("%02d:%02d", hourOfDay, minute);
                            tv_city_session_custom_end.setText(selectTime);
                            tv_city_session_custom_end.setTextColor(Color.parseColor("#FF333333"));
                            v_city_session_custom_end.setBackgroundColor(Color.parseColor("#FF333333"));
                            setCustomTimeCount(tv_city_session_custom_start, tv_city_session_custom_end, periodModel);
                        }
                    });
                }
            });

            iv_city_session_custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 appends a blank, unselected row, so the selected grid needs no
                    // refresh. Other rows are removed by the position captured when the view was
                    // built, and then the grid and count are rebuilt.
                    if (position == 0) {
                        customList.add(new PeriodModel());
                    } else {
                        customList.remove(position);
                        gv_session_selected.setAdapter(new PeriodSelectedAdapter(getSelectSession()));
                    }
                    CustomAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Reads both times back from the views and stores them only when neither is empty or the
         * literal prompt string, so picking just a start leaves the row unselected. No shown code
         * sets a custom row back to unselected; it only disappears by deletion.
         */
        private void setCustomTimeCount(TextView start, TextView end, PeriodModel periodModel) {
            String startTime = start.getText().toString();
            String endTime = end.getText().toString();
            if (!startTime.isEmpty() && !startTime.equals("选择起止时段") && !endTime.isEmpty() && !endTime.equals("选择起止时段")) {
                periodModel.setData(startTime, endTime);
                periodModel.setSelect(true);
                gv_session_selected.setAdapter(new PeriodSelectedAdapter(getSelectSession()));
            }
        }
    }

}
