package com.yr.byb.core.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yr.byb.R;

/**
 * Thin wrappers over MaterialDialog.Builder; all show immediately, so context must be able to host
 * a window.
 */
public class DialogUtils {

    public static final int LENGTH_INDEFINITE = 0;
    public static final int LENGTH_LONG = 3500;
    public static final int LENGTH_SHORT = 2000;

    /**
     * Only the overload that checks for an empty message assigns this field; it keeps the latest
     * such dialog.
     */
    private static MaterialDialog dialog;

    public static void showSimpleDialog(Context context, String message) {
        new MaterialDialog.Builder(context)
                .title(R.string.default_dialog_title)
                .content(message)
                .positiveText(R.string.close)
                .show();
    }

    public static void showSimpleDialog(Context context, String title, String message) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.close)
                .show();
    }

    /**
     * Not cancelable by back press or outside touch; the user must press a button.
     */
    public static void showSimpleDialog(Context context, String message, String negativeAction, String positiveAction, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(context)
                .content(message)
                .iconRes(R.mipmap.ic_launcher)
                .cancelable(false)
                .positiveText(positiveAction)
                .negativeText(negativeAction)
                .negativeColorRes(R.color.gray)
                .positiveColorRes(R.color.app_style_orange)
                .callback(callback)
                .show();
    }

    public static void showSimpleDialog(Context context, String title, String message, String positiveAction, String negativeAction, MaterialDialog.ButtonCallback callback) {
        if (context != null) {
            // An empty message omits the content area entirely; null message still goes through
            // the second branch.
            if ("".equals(message)) {
                dialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .title(title)
                        .positiveText(positiveAction)
                        .positiveColorRes(R.color.app_style_orange)
                        .negativeText(negativeAction)
                        .negativeColorRes(R.color.gray)
                        .callback(callback)
                        .show();
            } else {
                dialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .title(title)
                        .content(message)
                        .positiveText(positiveAction)
                        .positiveColorRes(R.color.app_style_orange)
                        .negativeText(negativeAction)
                        .negativeColorRes(R.color.gray)
                        .callback(callback)
                        .show();
            }
        }
    }

    /**
     * With autoDismiss false, pressing a button leaves the dialog open until the callback
     * dismisses it.
     */
    public static void showSimpleDialog(Context context, String title, String message, String positiveAction, String negativeAction, MaterialDialog.ButtonCallback callback, boolean autoDismiss) {
        if (context != null) {
            new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .autoDismiss(autoDismiss)
                    .title(title)
                    .content(message)
                    .positiveText(positiveAction)
                    .positiveColorRes(R.color.app_style_orange)
                    .negativeText(negativeAction)
                    .negativeColorRes(R.color.gray)
                    .callback(callback)
                    .show();
        }
    }

    public static void showSimpleDialog(Context context, String title, String message, String positiveAction, MaterialDialog.ButtonCallback callback, boolean autoDismiss) {
        if (context != null) {
            new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .autoDismiss(autoDismiss)
                    .title(title)
                    .content(message)
                    .positiveText(positiveAction)
                    .positiveColorRes(R.color.app_style_orange)
                    .callback(callback)
                    .show();
        }
    }

    /**
     * The final false in input disallows empty input, so the positive button stays disabled while
     * the field is blank.
     */
    public static void showInputDialog(Context context, String title, String message, int inputType, String fill, MaterialDialog.InputCallback callback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .inputType(inputType)
                .input(null, fill, false, callback)
                .show();
    }

    public static void showProgressDialog(Context context, String title, String message) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .progress(true, 0)
                .show();
    }

}
