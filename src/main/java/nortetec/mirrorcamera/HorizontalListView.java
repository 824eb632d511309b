/*
 * Lays out every adapter view in one row, left to right with dividerWidth pixels between them, and
 * scrolls the row with scrollTo. All touches go to a GestureDetector: drags move the scroll offset
 * within the content width, and a tap is matched against child bounds in scrolled coordinates and
 * reported as an item click.
 */
package nortetec.mirrorcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The editor's option strip: the adapter's views side by side, dragged sideways; a tap on one clicks that item. */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int dividerWidth;
    private final GestureDetector gestures;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true on the down event keeps the rest of the gesture coming to this view.
            public boolean onDown(MotionEvent e) {
                return true;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The furthest scroll puts the last child's right edge at the view's right edge: a
                // last right of 900 and a width of 400 give 500. Content narrower than the view
                // gives a negative end, which the clamp turns into 0.
                int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() - getWidth();
                scrollTo(Math.max(0, Math.min(getScrollX() + (int) dx, end)), 0);
                return true;
            }

            public boolean onSingleTapUp(MotionEvent e) {
                // Children are laid out in content coordinates, so the tap's x is shifted by the
                // scroll. A tap in a divider gap matches no child and returns false.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) return performItemClick(child, i, adapter.getItemId(i));
                }
                return false;
            }
        });
        // Quick taps on two options are two item clicks, not a double tap.
        gestures.setOnDoubleTapListener(null);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            // Adding in layout skips a layout request per child; the single requestLayout below
            // covers them all.
            addViewInLayout(child, i, params != null ? params : generateDefaultLayoutParams(), true);
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    /** No item is selected here: options are only clicked. */
    public View getSelectedView() {
        return null;
    }

    public void setSelection(int position) {
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getLayoutParams().width;
            // A fixed layout width is measured exactly, while match or wrap leaves the width
            // unspecified. The height is always the strip's measured height.
            child.measure(width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED,
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth() + dividerWidth;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercepting every event keeps children from handling touches, so clicks arrive only
        // through onSingleTapUp.
        return true;
    }

    public boolean onTouchEvent(MotionEvent e) {
        return gestures.onTouchEvent(e);
    }
}
