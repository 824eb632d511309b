package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private MainActivity editor;
    private RelativeLayout stickers;
    private Gallery gallery;

    @Before
    public void setUp() throws Exception {
        editor = TestHelper.startEditor(TestHelper.picture(40, 40));
        stickers = editor.findViewById(R.id.textimg);
        gallery = editor.findViewById(R.id.gview_Emogies);
    }

    private StickerImageView add(int i) {
        gallery.performItemClick(gallery.getAdapter().getView(i, null, gallery), i, i);
        TestHelper.idle();
        return (StickerImageView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    private static void drag(View v, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
        TestHelper.idle();
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
    }

    @Test
    public void galleryTapAddsThatSticker() {
        assertEquals(4, gallery.getAdapter().getCount());
        StickerImageView sticker = add(2);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) sticker.getMainView()).getDrawable();
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker3)));
    }

    @Test
    public void tapShowsOnlyThatStickersControlsAndPictureTapClearsThem() {
        StickerImageView first = add(0), second = add(1);
        drag(first, 60, 60, 60, 60);
        assertEquals(View.VISIBLE, first.getImageViewFlip().getVisibility());
        assertEquals(View.GONE, second.getImageViewFlip().getVisibility());
        stickers.performClick();
        assertEquals(View.GONE, first.getImageViewFlip().getVisibility());
    }

    @Test
    public void dragMovesHandleResizesFlipMirrors() {
        final boolean[] grew = new boolean[1];
        StickerImageView sticker = new StickerImageView(editor) {
            protected void onScaling(boolean scaleUp) {
                grew[0] = scaleUp;
            }
        };
        // A 400 x 400 frame laid out by hand: room whatever the screen leaves textimg.
        FrameLayout frame = new FrameLayout(editor);
        frame.addView(sticker);
        layout(frame);
        int size = sticker.getWidth();
        drag(sticker, 60, 60, 90, 80);
        assertEquals(30, sticker.getX(), 0.5);
        assertEquals(20, sticker.getY(), 0.5);
        drag(sticker, size - 5, size - 5, size + 15, size + 25);
        layout(frame);
        assertEquals(size + 20, sticker.getWidth());
        assertEquals(size + 30, sticker.getHeight());
        assertTrue(grew[0]);
        drag(sticker, size + 15, size + 25, size - 5, size - 5);
        layout(frame);
        assertEquals(size, sticker.getWidth());
        assertFalse(grew[0]);
        sticker.getImageViewFlip().performClick();
        assertEquals(-1, sticker.getMainView().getScaleX(), 0);
    }
}
