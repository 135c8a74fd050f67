/*
 * Shows the setted_data_show_activity layout under a fixed title and does nothing else.
 */
package com.caltazo.session.OccupancyRate;

import android.os.Bundle;

import com.caltazo.session.BaseActivity;
import com.caltazo.session.R;

public class TheDataSettingShowActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.setted_data_show_activity);
        setTitle("回显标题");

    }

}
