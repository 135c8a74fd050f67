/*
 * Binds an EditText, an ImageView, a TextView, a ListView and a LinearLayout onto a
 * ResponsibleOrderSearchActivity. On unbind it drops its own reference, nulls those fields and
 * then releases the base binding.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

/**
 * Provides unbinding support for an {@link ResponsibleOrderSearchActivity}.
 */
public class ResponsibleOrderSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResponsibleOrderSearchActivity target;

  public ResponsibleOrderSearchActivity_ViewBinding(ResponsibleOrderSearchActivity target) {
    // Looks the views up under the window's decor view, which must already hold the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleOrderSearchActivity_ViewBinding(ResponsibleOrderSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.et_movie_search_home = Utils.findRequiredViewAsType(source, R.id.et_movie_search_home, "field 'et_movie_search_home'", EditText.class);
    // The field iv_search_del is filled from the id iv_home_search_del; because the names differ,
    // renaming either one must keep this pairing.
    target.iv_search_del = Utils.findRequiredViewAsType(source, R.id.iv_home_search_del, "field 'iv_search_del'", ImageView.class);
    target.tv_home_serch_cancle = Utils.findRequiredViewAsType(source, R.id.tv_home_serch_cancle, "field 'tv_home_serch_cancle'", TextView.class);
    // Checked as a ListView, so a layout that puts another class under lv_order makes binding
    // throw.
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResponsibleOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind throws instead of
    // nulling the fields twice.
    this.target = null;

    target.et_movie_search_home = null;
    target.iv_search_del = null;
    target.tv_home_serch_cancle = null;
    target.lv_order = null;
    target.ll_empty = null;

    super.unbind();
  }
}
