/*
 * Draws the 26 letters A to Z in equal vertical slots and turns a touch's y position into a slot
 * index. The listener and the overlay TextView are updated only when that index differs from the
 * one stored in choose. Lifting or cancelling the touch resets choose to -1 and hides the overlay.
 * setOverlay and setOnLetterChangedListener must be called before the first touch, because both
 * are used without a null check.
 */
package com.yr.byb.core.view.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yr.byb.R;

/**
 * A–Z index bar. Touching or sliding over it reports each newly touched letter to the listener
 * and shows the letter in the overlay TextView until the finger lifts.
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(getResources().getDimension(R.dimen.widget_letter_text_size));
        paint.setColor(getResources().getColor(R.color.widget_letter_color));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each slot is height/26 tall. Its baseline sits half a text size below the slot centre,
        // so the text looks centred. Example: with height 520 and text size 12, slots are 20 tall
        // and A's baseline is at y 16.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + (itemHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting to -1 means the next touch on the same letter is reported again instead of
            // being skipped as unchanged.
            choose = -1;
            overlay.setVisibility(GONE);
            return true;
        }
        // y/height*26 is truncated, then clamped to 0..25, so a drag above or below the bar stays
        // on A or Z. Example: with height 520, y 130 gives 6.5, which becomes 6, which is G.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        // Sliding within one slot sends no repeat callback; only a move into a new slot fires one.
        if (index != choose) {
            choose = index;
            onLetterChangedListener.onLetterChanged(LETTERS[index]);
            overlay.setText(LETTERS[index]);
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
