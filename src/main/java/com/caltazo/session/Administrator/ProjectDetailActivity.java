/*
 * Loads one project's figures with a single "SzLAct" JSON request and shows them as totals, one or
 * two ring-chart pages and a list of plans split into three tabs. onCreate reads the logged-in
 * user from the intent and sends the first request. Pull-to-refresh and a date picked in the
 * picker send the request again, using the shared searchTime field. Each successful response
 * replaces the three plan lists and rebuilds the list adapter, the pager pages and the date
 * picker. A row's download button stores url and fileName in fields, then either downloads at once
 * or first asks for storage permission and downloads from the permission callback.
 */
package com.caltazo.session.Administrator;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.SzLHomeIndex.SzLHomeIndexParam;
import com.caltazo.session.Model.RequestModel.SzLHomeIndex.SzLHomeIndexRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.SzLAct.ActData;
import com.caltazo.session.Model.ResponseModel.SzLAct.ProjectItem;
import com.caltazo.session.Model.ResponseModel.SzLAct.SzLActModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;
import com.caltazo.session.util.FileUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.ProgressViewTest;
import com.caltazo.session.view.RateHomeCirclePercentView;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_project_detail_allnum)
    TextView tv_project_detail_allnum;
    @BindView(R.id.tv_project_detail_fwmoney)
    TextView tv_project_detail_fwmoney;
    @BindView(R.id.tv_project_detail_lockmoney)
    TextView tv_project_detail_lockmoney;
    @BindView(R.id.ll_project_detail_all_data_tab)
    LinearLayout ll_project_detail_all_data_tab;
    @BindView(R.id.tv_project_detail_all_data_tab)
    TextView tv_project_detail_all_data_tab;
    @BindView(R.id.v_project_detail_all_data_tab)
    View v_project_detail_all_data_tab;
    @BindView(R.id.ll_project_detail_doing_data_tab)
    LinearLayout ll_project_detail_doing_data_tab;
    @BindView(R.id.tv_project_detail_doing_data_tab)
    TextView tv_project_detail_doing_data_tab;
    @BindView(R.id.v_project_detail_doing_data_tab)
    View v_project_detail_doing_data_tab;
    @BindView(R.id.ll_project_detail_done_data_tab)
    LinearLayout ll_project_detail_done_data_tab;
    @BindView(R.id.tv_project_detail_done_data_tab)
    TextView tv_project_detail_done_data_tab;
    @BindView(R.id.v_project_detail_done_data_tab)
    View v_project_detail_done_data_tab;
    @BindView(R.id.lv_project_detail_all_data)
    NotScrollListview lv_project_detail_all_data;
    @BindView(R.id.swipe_refresh_admin)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vp_project_detail)
    ViewPager vp_project_detail;
    @BindView(R.id.tv_project_detail_time)
    TextView tv_project_detail_time;

    /**
     * These are empty until the first successful response and are replaced as a whole on each
     * later one. tabChange and DataAdapter read them as they are.
     */
    private List<ProjectItem> all = new ArrayList<>();
    private List<ProjectItem> doing = new ArrayList<>();
    private List<ProjectItem> finish = new ArrayList<>();
    /**
     * Taken from the "userInfo" intent extra in onCreate; SzLAct reads the project id and user id
     * from it, so it must be set before the first request is sent.
     */
    private NResult userInfo;
    /**
     * Replaced on every successful response, because getViewList builds a new page set each time.
     */
    private ViewPageAdapter viewPageAdapter;
    /**
     * Sent as dPlayTime on every request. The date picker sets it to the chosen date, or back to
     * "" when its first entry is chosen.
     */
    private String searchTime = "";
    /**
     * Null until the first successful response builds it; onClick checks for that before showing
     * it.
     */
    private OptionsPickerView pvOptionsTime;
    //通过下载链接下载项目运营表excl到本地
    String url;
    String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.project_detail_activity_layout);
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        setTitle("项目详情");
        setTopBackGround("#FFFFFFFF");
        ll_project_detail_all_data_tab.setOnClickListener(this);
        ll_project_detail_doing_data_tab.setOnClickListener(this);
        ll_project_detail_done_data_tab.setOnClickListener(this);
        tv_project_detail_time.setOnClickListener(this);

        // Sent straight away, so until the response arrives the lists are empty and the picker is
        // null.
        SzLAct();
        // A pull sends the same request again with the current searchTime, so a chosen date is
        // kept across refreshes.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                SzLAct();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    /**
     * Clears the spinner only when it is running. Every response path calls this so a
     * pull-to-refresh always ends; on the first load from onCreate it does nothing.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Sends project id, user id and the current date filter to Api.actApiPort under type "SzLAct".
     * The answer goes to szlIListener, which rewrites the screen, so each call replaces whatever
     * the last response showed.
     */
    private void SzLAct() {
        SzLHomeIndexRequest szLHomeIndexRequest = new SzLHomeIndexRequest();
        SzLHomeIndexParam param = new SzLHomeIndexParam();
        param.setProjectid(userInfo.getProjectid());
        param.setUser_id(userInfo.getUser_id());
        param.setdPlayTime(searchTime);
        szLHomeIndexRequest.setType("SzLAct");
        szLHomeIndexRequest.setParam(param);
        NetUtil.postJson(this, Api.actApiPort, szLHomeIndexRequest, szlIListener);
    }

    private IListener<String> szlIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            // Runs before parsing, so the spinner is already cleared even if the body cannot be
            // parsed.
            stopRefresh();
            LogUtils.d("", "上座率详情---" + s);
            SzLActModel szLActModel = JSONObject.parseObject(s, SzLActModel.class);
            // Code 0 means success; any other code leaves the old data on screen and shows the
            // server's description as a toast.
            if (szLActModel.getNErrCode() == 0) {
                // The empty-string prefix turns the numeric totals into text for setText.
                tv_project_detail_allnum.setText("" + szLActModel.getNResult().getAllnum());
                tv_project_detail_fwmoney.setText("" + szLActModel.getNResult().getFwmoney());
                tv_project_detail_lockmoney.setText("" + szLActModel.getNResult().getLockmoney());
                all = szLActModel.getNResult().getAll();
                doing = szLActModel.getNResult().getDoing();
                finish = szLActModel.getNResult().getFinsh();
                //全部方案
                tv_project_detail_all_data_tab.setText("全部方案(" + all.size() + ")");
                tv_project_detail_doing_data_tab.setText("优化中(" + doing.size() + ")");
                tv_project_detail_done_data_tab.setText("已完成(" + finish.size() + ")");
                //设置adapteradapter
                lv_project_detail_all_data.setAdapter(new DataAdapter(all));
                ActData actData = szLActModel.getNResult().getActData();
                // The pager gets a fresh adapter and fresh views, so one response's pages are
                // never reused by the next.
                viewPageAdapter = new ViewPageAdapter(getViewList(actData));
                vp_project_detail.setAdapter(viewPageAdapter);
                // The picker is rebuilt from this response's dates, so its list follows the latest
                // data.
                initTimeOptionPicker(szLActModel.getNResult().getRoommoviedate());
            } else {
                stopRefresh();
                StateToast.showShort(szLActModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed request only stops the spinner; the lists, totals and pages from the last
            // success stay as they were.
            stopRefresh();
        }
    };

    /**
     * Puts "全部日期" at index 0, so index n in the picker is entry n-1 of roommoviedate. With dates
     * [d1, d2] the items are ["全部日期", d1, d2], and choosing index 2 sets searchTime to d2. The
     * loop needs roommoviedate to be non-null.
     */
    private void initTimeOptionPicker(List<String> roommoviedate) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("全部日期");
        for (String s : roommoviedate) {
            optionsItems.add(s);
        }
        pvOptionsTime = new OptionsPickerBuilder(ProjectDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 clears the filter instead of sending the label text as a date.
                if (options1 == 0) {
                    searchTime = "";
                } else {
                    searchTime = optionsItems.get(options1);
                }
                // The label shows the chosen text, then a new request is sent with the updated
                // searchTime.
                tv_project_detail_time.setText(optionsItems.get(options1));
                SzLAct();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        // A single-level list is set, so only options1 carries a selection and options2 and
        // options3 are ignored.
        pvOptionsTime.setPicker(optionsItems);
    }

    /**
     * Builds two pages, one for empty showings and one for sales, and fills both from actData. The
     * showall code then chooses which pages reach the pager: 1 adds both, 2 only the empty page, 3
     * only the sale page. Any other value returns an empty list, and the pager then shows no page.
     */
    private List<View> getViewList(ActData actData) {
        View emptyPageView;
        View salePageView;
        List<View> list = new ArrayList<>();
        // Inflated with no parent because ViewPageAdapter.instantiateItem adds it to the pager
        // container itself.
        emptyPageView = getLayoutInflater().inflate(R.layout.project_detail_view_page_item_layout, null);
        RateHomeCirclePercentView cv_chart1 = emptyPageView.findViewById(R.id.cv_project_detail_total_account_chart1);
        RateHomeCirclePercentView cv_chart2 = emptyPageView.findViewById(R.id.cv_project_detail_total_account_chart2);
        TextView cv_pencent = emptyPageView.findViewById(R.id.cv_project_detail_pencent);
        TextView vp_project_detail_lockepmty = emptyPageView.findViewById(R.id.vp_project_detail_lockepmty);
        TextView vp_project_detail_totalepmty = emptyPageView.findViewById(R.id.vp_project_detail_totalepmty);
        ImageView iv_project_detail_rightArr = emptyPageView.findViewById(R.id.iv_project_detail_rightArr);
        // Jumps to the second page; that page exists only when showall is 1.
        iv_project_detail_rightArr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_project_detail.setCurrentItem(1);
            }
        });
        // chart1 acts as the grey background ring and chart2 as the colored progress ring drawn
        // over it.
        cv_chart1.setRundwidth(26);
        cv_chart1.setPainBgColor("#FFD9D9D9");
        cv_chart2.setRundwidth(50);
        cv_chart2.setSweepAngle(true);
        // A proportion in the range 0 to 1 becomes a whole percent and is truncated, not rounded:
        // 0.456 becomes 45.
        cv_chart2.startView((int) (actData.getEmptyproportion() * 100), "#167FE5");
        cv_pencent.setText(actData.getEmptyPosion());// 上座率
        vp_project_detail_lockepmty.setText(actData.getLockepmty() + "");// 空放数量
        vp_project_detail_totalepmty.setText(actData.getTotalepmty() + "");// 空放总量

        salePageView = getLayoutInflater().inflate(R.layout.project_detail_view_page_item_sale_layout, null);
        RateHomeCirclePercentView cv_chart1_sale = salePageView.findViewById(R.id.cv_project_detail_total_account_chart_sale1);
        RateHomeCirclePercentView cv_chart2_sale = salePageView.findViewById(R.id.cv_project_detail_total_account_chart_sale2);
        TextView cv_pencent_sale = salePageView.findViewById(R.id.cv_project_detail_pencent_sale);
        TextView vp_project_detail_lockepmty_sale = salePageView.findViewById(R.id.vp_project_detail_sale_lockepmty);
        TextView vp_project_detail_totalepmty_sale = salePageView.findViewById(R.id.vp_project_detail_sale_totalepmty);
        ImageView iv_project_detail_leftArr = salePageView.findViewById(R.id.iv_project_detail_leftArr);
        // Goes back to the first page when both pages are shown.
        iv_project_detail_leftArr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_project_detail.setCurrentItem(0);
            }
        });
        cv_chart1_sale.setRundwidth(26);
        cv_chart1_sale.setPainBgColor("#FFD9D9D9");
        cv_chart2_sale.setRundwidth(50);
        cv_chart2_sale.setSweepAngle(true);
        // Uses the same truncation as the empty page: 0.999 becomes 99.
        cv_chart2_sale.startView((int) (actData.getNoemptyproportion() * 100), "#167FE5");
        cv_pencent_sale.setText(actData.getNoemptyPosion());// 售卖率
        vp_project_detail_lockepmty_sale.setText(actData.getLocknoepmty() + "");// 售卖数量
        vp_project_detail_totalepmty_sale.setText(actData.getTotalnoepmty() + "");// 可售总量
        // Only code 1 makes both arrows visible here. For the single-page codes the arrows keep
        // their layout visibility.
        if (actData.getShowall() == 1) {
            list.add(emptyPageView);
            list.add(salePageView);
            iv_project_detail_leftArr.setVisibility(View.VISIBLE);
            iv_project_detail_rightArr.setVisibility(View.VISIBLE);
        } else if (actData.getShowall() == 2) {
            list.add(emptyPageView);
        } else if (actData.getShowall() == 3) {
            list.add(salePageView);
        }
        return list;
    }


    /**
     * The three tab rows switch the list through tabChange, and the date label opens the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_project_detail_all_data_tab:
                tabChange(0);
                break;
            case R.id.ll_project_detail_doing_data_tab:
                tabChange(1);
                break;
            case R.id.ll_project_detail_done_data_tab:
                tabChange(2);
                break;
            case R.id.tv_project_detail_time:
                // the picker only exists once the first response has arrived
                if (pvOptionsTime != null) {
                    pvOptionsTime.show();
                }
                break;
        }
    }

    /**
     * Holds the list reference it was given; tabChange and each successful response create a new
     * adapter rather than updating this one.
     */
    class DataAdapter extends BaseAdapter {
        List<ProjectItem> list;

        public DataAdapter(List<ProjectItem> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A tab opened before the first successful response passes an empty list here.
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, since plan items supply no id of their own here.
            return i;
        }

        /**
         * Inflates a fresh row on every call and ignores the recycled view. Because of that, views
         * shown only for one status start from the layout state in each row and never need
         * resetting.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ProjectItem item = list.get(i);
            View converView = View.inflate(getApplicationContext(), R.layout.project_detail_list_data_item_layout, null);
            ProgressViewTest progressbar_project_detail_list_item = converView.findViewById(R.id.progressbar_project_detail_list_item);
            TextView tv_percent_project_detail_list_item = converView.findViewById(R.id.tv_percent_project_detail_list_item);
            TextView tv_percent_time_project_detail_list_item = converView.findViewById(R.id.tv_percent_time_project_detail_list_item);
            TextView project_detail_item_createtime = converView.findViewById(R.id.project_detail_item_createtime);
            TextView project_detail_item_status = converView.findViewById(R.id.project_detail_item_status);
            TextView project_detail_item_startDate = converView.findViewById(R.id.project_detail_item_startDate);
            TextView project_detail_item_hourSection = converView.findViewById(R.id.project_detail_item_hourSection);
            TextView project_detail_item_rmSellType = converView.findViewById(R.id.project_detail_item_rmSellType);
            TextView project_detail_item_cinemaSelType = converView.findViewById(R.id.project_detail_item_cinemaSelType);
            TextView project_detail_item_actnum = converView.findViewById(R.id.project_detail_item_actnum);
            TextView project_detail_item_limitCost = converView.findViewById(R.id.project_detail_item_limitCost);
            LinearLayout ll_project_detail_list_item_ywc = converView.findViewById(R.id.ll_project_detail_list_item_ywc);
            TextView tv_project_detail_list_item_ywc_lockmoney = converView.findViewById(R.id.tv_project_detail_list_item_ywc_lockmoney);
            TextView tv_project_detail_list_item_ywc_fwmoney = converView.findViewById(R.id.tv_project_detail_list_item_ywc_fwmoney);
            TextView tv_project_detail_list_item_ywc_allnum = converView.findViewById(R.id.tv_project_detail_list_item_ywc_allnum);
            TextView tv_project_detail_list_item_ywc_locknum = converView.findViewById(R.id.tv_project_detail_list_item_ywc_locknum);
            TextView tv_project_detail_down = converView.findViewById(R.id.tv_project_detail_down);
            project_detail_item_createtime.setText("操作日期：" + item.getCreatetime());
            project_detail_item_status.setText(item.getStatusname());
            project_detail_item_startDate.setText(item.getStartDate());
            project_detail_item_hourSection.setText(item.getHourSection());
            project_detail_item_rmSellType.setText(item.getRmSellType());
            project_detail_item_cinemaSelType.setText(item.getCinemaSelType());
            project_detail_item_actnum.setText(item.getActnum());
            // The limit cost is shown with a ¥ prefix in front of the raw value.
            project_detail_item_limitCost.setText("¥" + item.getLimitCost());

            double proportion = item.getProportion();
            // The usable track width is the screen width minus 72dp. The percent label's left
            // margin is that width times proportion, so the label follows the end of the progress
            // bar.
            int width = DeviceUtils.getScreenSize(MyApplication.getMyContext()).x - DensityUtil.dip2px(MyApplication.getMyContext(), 72);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_percent_project_detail_list_item.getLayoutParams();
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tv_percent_time_project_detail_list_item.getLayoutParams();
            progressbar_project_detail_list_item.setMaxCount(100);
            // proportion is a fraction; the bar runs on a 0–100 scale set by setMaxCount(100).
            double currentPrecent = proportion * 100;
            if (currentPrecent <= 10) {// 马头放左边
                // Small values place the label just past the bar end. For example, width 1000px
                // and proportion 0.05 give a percent of 5 and a margin of 50 + 10 = 60. Only this
                // branch sets the label color by status.
                params.leftMargin = (int) (width * proportion) + 10;
                if (item.getActStatus() == 6) {
                    tv_percent_project_detail_list_item.setTextColor(Color.parseColor("#666666"));
                } else if (item.getActStatus() == 5) {
                    tv_percent_project_detail_list_item.setTextColor(Color.parseColor("#FFD54941"));
                } else {
                    tv_percent_project_detail_list_item.setTextColor(Color.parseColor("#05B184"));
                }
            } else if (proportion == 1) {// 马头在结尾
                // Both remaining branches pull the label 100px back from the bar end. With width
                // 1000 and proportion 1 the margin is 900; with proportion 0.5 it is 400.
                params.leftMargin = (int) (width * proportion) - 100;
            } else {//居中显示
                params.leftMargin = (int) (width * proportion) - 100;
            }
            // The changed params must be set again for the new margin to take effect.
            tv_percent_project_detail_list_item.setLayoutParams(params);
            tv_percent_time_project_detail_list_item.setText("用时" + item.getTime());

            tv_percent_project_detail_list_item.setText(item.getJd());
            // The status mapping is 6 grey, 5 red and anything else green; it colors the status
            // text and the progress bar. Only status 6 also reveals the completed-plan summary
            // with lock amount, fee and seat counts.
            if (item.getActStatus() == 6) {
                ll_project_detail_list_item_ywc.setVisibility(View.VISIBLE);
                tv_project_detail_list_item_ywc_lockmoney.setText(item.getLockmoney());
                tv_project_detail_list_item_ywc_fwmoney.setText(item.getFwmoney());// 服务费
                tv_project_detail_list_item_ywc_allnum.setText(item.getAllnum());//总锁座
                tv_project_detail_list_item_ywc_locknum.setText(item.getLocknum());//锁座人次
                project_detail_item_status.setTextColor(Color.parseColor("#666666"));
                tv_percent_time_project_detail_list_item.setTextColor(Color.parseColor("#666666"));
                progressbar_project_detail_list_item.setPaintColor("#FF979797");
            } else if (item.getActStatus() == 5) {
                project_detail_item_status.setTextColor(Color.parseColor("#FFD54941"));
                progressbar_project_detail_list_item.setPaintColor("#FFD54941");
            } else {
                project_detail_item_status.setTextColor(Color.parseColor("#05B184"));
                progressbar_project_detail_list_item.setPaintColor("#05B184");
            }
            // Uses the same 0–100 scale as setMaxCount above.
            progressbar_project_detail_list_item.setCurrentCount((float) currentPrecent);
            // Copies this row's link and name into the activity fields first, because the
            // permission path reads them later from there.
            tv_project_detail_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    url = item.getUrl();
                    fileName = item.getActName();
                    startDownload(url, fileName);
                }
            });
            return converView;
        }
    }


    /**
     * Serves a fixed list of prebuilt views. Each view is its own page key, which is why
     * isViewFromObject compares by identity.
     */
    class ViewPageAdapter extends PagerAdapter {
        private List<View> viewList = new ArrayList<>();

        public ViewPageAdapter(List<View> views) {
            this.viewList = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added to the container and returned as the key for its page.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing by position relies on the list never changing after construction.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Flag 0 shows all plans, 1 the plans in progress and 2 the finished ones. The chosen tab gets
     * the blue text and a visible underline, and the other two get dark text and an invisible
     * underline. The list is rebound to the current lists from the last response, and any other
     * flag value changes nothing.
     */
    private void tabChange(int flag) {
        if (flag == 0) {
            v_project_detail_all_data_tab.setVisibility(View.VISIBLE);
            v_project_detail_doing_data_tab.setVisibility(View.INVISIBLE);
            v_project_detail_done_data_tab.setVisibility(View.INVISIBLE);
            tv_project_detail_all_data_tab.setTextColor(Color.parseColor("#FF167FE5"));
            tv_project_detail_doing_data_tab.setTextColor(Color.parseColor("#FF333333"));
            tv_project_detail_done_data_tab.setTextColor(Color.parseColor("#FF333333"));
            lv_project_detail_all_data.setAdapter(new DataAdapter(all));
        } else if (flag == 1) {
            v_project_detail_all_data_tab.setVisibility(View.INVISIBLE);
            v_project_detail_doing_data_tab.setVisibility(View.VISIBLE);
            v_project_detail_done_data_tab.setVisibility(View.INVISIBLE);
            tv_project_detail_all_data_tab.setTextColor(Color.parseColor("#FF333333"));
            tv_project_detail_doing_data_tab.setTextColor(Color.parseColor("#FF167FE5"));
            tv_project_detail_done_data_tab.setTextColor(Color.parseColor("#FF333333"));
            lv_project_detail_all_data.setAdapter(new DataAdapter(doing));
        } else if (flag == 2) {
            v_project_detail_all_data_tab.setVisibility(View.INVISIBLE);
            v_project_detail_doing_data_tab.setVisibility(View.INVISIBLE);
            v_project_detail_done_data_tab.setVisibility(View.VISIBLE);
            tv_project_detail_all_data_tab.setTextColor(Color.parseColor("#FF333333"));
            tv_project_detail_doing_data_tab.setTextColor(Color.parseColor("#FF333333"));
            tv_project_detail_done_data_tab.setTextColor(Color.parseColor("#FF167FE5"));
            lv_project_detail_all_data.setAdapter(new DataAdapter(finish));
        }
    }

    //弹窗提示开启存储权限
    private void showPermissionRequestMsgDialog(final String Url, final String FileName) {
        // Inflated with no parent because the dialog hosts it through setView.
        final View view = LayoutInflater.from(this).inflate(R.layout.permission_request_msg_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        TextView permission_request_msg_title = view.findViewById(R.id.tv_permission_request_msg_title);
        TextView permission_request_msg_content = view.findViewById(R.id.tv_permission_request_msg_content);
        TextView permission_request_msg_ok = view.findViewById(R.id.tv_permission_request_msg_ok);
        permission_request_msg_title.setText("请打开存储权限");
        permission_request_msg_content.setText("场次优化将使用您的存储权限，为您提供项目订单下载功能，方便您查看订单信息。");
        permission_request_msg_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must match the check in onRequestPermissionsResult, which is
                // where the download continues.
                ActivityCompat.requestPermissions(ProjectDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The width is set after show(), once the dialog window exists: the screen width minus
        // 48dp, with a height that wraps the content.
        alertDialog.getWindow().setLayout(DeviceUtils.getScreenSize(getApplicationContext()).x - DensityUtil.dip2px(getApplicationContext(), 48), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read because a single permission is requested. If it is
        // denied nothing happens, and the next download tap shows the explanation dialog again.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//获取存储权限
                    // The file details come from the fields the row's click stored, not from the
                    // arguments passed to the dialog.
                    downLoad(url, fileName);
                }
            }
        }
    }

    /**
     * Downloads at once if write-storage permission is already granted; otherwise the dialog is
     * shown and the download waits for the permission result.
     */
    private void startDownload(String Url, String FileName) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionRequestMsgDialog(Url, FileName);
        } else {
            downLoad(Url, FileName);
        }
    }

    private void downLoad(String Url, String FileName) {
        LogUtils.d("", "下载------" + Url + "-------" + FileName);
        // ".xlsx" is appended to the plan name, so a plan named X is saved as X.xlsx.
        FileUtil.downLoadFile(MyApplication.getMyContext(), Url, FileName + ".xlsx");
        StateToast.showLong("下载成功");
    }
}
