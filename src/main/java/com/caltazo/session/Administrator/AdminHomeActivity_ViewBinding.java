/*
 * Connects an AdminHomeActivity's fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id through Butterknife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if the view is absent
 * or of another class. Each found view is assigned straight into the activity's field. unbind
 * reverses this by nulling the same fields and the stored target, so it can run only once per
 * binding. Both the constructor and unbind chain to BaseActivity_ViewBinding with the same target.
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
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;

/**
 * Extends BaseActivity_ViewBinding and calls into it from both the constructor and unbind, so the
 * two bindings are created and cleared together.
 */
public class AdminHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. It also marks whether the binding is live: it is
   * non-null from construction until the first unbind.
   */
  private AdminHomeActivity target;

  /**
   * Searches the activity's whole window decor view. The activity's layout must already be set
   * when this runs, otherwise every required lookup below fails.
   */
  public AdminHomeActivity_ViewBinding(AdminHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Passing a narrower view than the window limits all
   * the lookups to that subtree.
   */
  public AdminHomeActivity_ViewBinding(AdminHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong class stops construction with
    // an exception whose message carries the quoted field description. Fields assigned before that
    // point keep their views, and later fields are left untouched.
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
    // The view with this id must be a TotalAccountCirclePercentView; a plain view with the same id
    // would fail the type check.
    target.cv_admin_total_account_chart = Utils.findRequiredViewAsType(source, R.id.cv_admin_total_account_chart, "field 'cv_admin_total_account_chart'", TotalAccountCirclePercentView.class);
    target.lv_manage_user = Utils.findRequiredViewAsType(source, R.id.lv_manage_user, "field 'lv_manage_user'", NotScrollListview.class);
    target.tv_admin_account_logout = Utils.findRequiredViewAsType(source, R.id.tv_admin_account_logout, "field 'tv_admin_account_logout'", TextView.class);
    // swipe_refresh_admin and swipe_refresh (bound a few lines below) are two separate
    // SuperSwipeRefreshLayout ids, and each is bound to its own field.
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
    target.layout_occupancy_rate = Utils.findRequiredViewAsType(source, R.id.layout_occupancy_rate, "field 'layout_occupancy_rate'", RelativeLayout.class);
    target.tv_home_tip = Utils.findRequiredViewAsType(source, R.id.tv_home_tip, "field 'tv_home_tip'", TextView.class);
    target.ll_occupancy_rate_total_mount = Utils.findRequiredViewAsType(source, R.id.ll_occupancy_rate_total_mount, "field 'll_occupancy_rate_total_mount'", LinearLayout.class);
    // The field name differs from its id: swipeRefreshLayout is filled from R.id.swipe_refresh, so
    // search by the id when tracing this view in the layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_rate_sMovieName = Utils.findRequiredViewAsType(source, R.id.tv_rate_sMovieName, "field 'tv_rate_sMovieName'", TextView.class);
    target.tv_rate_allnum = Utils.findRequiredViewAsType(source, R.id.tv_rate_allnum, "field 'tv_rate_allnum'", TextView.class);
    target.tv_rate_actCost = Utils.findRequiredViewAsType(source, R.id.tv_rate_actCost, "field 'tv_rate_actCost'", TextView.class);
    target.tv_rate_lockmoney = Utils.findRequiredViewAsType(source, R.id.tv_rate_lockmoney, "field 'tv_rate_lockmoney'", TextView.class);
    target.tv_rate_locknum = Utils.findRequiredViewAsType(source, R.id.tv_rate_locknum, "field 'tv_rate_locknum'", TextView.class);
    // Both list fields use the NotScrollListview class, so the views in the layout must be of that
    // class rather than a plain ListView.
    target.lv_rate_home = Utils.findRequiredViewAsType(source, R.id.lv_rate_home, "field 'lv_rate_home'", NotScrollListview.class);
    target.tv_rate_home_exit = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_exit, "field 'tv_rate_home_exit'", TextView.class);
    target.tv_rate_time = Utils.findRequiredViewAsType(source, R.id.tv_rate_time, "field 'tv_rate_time'", TextView.class);
    target.ll_head_right = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'll_head_right'", LinearLayout.class);
    target.iv_cr_code_close = Utils.findRequiredViewAsType(source, R.id.iv_cr_code_close, "field 'iv_cr_code_close'", ImageView.class);
    target.rl_crcode_dialog = Utils.findRequiredViewAsType(source, R.id.rl_crcode_dialog, "field 'rl_crcode_dialog'", RelativeLayout.class);
    target.rl_rate_actCost = Utils.findRequiredViewAsType(source, R.id.rl_rate_actCost, "field 'rl_rate_actCost'", RelativeLayout.class);
    target.tv_rate_home_setting = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_setting, "field 'tv_rate_home_setting'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity can still be reached for the
    // nulling below.
    AdminHomeActivity target = this.target;
    // Guards against a second unbind. The first call leaves the field null, so a repeat call
    // throws instead of running again on the same activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the activity no longer holds these
    // views after unbinding. A field added to the constructor needs a matching line in this list.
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
    target.layout_occupancy_rate = null;
    target.tv_home_tip = null;
    target.ll_occupancy_rate_total_mount = null;
    target.swipeRefreshLayout = null;
    target.tv_rate_sMovieName = null;
    target.tv_rate_allnum = null;
    target.tv_rate_actCost = null;
    target.tv_rate_lockmoney = null;
    target.tv_rate_locknum = null;
    target.lv_rate_home = null;
    target.tv_rate_home_exit = null;
    target.tv_rate_time = null;
    target.ll_head_right = null;
    target.iv_cr_code_close = null;
    target.rl_crcode_dialog = null;
    target.rl_rate_actCost = null;
    target.tv_rate_home_setting = null;

    // Runs after this class's fields are cleared, so the base binding is torn down last, the
    // reverse of the construction order.
    super.unbind();
  }
}
