/*
 * Fits a single line of text to the view's width by lowering the text size one pixel at a time,
 * from the size set in the layout down to 8 px, and it repeats this on every width or text change.
 */
package fr.selvobex.verbesirreguliersanglais.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, from the size it was given, until the text fits its width.
 */
public class AutoResizeTextView extends TextView {

    private static final float MIN_TEXT_SIZE = 8;
    private final float maxTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout size is read once here, in pixels, so later calls to setTextSize never lower
        // this ceiling, and a shorter text can grow back up to it.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of height alone cannot change whether the text fits its width.
        if (w != oldw) {
            fitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth is 0 and fitText returns at once; onSizeChanged fits the text
        // when a width arrives.
        fitText(getWidth());
    }

    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize == 0) {
            return;
        }
        // Measuring happens on a copy, so the trial sizes never touch the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        String text = getText().toString();
        float size = maxTextSize;
        paint.setTextSize(size);
        // With a 40 px start, 300 px available and a text 360 px wide at 40 px, the size drops by
        // 1 px per step until the text fits. It stops at 8 px even if the text is still too wide.
        while (size > MIN_TEXT_SIZE && paint.measureText(text) > available) {
            size--;
            paint.setTextSize(size);
        }
        // Pixels are given explicitly because the sizes came from getTextSize, and the
        // one-argument setTextSize would read them as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
