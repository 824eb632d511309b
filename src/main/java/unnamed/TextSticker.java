/*
 * Moves a view with the finger and deletes on long press: DOWN posts a delayed call to the shared
 * listener, travel past the touch slop cancels it and starts the drag, and UP or CANCEL removes
 * any pending call.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handler of a text image: a drag moves the view, a long press without a drag hands its id
 * to the OnDeleteListener.
 */
public class TextSticker implements View.OnTouchListener {
    public interface OnDeleteListener {
        void onDelete(int id);
    }

    /**
     * Static, so one listener serves every instance and must be set before any long press fires.
     */
    private static OnDeleteListener deleteListener;
    private float downX, downY, startX, startY;
    private boolean moved;
    private Runnable longPress;

    public static void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                moved = false;
                longPress = new Runnable() {
                    public void run() {
                        deleteListener.onDelete(v.getId());
                    }
                };
                v.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the travel independent of the view moving; e.g. down
                // at (100, 100) on a view at (20, 30), move to (140, 130) with slop 24: hypot(40,
                // 30) is 50, so the view goes to (60, 60).
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    moved = true;
                    v.removeCallbacks(longPress);
                }
                // Once moved is set it stays until the next DOWN, so coming back inside the slop
                // keeps dragging.
                if (moved) {
                    v.setX(startX + dx);
                    v.setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(longPress);
                break;
        }
        return true;
    }
}
