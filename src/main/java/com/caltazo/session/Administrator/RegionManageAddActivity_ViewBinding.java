/*
 * Butter Knife view binding for RegionManageAddActivity. It finds the nine annotated views by id
 * under a root view and assigns them to the activity's fields, and unbind() sets the same nine
 * fields back to null.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class RegionManageAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegionManageAddActivity target;

  public RegionManageAddActivity_ViewBinding(RegionManageAddActivity target) {
    // Uses the activity window's decor view as the root, so setContent has to run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public RegionManageAddActivity_ViewBinding(RegionManageAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type. The message string names the field that failed, so a layout change shows up at bind
    // time rather than later as a null field.
    target.tv_region_manage_add_add = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_add_add, "field 'tv_region_manage_add_add'", TextView.class);
    target.sw_budget_overflow = Utils.findRequiredViewAsType(source, R.id.sw_budget_overflow, "field 'sw_budget_overflow'", Switch.class);
    target.et_budget_overflow = Utils.findRequiredViewAsType(source, R.id.et_budget_overflow, "field 'et_budget_overflow'", EditText.class);
    target.et_region_manage_add_areaname = Utils.findRequiredViewAsType(source, R.id.et_region_manage_add_areaname, "field 'et_region_manage_add_areaname'", EditText.class);
    target.et_region_manage_add_managename = Utils.findRequiredViewAsType(source, R.id.et_region_manage_add_managename, "field 'et_region_manage_add_managename'", EditText.class);
    target.et_region_manage_add_sPhone = Utils.findRequiredViewAsType(source, R.id.et_region_manage_add_sPhone, "field 'et_region_manage_add_sPhone'", EditText.class);
    target.et_region_manage_add_budgetPrice = Utils.findRequiredViewAsType(source, R.id.et_region_manage_add_budgetPrice, "field 'et_region_manage_add_budgetPrice'", EditText.class);
    target.ll_region_manage_add_areaname = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_add_areaname, "field 'll_region_manage_add_areaname'", LinearLayout.class);
    target.tv_region_manage_add_managename = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_add_managename, "field 'tv_region_manage_add_managename'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionManageAddActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so views are not held
    // after unbinding.
    target.tv_region_manage_add_add = null;
    target.sw_budget_overflow = null;
    target.et_budget_overflow = null;
    target.et_region_manage_add_areaname = null;
    target.et_region_manage_add_managename = null;
    target.et_region_manage_add_sPhone = null;
    target.et_region_manage_add_budgetPrice = null;
    target.ll_region_manage_add_areaname = null;
    target.tv_region_manage_add_managename = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
