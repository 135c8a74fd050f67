/*
 * Binds the activity's annotated view fields to views under a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument one
 * lets the superclass bind first, then finds each id and casts it to the field's declared type.
 * unbind may run once: it drops the stored target, nulls all sixteen fields, then unbinds the
 * superclass.
 */
package com.caltazo.session.RegionAdministrator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;

public class RegionAdminHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second call is detected.
   */
  private RegionAdminHomeActivity target;

  public RegionAdminHomeActivity_ViewBinding(RegionAdminHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds its own views before this class assigns the fields below.
   */
  public RegionAdminHomeActivity_ViewBinding(RegionAdminHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the root or the
    // view has a different type, so the layout and the field types must agree.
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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.rl_total_account_expend_order_list = Utils.findRequiredViewAsType(source, R.id.rl_total_account_expend_order_list, "field 'rl_total_account_expend_order_list'", RelativeLayout.class);
    target.ll_admin_total_account_actCost = Utils.findRequiredViewAsType(source, R.id.ll_admin_total_account_actCost, "field 'll_admin_total_account_actCost'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegionAdminHomeActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so callbacks arriving later
    // must check fields for null, as stopRefresh does.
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
    target.swipeRefreshLayout = null;
    target.rl_total_account_expend_order_list = null;
    target.ll_admin_total_account_actCost = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
