package com.yr.byb.core.view.htmltext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an HTML string as styled text.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Images in the HTML are not loaded, so useLocalDrawables (always false at the call sites)
     * changes nothing.
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        // The one-argument Html.fromHtml is the legacy form, deprecated from API 24 in favour of
        // the form taking flags.
        setText(Html.fromHtml(html));
    }
}
