/*
 * Checks the 3D tab of the editor: its options list has eleven entries, and each builds its own
 * view class in rlImageViewForActivityMain. pick opens the editor once per test instance on a 200
 * x 200 quartered picture, selects an option through the list's click listener and returns a 300 x
 * 400 drawing of the view built.
 */
package nortetec.mirrorcamera;

import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import nortetec.mirrorcamera.threeD_mirror.*;

/** The 3D tab: its eleven options and the perspective views they build. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDTest {
    /**
     * Expected view class per option index; there is no Shapes_M11, so index 10 maps to
     * Shapes_M12.
     */
    static final Class<?>[] SHAPES = {Shapes_M1.class, Shapes_M2.class, Shapes_M3.class, Shapes_M4.class,
            Shapes_M5.class, Shapes_M6.class, Shapes_M7.class, Shapes_M8.class, Shapes_M9.class, Shapes_M10.class,
            Shapes_M12.class};
    MainActivity m;

    /** Opens the 3D tab as its icon does and picks option i; returns the drawing of the view it builds. */
    Bitmap pick(int i) throws Exception {
        // Opened lazily, so the loop in the first test reuses one editor for all eleven picks.
        if (m == null) {
            m = startEditor(picture(200, 200));
            m.optionClickListener.onClick(m.findViewById(R.id.ivThreeDForActivityMain));
            assertEquals(11, m.optionsList.getAdapter().getCount());
        }
        m.optionsList.getOnItemClickListener().onItemClick(m.optionsList, null, i, i);
        RelativeLayout box = m.findViewById(R.id.rlImageViewForActivityMain);
        // Each pick replaces the previous view: the box holds one child, and that child is also
        // the editor's currentEffectView.
        assertEquals(1, box.getChildCount());
        View v = box.getChildAt(0);
        assertSame(SHAPES[i], v.getClass());
        assertSame(v, m.currentEffectView);
        return draw(v, 300, 400);
    }

    @Test
    public void elevenOptionsBuildElevenDifferentViews() throws Exception {
        var drawn = new ArrayList<Bitmap>();
        for (int i = 0; i < 11; i++) {
            Bitmap b = pick(i);
            // No two options may draw the same bitmap.
            for (Bitmap other : drawn) assertFalse(b.sameAs(other));
            drawn.add(b);
        }
    }

    @Test
    public void tiltDrawsThePictureOnAPaneInPerspective() throws Exception {
        Bitmap b = pick(0);
        // Option 0 samples: red near the top left, yellow and blue lower down, and a transparent
        // pixel near the top right that the pane does not cover.
        assertEquals(Color.RED, b.getPixel(24, 40));
        assertEquals(Color.YELLOW, b.getPixel(276, 300));
        assertEquals(Color.BLUE, b.getPixel(24, 360));
        assertEquals(Color.TRANSPARENT, b.getPixel(276, 32));
    }
}
