/*
 * Binds the views of an inflated layout to fields of an AdminHomeNewActivity, ButterKnife style,
 * and later clears them. The base binding runs first and fills the fields it owns. The constructor
 * then looks up each id in the source view, checks its type and stores it in the activity field of
 * the same role. unbind() reverses this: it clears every field set here, then lets the base class
 * clear its own. The two calls are meant to pair up once each, since a second unbind() throws
 * because the target reference is already gone.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.RateHomeCirclePercentView;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;

/**
 * Each field assignment here needs a matching view id in the layout and a matching field on the
 * activity, so adding, renaming or retyping a view means editing the layout, the activity field,
 * the constructor line and the unbind line together.
 */
public class AdminHomeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is non-null from construction until unbind(), and its null value is the
   * only marker this class keeps that bindings were cleared.
   */
  private AdminHomeNewActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. It should only run after the activity has set its content view, or the required
   * lookups below find nothing and fail.
   */
  public AdminHomeNewActivity_ViewBinding(AdminHomeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search, which lets the same bindings run against a view other than the
   * window's decor view, as long as it contains every required id.
   */
  public AdminHomeNewActivity_ViewBinding(AdminHomeNewActivity target, View source) {
    // The base binding runs before any lookup here, so fields it owns are already set when this
    // constructor continues.
    super(target, source);

    // Stored before the lookups so unbind() can later reach the activity whose fields are filled
    // below.
    this.target = target;

    // findRequiredViewAsType searches source for the id, throws if it is absent, and casts the
    // result to the given class, throwing on a mismatch. The quoted text only names the field in
    // that error message. Lookups run in order, so the first missing view stops the constructor
    // with the earlier fields already assigned.
    target.rl_issue_ticket = Utils.findRequiredViewAsType(source, R.id.rl_issue_ticket, "field 'rl_issue_ticket'", RelativeLayout.class);
    target.tv_admin_setting = Utils.findRequiredViewAsType(source, R.id.tv_admin_setting, "field 'tv_admin_setting'", TextView.class);
    target.ll_region_manage = Utils.findRequiredViewAsType(source, R.id.ll_region_manage, "field 'll_region_manage'", LinearLayout.class);
    target.tv_admin_project_name = Utils.findRequiredViewAsType(source, R.id.tv_admin_project_name, "field 'tv_admin_project_name'", TextView.class);
    target.tv_admin_total_account_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_limit_time, "field 'tv_admin_total_account_limit_time'", TextView.class);
    target.tv_admin_total_account_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_surplusPrice, "field 'tv_admin_total_account_surplusPrice'", TextView.class);
    target.tv_admin_total_account_actCost = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_actCost, "field 'tv_admin_total_account_actCost'", TextView.class);
    target.tv_admin_total_account_lockOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_lockOrderPrice, "field 'tv_admin_total_account_lockOrderPrice'", TextView.class);
    target.tv_admin_total_account_proportion = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_proportion, "field 'tv_admin_total_account_proportion'", TextView.class);
    target.tv_admin_total_account_count = Utils.findRequiredViewAsType(source, R.id.tv_admin_total_account_count, "field 'tv_admin_total_account_count'", TextView.class);
    target.cv_admin_total_account_chart = Utils.findRequiredViewAsType(source, R.id.cv_admin_total_account_chart, "field 'cv_admin_total_account_chart'", TotalAccountCirclePercentView.class);
    target.lv_manage_user = Utils.findRequiredViewAsType(source, R.id.lv_manage_user, "field 'lv_manage_user'", NotScrollListview.class);
    target.tv_admin_account_logout = Utils.findRequiredViewAsType(source, R.id.tv_admin_account_logout, "field 'tv_admin_account_logout'", TextView.class);
    // Two SuperSwipeRefreshLayout fields are bound, this one from swipe_refresh_admin and
    // swipeRefreshLayout from swipe_refresh, so the layout must hold both ids.
    target.swipe_refresh_admin = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_admin, "field 'swipe_refresh_admin'", SuperSwipeRefreshLayout.class);
    target.rl_total_account_expend_order_list = Utils.findRequiredViewAsType(source, R.id.rl_total_account_expend_order_list, "field 'rl_total_account_expend_order_list'", RelativeLayout.class);
    target.iv_admin_szl_click_tab = Utils.findRequiredViewAsType(source, R.id.iv_admin_szl_click_tab, "field 'iv_admin_szl_click_tab'", ImageView.class);
    target.tv_admin_szl_click_tab = Utils.findRequiredViewAsType(source, R.id.tv_admin_szl_click_tab, "field 'tv_admin_szl_click_tab'", TextView.class);
    target.iv_admin_cc_unclick_tab = Utils.findRequiredViewAsType(source, R.id.iv_admin_cc_unclick_tab, "field 'iv_admin_cc_unclick_tab'", ImageView.class);
    target.tv_admin_cc_unclick_tab = Utils.findRequiredViewAsType(source, R.id.tv_admin_cc_unclick_tab, "field 'tv_admin_cc_unclick_tab'", TextView.class);
    target.ll_admin_cc_unclick_tab = Utils.findRequiredViewAsType(source, R.id.ll_admin_cc_unclick_tab, "field 'll_admin_cc_unclick_tab'", LinearLayout.class);
    target.ll_admin_szl_click_tab = Utils.findRequiredViewAsType(source, R.id.ll_admin_szl_click_tab, "field 'll_admin_szl_click_tab'", LinearLayout.class);
    target.ll_admin_tab = Utils.findRequiredViewAsType(source, R.id.ll_admin_tab, "field 'll_admin_tab'", LinearLayout.class);
    target.rl_admin_total_account_actCost = Utils.findRequiredViewAsType(source, R.id.rl_admin_total_account_actCost, "field 'rl_admin_total_account_actCost'", RelativeLayout.class);
    // The field name does not follow its id here: the id is swipe_refresh, so a rename of either
    // side must keep this line in step.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);

    // The remaining lookups follow the same rule; every one is required, so a layout lacking any
    // of these ids fails at construction just as for the ones above.
    target.layout_occupancy_rate = Utils.findRequiredViewAsType(source, R.id.layout_occupancy_rate, "field 'layout_occupancy_rate'", RelativeLayout.class);
    target.lv_admin_home_new_all_data = Utils.findRequiredViewAsType(source, R.id.lv_admin_home_new_all_data, "field 'lv_admin_home_new_all_data'", NotScrollListview.class);
    // Despite its ll_ prefix this field is bound as a RelativeLayout, so the layout element with
    // this id must be a RelativeLayout or a subclass, or the cast check throws.
    target.ll_occupancy_rate_home_new_totle_data = Utils.findRequiredViewAsType(source, R.id.ll_occupancy_rate_home_new_totle_data, "field 'll_occupancy_rate_home_new_totle_data'", RelativeLayout.class);
    target.ll_occupancy_rate_home_new_time = Utils.findRequiredViewAsType(source, R.id.ll_occupancy_rate_home_new_time, "field 'll_occupancy_rate_home_new_time'", LinearLayout.class);
    target.tv_occupancy_rate_home_new_doAct = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_doAct, "field 'tv_occupancy_rate_home_new_doAct'", TextView.class);
    target.tv_occupancy_rate_home_new_FinshAct = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_FinshAct, "field 'tv_occupancy_rate_home_new_FinshAct'", TextView.class);
    target.tv_occupancy_rate_home_new_lockmoney = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_lockmoney, "field 'tv_occupancy_rate_home_new_lockmoney'", TextView.class);
    target.tv_occupancy_rate_home_new_searchTime = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_searchTime, "field 'tv_occupancy_rate_home_new_searchTime'", TextView.class);
    target.tv_rate_home_new_setting = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_new_setting, "field 'tv_rate_home_new_setting'", TextView.class);
    target.tv_rate_home_new_exit = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_new_exit, "field 'tv_rate_home_new_exit'", TextView.class);
    target.tv_occupancy_rate_home_new_dPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_dPlayTime, "field 'tv_occupancy_rate_home_new_dPlayTime'", TextView.class);
    target.tv_rate_home_new_film_name = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_new_film_name, "field 'tv_rate_home_new_film_name'", TextView.class);
    // The id carries a cv_rate_home_ prefix that the field name drops; the chart fields below are
    // bound the same way.
    target.allPlayNumScale_chart1 = Utils.findRequiredViewAsType(source, R.id.cv_rate_home_allPlayNumScale_chart1, "field 'allPlayNumScale_chart1'", RateHomeCirclePercentView.class);
    target.allPlayNumScale_chart2 = Utils.findRequiredViewAsType(source, R.id.cv_rate_home_allPlayNumScale_chart2, "field 'allPlayNumScale_chart2'", RateHomeCirclePercentView.class);
    target.tv_rate_home_allPlayNumScale = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_allPlayNumScale, "field 'tv_rate_home_allPlayNumScale'", TextView.class);
    target.emptyPlayScale_chart1 = Utils.findRequiredViewAsType(source, R.id.cv_rate_home_emptyPlayScale_chart1, "field 'emptyPlayScale_chart1'", RateHomeCirclePercentView.class);
    target.emptyPlayScale_chart2 = Utils.findRequiredViewAsType(source, R.id.cv_rate_home_emptyPlayScale_chart2, "field 'emptyPlayScale_chart2'", RateHomeCirclePercentView.class);
    target.tv_rate_home_emptyPlayScale = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_emptyPlayScale, "field 'tv_rate_home_emptyPlayScale'", TextView.class);
    target.ll_occupancy_rate_home_barchart = Utils.findRequiredViewAsType(source, R.id.ll_occupancy_rate_home_barchart, "field 'll_occupancy_rate_home_barchart'", LinearLayout.class);
    target.tv_rate_home_barchart_EmptyPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_barchart_EmptyPlayNum, "field 'tv_rate_home_barchart_EmptyPlayNum'", TextView.class);
    target.tv_rate_home_barchart_allPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_barchart_allPlaynum, "field 'tv_rate_home_barchart_allPlaynum'", TextView.class);
    // findRequiredView only checks that the id exists and returns a plain View, so any kind of
    // view in the layout is accepted for these two fields.
    target.v_rate_home_barchart_allPlaynum = Utils.findRequiredView(source, R.id.v_rate_home_barchart_allPlaynum, "field 'v_rate_home_barchart_allPlaynum'");
    target.v_rate_home_barchart_EmptyPlayNum = Utils.findRequiredView(source, R.id.v_rate_home_barchart_EmptyPlayNum, "field 'v_rate_home_barchart_EmptyPlayNum'");
    target.tv_occupancy_rate_barchart_no_data = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_barchart_no_data, "field 'tv_occupancy_rate_barchart_no_data'", TextView.class);
    target.tv_occupancy_rate_home_new_actCost = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_actCost, "field 'tv_occupancy_rate_home_new_actCost'", TextView.class);
    target.tv_occupancy_rate_home_new_sytotal = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_sytotal, "field 'tv_occupancy_rate_home_new_sytotal'", TextView.class);
    target.tv_occupancy_rate_home_new_totalroomNum = Utils.findRequiredViewAsType(source, R.id.tv_occupancy_rate_home_new_totalroomNum, "field 'tv_occupancy_rate_home_new_totalroomNum'", TextView.class);
  }

  /**
   * Clears only the fields this class set, then hands off to the base class; calling it a second
   * time throws instead of clearing again.
   */
  @Override
  public void unbind() {
    // The reference is read into a local and the field nulled before any clearing, so a repeated
    // call sees null at once and fails with the message below.
    AdminHomeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they no longer stay
    // reachable through the activity after unbind().
    target.rl_issue_ticket = null;
    target.tv_admin_setting = null;
    target.ll_region_manage = null;
    target.tv_admin_project_name = null;
    target.tv_admin_total_account_limit_time = null;
    target.tv_admin_total_account_surplusPrice = null;
    target.tv_admin_total_account_actCost = null;
    target.tv_admin_total_account_lockOrderPrice = null;
    target.tv_admin_total_account_proportion = null;
    target.tv_admin_total_account_count = null;
    target.cv_admin_total_account_chart = null;
    target.lv_manage_user = null;
    target.tv_admin_account_logout = null;
    target.swipe_refresh_admin = null;
    target.rl_total_account_expend_order_list = null;
    target.iv_admin_szl_click_tab = null;
    target.tv_admin_szl_click_tab = null;
    target.iv_admin_cc_unclick_tab = null;
    target.tv_admin_cc_unclick_tab = null;
    target.ll_admin_cc_unclick_tab = null;
    target.ll_admin_szl_click_tab = null;
    target.ll_admin_tab = null;
    target.rl_admin_total_account_actCost = null;
    target.swipeRefreshLayout = null;


    // This second block mirrors the second group of lookups in the constructor and must list the
    // same fields, or views bound there stay referenced here.
    target.layout_occupancy_rate = null;
    target.lv_admin_home_new_all_data = null;
    target.ll_occupancy_rate_home_new_totle_data = null;
    target.ll_occupancy_rate_home_new_time = null;
    target.tv_occupancy_rate_home_new_doAct = null;
    target.tv_occupancy_rate_home_new_FinshAct = null;
    target.tv_occupancy_rate_home_new_lockmoney = null;
    target.tv_occupancy_rate_home_new_searchTime = null;
    target.tv_rate_home_new_setting = null;
    target.tv_rate_home_new_exit = null;
    target.tv_occupancy_rate_home_new_dPlayTime = null;
    target.tv_rate_home_new_film_name = null;
    target.allPlayNumScale_chart1 = null;
    target.allPlayNumScale_chart2 = null;
    target.tv_rate_home_allPlayNumScale = null;
    target.emptyPlayScale_chart1 = null;
    target.emptyPlayScale_chart2 = null;
    target.tv_rate_home_emptyPlayScale = null;
    target.ll_occupancy_rate_home_barchart = null;
    target.tv_rate_home_barchart_EmptyPlayNum = null;
    target.tv_rate_home_barchart_allPlaynum = null;
    target.v_rate_home_barchart_allPlaynum = null;
    target.v_rate_home_barchart_EmptyPlayNum = null;
    target.tv_occupancy_rate_barchart_no_data = null;
    target.tv_occupancy_rate_home_new_actCost = null;
    target.tv_occupancy_rate_home_new_sytotal = null;
    target.tv_occupancy_rate_home_new_totalroomNum = null;

    // The base class clears its own fields last, the reverse of the constructor, where its
    // bindings came first.
    super.unbind();
  }
}
