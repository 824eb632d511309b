/*
 * Shrinks the text one pixel at a time, starting from the size last set, until one line's measured
 * width and font height both fit inside the padded box; a new size, a new view size or new text
 * each run the fit again.
 */
package nortetec.mirrorcamera.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView whose text size, starting from the size set with setTextSize, goes down
 * until the text fits the view's width and height.
 */
public class AutoResizeTextView extends TextView {
    /**
     * Upper bound in pixels; only the setTextSize override updates it, because fit sets the
     * smaller size through super and would otherwise lower the cap for good.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit();
    }

    private void fit() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first layout the size is zero, so the fit waits for onSizeChanged.
        if (width <= 0 || height <= 0) return;
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Stops at 1 pixel even when nothing fits.
        while (size > 1) {
            paint.setTextSize(size);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            if (paint.measureText(text) <= width && metrics.bottom - metrics.top <= height) break;
            size -= 1;
        }
        if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
