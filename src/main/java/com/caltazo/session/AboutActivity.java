/*
 * Shows the about screen: two text links each open WebViewActivity with a title and an address,
 * and a third text view shows a fixed version label.
 */
package com.caltazo.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_user_privacy)
    TextView tv_user_privacy;
    @BindView(R.id.tv_user_service)
    TextView tv_user_service;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContent has to run before the listeners are attached, because it inflates this layout
        // into the base root and binds the view fields used below; until then those fields are
        // null.
        setContent(R.layout.about_activity);
        setTitle("关于");
        tv_user_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toWebView("隐私权政策","https://mo.ticketsite.example/privacy/lockprivacy.php");
            }
        });
        tv_user_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView("用户服务协议","https://mo.ticketsite.example/privacy/lockagreement.php");
            }
        });
        tv_app_version.setText("当前版本:v2.1.2");
    }

    /**
     * Carries the page title and address under the "title" and "url" extras, so every link on this
     * screen opens through the same path.
     */
    private void toWebView(String title,String url) {
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
