/*
 * Binds the views of the responsible-user main screen onto fields of a ResponsibleMainActivity,
 * and releases them again. The constructor lets the base binding run first, then looks up fifteen
 * typed views and one plain View under the given root. It assigns each of them straight into the
 * activity's fields. unbind clears this class's reference, nulls those same sixteen fields and
 * then lets the base class release its part. Binding must finish before the activity touches any
 * of these fields, and unbind may run only once per binding.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.caltazo.session.view.TotalAccountCirclePercentView;

/**
 * Provides unbinding support for an {@link ResponsibleMainActivity}.
 */
public class ResponsibleMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ResponsibleMainActivity target;

  public ResponsibleMainActivity_ViewBinding(ResponsibleMainActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleMainActivity_ViewBinding(ResponsibleMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class;
    // the quoted field name only feeds that error message.
    target.ll_responsible_main_order_add = Utils.findRequiredViewAsType(source, R.id.ll_responsible_main_order_add, "field 'll_responsible_main_order_add'", LinearLayout.class);
    target.ll_responsible_main_his_order = Utils.findRequiredViewAsType(source, R.id.ll_responsible_main_his_order, "field 'll_responsible_main_his_order'", LinearLayout.class);
    target.tv_responsible_name = Utils.findRequiredViewAsType(source, R.id.tv_responsible_name, "field 'tv_responsible_name'", TextView.class);
    target.tv_remain_pre_price = Utils.findRequiredViewAsType(source, R.id.tv_remain_pre_price, "field 'tv_remain_pre_price'", TextView.class);
    target.tv_totle_pre_price = Utils.findRequiredViewAsType(source, R.id.tv_totle_pre_price, "field 'tv_totle_pre_price'", TextView.class);
    target.tv_proportion_price = Utils.findRequiredViewAsType(source, R.id.tv_proportion_price, "field 'tv_proportion_price'", TextView.class);
    target.tv_real_lock_price = Utils.findRequiredViewAsType(source, R.id.tv_real_lock_price, "field 'tv_real_lock_price'", TextView.class);
    target.tv_responsible_id = Utils.findRequiredViewAsType(source, R.id.tv_responsible_id, "field 'tv_responsible_id'", TextView.class);
    target.cv_total_account_chart = Utils.findRequiredViewAsType(source, R.id.cv_total_account_chart, "field 'cv_total_account_chart'", TotalAccountCirclePercentView.class);
    target.ll_responsible_main_search_order = Utils.findRequiredViewAsType(source, R.id.ll_responsible_main_search_order, "field 'll_responsible_main_search_order'", LinearLayout.class);
    target.tv_responsible_logout = Utils.findRequiredViewAsType(source, R.id.tv_responsible_logout, "field 'tv_responsible_logout'", TextView.class);
    // The field name and the id differ here: swipeRefreshLayout is filled from R.id.swipe_refresh.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.ll_head_right = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'll_head_right'", LinearLayout.class);
    target.tv_responsible_msg = Utils.findRequiredViewAsType(source, R.id.tv_responsible_msg, "field 'tv_responsible_msg'", TextView.class);
    target.ll_totle_pre_price = Utils.findRequiredViewAsType(source, R.id.ll_totle_pre_price, "field 'll_totle_pre_price'", LinearLayout.class);
    // This is the only untyped lookup, so the field receives a plain View and no class check is
    // made for this id.
    target.v_responsible_setting_msg_status = Utils.findRequiredView(source, R.id.v_responsible_setting_msg_status, "field 'v_responsible_setting_msg_status'");
  }

  @Override
  public void unbind() {
    ResponsibleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_responsible_main_order_add = null;
    target.ll_responsible_main_his_order = null;
    target.tv_responsible_name = null;
    target.tv_remain_pre_price = null;
    target.tv_totle_pre_price = null;
    target.tv_proportion_price = null;
    target.tv_real_lock_price = null;
    target.tv_responsible_id = null;
    target.cv_total_account_chart = null;
    target.ll_responsible_main_search_order = null;
    target.tv_responsible_logout = null;
    target.swipeRefreshLayout = null;
    target.ll_head_right = null;
    target.tv_responsible_msg = null;
    target.ll_totle_pre_price = null;
    target.v_responsible_setting_msg_status = null;

    // Subclass fields are cleared before the base binding releases its own, the reverse of the
    // constructor, which binds the base first.
    super.unbind();
  }
}
