/*
 * Binds the prime-time data screen's views to fields of ThePrimeTimeDataActivity and clears them
 * again. The fields cover the summary texts and their title rows, the main list, the limit,
 * session and time selectors, a city-select panel with its own list, and a grid used for time
 * selection. The one-argument constructor takes the window's decor view as the lookup root. The
 * two-argument constructor binds the base class's views first and then these. unbind is allowed
 * once: it nulls the stored target before clearing the fields, so a repeated call throws, and it
 * calls the base unbind last.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class ThePrimeTimeDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is non-null between construction and the first unbind, and null after
   * that.
   */
  private ThePrimeTimeDataActivity target;

  public ThePrimeTimeDataActivity_ViewBinding(ThePrimeTimeDataActivity target) {
    // Looking up from the decor view means every view in the activity's window, including the base
    // layout, is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ThePrimeTimeDataActivity_ViewBinding(ThePrimeTimeDataActivity target, View source) {
    // The base binding runs before these lookups, so the base activity's views are bound first.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the ID is missing or
    // the view's type doesn't match the requested class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_prime_time_data_sumnum = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_sumnum, "field 'tv_prime_time_data_sumnum'", TextView.class);
    target.tv_prime_time_data_time = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_time, "field 'tv_prime_time_data_time'", TextView.class);
    // This field and its ID carry the first-day prefix, so this screen's layout must contain a
    // view with that ID as well.
    target.tv_first_day_data_export = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_export, "field 'tv_first_day_data_export'", TextView.class);
    target.tv_prime_day_data_session = Utils.findRequiredViewAsType(source, R.id.tv_prime_day_data_session, "field 'tv_prime_day_data_session'", TextView.class);
    target.lv_prime_time_data = Utils.findRequiredViewAsType(source, R.id.lv_prime_time_data, "field 'lv_prime_time_data'", ListView.class);
    target.tv_prime_time_data_sumnum_title = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_sumnum_title, "field 'tv_prime_time_data_sumnum_title'", TextView.class);
    target.iv_prime_time_data_sumnum = Utils.findRequiredViewAsType(source, R.id.iv_prime_time_data_sumnum, "field 'iv_prime_time_data_sumnum'", ImageView.class);
    target.ll_prime_time_data_sumnum_title = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_sumnum_title, "field 'll_prime_time_data_sumnum_title'", LinearLayout.class);
    target.ll_prime_time_data_limit = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_limit, "field 'll_prime_time_data_limit'", LinearLayout.class);
    // The lookup casts to RelativeLayout, so the view with this ID must be a RelativeLayout or a
    // subclass of it.
    target.rl_prime_data_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.rl_prime_data_city_select_dialog, "field 'rl_prime_data_city_select_dialog'", RelativeLayout.class);
    target.lv_prime_data_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.lv_prime_data_city_select_dialog, "field 'lv_prime_data_city_select_dialog'", ListView.class);
    target.tv_prime_time_data_limit = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_limit, "field 'tv_prime_time_data_limit'", TextView.class);
    target.iv_prime_time_data_limit = Utils.findRequiredViewAsType(source, R.id.iv_prime_time_data_limit, "field 'iv_prime_time_data_limit'", ImageView.class);
    target.tv_prime_time_data_session = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_session, "field 'tv_prime_time_data_session'", TextView.class);
    target.ll_prime_time_data_title = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_title, "field 'll_prime_time_data_title'", LinearLayout.class);
    target.ll_appoint_city_data_addnum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_addnum, "field 'll_appoint_city_data_addnum'", LinearLayout.class);
    target.iv_appoint_city_data_addnum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_addnum, "field 'iv_appoint_city_data_addnum'", ImageView.class);
    target.ll_appoint_city_data_yhnum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_yhnum, "field 'll_appoint_city_data_yhnum'", LinearLayout.class);
    target.iv_appoint_city_data_yhnum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_yhnum, "field 'iv_appoint_city_data_yhnum'", ImageView.class);
    target.ll_appoint_city_data_emptynum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_emptynum, "field 'll_appoint_city_data_emptynum'", LinearLayout.class);
    target.iv_appoint_city_data_emptynum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_emptynum, "field 'iv_appoint_city_data_emptynum'", ImageView.class);
    target.iv_prime_time_data_session = Utils.findRequiredViewAsType(source, R.id.iv_prime_time_data_session, "field 'iv_prime_time_data_session'", ImageView.class);
    target.ll_prime_time_data_session = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_session, "field 'll_prime_time_data_session'", LinearLayout.class);
    // The GridView and the city list are bound like the other views, so they must exist in the
    // layout at bind time even if they are only shown later.
    target.gv_appoint_time_select_dialog = Utils.findRequiredViewAsType(source, R.id.gv_appoint_time_select_dialog, "field 'gv_appoint_time_select_dialog'", GridView.class);
    target.ll_prime_time_data_time = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_time, "field 'll_prime_time_data_time'", LinearLayout.class);
    target.ll_prime_time_data_sumnum_update_title = Utils.findRequiredViewAsType(source, R.id.ll_prime_time_data_sumnum_update_title, "field 'll_prime_time_data_sumnum_update_title'", LinearLayout.class);
    target.tv_prime_time_data_sumnum_update_title = Utils.findRequiredViewAsType(source, R.id.tv_prime_time_data_sumnum_update_title, "field 'tv_prime_time_data_sumnum_update_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared first and the activity's
    // fields reset through the copy.
    ThePrimeTimeDataActivity target = this.target;
    // The first unbind sets the target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds the views; code that reads them
    // after unbind will see null.
    target.swipeRefreshLayout = null;
    target.tv_prime_time_data_sumnum = null;
    target.tv_prime_time_data_time = null;
    target.tv_first_day_data_export = null;
    target.tv_prime_day_data_session = null;
    target.lv_prime_time_data = null;
    target.tv_prime_time_data_sumnum_title = null;
    target.iv_prime_time_data_sumnum = null;
    target.ll_prime_time_data_sumnum_title = null;
    target.ll_prime_time_data_limit = null;
    target.rl_prime_data_city_select_dialog = null;
    target.lv_prime_data_city_select_dialog = null;
    target.tv_prime_time_data_limit = null;
    target.iv_prime_time_data_limit = null;
    target.tv_prime_time_data_session = null;
    target.ll_prime_time_data_title = null;
    target.ll_appoint_city_data_addnum = null;
    target.iv_appoint_city_data_addnum = null;
    target.ll_appoint_city_data_yhnum = null;
    target.iv_appoint_city_data_yhnum = null;
    target.ll_appoint_city_data_emptynum = null;
    target.iv_appoint_city_data_emptynum = null;
    target.iv_prime_time_data_session = null;
    target.ll_prime_time_data_session = null;
    target.gv_appoint_time_select_dialog = null;
    target.ll_prime_time_data_time = null;
    target.ll_prime_time_data_sumnum_update_title = null;
    target.tv_prime_time_data_sumnum_update_title = null;

    // The base class's views are released last, the reverse of the order the constructor bound
    // them.
    super.unbind();
  }
}
