/*
 * Shows the page from the url extra in a WebView with JavaScript on. When a page finishes loading,
 * the title bar takes its title and the script from BrowserJsInject is loaded into the same page.
 * That script can call back into the object registered as local_obj, which only logs.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.webview.BrowserJsInject;

/**
 * 网页: 加载 "url", 页面加载完后注入视频全屏脚本
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        titleTV = (TextView) findViewById(R.id.titleTV);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The JavascriptInterface annotation is what lets page script call playing on API 17 and
        // later.
        webView.addJavascriptInterface(new Object() {
            // 页面里的全屏按钮被点击时由注入的脚本调用
            @JavascriptInterface
            public void playing() {
                Logger.d("WebViewActivity", "playing");
            }
        }, "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                titleTV.setText(view.getTitle());
                // Loading the script through loadUrl runs it in the current page; it is built
                // again for each finished URL.
                view.loadUrl(BrowserJsInject.fullScreenByJs(url));
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
