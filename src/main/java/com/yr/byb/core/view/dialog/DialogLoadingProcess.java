/*
 * Sets up a title-less dialog from its layout in the constructor. setMsg replaces the message text
 * and can be called before or after show.
 */
package com.yr.byb.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.yr.byb.R;

/**
 * Loading dialog: a spinner with a message ("加载中…" until setMsg changes it).
 */
public class DialogLoadingProcess extends Dialog {

    private TextView msgTV;

    public DialogLoadingProcess(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_loading);
        // Valid only after setContentView above; it is looked up once and kept.
        msgTV = (TextView) findViewById(R.id.widget_loading_msg);
    }

    public void setMsg(String msg) {
        msgTV.setText(msg);
    }
}
