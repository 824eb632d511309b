package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nortetec.mirrorcamera.mirrors.*;

@RunWith(RobolectricTestRunner.class)
public class MirrorTest {
    private MainActivity activity;
    private HorizontalListView list;
    private RelativeLayout container;

    @Before
    public void start() throws Exception {
        activity = TestHelper.startEditor(TestHelper.picture(40, 40));
        list = activity.findViewById(R.id.hrzViewForActivityMain);
        container = activity.findViewById(R.id.rlImageViewForActivityMain);
    }

    @Test
    public void mirrorTabAndIconListTwelveOptionsEachBuildingItsView() throws Exception {
        Class<?>[] mirrors = {MR1.class, MR2.class, MR3.class, MR4.class, MR9.class, MR10.class, MR11.class,
                MR12.class, MR13.class, MR15.class, MR16.class, MR17.class};
        show(R.id.ivEffectForActivityMain, 15);
        show(R.id.llMirrorForActivityMain, 12);
        show(R.id.llEffectForActivityMain, 15);
        show(R.id.ivMirrorForActivityMain, 12);
        Field picture = PictureView.class.getDeclaredField("bitmap");
        picture.setAccessible(true);
        for (int i = 0; i < 12; i++) {
            tap(list.getChildAt(i).getLeft() + 1);
            assertEquals(mirrors[i], container.getChildAt(0).getClass());
            assertSame(activity.workingBitmap, picture.get(container.getChildAt(0)));
        }
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void dragScrollsTheListToItsEnd() {
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, -5000);
        assertEquals(list.getChildAt(11).getRight() - list.getWidth(), list.getScrollX());
        tap(list.getChildAt(11).getLeft() + 1);
        assertEquals(MR17.class, container.getChildAt(0).getClass());
    }

    @Test
    public void effectOptionRedrawsTheMirrorThroughUpdate() {
        activity.originalBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        activity.originalBitmap.eraseColor(Color.MAGENTA);
        show(R.id.ivEffectForActivityMain, 15);
        tap(1);
        assertEquals(Color.MAGENTA, draw().getPixel(30, 60));
    }

    @Test
    public void twoMirrorOptionsDrawTheirOwnLayoutOfThePicture() {
        tap(list.getChildAt(1).getLeft() + 1);
        Bitmap right = draw();
        tap(list.getChildAt(6).getLeft() + 1);
        Bitmap antiDiagonal = draw();
        // Right: the right half (green, yellow) mirrored to the left; Anti-diag: red top-left mirrored to bottom-right.
        assertEquals(Color.GREEN, right.getPixel(25, 25));
        assertEquals(Color.YELLOW, right.getPixel(75, 75));
        assertEquals(Color.RED, antiDiagonal.getPixel(25, 25));
        assertEquals(Color.RED, antiDiagonal.getPixel(75, 75));
    }

    private void show(int id, int options) {
        activity.findViewById(id).performClick();
        TestHelper.idle();
        assertEquals(options, list.getChildCount());
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        container.getChildAt(0).layout(0, 0, 100, 100);
        container.getChildAt(0).draw(new Canvas(bitmap));
        return bitmap;
    }

    private void tap(int x) {
        touch(MotionEvent.ACTION_DOWN, x - list.getScrollX());
        touch(MotionEvent.ACTION_UP, x - list.getScrollX());
    }

    private void touch(int action, float x) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }
}
