/*
 * Connects the activity's annotated view fields to the layout. Each constructor looks up every
 * required view by id under a root view and assigns it to the matching activity field, and unbind
 * nulls those fields before handing off to the base binding.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class SessionTimeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SessionTimeSelectActivity target;

  public SessionTimeSelectActivity_ViewBinding(SessionTimeSelectActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SessionTimeSelectActivity_ViewBinding(SessionTimeSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing or the view is another type; the quoted field name appears in
    // that error.
    target.tv_city_session_period = Utils.findRequiredViewAsType(source, R.id.tv_city_session_period, "field 'tv_city_session_period'", TextView.class);
    target.tv_city_session_custom = Utils.findRequiredViewAsType(source, R.id.tv_city_session_custom, "field 'tv_city_session_custom'", TextView.class);
    target.gv_session_select = Utils.findRequiredViewAsType(source, R.id.gv_session_select, "field 'gv_session_select'", GridView.class);
    target.gv_session_selected = Utils.findRequiredViewAsType(source, R.id.gv_session_selected, "field 'gv_session_selected'", GridView.class);
    target.tv_city_time_select_count = Utils.findRequiredViewAsType(source, R.id.tv_city_time_select_count, "field 'tv_city_time_select_count'", TextView.class);
    target.ll_city_select_period = Utils.findRequiredViewAsType(source, R.id.ll_city_select_period, "field 'll_city_select_period'", LinearLayout.class);
    target.tv_city_time_select_ok = Utils.findRequiredViewAsType(source, R.id.tv_city_time_select_ok, "field 'tv_city_time_select_ok'", TextView.class);
    target.lv_city_session_custom = Utils.findRequiredViewAsType(source, R.id.lv_city_session_custom, "field 'lv_city_session_custom'", ListView.class);
  }

  @Override
  public void unbind() {
    SessionTimeSelectActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city_session_period = null;
    target.tv_city_session_custom = null;
    target.gv_session_select = null;
    target.gv_session_selected = null;
    target.tv_city_time_select_count = null;
    target.ll_city_select_period = null;
    target.tv_city_time_select_ok = null;
    target.lv_city_session_custom = null;

    // Subclass fields are cleared first, then the base binding releases its own.
    super.unbind();
  }
}
