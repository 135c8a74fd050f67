/*
 * Binds the five views of the export-range screen to fields of TheRangeDownRateFileActivity: the
 * two date rows, their text views and the export button. It then clears them again on unbind.
 * Lookups start from the window's decor view unless a root is given. A missing or wrongly typed
 * view throws during construction. unbind may be called only once.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class TheRangeDownRateFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until the first unbind, which sets it to null to mark the binding as cleared.
   */
  private TheRangeDownRateFileActivity target;

  public TheRangeDownRateFileActivity_ViewBinding(TheRangeDownRateFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheRangeDownRateFileActivity_ViewBinding(TheRangeDownRateFileActivity target, View source) {
    // The base class binds its own views first, and its unbind runs last.
    super(target, source);

    this.target = target;

    // A missing ID or a view of another type throws IllegalStateException naming the quoted field.
    target.rl_range_createdate_select = Utils.findRequiredViewAsType(source, R.id.rl_range_createdate_select, "field 'rl_range_createdate_select'", RelativeLayout.class);
    target.rl_range_createdate_playdate = Utils.findRequiredViewAsType(source, R.id.rl_range_createdate_playdate, "field 'rl_range_createdate_playdate'", RelativeLayout.class);
    target.tv_range_createdate_select = Utils.findRequiredViewAsType(source, R.id.tv_range_createdate_select, "field 'tv_range_createdate_select'", TextView.class);
    target.tv_range_createdate_playdate = Utils.findRequiredViewAsType(source, R.id.tv_range_createdate_playdate, "field 'tv_range_createdate_playdate'", TextView.class);
    target.tv_rate_file_down = Utils.findRequiredViewAsType(source, R.id.tv_rate_file_down, "field 'tv_rate_file_down'", TextView.class);
  }

  @Override
  public void unbind() {
    TheRangeDownRateFileActivity target = this.target;
    // A repeated unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_range_createdate_select = null;
    target.rl_range_createdate_playdate = null;
    target.tv_range_createdate_select = null;
    target.tv_range_createdate_playdate = null;
    target.tv_rate_file_down = null;

    super.unbind();
  }
}
