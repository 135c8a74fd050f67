/*
 * Binds PosterDetailActivity's image view, text views and scroll view by view id when constructed,
 * and releases them on unbind. Once unbind runs it cannot be called again, and the fields are null
 * until another binding is made.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class PosterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PosterDetailActivity target;

  public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
    // Without an explicit source, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public PosterDetailActivity_ViewBinding(PosterDetailActivity target, View source) {
    // The base binding runs first, then the fields declared by PosterDetailActivity itself are
    // filled.
    super(target, source);

    this.target = target;

    // Every field is looked up as a required view and cast to its declared type. All nine lookups
    // finish before onCreate uses any field, including the scroll view that is later passed to
    // FileUtil.getScrollScreenShot.
    target.iv_poater_detail = Utils.findRequiredViewAsType(source, R.id.iv_poater_detail, "field 'iv_poater_detail'", ImageView.class);
    target.tv_poster_detail_remain = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_remain, "field 'tv_poster_detail_remain'", TextView.class);
    target.tv_poster_detail_film = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_film, "field 'tv_poster_detail_film'", TextView.class);
    target.tv_poster_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_date, "field 'tv_poster_detail_date'", TextView.class);
    target.tv_poster_detail_session = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_session, "field 'tv_poster_detail_session'", TextView.class);
    target.tv_poster_detail_sum = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_sum, "field 'tv_poster_detail_sum'", TextView.class);
    target.tv_poster_detail_recieve = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_recieve, "field 'tv_poster_detail_recieve'", TextView.class);
    target.tv_poster_detail_save = Utils.findRequiredViewAsType(source, R.id.tv_poster_detail_save, "field 'tv_poster_detail_save'", TextView.class);
    target.sv_poster_detail_save = Utils.findRequiredViewAsType(source, R.id.sv_poster_detail_save, "field 'sv_poster_detail_save'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PosterDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds the views after unbind. Any code that
    // reads these fields afterwards will find null.
    target.iv_poater_detail = null;
    target.tv_poster_detail_remain = null;
    target.tv_poster_detail_film = null;
    target.tv_poster_detail_date = null;
    target.tv_poster_detail_session = null;
    target.tv_poster_detail_sum = null;
    target.tv_poster_detail_recieve = null;
    target.tv_poster_detail_save = null;
    target.sv_poster_detail_save = null;

    // The base class's own bindings are released last.
    super.unbind();
  }
}
