/*
 * Connects RegionDataActivity's view fields to the views in its layout, and detaches them again.
 * Each constructor looks up every id under a root view, casts the view to the field's type and
 * assigns it. unbind sets those same fields back to null and allows only one call.
 */
package com.caltazo.session.RegionAdministrator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.ProgressViewTest;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class RegionDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind clears the same activity's fields; it is null once unbound.
   */
  private RegionDataActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * activity's current layout.
   */
  public RegionDataActivity_ViewBinding(RegionDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegionDataActivity_ViewBinding(RegionDataActivity target, View source) {
    // The base binding runs first and handles the fields it owns.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name is used in the exception thrown if the view is missing or is of another type.
    target.ll_budget_list = Utils.findRequiredViewAsType(source, R.id.ll_budget_list, "field 'll_budget_list'", LinearLayout.class);
    target.tv_region_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_name, "field 'tv_region_manage_name'", TextView.class);
    target.tv_region_manage_proportion = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_proportion, "field 'tv_region_manage_proportion'", TextView.class);
    // The field name and the id differ here; the id is what gets looked up.
    target.progressbar_region_proportio = Utils.findRequiredViewAsType(source, R.id.progressbar_region_proportion, "field 'progressbar_region_proportio'", ProgressViewTest.class);
    target.tv_region_manage_actCost = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_actCost, "field 'tv_region_manage_actCost'", TextView.class);
    target.tv_region_manage_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_surplusPrice, "field 'tv_region_manage_surplusPrice'", TextView.class);
    target.tv_region_manage_userBudgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_userBudgetPrice, "field 'tv_region_manage_userBudgetPrice'", TextView.class);
    target.tv_region_manage_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderNum, "field 'tv_region_manage_orderNum'", TextView.class);
    target.tv_region_manage_orderAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderAuditNum, "field 'tv_region_manage_orderAuditNum'", TextView.class);
    target.tv_region_manage_orderOptimizingNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderOptimizingNum, "field 'tv_region_manage_orderOptimizingNum'", TextView.class);
    target.tv_region_manage_orderFareAdjustmentNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderFareAdjustmentNum, "field 'tv_region_manage_orderFareAdjustmentNum'", TextView.class);
    target.tv_region_manage_orderCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderCompletedNum, "field 'tv_region_manage_orderCompletedNum'", TextView.class);
    target.tv_region_manage_orderRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderRefundNum, "field 'tv_region_manage_orderRefundNum'", TextView.class);
    target.iv_region_manage_change = Utils.findRequiredViewAsType(source, R.id.iv_region_manage_change, "field 'iv_region_manage_change'", ImageView.class);
    target.ll_region_manage_surplusPrice = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_surplusPrice, "field 'll_region_manage_surplusPrice'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.ll_region_manage_order = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_order, "field 'll_region_manage_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegionDataActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // After this, the activity holds no references to its views; any later code that reads these
    // fields gets null.
    target.ll_budget_list = null;
    target.tv_region_manage_name = null;
    target.tv_region_manage_proportion = null;
    target.progressbar_region_proportio = null;
    target.tv_region_manage_actCost = null;
    target.tv_region_manage_surplusPrice = null;
    target.tv_region_manage_userBudgetPrice = null;
    target.tv_region_manage_orderNum = null;
    target.tv_region_manage_orderAuditNum = null;
    target.tv_region_manage_orderOptimizingNum = null;
    target.tv_region_manage_orderFareAdjustmentNum = null;
    target.tv_region_manage_orderCompletedNum = null;
    target.tv_region_manage_orderRefundNum = null;
    target.iv_region_manage_change = null;
    target.ll_region_manage_surplusPrice = null;
    target.swipeRefreshLayout = null;
    target.ll_region_manage_order = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
