/*
 * Drives the editor's horizontal option list by raw touches and checks the mirror tab: the twelve
 * options build their own view classes on the shared working bitmap, a drag scrolls to the end, an
 * effect redraws the current mirror, and two options place the picture's colours as expected.
 */
package nortetec.mirrorcamera;

import static android.view.MotionEvent.*;
import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import nortetec.mirrorcamera.mirrors.*;

@RunWith(RobolectricTestRunner.class)
public class MirrorTest {
    MainActivity m;
    HorizontalListView list;
    RelativeLayout box;

    @Before
    public void start() throws Exception {
        m = startEditor(picture(40, 40));
        list = m.findViewById(R.id.hrzViewForActivityMain);
        box = m.findViewById(R.id.rlImageViewForActivityMain);
    }

    @Test
    public void mirrorTabAndIconListTwelveOptionsEachBuildingItsView() {
        // Mirror view classes in the order of the twelve options.
        Class<?>[] mirrors = {MR1.class, MR2.class, MR3.class, MR4.class, MR9.class, MR10.class, MR11.class,
                MR12.class, MR13.class, MR15.class, MR16.class, MR17.class};
        // Switching between the icon and the layout of each tab must rebuild the list with that
        // tab's count.
        show(R.id.ivEffectForActivityMain, 15);
        show(R.id.llMirrorForActivityMain, 12);
        show(R.id.llEffectForActivityMain, 15);
        show(R.id.ivMirrorForActivityMain, 12);
        for (int i = 0; i < 12; i++) {
            tapItem(i);
            assertEquals(mirrors[i], box.getChildAt(0).getClass());
            // The view holds the working bitmap itself, not a copy.
            assertSame(m.workingBitmap, ReflectionHelpers.getField(box.getChildAt(0), "bitmap"));
        }
        // Each option replaces the previous view rather than adding to it.
        assertEquals(1, box.getChildCount());
    }

    @Test
    public void dragScrollsTheListToItsEnd() {
        touch(list, ACTION_DOWN, 300, 10);
        // A drag far past the end clamps the scroll to the last item's right edge minus the list
        // width.
        touch(list, ACTION_MOVE, -5000, 10);
        assertEquals(list.getChildAt(11).getRight() - list.getWidth(), list.getScrollX());
        tapItem(11);
        assertEquals(MR17.class, box.getChildAt(0).getClass());
    }

    @Test
    public void effectOptionRedrawsTheMirrorThroughUpdate() {
        m.originalBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        m.originalBitmap.eraseColor(Color.MAGENTA);
        show(R.id.ivEffectForActivityMain, 15);
        // x 1 lies on the first effect, None, so the mirror already shown must redraw from the
        // magenta original.
        tap(1);
        assertEquals(Color.MAGENTA, draw().getPixel(30, 60));
    }

    @Test
    public void twoMirrorOptionsDrawTheirOwnLayoutOfThePicture() {
        tapItem(1);
        Bitmap right = draw();
        tapItem(6);
        Bitmap anti = draw();
        // Right: the right half (green, yellow) mirrored to the left; Anti-diag: red top-left mirrored to bottom-right.
        assertEquals(Color.GREEN, right.getPixel(25, 25));
        assertEquals(Color.YELLOW, right.getPixel(75, 75));
        assertEquals(Color.RED, anti.getPixel(25, 25));
        assertEquals(Color.RED, anti.getPixel(75, 75));
    }

    void show(int id, int options) {
        m.findViewById(id).performClick();
        idle(0);
        assertEquals(options, list.getChildCount());
    }

    Bitmap draw() {
        return TestHelper.draw(box.getChildAt(0), 100, 100);
    }

    void tapItem(int i) {
        tap(list.getChildAt(i).getLeft() + 1);
    }

    void tap(int x) {
        // Positions are in list content coordinates; subtracting the scroll gives the touch point
        // on screen, and DOWN then UP at one spot is a tap.
        touch(list, ACTION_DOWN, x - list.getScrollX(), 10);
        touch(list, ACTION_UP, x - list.getScrollX(), 10);
    }
}
