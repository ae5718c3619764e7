/*
 * Builder-style dialog. builder() creates the dialog, sets up its window and finds the item
 * container. addSheetItem then appends items, and show displays the sheet; the setters return this
 * for chaining. builder() must run first, since the other methods use the dialog and itemsLay it
 * creates.
 */
package com.yr.byb.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yr.byb.R;

/**
 * Sheet of text items at the bottom of the screen with a "取消" button under them. Tapping an
 * item closes the sheet and calls its listener with the item's 1-based place in the list.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout itemsLay;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        // Items are added to this container, separate from the cancel button that the layout
        // holds.
        itemsLay = (LinearLayout) view.findViewById(R.id.widget_sheet_items);
        view.findViewById(R.id.widget_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrapped height make the window sit along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
            final OnSheetItemClickListener listener) {
        // Taken from the item count at add time: the first item added reports 1 and the third
        // reports 3.
        final int which = itemsLay.getChildCount() + 1;
        TextView itemTV = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_sheet_item,
                itemsLay, false);
        itemTV.setText(text);
        itemTV.setTextColor(context.getResources().getColor(color.colorRes));
        itemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        itemsLay.addView(itemTV);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        /**
         * Each constant carries a color resource id that is applied to the item text.
         */
        ORG(R.color.widget_sheet_org);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
