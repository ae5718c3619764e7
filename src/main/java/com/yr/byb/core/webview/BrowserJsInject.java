/*
 * Builds a javascript: URL that hooks the click of a page's full-screen button, choosing the
 * button's CSS class by which substring the page URL contains.
 */
package com.yr.byb.core.webview;

public class BrowserJsInject {

    public static String referParser(String url) {
        // Checks run in order and the first match wins; a URL holding none of the four substrings
        // gives null.
        if (url.contains("letv")) {
            return "hv_ico_screen";
        } else if (url.contains("youku")) {
            return "x-zoomin";
        } else if (url.contains("bilibili")) {
            return "icon-widescreen";
        } else if (url.contains("qq")) {
            return "tvp_fullscreen_button";
        }
        return null;
    }

    public static String fullScreenByJs(String url) {
        // On a match, the script takes the first element with that class and on click calls
        // playing() on local_obj and returns false; with no match it is a bare "javascript:".
        return referParser(url) != null ? "javascript:" + "document.getElementsByClassName" +
                "('" + referParser(url) + "')" + "[0].addEventListener('click',function(){local_obj.playing();return " +
                "false;});"
                : "javascript:";
    }

}
