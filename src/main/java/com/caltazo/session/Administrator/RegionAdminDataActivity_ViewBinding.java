/*
 * Connects the layout's views to RegionAdminDataActivity's annotated fields and later releases
 * them. The constructor looks up each id in the source view, checks it has the expected type and
 * stores it in the matching activity field, after the superclass has done its own bindings. unbind
 * clears the stored target and nulls those same fields before the superclass unbinds, so a second
 * unbind fails at once. Callers must bind after the activity's content view is set, since every
 * lookup is required.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.ProgressViewTest;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class RegionAdminDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegionAdminDataActivity target;

  public RegionAdminDataActivity_ViewBinding(RegionAdminDataActivity target) {
    // Without a given root, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RegionAdminDataActivity_ViewBinding(RegionAdminDataActivity target, View source) {
    // The superclass binds the views declared in BaseActivity before this class assigns its own.
    super(target, source);

    // The target is kept so unbind can tell whether the bindings have already been cleared.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name identifies which binding failed.
    target.ll_budget_list = Utils.findRequiredViewAsType(source, R.id.ll_budget_list, "field 'll_budget_list'", LinearLayout.class);
    target.tv_region_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_name, "field 'tv_region_manage_name'", TextView.class);
    target.tv_region_manage_proportion = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_proportion, "field 'tv_region_manage_proportion'", TextView.class);
    target.progressbar_region_proportio = Utils.findRequiredViewAsType(source, R.id.progressbar_region_proportion, "field 'progressbar_region_proportio'", ProgressViewTest.class);
    target.tv_region_manage_actCost = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_actCost, "field 'tv_region_manage_actCost'", TextView.class);
    target.tv_region_manage_budgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_budgetPrice, "field 'tv_region_manage_budgetPrice'", TextView.class);
    target.tv_region_manage_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_surplusPrice, "field 'tv_region_manage_surplusPrice'", TextView.class);
    target.tv_region_manage_userBudgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_userBudgetPrice, "field 'tv_region_manage_userBudgetPrice'", TextView.class);
    target.tv_region_manage_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderNum, "field 'tv_region_manage_orderNum'", TextView.class);
    target.tv_region_manage_orderAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderAuditNum, "field 'tv_region_manage_orderAuditNum'", TextView.class);
    target.tv_region_manage_orderOptimizingNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderOptimizingNum, "field 'tv_region_manage_orderOptimizingNum'", TextView.class);
    target.tv_region_manage_orderFareAdjustmentNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderFareAdjustmentNum, "field 'tv_region_manage_orderFareAdjustmentNum'", TextView.class);
    target.tv_region_manage_orderCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderCompletedNum, "field 'tv_region_manage_orderCompletedNum'", TextView.class);
    target.tv_region_manage_orderRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_orderRefundNum, "field 'tv_region_manage_orderRefundNum'", TextView.class);
    target.iv_region_admin_manage_change = Utils.findRequiredViewAsType(source, R.id.iv_region_admin_manage_change, "field 'iv_region_admin_manage_change'", ImageView.class);
    target.ll_region_data_budgetPrice = Utils.findRequiredViewAsType(source, R.id.ll_region_data_budgetPrice, "field 'll_region_data_budgetPrice'", LinearLayout.class);
    target.ll_region_manage_userBudgetPrice = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_userBudgetPrice, "field 'll_region_manage_userBudgetPrice'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
    target.ll_region_manage_order = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_order, "field 'll_region_manage_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegionAdminDataActivity target = this.target;
    // A second call throws because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets code in the activity, such as stopRefresh's check, see that the
    // views are gone.
    target.ll_budget_list = null;
    target.tv_region_manage_name = null;
    target.tv_region_manage_proportion = null;
    target.progressbar_region_proportio = null;
    target.tv_region_manage_actCost = null;
    target.tv_region_manage_budgetPrice = null;
    target.tv_region_manage_surplusPrice = null;
    target.tv_region_manage_userBudgetPrice = null;
    target.tv_region_manage_orderNum = null;
    target.tv_region_manage_orderAuditNum = null;
    target.tv_region_manage_orderOptimizingNum = null;
    target.tv_region_manage_orderFareAdjustmentNum = null;
    target.tv_region_manage_orderCompletedNum = null;
    target.tv_region_manage_orderRefundNum = null;
    target.iv_region_admin_manage_change = null;
    target.ll_region_data_budgetPrice = null;
    target.ll_region_manage_userBudgetPrice = null;
    target.swipe_refresh = null;
    target.ll_region_manage_order = null;

    // The superclass releases its own fields last, after this class's fields are cleared.
    super.unbind();
  }
}
