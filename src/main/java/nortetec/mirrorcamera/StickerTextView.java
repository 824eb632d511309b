/*
 * Supplies StickerView with a single-line white AutoResizeTextView as its main view and lets
 * callers read or set its text.
 */
package nortetec.mirrorcamera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import nortetec.mirrorcamera.util.AutoResizeTextView;

public class StickerTextView extends StickerView {

    /**
     * Divides pixels by the font scale density; for example, 30 px at a scaledDensity of 3 gives
     * 10 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    private AutoResizeTextView tv_main;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates the text view on the first call and returns that same instance afterwards, so these
     * settings apply once; StickerView's flip image view is hidden when present.
     */
    @Override
    public View getMainView() {
        if (tv_main != null) return tv_main;
        tv_main = new AutoResizeTextView(getContext());

        tv_main.setTextColor(Color.WHITE);
        tv_main.setGravity(Gravity.CENTER);
        tv_main.setTextSize(400F);
        tv_main.setShadowLayer(4F, 0F, 0F, Color.BLACK);
        tv_main.setMaxLines(1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(params);
        if (getImageViewFlip() != null) getImageViewFlip().setVisibility(View.GONE);
        return tv_main;
    }

    /**
     * Returns null until getMainView has created the view; setText is likewise ignored before
     * then.
     */
    public String getText() {
        if (tv_main != null) return tv_main.getText().toString();
        else return null;
    }

    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);

    }

    public void setText(String str) {
        if (tv_main != null) {
            tv_main.setText(str);
        }
    }

}
