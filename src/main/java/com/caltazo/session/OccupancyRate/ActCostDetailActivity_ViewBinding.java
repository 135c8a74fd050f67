/*
 * Binds the activity's list view and empty-state image to its fields after the base class binds
 * its own views, and clears them again on unbind.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class ActCostDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActCostDetailActivity target;

  public ActCostDetailActivity_ViewBinding(ActCostDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActCostDetailActivity_ViewBinding(ActCostDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field description if the id is absent or of another type.
    target.lv_actcost_detail = Utils.findRequiredViewAsType(source, R.id.lv_actcost_detail, "field 'lv_actcost_detail'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActCostDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_actcost_detail = null;
    target.iv_empty = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
