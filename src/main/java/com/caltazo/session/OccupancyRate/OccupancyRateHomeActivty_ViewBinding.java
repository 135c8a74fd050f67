/*
 * Connects the activity's annotated view fields to views in a layout. The constructor lets the
 * base class bind its own fields first, then looks up each view by id in the source and stores it
 * on the target. unbind reverses this and clears the stored target, so a second unbind fails;
 * binding and unbinding must each happen once, in that order.
 */
package com.caltazo.session.OccupancyRate;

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

public class OccupancyRateHomeActivty_ViewBinding extends BaseActivity_ViewBinding {
  private OccupancyRateHomeActivty target;

  public OccupancyRateHomeActivty_ViewBinding(OccupancyRateHomeActivty target) {
    // Uses the activity window's decor view as the source, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OccupancyRateHomeActivty_ViewBinding(OccupancyRateHomeActivty target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has a different type,
    // and the quoted field name goes into that error message.
    target.tv_home_tip = Utils.findRequiredViewAsType(source, R.id.tv_home_tip, "field 'tv_home_tip'", TextView.class);
    target.ll_occupancy_rate_total_mount = Utils.findRequiredViewAsType(source, R.id.ll_occupancy_rate_total_mount, "field 'll_occupancy_rate_total_mount'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_rate_sMovieName = Utils.findRequiredViewAsType(source, R.id.tv_rate_sMovieName, "field 'tv_rate_sMovieName'", TextView.class);
    target.tv_rate_allnum = Utils.findRequiredViewAsType(source, R.id.tv_rate_allnum, "field 'tv_rate_allnum'", TextView.class);
    target.tv_rate_actCost = Utils.findRequiredViewAsType(source, R.id.tv_rate_actCost, "field 'tv_rate_actCost'", TextView.class);
    target.tv_rate_lockmoney = Utils.findRequiredViewAsType(source, R.id.tv_rate_lockmoney, "field 'tv_rate_lockmoney'", TextView.class);
    target.tv_rate_locknum = Utils.findRequiredViewAsType(source, R.id.tv_rate_locknum, "field 'tv_rate_locknum'", TextView.class);
    target.lv_rate_home = Utils.findRequiredViewAsType(source, R.id.lv_rate_home, "field 'lv_rate_home'", NotScrollListview.class);
    target.tv_rate_home_exit = Utils.findRequiredViewAsType(source, R.id.tv_rate_home_exit, "field 'tv_rate_home_exit'", TextView.class);
    target.tv_rate_time = Utils.findRequiredViewAsType(source, R.id.tv_rate_time, "field 'tv_rate_time'", TextView.class);
    target.ll_head_right = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'll_head_right'", LinearLayout.class);
    target.iv_cr_code_close = Utils.findRequiredViewAsType(source, R.id.iv_cr_code_close, "field 'iv_cr_code_close'", ImageView.class);
    target.rl_crcode_dialog = Utils.findRequiredViewAsType(source, R.id.rl_crcode_dialog, "field 'rl_crcode_dialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OccupancyRateHomeActivty target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's code that uses views, such as stopRefresh,
    // must check for null before touching them.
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

    // The base class clears its own bindings last, mirroring the constructor, where super ran
    // first.
    super.unbind();
  }
}
