/*
 * Binds the views of the first-day data screen to fields of TheFirstDayDataActivity and clears
 * them again. The one-argument constructor uses the activity window's decor view as the lookup
 * root and hands off to the two-argument constructor. That constructor runs the base binding
 * first, then finds each view by its ID and casts it to the field's type. unbind may run only once
 * per binding: it clears the stored target first, so a second call throws, then nulls each field
 * and finally lets the base class unbind its own views.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class TheFirstDayDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it is set in the constructor and set to null in unbind, and that
   * null is what marks the binding as already cleared.
   */
  private TheFirstDayDataActivity target;

  public TheFirstDayDataActivity_ViewBinding(TheFirstDayDataActivity target) {
    // The decor view is the root of the whole window, so views from this screen's content and from
    // the base activity's layout can all be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public TheFirstDayDataActivity_ViewBinding(TheFirstDayDataActivity target, View source) {
    // The base binding is done before this class's fields, so the base activity's views are
    // already in place when these lookups run.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if no view has the ID or the view has a
    // different type; the quoted field name is used only in that error message.
    target.lv_first_day_data = Utils.findRequiredViewAsType(source, R.id.lv_first_day_data, "field 'lv_first_day_data'", NotScrollListview.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_first_day_data_sumnum = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_sumnum, "field 'tv_first_day_data_sumnum'", TextView.class);
    target.tv_first_day_data_createtime = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_createtime, "field 'tv_first_day_data_createtime'", TextView.class);
    target.tv_first_day_data_addednum = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_addednum, "field 'tv_first_day_data_addednum'", TextView.class);
    target.tv_first_day_data_optimizednum = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_optimizednum, "field 'tv_first_day_data_optimizednum'", TextView.class);
    target.tv_first_day_data_emptynum = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_emptynum, "field 'tv_first_day_data_emptynum'", TextView.class);
    target.ll_first_day_data_change = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_change, "field 'll_first_day_data_change'", LinearLayout.class);
    target.tv_first_day_data_export = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_export, "field 'tv_first_day_data_export'", TextView.class);
    target.tv_first_day_data_session = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_session, "field 'tv_first_day_data_session'", TextView.class);
    target.ll_first_day_data_sumnum_tip = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_sumnum_tip, "field 'll_first_day_data_sumnum_tip'", LinearLayout.class);
    target.iv_first_day_data_sumnum_tip = Utils.findRequiredViewAsType(source, R.id.iv_first_day_data_sumnum_tip, "field 'iv_first_day_data_sumnum_tip'", ImageView.class);
    target.iv_first_day_data_addednum_tip = Utils.findRequiredViewAsType(source, R.id.iv_first_day_data_addednum_tip, "field 'iv_first_day_data_addednum_tip'", ImageView.class);
    target.ll_first_day_data_addednum_tip = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_addednum_tip, "field 'll_first_day_data_addednum_tip'", LinearLayout.class);
    target.ll_first_day_data_optimizednum_tip = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_optimizednum_tip, "field 'll_first_day_data_optimizednum_tip'", LinearLayout.class);
    target.iv_first_day_data_optimizednum = Utils.findRequiredViewAsType(source, R.id.iv_first_day_data_optimizednum, "field 'iv_first_day_data_optimizednum'", ImageView.class);
    target.ll_first_day_data_emptynum = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_emptynum, "field 'll_first_day_data_emptynum'", LinearLayout.class);
    target.iv_first_day_data_emptynum = Utils.findRequiredViewAsType(source, R.id.iv_first_day_data_emptynum, "field 'iv_first_day_data_emptynum'", ImageView.class);
    target.ll_first_day_data_createtime = Utils.findRequiredViewAsType(source, R.id.ll_first_day_data_createtime, "field 'll_first_day_data_createtime'", LinearLayout.class);

    // The lookup checks against LinearLayout, so the view with this ID in the layout must be a
    // LinearLayout or a subclass of it, whatever its prefix.
    target.rl_first_day_data_update_msg = Utils.findRequiredViewAsType(source, R.id.rl_first_day_data_update_msg, "field 'rl_first_day_data_update_msg'", LinearLayout.class);
    target.tv_first_day_data_all_data_msg = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_all_data_msg, "field 'tv_first_day_data_all_data_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared before the activity's fields
    // are reset.
    TheFirstDayDataActivity target = this.target;
    // A second call to unbind lands here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view hierarchy; any later
    // code that reads these fields will get null.
    target.lv_first_day_data = null;
    target.swipeRefreshLayout = null;
    target.tv_first_day_data_sumnum = null;
    target.tv_first_day_data_createtime = null;
    target.tv_first_day_data_addednum = null;
    target.tv_first_day_data_optimizednum = null;
    target.tv_first_day_data_emptynum = null;
    target.ll_first_day_data_change = null;
    target.tv_first_day_data_export = null;
    target.tv_first_day_data_session = null;
    target.ll_first_day_data_sumnum_tip = null;
    target.iv_first_day_data_sumnum_tip = null;
    target.iv_first_day_data_addednum_tip = null;
    target.ll_first_day_data_addednum_tip = null;
    target.ll_first_day_data_optimizednum_tip = null;
    target.iv_first_day_data_optimizednum = null;
    target.ll_first_day_data_emptynum = null;
    target.iv_first_day_data_emptynum = null;
    target.ll_first_day_data_createtime = null;

    target.rl_first_day_data_update_msg = null;
    target.tv_first_day_data_all_data_msg = null;

    // The base views are released last, in the reverse of the order the constructor bound them.
    super.unbind();
  }
}
