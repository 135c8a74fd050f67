/*
 * Collects an order record: a code, city, cinema, total price, date, and either one session time
 * or a list of start/end ranges, then posts it as an "addLockData" request. onCreate sends up to
 * four independent requests: the province/city list, the existing order when lockid > 0, the
 * selectable dates and the selectable multi-session times. Each listener parses its JSON with
 * fastjson and fills shared fields (city lists, dateList/dateOneList, startTime/endTime, the
 * pickers) that later clicks read. Typing a code and then leaving the field or pressing search
 * sends "getCinemaInfo", whose answer fills the cinema details. locktype decides which time list
 * is checked and sent.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.BaseRequestModel;
import com.caltazo.session.Model.RequestModel.CinemaInfo.CinemaInfoRequestModel;
import com.caltazo.session.Model.RequestModel.CinemaInfo.CinemaInfoRequestParam;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataItem;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataParam;
import com.caltazo.session.Model.RequestModel.addLockData.addLockDataRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequest;
import com.caltazo.session.Model.RequestModel.getLockData.getLockDataRequestParam;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequest;
import com.caltazo.session.Model.RequestModel.getUserData.getUserDataRequestParam;
import com.caltazo.session.Model.ResponseModel.CinemaInfoRes.CinemaInfoRes;
import com.caltazo.session.Model.ResponseModel.CityListModel.City;
import com.caltazo.session.Model.ResponseModel.CityListModel.CityList;
import com.caltazo.session.Model.ResponseModel.CityListModel.HandselCityModel;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getLockDataModel.getLockDataModel;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.DateItem;
import com.caltazo.session.Model.ResponseModel.getLockProjectDate.getLockProjectDateModel;
import com.caltazo.session.Model.ResponseModel.getLockTime.getLockTimeModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.ViewUtil;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles clicks for the fixed views registered in onCreate. Rows of the multi-session list set
 * their own listeners in SessionItemAdapter.
 */
