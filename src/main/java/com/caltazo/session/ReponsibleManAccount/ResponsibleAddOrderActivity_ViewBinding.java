/*
 * Binds ResponsibleAddOrderActivity's layout views into that activity's fields and clears them
 * again, on top of the base activity's own bindings. The constructor lets the superclass bind
 * first, then looks up each id under the given root view and casts it to the expected widget
 * class. unbind() nulls the same fields and then hands over to the superclass, so each
 * construction must be matched by exactly one unbind().
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class ResponsibleAddOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind(); it is null afterwards, which is how a second unbind() is
     * detected.
     */
    private ResponsibleAddOrderActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set when this constructor runs.
     */
    public ResponsibleAddOrderActivity_ViewBinding(ResponsibleAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's Utils throws if the id is missing under source or
     * the view is not of the given class, and the quoted field name appears in that error.
     */
    public ResponsibleAddOrderActivity_ViewBinding(ResponsibleAddOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_responsible_session_one = Utils.findRequiredViewAsType(source, R.id.tv_responsible_session_one, "field 'tv_responsible_session_one'", TextView.class);
        target.tv_responsible_session_multi = Utils.findRequiredViewAsType(source, R.id.tv_responsible_session_multi, "field 'tv_responsible_session_multi'", TextView.class);
        target.rl_responsible_session_one_choice = Utils.findRequiredViewAsType(source, R.id.rl_responsible_session_one_choice, "field 'rl_responsible_session_one_choice'", RelativeLayout.class);
        target.ll_responsible_multi_session_choice = Utils.findRequiredViewAsType(source, R.id.ll_responsible_multi_session_choice, "field 'll_responsible_multi_session_choice'", ListView.class);
        target.tv_responsible_one_duration = Utils.findRequiredViewAsType(source, R.id.tv_responsible_one_duration, "field 'tv_responsible_one_duration'", TextView.class);
        target.tv_responsible_order_add = Utils.findRequiredViewAsType(source, R.id.tv_responsible_order_add, "field 'tv_responsible_order_add'", TextView.class);
        target.et_special_code = Utils.findRequiredViewAsType(source, R.id.et_special_code, "field 'et_special_code'", EditText.class);
        // This id is looked up as a TextView, so both the field and the layout element must be
        // TextView-compatible rather than EditText.
        target.et_res_add_city = Utils.findRequiredViewAsType(source, R.id.et_res_add_city, "field 'et_res_add_city'", TextView.class);
        target.et_res_add_cinema = Utils.findRequiredViewAsType(source, R.id.et_res_add_cinema, "field 'et_res_add_cinema'", EditText.class);
        target.et_rea_add_price = Utils.findRequiredViewAsType(source, R.id.et_rea_add_price, "field 'et_rea_add_price'", EditText.class);
        target.rl_res_add_date = Utils.findRequiredViewAsType(source, R.id.rl_res_add_date, "field 'rl_res_add_date'", RelativeLayout.class);
        target.tv_res_add_date = Utils.findRequiredViewAsType(source, R.id.tv_res_add_date, "field 'tv_res_add_date'", TextView.class);
        target.tv_res_add_address = Utils.findRequiredViewAsType(source, R.id.tv_res_add_address, "field 'tv_res_add_address'", TextView.class);
        target.tv_responsible_add_order_no_reult = Utils.findRequiredViewAsType(source, R.id.tv_responsible_add_order_no_reult, "field 'tv_responsible_add_order_no_reult'", TextView.class);
        target.iv_responsible_noresult_city = Utils.findRequiredViewAsType(source, R.id.iv_responsible_noresult_city, "field 'iv_responsible_noresult_city'", ImageView.class);
        target.rl_res_add_city = Utils.findRequiredViewAsType(source, R.id.rl_res_add_city, "field 'rl_res_add_city'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field before touching the views makes a repeated
        // call fail at once with the exception below.
        ResponsibleAddOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_responsible_session_one = null;
        target.tv_responsible_session_multi = null;
        target.rl_responsible_session_one_choice = null;
        target.ll_responsible_multi_session_choice = null;
        target.tv_responsible_one_duration = null;
        target.tv_responsible_order_add = null;
        target.et_special_code = null;
        target.et_res_add_city = null;
        target.et_res_add_cinema = null;
        target.et_rea_add_price = null;
        target.rl_res_add_date = null;
        target.tv_res_add_date = null;
        target.tv_res_add_address = null;
        target.tv_responsible_add_order_no_reult = null;
        target.iv_responsible_noresult_city = null;
        target.rl_res_add_city = null;

        // The superclass unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
