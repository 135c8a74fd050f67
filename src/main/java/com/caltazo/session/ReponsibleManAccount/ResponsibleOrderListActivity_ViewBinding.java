/*
 * Binds a TabLayout, two LinearLayouts, a RelativeLayout and the refresh layout onto a
 * ResponsibleOrderListActivity. On unbind it nulls them again before the base binding is released.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Provides unbinding support for an {@link ResponsibleOrderListActivity}.
 */
public class ResponsibleOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResponsibleOrderListActivity target;

  public ResponsibleOrderListActivity_ViewBinding(ResponsibleOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleOrderListActivity_ViewBinding(ResponsibleOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // lv_order is checked as a LinearLayout here, while the search screen binds its field of the
    // same name as a ListView.
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_movie_cinema_search = Utils.findRequiredViewAsType(source, R.id.rl_movie_cinema_search, "field 'rl_movie_cinema_search'", RelativeLayout.class);
    // The field swipeRefreshLayout is filled from the id swipe_refresh; the two names differ.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResponsibleOrderListActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lv_order = null;
    target.ll_empty = null;
    target.rl_movie_cinema_search = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