public class ResponsibleAddOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Butter Knife injects these fields by view id. onCreate first touches them after setContent.
     */
    @BindView(R.id.tv_responsible_session_one)
    TextView tv_responsible_session_one;
    @BindView(R.id.tv_responsible_session_multi)
    TextView tv_responsible_session_multi;
    @BindView(R.id.rl_responsible_session_one_choice)
    RelativeLayout rl_responsible_session_one_choice;
    @BindView(R.id.ll_responsible_multi_session_choice)
    ListView ll_responsible_multi_session_choice;
    @BindView(R.id.tv_responsible_order_add)
    TextView tv_responsible_order_add;
    @BindView(R.id.rl_res_add_date)
    RelativeLayout rl_res_add_date;
    @BindView(R.id.et_special_code)
    EditText et_special_code;
    @BindView(R.id.et_rea_add_price)
    EditText et_rea_add_price;
    @BindView(R.id.tv_res_add_date)
    TextView tv_res_add_date;
    @BindView(R.id.et_res_add_cinema)
    EditText et_res_add_cinema;
    /**
     * Despite the et_ prefix this is a TextView, and its text also serves as state. addLockData
     * rejects any text containing "根据" or "选择", which includes the "选择省市" placeholder set after a
     * failed cinema lookup.
     */
    @BindView(R.id.et_res_add_city)
    TextView et_res_add_city;
    @BindView(R.id.rl_res_add_city)
    RelativeLayout rl_res_add_city;
    @BindView(R.id.tv_responsible_one_duration)
    TextView tv_responsible_one_duration;
    @BindView(R.id.tv_responsible_add_order_no_reult)
    TextView tv_responsible_add_order_no_reult;
    @BindView(R.id.iv_responsible_noresult_city)
    ImageView iv_responsible_noresult_city;
    /**
     * Only a successful cinema lookup fills this. Its text is sent as the address whatever it
     * holds, empty after a failed lookup.
     */
    @BindView(R.id.tv_res_add_address)
    TextView tv_res_add_address;

    /**
     * Read from the "userInfo" intent extra. getLockProjectDate and addLockData dereference it for
     * the project id and user id.
     */
    private NResult userInfo;
    /**
     * Written only by showDatePicker. addLockData reads the date from tv_res_add_date, not from
     * this field.
     */
    private String date;
    /**
     * getLockIListener replaces both references wholesale. A row picker takes whichever list is
     * current at the moment of the click.
     */
    private List<String> startTime = new ArrayList<>(), endTime = new ArrayList<>();
    /**
     * pvOptionsStartTime is rebuilt on every row click. pvOptionsTime is built only once a
     * non-empty date list arrives and stays null until then, which onClick checks.
     */
    private OptionsPickerView pvOptionsStartTime, pvOptionsTime;
    /**
     * Province list for the city picker. options2Items holds the cities of province i at index i,
     * and showCityPicker relies on that alignment.
     */
    private List<CityList> options1Items = new ArrayList<>();
    private List<ArrayList<City>> options2Items = new ArrayList<>();
    /**
     * Trimmed text of the code field, refreshed on every keystroke.
     */
    private String keyWord = "";
    /**
     * Set when non-empty text is typed and reset when a cinema lookup answers or a loaded order
     * fills the field. Losing focus then searches once per edit instead of on every blur.
     */
    private boolean specialCodeFocus;
    /**
     * Defaults to -1 when the extra is absent. Any value above 0 means an existing order: onCreate
     * then loads it, and addLockData sends fromType 2.
     */
    private int lockid;//传入订单id

    /**
     * Fills the form from an existing order. updateStatus 1 or 2 locks the code, date, price and
     * session-type controls and recolors them. Status 1 then re-enables the price, so the price is
     * editable with status 1, locked with status 2, and everything stays editable with other
     * values.
     */
    private IListener<String> lockIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "订单信息---" + s);
            getLockDataModel getLockDataModel = JSONObject.parseObject(s,
                    getLockDataModel.class);
            if (getLockDataModel.getNErrCode() == 0) {
                et_special_code.setText(getLockDataModel.getNResult().getSpecialCode());
                // setText fires the text watcher, which sets the flag for any non-empty code.
                // Resetting it here stops the loaded code from triggering a cinema lookup when the
                // field later loses focus.
                specialCodeFocus = false;
                et_res_add_city.setText(getLockDataModel.getNResult().getCity());
                et_res_add_city.setTextColor(Color.parseColor("#FF222731"));
                et_res_add_cinema.setText(getLockDataModel.getNResult().getSCinemaName());
                et_rea_add_price.setText(getLockDataModel.getNResult().getTotalprice());
                tv_res_add_date.setText(getLockDataModel.getNResult().getDate());
                // The city and cinema fields are only recolored in this branch, not disabled.
                if (getLockDataModel.getNResult().getUpdateStatus() == 1 || getLockDataModel.getNResult().getUpdateStatus() == 2) {//不可修改
                    et_special_code.setEnabled(false);
                    rl_res_add_date.setClickable(false);
                    et_rea_add_price.setEnabled(false);
                    tv_responsible_session_multi.setClickable(false);
                    tv_responsible_session_one.setClickable(false);
                    et_special_code.setTextColor(Color.parseColor("#868B95"));
                    et_res_add_city.setTextColor(Color.parseColor("#868B95"));
                    et_res_add_cinema.setTextColor(Color.parseColor("#868B95"));
                    tv_res_add_date.setTextColor(Color.parseColor("#868B95"));
                    et_rea_add_price.setTextColor(Color.parseColor("#868B95"));
                    if (getLockDataModel.getNResult().getUpdateStatus() == 1) {//可修改价格
                        et_rea_add_price.setEnabled(true);
                        et_rea_add_price.setTextColor(Color.parseColor("#222731"));
                    }
                }
                // Single session uses only the first date entry. Its begin time goes into both
                // start and end, the same shape onTimeSet builds for a picked time.
                if (getLockDataModel.getNResult().getLocktype() == 1) {//单场
                    changeOneSession();
                    tv_responsible_one_duration.setText(getLockDataModel.getNResult()
                            .getDateList().get(0).getBegin());
                    addLockDataItem data = new addLockDataItem();
                    data.setStart_time(getLockDataModel.getNResult()
                            .getDateList().get(0).getBegin());
                    data.setEnd_time(getLockDataModel.getNResult()
                            .getDateList().get(0).getBegin());
                    dateOneList.add(data);
                    if (!getLockDataModel.getNResult()
                            .getDateList().get(0).isUpdate()) {
                        // A locked entry leaves the time row unresponsive to taps.
                        rl_responsible_session_one_choice.setClickable(false);
                    }
                } else if (getLockDataModel.getNResult().getLocktype() == 2) {//多场
                    changeMultiSession();
                    dateList.clear();
                    for (int i = 0; i < getLockDataModel.getNResult()
                            .getDateList().size(); i++) {
                        addLockDataItem data = new addLockDataItem();
                        data.setStart_time(getLockDataModel.getNResult()
                                .getDateList().get(i).getBegin());
                        data.setEnd_time(getLockDataModel.getNResult()
                                .getDateList().get(i).getEnd());
                        data.setUpdate(getLockDataModel.getNResult()
                                .getDateList().get(i).isUpdate());
                        dateList.add(data);
                    }
                    // Redraws the list so the new rows and their lock state appear.
                    sessionItemAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * Receives the selectable times for the multi-session pickers. Errors are ignored, so the
     * pickers keep whatever lists they had.
     */
    private IListener<String> getLockIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "多场次选择时间---" + s);
            getLockTimeModel getLockTimeModel = JSONObject.parseObject(s,
                    getLockTimeModel.class);
            if (getLockTimeModel.getNErrCode() == 0) {
                // These lists back the start and end pickers of the multi-session rows. They keep
                // their previous values (empty until an answer) when the error code is not 0.
                startTime = getLockTimeModel.getNResult().getStartTime();
                endTime = getLockTimeModel.getNResult().getEndTime();
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Order matters here. setContent comes before any view access. dateList is seeded with one
     * editable blank row, and row 0 always acts as the add button. The adapter exists before any
     * request is sent, because lockIListener calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockid = getIntent().getIntExtra("lockid", -1);
        setContent(R.layout.activity_responsible_add_order);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setTitle("填报订单");
        tv_responsible_session_one.setOnClickListener(this);
        tv_responsible_session_multi.setOnClickListener(this);
        rl_responsible_session_one_choice.setOnClickListener(this);
        tv_responsible_order_add.setOnClickListener(this);
        rl_res_add_date.setOnClickListener(this);
        // This first row is the one whose button appends new rows. It is editable so its time
        // pickers open.
        addLockDataItem data = new addLockDataItem();
        data.setUpdate(true);
        dateList.add(data);
        sessionItemAdapter = new SessionItemAdapter();
        ll_responsible_multi_session_choice.setAdapter(sessionItemAdapter);

        // The search key sends a lookup for any non-empty code. Unlike the focus path, it ignores
        // specialCodeFocus, so each press sends a new request. Other editor actions return true
        // and are consumed.
        et_special_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!keyWord.isEmpty()) {
                        getCinemaInfo(keyWord);
                    }
                    LogUtils.d("", "搜索----" + keyWord);
                    return false;
                }
                return true;
            }
        });

        et_special_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means whitespace-only input, for example "  ", leaves keyWord empty and
                // does not set the flag.
                keyWord = charSequence.toString().trim();
                if (!keyWord.isEmpty())
                    specialCodeFocus = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Losing focus searches only when the text changed since the last answer. hideKeyboard
        // clears this field's focus, so tapping outside it is one way the lookup starts.
        et_special_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.d("", "是否焦点----" + hasFocus);
                if (!hasFocus) {
                    if (!keyWord.isEmpty() && specialCodeFocus) {
                        //执行搜索逻辑
                        getCinemaInfo(keyWord);
                    }
                }
            }
        });
        // The requests run independently, and their answers may arrive in any order. The order
        // lookup is skipped for new orders.
        getCityListData();
        if (lockid > 0)
            getLockData();
        getLockProjectDate();
        getLockTime();
    }

    /**
     * Checks on ACTION_DOWN, before views see the touch. super is always called, so the tap still
     * reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //触摸输入框以外区域时隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside its window bounds.
     * For example, a field at left 40, top 300, 600 wide and 120 high covers x 41–639 and y
     * 301–419, so a touch at (100, 500) hides the keyboard. A touch exactly on an edge counts as
     * outside.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        boolean hide = false;
        if ((view instanceof EditText)) {
            //当输入框获得焦点时，触摸其它区域，就隐藏键盘
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                //点击在EditText区域内，不隐藏键盘
                hide = false;
            } else {
                hide = true;
            }
        }
        return hide;
    }

    private void hideKeyboard(View view, IBinder binder) {
        // Clears the code field whichever EditText held focus. When the code field had focus, this
        // fires its focus listener and can start the cinema lookup.
        et_special_code.clearFocus();
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //订单详情
    private void getLockData() {
        getLockDataRequest getLockDataRequest = new getLockDataRequest();
        getLockDataRequestParam getLockDataRequestParam = new getLockDataRequestParam();
        getLockDataRequestParam.setLockid(lockid);
        getLockDataRequest.setParam(getLockDataRequestParam);
        getLockDataRequest.setType("getLockData");
        NetUtil.postJson(this, Api.actApiPort, getLockDataRequest, lockIListener);
    }

    //获取多场次可选的开始和结束时间
    private void getLockTime() {
        BaseRequestModel baseRequestModel = new BaseRequestModel();
        baseRequestModel.setType("getLockTime");
        NetUtil.postJson(this, Api.actApiPort, baseRequestModel, getLockIListener);
    }


    //获取填报时间
    private void getLockProjectDate() {
        getUserDataRequest getUserDataRequest = new getUserDataRequest();
        getUserDataRequestParam getUserDataRequestParam = new getUserDataRequestParam();
        getUserDataRequestParam.setProjectid(userInfo.getProjectid());
        getUserDataRequest.setParam(getUserDataRequestParam);
        getUserDataRequest.setType("getLockProjectDate");
        NetUtil.postJson(this, Api.actApiPort, getUserDataRequest, lockProjectIListener);
    }

    private IListener<String> lockProjectIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "获取设置时间---" + s);
            final getLockProjectDateModel getLockProjectDateModel = JSONObject.parseObject(s,
                    getLockProjectDateModel.class);
            if (getLockProjectDateModel.getNErrCode() == 0) {
                List<DateItem> dateItemList = getLockProjectDateModel.getNResult().getList();
                // With no dates the picker is never built, and tapping the date row does nothing.
                if (dateItemList.isEmpty()) {
                    return;
                }
                initTimeOptionPicker(dateItemList);
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Hands the chosen string back to the row that opened the picker, so one picker builder serves
     * both start and end.
     */
    interface TimeSelectCallback {
        void select(String time);
    }

    /**
     * Strings shown by the date picker. The selected index maps straight back into this list.
     */
    private List<String> optionsItems = new ArrayList<>();

    //初始化约定时间选择器
    private void initTimeOptionPicker(List<DateItem> dateItemList) {
        optionsItems.clear();
        for (DateItem dateItem : dateItemList) {
            optionsItems.add(dateItem.getDate());
        }
        pvOptionsTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_res_add_date.setText(optionsItems.get(options1));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        pvOptionsTime.setPicker(optionsItems);
    }

    //城市列表
    private void getCityListData() {
        BaseRequestModel baseRequestModel = new BaseRequestModel();
        baseRequestModel.setType("queryProvinceCity");
        NetUtil.postJson(this, Api.actApiPort, baseRequestModel, cityIListener);
    }


    private IListener<String> cityIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "城市列表---" + s);
            final HandselCityModel handselCityModel = JSONObject.parseObject(s,
                    HandselCityModel.class);
            if (handselCityModel.getNErrCode() == 0) {
                initJsonData(handselCityModel.getNResult().getCity());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    };


    /**
     * Copies each province's cities into new City objects holding only id and name. options2Items
     * is appended to, not cleared. It starts empty and only the single onCreate request reaches
     * this, so index i lines up with province i.
     */
    private void initJsonData(List<CityList> cityLists) {
        options1Items = cityLists;

        /**
         * 注意：如果是添加JavaBean实体数据，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<City> cityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getCity().get(c).getSCityName();
                int iCityId = options1Items.get(i).getCity().get(c).getICityID();
                City city = new City();
                city.setICityID(iCityId);
                city.setSCityName(CityName);
                cityList.add(city);//添加城市
            }

            options2Items.add(cityList);//添加城市数据

        }
    }


    /**
     * Switched by changeOneSession/changeMultiSession. addLockData uses it to choose between
     * dateOneList and dateList.
     */
    private int locktype = 1;//1是单场 2是多场
    private SessionItemAdapter sessionItemAdapter;

    /**
     * Inflates a fresh row on every call, ignoring the recycled view, so listeners are bound anew
     * each time. Picks are written into the row's addLockDataItem, so they survive redraws.
     */
    class SessionItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final addLockDataItem dateItem = dateList.get(position);
            View sessionItemView = View.inflate(getApplicationContext(), R.layout.responsible_session_item, null);
            // The same image view is the add button on row 0 and the delete button on the other
            // rows. Only its background differs.
            ImageView iv_responsible_session_delete = sessionItemView.findViewById(R.id.iv_res_session_add);
            final RelativeLayout rl_responsible_session_item_start = sessionItemView.findViewById(R.id.rl_res_session_item_start);
            final RelativeLayout rl_responsible_session_item_end = sessionItemView.findViewById(R.id.rl_res_session_item_end);
            final TextView tv_res_session_item_start = sessionItemView.findViewById(R.id.tv_res_session_item_start);
            final TextView tv_res_session_item_end = sessionItemView.findViewById(R.id.tv_res_session_item_end);
            tv_res_session_item_start.setText(dateItem.getStart_time());
            tv_res_session_item_end.setText(dateItem.getEnd_time());
            // Only editable rows get click listeners. Locked rows just show their times in the
            // muted color.
            if (dateItem.isUpdate()) {
                rl_responsible_session_item_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is built from the current startTime list at click time. If
                        // the times request has not answered yet, the list is empty.
                        initStartTimeOptionPicker(startTime, new TimeSelectCallback() {
                            @Override
                            public void select(String time) {
                                tv_res_session_item_start.setText(time);
                                dateItem.setStart_time(time);
                            }
                        });
                        pvOptionsStartTime.show();
                    }
                });

                rl_responsible_session_item_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initStartTimeOptionPicker(endTime, new TimeSelectCallback() {
                            @Override
                            public void select(String time) {
                                tv_res_session_item_end.setText(time);
                                dateItem.setEnd_time(time);
                            }
                        });
                        pvOptionsStartTime.show();
                    }
                });
            } else {
                tv_res_session_item_start.setTextColor(Color.parseColor("#868B95"));
                tv_res_session_item_end.setTextColor(Color.parseColor("#868B95"));
            }
            // The delete icon is hidden only on a row that is both locked and not user-added. For
            // example, a loaded row at position 2 with update false hides it, while a row added
            // with the button keeps it.
            if (position != 0) {//非首项为删除按钮
                if (!dateItem.isShowDelete()) {
                    if (!dateItem.isUpdate())
                        iv_responsible_session_delete.setVisibility(View.INVISIBLE);
                }

                iv_responsible_session_delete.setBackground(getResources().getDrawable(R.mipmap.btn_newpage_delete));
                LogUtils.d("", "添加日期--------------" + position);

            }
            iv_responsible_session_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row 0 appends a blank editable row marked showDelete. Any other row removes
                    // its own index. The redraw rebinds every row, so captured positions stay
                    // current.
                    if (position == 0) {
                        addLockDataItem addLockDataItem = new addLockDataItem();
                        addLockDataItem.setShowDelete(true);
                        addLockDataItem.setUpdate(true);
                        dateList.add(addLockDataItem);
                    } else {
                        dateList.remove(position);
                    }
                    sessionItemAdapter.notifyDataSetChanged();
                }
            });

            return sessionItemView;
        }
    }

    //添加时间管理
    private List<addLockDataItem> dateList = new ArrayList<>();
    private List<addLockDataItem> dateOneList = new ArrayList<>();

    /**
     * Serves both start and end pickers despite its name. The list passed in decides which times
     * are offered.
     */
    private void initStartTimeOptionPicker(List<String> timeList, final TimeSelectCallback timeSelectCallback) {
        //条件选择器
        pvOptionsStartTime = new OptionsPickerBuilder(ResponsibleAddOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                timeSelectCallback.select(timeList.get(options1));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        pvOptionsStartTime.setPicker(timeList);//条件初始化
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_responsible_session_one://单场次
                changeOneSession();
                break;
            case R.id.tv_responsible_session_multi://多场次
                changeMultiSession();
                break;
            case R.id.rl_responsible_session_one_choice:
                // The dialog opens at 00:00 in 24-hour mode. Picking 9:05 gives "09:05" as both
                // start and end. The list is cleared first, so it holds exactly one entry.
                showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        String time = String.format("%02d:%02d", hour, minute);
                        tv_responsible_one_duration.setText(time);
                        dateOneList.clear();
                        addLockDataItem data = new addLockDataItem();
                        data.setStart_time(time);
                        data.setEnd_time(time);
                        dateOneList.add(data);
                    }
                });
                break;
            case R.id.tv_responsible_order_add:
                // The request is sent only when ViewUtil.isFastClick() returns true.
                if (ViewUtil.isFastClick())
                    addLockData();
                break;
            case R.id.rl_res_add_date:
                // Stays null until the date list answers with at least one date.
                if (pvOptionsTime != null)
                    pvOptionsTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Only locktype and the visuals change. Both time lists keep their contents, so switching back
     * restores earlier picks.
     */
    private void changeOneSession() {
        locktype = 1;
        tv_responsible_session_one.setBackground(getResources().getDrawable(R.drawable.white_conner_bg));
        tv_responsible_session_multi.setBackground(null);
        tv_responsible_session_multi.setTextColor(Color.parseColor("#222731"));
        tv_responsible_session_one.setTextColor(Color.parseColor("#167FE5"));
        rl_responsible_session_one_choice.setVisibility(View.VISIBLE);
        ll_responsible_multi_session_choice.setVisibility(View.GONE);
    }

    private void changeMultiSession() {
        locktype = 2;
        tv_responsible_session_multi.setBackground(getResources().getDrawable(R.drawable.white_conner_bg));
        tv_responsible_session_one.setBackground(null);
        tv_responsible_session_multi.setTextColor(Color.parseColor("#167FE5"));
        tv_responsible_session_one.setTextColor(Color.parseColor("#222731"));
        rl_responsible_session_one_choice.setVisibility(View.GONE);
        ll_responsible_multi_session_choice.setVisibility(View.VISIBLE);
    }

    /**
     * 1 for a new order. addLockData sets it to 2 when lockid > 0.
     */
    private int fromType = 1;

    /**
     * Checks fields in a fixed order, and the first failure shows a toast and stops. The date
     * check rejects only text containing "请选择日期", so an empty date text passes.
     */
    private void addLockData() {
        //验证数据合法性
        String cinemaName = et_res_add_cinema.getText().toString();
        String cityName = et_res_add_city.getText().toString();
        String specialCode = et_special_code.getText().toString();
        String price = et_rea_add_price.getText().toString();
        String date = tv_res_add_date.getText().toString();
        if (specialCode.isEmpty()) {
            StateToast.showShort("请输入专资编码");
            return;
        }
        if (cityName.isEmpty() || cityName.contains("根据") || cityName.contains("选择")) {
            StateToast.showShort("请选择省市");
            return;
        }
        if (cinemaName.isEmpty()) {
            StateToast.showShort("请输入影院名称");
            return;
        }
        if (price.isEmpty()) {
            StateToast.showShort("请输入总金额");
            return;
        }
        if (date != null && date.contains("请选择日期")) {
            StateToast.showShort("请选择日期");
            return;
        }
        // Single session needs the one picked entry. Multi session needs isDataListEmpty to return
        // true, meaning every row has both times.
        if (locktype == 1) {//单场
            if (dateOneList.isEmpty()) {
                StateToast.showShort("请选择时段");
                return;
            }
        } else if (locktype == 2) {//多场
            if (!isDataListEmpty(dateList)) {
                StateToast.showShort("请选择时段");
                return;
            }
        }
        addLockDataRequest addLockDataRequest = new addLockDataRequest();
        addLockDataParam param = new addLockDataParam();
        addLockDataRequest.setType("addLockData");
        param.setLockid(lockid);
        param.setCity(cityName);
        param.setsCinemaName(cinemaName);
        param.setSpecialCode(specialCode);
        param.setTotalprice(price);
        param.setDate(date);
        param.setLocktype(locktype);
        param.setUid(userInfo.getUser_id());
        // Once set to 2 it is never reset, so later submissions from this screen also send 2.
        if (lockid > 0)
            fromType = 2;
        param.setFromType(fromType);
        param.setProjectid(userInfo.getProjectid());
        param.setAddress(tv_res_add_address.getText().toString());
        if (locktype == 1) {
            param.setDateList(dateOneList);
        } else if (locktype == 2)
            param.setDateList(dateList);
        addLockDataRequest.setParam(param);
        NetUtil.postJson(this, Api.actApiPort, addLockDataRequest, addIListener);
    }


    /**
     * On error code 0 it shows the server description, sets result 1 and closes the screen.
     * Otherwise the description is shown and the form stays open for another try.
     */
    private IListener<String> addIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "添加订单---" + s);
            GetOvertime getOvertime = JSONObject.parseObject(s, GetOvertime.class);
            if (getOvertime.getnErrCode() == 0) {
                StateToast.showLong(getOvertime.getnDescription());
                setResult(1);
                finish();
            } else {
                StateToast.showLong(getOvertime.getnDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            LogUtils.d("", "添加订单报错---" + throwable.toString());
        }
    };


    /**
     * Returns true only when the list is non-empty and no row's start or end contains "选择时段". For
     * example, rows ("09:00","11:00") and ("选择时段","12:00") return false.
     */
    private boolean isDataListEmpty(List<addLockDataItem> dateItemList) {
        if (dateItemList.isEmpty()) {
            return false;
        }
        if (dateItemList.get(0).getStart_time().contains("选择时段")) {
            return false;
        }
        if (dateItemList.get(0).getEnd_time().contains("选择时段")) {
            return false;
        }
        for (addLockDataItem dateItem : dateItemList) {
            if (dateItem.getStart_time().contains("选择时段")) {
                return false;
            }
            if (dateItem.getEnd_time().contains("选择时段")) {
                return false;
            }
        }
        return true;
    }


    /**
     * The flag is reset whatever the outcome. Success fills city, cinema and address. Failure
     * shows the description, clears the address, shows the no-result views, puts "选择省市" in the
     * city field (rejected by addLockData until a city is picked), enables the city picker and
     * makes the cinema field editable and empty.
     */
    private IListener<String> cinemaInfoIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("", "影院信息---" + s);
            final CinemaInfoRes cinemaInfoRes = JSONObject.parseObject(s,
                    CinemaInfoRes.class);
            specialCodeFocus = false;
            if (cinemaInfoRes.getNErrCode() == 0) {
                tv_responsible_add_order_no_reult.setVisibility(View.GONE);
                et_res_add_city.setText(cinemaInfoRes.getNResult().getSCityName());
                et_res_add_city.setTextColor(Color.parseColor("#FF222731"));
                et_res_add_cinema.setText(cinemaInfoRes.getNResult().getSCinemaName());
                tv_res_add_address.setVisibility(View.VISIBLE);
                tv_res_add_address.setText(cinemaInfoRes.getNResult().getSAddress());
                iv_responsible_noresult_city.setVisibility(View.GONE);
            } else {
                StateToast.showShort(cinemaInfoRes.getNDescription());
                tv_res_add_address.setVisibility(View.GONE);
                tv_res_add_address.setText("");
                tv_responsible_add_order_no_reult.setVisibility(View.VISIBLE);
                iv_responsible_noresult_city.setVisibility(View.VISIBLE);
                et_res_add_city.setText("选择省市");
                // The city row becomes tappable only after a failed lookup. A later successful
                // lookup leaves this listener in place.
                rl_res_add_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCityPicker();
                    }
                });
                et_res_add_cinema.setFocusableInTouchMode(true);
                et_res_add_cinema.setHint("请填写影院名称");
                et_res_add_cinema.setText("");
            }
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };

    /**
     * Builds a new two-level picker on each call from options1Items and options2Items.
     */
    private void showCityPicker() {
        LogUtils.d("", "点击城市------");
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuilder builder = new StringBuilder();
                // Province text and city name are joined with no separator. For example, province
                // index 3 and city index 1 give province 3's picker text followed by its second
                // city's name. Empty lists contribute "".
                builder.append(options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "");
                builder.append(options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getSCityName() : "");
                et_res_add_city.setText(builder.toString());
                et_res_add_city.setTextColor(Color.parseColor("#FF222731"));
            }
        })
                .build();
        pvOptions.setPicker(options1Items, options2Items);//条件初始化
        pvOptions.show();
    }

    /**
     * Sends the typed code to "getCinemaInfo". cinemaInfoIListener applies the answer.
     */
    private void getCinemaInfo(String specialCode) {
        CinemaInfoRequestModel cinemaInfoRequestModel = new CinemaInfoRequestModel();
        CinemaInfoRequestParam cinemaInfoRequestParam = new CinemaInfoRequestParam();
        cinemaInfoRequestParam.setSpecialCode(specialCode);
        cinemaInfoRequestModel.setType("getCinemaInfo");
        cinemaInfoRequestModel.setParam(cinemaInfoRequestParam);
        NetUtil.postJson(this, Api.actApiPort, cinemaInfoRequestModel, cinemaInfoIListener);
    }


    /**
     * toggleSoftInput flips the keyboard state rather than hiding it for a given window.
     */
    private void hideKeyBoard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //时间选择器
    private void showTimePicker(TimePickerDialog.OnTimeSetListener listener) {
        // The dialog starts at 00:00 with a 24-hour clock, and its listener receives the chosen
        // hour and minute.
        TimePickerDialog dialog = new TimePickerDialog(ResponsibleAddOrderActivity.this, TimePickerDialog.THEME_HOLO_LIGHT, listener, 0, 0, true);
        dialog.show();
    }

    //日期选择器
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(ResponsibleAddOrderActivity.this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Calendar months are zero-based, hence +1. Month 0 becomes "01" and day 5
                        // becomes "05".
                        date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        tv_res_add_date.setText(date);

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
