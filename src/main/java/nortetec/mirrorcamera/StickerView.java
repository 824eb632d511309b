/*
 * Builds a FrameLayout sticker from four children: a stroked border and the subclass's main view,
 * both inset by half a handle, plus two round corner handles. Its own touch handling drags it with
 * setX and setY, and a touch that never passes the touch slop counts as a click. The scale handle
 * resizes it through its layout params and reports the direction to onScaling, and the flip handle
 * mirrors only the main view. Every constructor runs init, which calls getMainView while the
 * subclass is still being constructed.
 */
package nortetec.mirrorcamera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.DensityUtil;
import unnamed.OnStickerClickListener;

/**
 * A movable sticker: getMainView() inside a border, with a flip control at the top left and a scale
 * handle at the bottom right. Dragging the body moves the sticker, a tap reports its id.
 */
public abstract class StickerView extends FrameLayout {
    private View border;
    private ImageView iv_scale;
    private ImageView iv_flip;
    private OnStickerClickListener clickListener;
    /**
     * These hold the raw finger position and the view position at ACTION_DOWN; moves are measured
     * from them, not from the previous event.
     */
    private float downX, downY, startX, startY;
    private boolean moved;

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public abstract View getMainView();

    private void init() {
        final int handle = DensityUtil.dpToPx(24);
        border = new View(getContext());
        GradientDrawable line = new GradientDrawable();
        line.setStroke(DensityUtil.dpToPx(1), Color.WHITE);
        border.setBackground(line);
        iv_flip = handle(Color.BLUE);
        iv_scale = handle(Color.GREEN);
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // An inset of half a handle puts each handle's centre on a corner of the border.
        inner.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(border, inner);
        addView(getMainView(), new LayoutParams(inner));
        addView(iv_scale, new LayoutParams(handle, handle, Gravity.BOTTOM | Gravity.RIGHT));
        // The handles are added last, so they draw above the main view and receive touches before
        // it.
        addView(iv_flip, new LayoutParams(handle, handle, Gravity.TOP | Gravity.LEFT));
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(120), DensityUtil.dpToPx(120)));

        iv_flip.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Negating scaleX mirrors the main view about its centre; a second tap restores
                // it.
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        iv_scale.setOnTouchListener(new OnTouchListener() {
            private float lastX, lastY, startW, startH;

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Raw screen coordinates are used because the handle moves with the growing
                    // corner, and its own coordinates would shift under the finger.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    startW = getWidth();
                    startH = getHeight();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // The new size is the size at the down event plus the total drag, floored at
                    // two handles so the corner handles can't overlap. For example, a startW of
                    // 300 and a dx of -400 fall to the floor.
                    params.width = Math.max(2 * handle, Math.round(startW + dx));
                    params.height = Math.max(2 * handle, Math.round(startH + dy));
                    setLayoutParams(params);
                    // Growth is judged by dx + dy together, so a dx of 30 and a dy of -10 count as
                    // growing.
                    onScaling(dx + dy > 0);
                }
                return true;
            }
        });
    }

    private ImageView handle(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(dot);
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once past the slop, moved stays true until the next down, so a drag never ends
                // in a click.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) moved = true;
                if (moved) {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap reports the view id; with no listener set, it does nothing.
                if (!moved && clickListener != null) clickListener.onStickerClick(getId());
                break;
        }
        return true;
    }

    protected View getImageViewFlip() {
        return iv_flip;
    }

    /** Called while the scale handle is dragged: true when the sticker grows. */
    protected void onScaling(boolean scaleUp) {
    }

    /** true hides the border, the flip control and the scale handle; false shows them. */
    public void setControlsVisibility(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        border.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
        iv_flip.setVisibility(visibility);
    }

    public void setClick(OnStickerClickListener listener) {
        clickListener = listener;
    }
}
