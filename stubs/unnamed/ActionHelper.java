package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the transition library: a cover in the given colour resource grows over the given
 * view (a layout) for a short time and goes, then the action runs once.
 */
public class ActionHelper {
    public interface Callback { void onAction(); }

    private final Activity activity;
    private final ViewGroup group;
    private int color;

    private ActionHelper(Activity activity, View view) {
        this.activity = activity;
        group = (ViewGroup) view;
    }

    public static ActionHelper attach(Activity activity, View view) { return new ActionHelper(activity, view); }
    public ActionHelper setColor(int colorRes) { color = activity.getColor(colorRes); return this; }

    public void setCallback(final Callback callback) {
        final View cover = new View(activity);
        cover.setBackgroundColor(color);
        cover.setScaleX(0f);
        cover.setScaleY(0f);
        group.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cover.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                group.removeView(cover);
                callback.onAction();
            }
        });
    }
}
