/*
 * Builds every view in code on a plain Dialog, without the library's themed layouts. It offers
 * only a negative and a positive button, so the library's neutral button, onNeutral callback and
 * item lists have no counterpart here.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for material-dialogs 0.7 MaterialDialog (the served 0.9.6.0 needs appcompat): a plain
 * Dialog built in code from the Builder's title (with icon), content, input field, progress bar
 * and negative/positive buttons. A button calls the callback of its role (onPositive/onNegative),
 * whatever its label, then dismisses the dialog unless autoDismiss(false) was set.
 */
public class MaterialDialog extends Dialog {

    private final Builder builder;
    private EditText input;

    private MaterialDialog(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null || builder.iconRes != 0) {
            TextView title = new TextView(context);
            title.setTextSize(20);
            title.setText(builder.title);
            title.setCompoundDrawablesWithIntrinsicBounds(builder.iconRes, 0, 0, 0);
            title.setGravity(Gravity.CENTER_VERTICAL);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setTextSize(16);
            content.setText(builder.content);
            root.addView(content);
        }
        if (builder.inputCallback != null) {
            input = new EditText(context);
            input.setInputType(builder.inputType);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            root.addView(input);
        }
        // The library shows a horizontal bar with a progress label for a determinate dialog. Here
        // a default ProgressBar is added, whose style is the spinning one, so max changes nothing
        // that shows.
        if (builder.progress) {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.max);
            root.addView(progressBar);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.negativeText, builder.negativeColor, false);
        final Button positive = addButton(buttons, builder.positiveText, builder.positiveColor, true);
        root.addView(buttons);
        if (input != null && !builder.inputAllowEmpty) {
            positive.setEnabled(input.length() > 0);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    positive.setEnabled(s.length() > 0);
                }
            });
        }
        setContentView(root);
    }

    private Button addButton(LinearLayout buttons, CharSequence text, Integer color, final boolean positive) {
        if (text == null) {
            return null;
        }
        Button button = new Button(builder.context);
        button.setText(text);
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.callback != null) {
                    if (positive) {
                        builder.callback.onPositive(MaterialDialog.this);
                    } else {
                        builder.callback.onNegative(MaterialDialog.this);
                    }
                }
                if (positive && input != null) {
                    builder.inputCallback.onInput(MaterialDialog.this, input.getText());
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
        buttons.addView(button);
        return button;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer negativeColor;
        private int iconRes;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private ButtonCallback callback;
        private int inputType;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty;
        private InputCallback inputCallback;
        private boolean progress;
        private boolean indeterminate;
        private int max;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            positiveColor = context.getColor(colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            negativeColor = context.getColor(colorRes);
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** Gives the dialog an OK button when no positive text is set, as 0.7 does. */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputAllowEmpty = allowEmpty;
            inputCallback = callback;
            if (positiveText == null) {
                positiveText = context.getText(android.R.string.ok);
            }
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }
}
