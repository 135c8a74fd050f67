/*
 * Finds each view of TotalAccountOrderListActivity by id and stores it in the matching field, then
 * clears the fields in unbind. The base class binds first and releases last. A missing view or a
 * view of the wrong class makes the constructor throw, and the message names the field.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.SuperSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Ties the annotated fields of TotalAccountOrderListActivity to their views, and releases them again
 * in unbind.
 */
public class TotalAccountOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TotalAccountOrderListActivity target;

  public TotalAccountOrderListActivity_ViewBinding(TotalAccountOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalAccountOrderListActivity_ViewBinding(TotalAccountOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_all_order = Utils.findRequiredViewAsType(source, R.id.ll_all_order, "field 'll_all_order'", LinearLayout.class);
    // tabLayout is bound to R.id.tab_order_layout, an id that does not match the field name, so
    // keep both in step when renaming.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_layout, "field 'tabLayout'", TabLayout.class);
    // swipeRefreshLayout is bound to R.id.swipe_refresh.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_all_order_pesonnal = Utils.findRequiredViewAsType(source, R.id.tv_all_order_pesonnal, "field 'tv_all_order_pesonnal'", TextView.class);
    target.tv_all_order_time = Utils.findRequiredViewAsType(source, R.id.tv_all_order_time, "field 'tv_all_order_time'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_search_all_account = Utils.findRequiredViewAsType(source, R.id.ll_search_all_account, "field 'll_search_all_account'", LinearLayout.class);
    target.ll_all_order_user = Utils.findRequiredViewAsType(source, R.id.ll_all_order_user, "field 'll_all_order_user'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TotalAccountOrderListActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views for collection; reading any of them afterwards gives
    // NullPointerException.
    target.ll_all_order = null;
    target.tabLayout = null;
    target.swipeRefreshLayout = null;
    target.tv_all_order_pesonnal = null;
    target.tv_all_order_time = null;
    target.ll_empty = null;
    target.ll_search_all_account = null;
    target.ll_all_order_user = null;

    super.unbind();
  }
}
