/*
 * Shows a web page in a WebView, taking the address and the screen title from the launching
 * intent's extras.
 */
package com.caltazo.session;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

/**
 * 网页展示页，显示传入的url
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.web_view_activity);
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty title rather than null.
        setTitle(title == null ? "" : title);
        // With a plain WebViewClient set, links open inside this WebView instead of going to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
