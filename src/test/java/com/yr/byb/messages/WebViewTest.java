/*
 * Tests the web page screen and the full-screen script helper. The screen must load the intent's
 * url and register a JavaScript interface named local_obj. After the page finishes it loads the
 * injected script, which for this url is the bare "javascript:" prefix. fullScreenByJs is checked
 * for four player hosts. Each gets a script that hooks its full-screen button's click to call
 * local_obj.playing(), and any other url gets only the prefix.
 */
package com.yr.byb.messages;

import android.content.Intent;

import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.webview.BrowserJsInject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J33 web page, N6 BrowserJsInject. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void aboutPageLoadsThenGetsTheScript() {
        String url = "http://www.sample-site.example/app/aboutus";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(url, page.getLastLoadedUrl());
        assertNotNull(page.getJavascriptInterface("local_obj"));
        // The shadow web view only records loads, so the client's finish callback is called by
        // hand to trigger the injection.
        page.getWebViewClient().onPageFinished(web.webView, url);
        assertEquals("javascript:", page.getLastLoadedUrl());
    }

    @Test
    public void fullScreenScriptHooksKnownPlayers() {
        String[][] sites = {{"http://www.letv.com/v", "hv_ico_screen"}, {"http://v.youku.com/v", "x-zoomin"},
                {"http://www.bilibili.com/v", "icon-widescreen"}, {"http://v.qq.com/v", "tvp_fullscreen_button"}};
        for (String[] s : sites) {
            assertEquals("javascript:document.getElementsByClassName('" + s[1]
                    + "')[0].addEventListener('click',function(){local_obj.playing();return false;});", BrowserJsInject.fullScreenByJs(s[0]));
        }
        // A host outside the known four yields only the prefix.
        assertEquals("javascript:", BrowserJsInject.fullScreenByJs("http://a.example"));
    }
}
