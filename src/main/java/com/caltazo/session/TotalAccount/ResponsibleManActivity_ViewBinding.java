/*
 * Binds ResponsibleManActivity's annotated view fields to views found by id under a source view,
 * and nulls them again on unbind. The one-argument constructor searches the whole window. The base
 * class's own bindings run before this class's fields are set. unbind works once; a second call
 * throws.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.TotalAccountCirclePercentView;

public class ResponsibleManActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResponsibleManActivity target;

  public ResponsibleManActivity_ViewBinding(ResponsibleManActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleManActivity_ViewBinding(ResponsibleManActivity target, View source) {
    // Runs first so the base activity's fields are bound before this class's.
    super(target, source);

    this.target = target;

    // If an id is missing or its view has another type, this throws; the string names the field in
    // that error.
    target.ll_resp_man_list = Utils.findRequiredViewAsType(source, R.id.ll_resp_man_list, "field 'll_resp_man_list'", LinearLayout.class);
    target.tv_personal_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_name, "field 'tv_personal_detail_name'", TextView.class);
    target.tv_personal_detail_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_surplusPrice, "field 'tv_personal_detail_surplusPrice'", TextView.class);
    target.tv_personal_detail_budgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_budgetPrice, "field 'tv_personal_detail_budgetPrice'", TextView.class);
    target.tv_personal_detail_lockOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_lockOrderPrice, "field 'tv_personal_detail_lockOrderPrice'", TextView.class);
    target.tv_personal_detail_proportion = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_proportion, "field 'tv_personal_detail_proportion'", TextView.class);
    target.tv_personal_detail_count = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_count, "field 'tv_personal_detail_count'", TextView.class);
    target.cv_total_account_chart = Utils.findRequiredViewAsType(source, R.id.cv_total_account_chart, "field 'cv_total_account_chart'", TotalAccountCirclePercentView.class);
    target.iv_personal_detail_name_toggle = Utils.findRequiredViewAsType(source, R.id.iv_personal_detail_name_toggle, "field 'iv_personal_detail_name_toggle'", ImageView.class);
    target.rl_total_account_expend_order = Utils.findRequiredViewAsType(source, R.id.rl_total_account_expend_order, "field 'rl_total_account_expend_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResponsibleManActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields, which marks this binding as used.
    this.target = null;

    target.ll_resp_man_list = null;
    target.tv_personal_detail_name = null;
    target.tv_personal_detail_surplusPrice = null;
    target.tv_personal_detail_budgetPrice = null;
    target.tv_personal_detail_lockOrderPrice = null;
    target.tv_personal_detail_proportion = null;
    target.tv_personal_detail_count = null;
    target.cv_total_account_chart = null;
    target.iv_personal_detail_name_toggle = null;
    target.rl_total_account_expend_order = null;

    // The base class's fields are cleared after this class's own.
    super.unbind();
  }
}
