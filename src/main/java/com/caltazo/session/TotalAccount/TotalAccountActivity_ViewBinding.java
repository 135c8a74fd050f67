/*
 * Looks up each view that TotalAccountActivity uses by resource id and stores it in the activity's
 * fields, then sets those fields back to null in unbind. The superclass binds its own views first
 * in the constructor and releases them last in unbind, so release runs in the reverse order of
 * binding. Every lookup is required: a missing id or a view of another class makes the constructor
 * throw IllegalStateException, and the message names the field.
 */
package com.caltazo.session.TotalAccount;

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

/**
 * Ties the annotated fields of TotalAccountActivity to their views, and releases them again
 * in unbind.
 */
public class TotalAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the bound activity so unbind knows which fields to clear; null after unbind marks this
   * binding as released.
   */
  private TotalAccountActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be in the window
   * when this runs, or the required lookups fail.
   */
  public TotalAccountActivity_ViewBinding(TotalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalAccountActivity_ViewBinding(TotalAccountActivity target, View source) {
    // Lets the base class bind its own views against the same root before this class fills its
    // fields.
    super(target, source);

    this.target = target;

    // The quoted field text is used only in the error message when a lookup fails; it does not
    // affect which view is found.
    target.v_chart_index0 = Utils.findRequiredViewAsType(source, R.id.v_chart_index0, "field 'v_chart_index0'", View.class);
    target.v_chart_index1 = Utils.findRequiredViewAsType(source, R.id.v_chart_index1, "field 'v_chart_index1'", View.class);
    target.v_chart_index2 = Utils.findRequiredViewAsType(source, R.id.v_chart_index2, "field 'v_chart_index2'", View.class);
    target.v_chart_index3 = Utils.findRequiredViewAsType(source, R.id.v_chart_index3, "field 'v_chart_index3'", View.class);
    target.tv_chart_index0 = Utils.findRequiredViewAsType(source, R.id.tv_chart_index0, "field 'tv_chart_index0'", TextView.class);
    target.tv_chart_index1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_index1, "field 'tv_chart_index1'", TextView.class);
    target.tv_chart_index2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_index2, "field 'tv_chart_index2'", TextView.class);
    target.tv_chart_index3 = Utils.findRequiredViewAsType(source, R.id.tv_chart_index3, "field 'tv_chart_index3'", TextView.class);
    target.ll_chart_index0 = Utils.findRequiredViewAsType(source, R.id.ll_chart_index0, "field 'll_chart_index0'", LinearLayout.class);
    target.ll_chart_index1 = Utils.findRequiredViewAsType(source, R.id.ll_chart_index1, "field 'll_chart_index1'", LinearLayout.class);
    target.ll_chart_index2 = Utils.findRequiredViewAsType(source, R.id.ll_chart_index2, "field 'll_chart_index2'", LinearLayout.class);
    target.ll_chart_index3 = Utils.findRequiredViewAsType(source, R.id.ll_chart_index3, "field 'll_chart_index3'", LinearLayout.class);
    target.tv_date_setting = Utils.findRequiredViewAsType(source, R.id.tv_date_setting, "field 'tv_date_setting'", TextView.class);
    target.ll_total_account_detail = Utils.findRequiredViewAsType(source, R.id.ll_total_account_detail, "field 'll_total_account_detail'", LinearLayout.class);
    target.rl_total_account_expend_order_list = Utils.findRequiredViewAsType(source, R.id.rl_total_account_expend_order_list, "field 'rl_total_account_expend_order_list'", RelativeLayout.class);
    target.tv_all_account_logout = Utils.findRequiredViewAsType(source, R.id.tv_all_account_logout, "field 'tv_all_account_logout'", TextView.class);
    target.ll_total_personal_detail = Utils.findRequiredViewAsType(source, R.id.ll_total_personal_detail, "field 'll_total_personal_detail'", LinearLayout.class);
    target.ll_head_right = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'll_head_right'", LinearLayout.class);
    // The chart is cast to TotalAccountCirclePercentView, so the layout element with this id must
    // be that class or a subclass of it, or binding fails.
    target.cv_total_account_chart = Utils.findRequiredViewAsType(source, R.id.cv_total_account_chart, "field 'cv_total_account_chart'", TotalAccountCirclePercentView.class);
    target.lv_chart = Utils.findRequiredViewAsType(source, R.id.lv_chart, "field 'lv_chart'", NotScrollListview.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_total_account_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_account_surplusPrice, "field 'tv_total_account_surplusPrice'", TextView.class);
    target.tv_total_account_lockOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_account_lockOrderPrice, "field 'tv_total_account_lockOrderPrice'", TextView.class);
    target.tv_total_account_actCost = Utils.findRequiredViewAsType(source, R.id.tv_total_account_actCost, "field 'tv_total_account_actCost'", TextView.class);
    target.tv_total_account_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_total_account_limit_time, "field 'tv_total_account_limit_time'", TextView.class);
    target.tv_total_account_count = Utils.findRequiredViewAsType(source, R.id.tv_total_account_count, "field 'tv_total_account_count'", TextView.class);
    target.tv_total_account_proportion = Utils.findRequiredViewAsType(source, R.id.tv_total_account_proportion, "field 'tv_total_account_proportion'", TextView.class);
    // The field name and the resource id differ here: swipeRefreshLayout is bound to
    // R.id.swipe_refresh, so renaming either one means updating this line to match.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second unbind finds null and
    // throws instead of clearing twice.
    TotalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this object's hold on the activity first; the local copy is still used to reset the
    // fields below.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the view tree can be
    // collected after the activity is gone; using any of these fields after unbind throws
    // NullPointerException.
    target.v_chart_index0 = null;
    target.v_chart_index1 = null;
    target.v_chart_index2 = null;
    target.v_chart_index3 = null;
    target.tv_chart_index0 = null;
    target.tv_chart_index1 = null;
    target.tv_chart_index2 = null;
    target.tv_chart_index3 = null;
    target.ll_chart_index0 = null;
    target.ll_chart_index1 = null;
    target.ll_chart_index2 = null;
    target.ll_chart_index3 = null;
    target.tv_date_setting = null;
    target.ll_total_account_detail = null;
    target.rl_total_account_expend_order_list = null;
    target.tv_all_account_logout = null;
    target.ll_total_personal_detail = null;
    target.ll_head_right = null;
    target.cv_total_account_chart = null;
    target.lv_chart = null;
    target.tv_project_name = null;
    target.tv_total_account_surplusPrice = null;
    target.tv_total_account_lockOrderPrice = null;
    target.tv_total_account_actCost = null;
    target.tv_total_account_limit_time = null;
    target.tv_total_account_count = null;
    target.tv_total_account_proportion = null;
    target.swipeRefreshLayout = null;

    // The base class fields are released last, which reverses the bind order.
    super.unbind();
  }
}
