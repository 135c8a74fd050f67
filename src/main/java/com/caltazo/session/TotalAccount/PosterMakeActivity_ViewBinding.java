/*
 * Binds the poster screen's views by resource id into the activity's fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given, after the base binding has done its own work. Each lookup is
 * required, so a missing view or one of the wrong type fails at bind time, with the field name in
 * the error message.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class PosterMakeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only between binding and unbinding; null marks the binding as already cleared.
     */
    private PosterMakeActivity target;

    public PosterMakeActivity_ViewBinding(PosterMakeActivity target) {
        // Uses the decor view as the search root, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public PosterMakeActivity_ViewBinding(PosterMakeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup passes the field's name so that a layout mismatch reports which view was
        // missing or had the wrong type.
        target.ll_poster_make_date_select = Utils.findRequiredViewAsType(source, R.id.ll_poster_make_date_select, "field 'll_poster_make_date_select'", LinearLayout.class);
        target.tv_poster_make_date_select = Utils.findRequiredViewAsType(source, R.id.tv_poster_make_date_select, "field 'tv_poster_make_date_select'", TextView.class);
        target.ll_poster_make_time_select = Utils.findRequiredViewAsType(source, R.id.ll_poster_make_time_select, "field 'll_poster_make_time_select'", LinearLayout.class);
        target.tv_poster_make_time_select = Utils.findRequiredViewAsType(source, R.id.tv_poster_make_time_select, "field 'tv_poster_make_time_select'", TextView.class);
        target.ll_poster_make_dialog = Utils.findRequiredViewAsType(source, R.id.ll_poster_make_dialog, "field 'll_poster_make_dialog'", LinearLayout.class);
        target.bt_poster_make_cacel = Utils.findRequiredViewAsType(source, R.id.bt_poster_make_cacel, "field 'bt_poster_make_cacel'", TextView.class);
        target.bt_poster_make_select = Utils.findRequiredViewAsType(source, R.id.bt_poster_make_select, "field 'bt_poster_make_select'", TextView.class);
        target.tv_poster_make = Utils.findRequiredViewAsType(source, R.id.tv_poster_make, "field 'tv_poster_make'", TextView.class);
        target.ll_poster_make_info = Utils.findRequiredViewAsType(source, R.id.ll_poster_make_info, "field 'll_poster_make_info'", LinearLayout.class);
        target.rl_poster_make_info = Utils.findRequiredViewAsType(source, R.id.rl_poster_make_info, "field 'rl_poster_make_info'", RelativeLayout.class);
        target.iv_poster_make_preview = Utils.findRequiredViewAsType(source, R.id.iv_poster_make_preview, "field 'iv_poster_make_preview'", ImageView.class);
        target.et_poster_make_title = Utils.findRequiredViewAsType(source, R.id.et_poster_make_title, "field 'et_poster_make_title'", EditText.class);
        target.tv_poster_make_save = Utils.findRequiredViewAsType(source, R.id.tv_poster_make_save, "field 'tv_poster_make_save'", TextView.class);
        target.sv_poster_make_save = Utils.findRequiredViewAsType(source, R.id.sv_poster_make_save, "field 'sv_poster_make_save'", ScrollView.class);
    }

    /**
     * A second unbind throws because target is nulled by the first; this class's fields are
     * released before the base binding unbinds its own.
     */
    @Override
    public void unbind() {
        PosterMakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_poster_make_date_select = null;
        target.tv_poster_make_date_select = null;
        target.ll_poster_make_time_select = null;
        target.tv_poster_make_time_select = null;
        target.ll_poster_make_dialog = null;
        target.bt_poster_make_cacel = null;
        target.bt_poster_make_select = null;
        target.tv_poster_make = null;
        target.ll_poster_make_info = null;
        target.rl_poster_make_info = null;
        target.iv_poster_make_preview = null;
        target.et_poster_make_title = null;
        target.tv_poster_make_save = null;
        target.sv_poster_make_save = null;

        super.unbind();
    }
}
