/*
 * Binds the activity's view fields for ButterKnife. The constructor first lets the base binding
 * handle its own views, then looks up each required view by id under `source` and assigns it to
 * the matching field. `unbind` sets those fields back to null and may run only once.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class OccupancyRateOptimizeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OccupancyRateOptimizeActivity target;

  public OccupancyRateOptimizeActivity_ViewBinding(OccupancyRateOptimizeActivity target) {
    // With no explicit root, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OccupancyRateOptimizeActivity_ViewBinding(OccupancyRateOptimizeActivity target,
      View source) {
    // The base class binds `BaseActivity`'s own views before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into the error message.
    target.lv_rate_optimize_data = Utils.findRequiredViewAsType(source, R.id.lv_rate_optimize_data, "field 'lv_rate_optimize_data'", NotScrollListview.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_rate_optimize_allnum = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_allnum, "field 'tv_rate_optimize_allnum'", TextView.class);
    target.tv_rate_optimize_time = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_time, "field 'tv_rate_optimize_time'", TextView.class);
    target.tv_rate_optimize_actCost = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_actCost, "field 'tv_rate_optimize_actCost'", TextView.class);
    target.tv_rate_optimize_lockmoney = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_lockmoney, "field 'tv_rate_optimize_lockmoney'", TextView.class);
    target.tv_rate_optimize_locknum = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_locknum, "field 'tv_rate_optimize_locknum'", TextView.class);
    target.tv_rate_optimize_down = Utils.findRequiredViewAsType(source, R.id.tv_rate_optimize_down, "field 'tv_rate_optimize_down'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_rate_optimize_actCost = Utils.findRequiredViewAsType(source, R.id.rl_rate_optimize_actCost, "field 'rl_rate_optimize_actCost'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OccupancyRateOptimizeActivity target = this.target;
    // A second call to `unbind` fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, `stopRefresh`'s null check makes late refresh callbacks do
    // nothing.
    target.lv_rate_optimize_data = null;
    target.swipeRefreshLayout = null;
    target.tv_rate_optimize_allnum = null;
    target.tv_rate_optimize_time = null;
    target.tv_rate_optimize_actCost = null;
    target.tv_rate_optimize_lockmoney = null;
    target.tv_rate_optimize_locknum = null;
    target.tv_rate_optimize_down = null;
    target.ll_empty = null;
    target.rl_rate_optimize_actCost = null;

    // The base bindings are cleared last, in the reverse order of the constructor.
    super.unbind();
  }
}
