/*
 * Checks stickers in the editor: the emoji gallery adds StickerImageView children to the textimg
 * layout, a tap shows one sticker's controls, and a tap on the layout hides them. It also checks
 * that dragging moves, resizes or flips a sticker. setUp opens the editor on a 40 x 40 picture.
 * add and drag act through the same views and idle the main looper, so posted work has run before
 * each check.
 */
package nortetec.mirrorcamera;

import static android.view.View.MeasureSpec.*;
import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
    MainActivity m;
    RelativeLayout stickers;
    Gallery gallery;

    @Before
    public void setUp() throws Exception {
        m = startEditor(picture(40, 40));
        stickers = m.findViewById(R.id.textimg);
        gallery = m.findViewById(R.id.gview_Emogies);
    }

    /**
     * Clicks gallery item i with a view made by the gallery's own adapter; the sticker added is
     * the last child of the layout.
     */
    StickerImageView add(int i) {
        gallery.performItemClick(gallery.getAdapter().getView(i, null, gallery), i, i);
        idle(0);
        return (StickerImageView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    /**
     * Exact 400 x 400 specs, then a layout at the origin; this is repeated after each resize so
     * that getWidth reflects the new size.
     */
    static void layout(View root) {
        root.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(400, EXACTLY));
        root.layout(0, 0, 400, 400);
    }

    @Test
    public void galleryTapAddsThatSticker() {
        // The gallery offers four stickers, and item 2 shows the sticker3 resource.
        assertEquals(4, gallery.getAdapter().getCount());
        var shown = (BitmapDrawable) ((ImageView) add(2).getMainView()).getDrawable();
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeResource(m.getResources(), R.drawable.sticker3)));
    }

    @Test
    public void tapShowsOnlyThatStickersControlsAndPictureTapClearsThem() {
        StickerImageView first = add(0), second = add(1);
        // A press and release at the same point (60, 60) is a tap on first.
        drag(first, 60, 60, 60, 60);
        assertEquals(View.VISIBLE, first.getImageViewFlip().getVisibility());
        assertEquals(View.GONE, second.getImageViewFlip().getVisibility());
        // A click on the layout itself hides first's controls again.
        stickers.performClick();
        assertEquals(View.GONE, first.getImageViewFlip().getVisibility());
    }

    @Test
    public void dragMovesHandleResizesFlipMirrors() {
        boolean[] grew = new boolean[1];
        // The anonymous subclass records in grew the direction of the last onScaling call.
        StickerImageView s = new StickerImageView(m) {
            protected void onScaling(boolean scaleUp) {
                grew[0] = scaleUp;
            }
        };
        // A 400 x 400 frame laid out by hand: room whatever the screen leaves textimg.
        FrameLayout frame = new FrameLayout(m);
        frame.addView(s);
        layout(frame);
        // size is the laid-out side; the resize handle is hit at size - 5 in from the top-left
        // corner.
        int size = s.getWidth();
        // Moving from (60, 60) to (90, 80) shifts the sticker by (30, 20) from its start at 0, 0.
        drag(s, 60, 60, 90, 80);
        assertEquals(30, s.getX(), 0.5);
        assertEquals(20, s.getY(), 0.5);
        // Dragging the corner by (+20, +30) grows the view by exactly those amounts, and onScaling
        // reports growth.
        drag(s, size - 5, size - 5, size + 15, size + 25);
        layout(frame);
        assertEquals(size + 20, s.getWidth());
        assertEquals(size + 30, s.getHeight());
        assertTrue(grew[0]);
        // The reverse drag brings the width back to size and reports shrinking.
        drag(s, size + 15, size + 25, size - 5, size - 5);
        layout(frame);
        assertEquals(size, s.getWidth());
        assertFalse(grew[0]);
        s.getImageViewFlip().performClick();
        // Flip mirrors the main view horizontally, so its scaleX becomes -1.
        assertEquals(-1, s.getMainView().getScaleX(), 0);
    }
}
