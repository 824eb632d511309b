package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nortetec.mirrorcamera.threeD_mirror.*;

/** The 3D tab: its eleven options and the perspective views they build. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDTest {
    private static final Class<?>[] SHAPES = {Shapes_M1.class, Shapes_M2.class, Shapes_M3.class, Shapes_M4.class,
            Shapes_M5.class, Shapes_M6.class, Shapes_M7.class, Shapes_M8.class, Shapes_M9.class, Shapes_M10.class,
            Shapes_M12.class};
    private MainActivity activity;

    /** Opens the 3D tab as its icon does and picks option i; returns the drawing of the view it builds. */
    private Bitmap pick(int i) throws Exception {
        if (activity == null) {
            activity = TestHelper.startEditor(TestHelper.picture(200, 200));
            activity.optionClickListener.onClick(activity.findViewById(R.id.ivThreeDForActivityMain));
            assertEquals(11, list().getAdapter().getCount());
        }
        list().getOnItemClickListener().onItemClick(list(), null, i, i);
        RelativeLayout container = activity.findViewById(R.id.rlImageViewForActivityMain);
        assertEquals(1, container.getChildCount());
        View view = container.getChildAt(0);
        assertSame(SHAPES[i], view.getClass());
        assertSame(view, activity.currentEffectView);
        view.layout(0, 0, 300, 400); // a size of its own, whatever the rest of the layout gives it
        Bitmap drawn = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    private HorizontalListView list() {
        return activity.findViewById(R.id.hrzViewForActivityMain);
    }

    @Test
    public void elevenOptionsBuildElevenDifferentViews() throws Exception {
        List<Bitmap> drawn = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            Bitmap b = pick(i);
            for (Bitmap other : drawn) assertFalse(b.sameAs(other));
            drawn.add(b);
        }
    }

    @Test
    public void tiltDrawsThePictureOnAPaneInPerspective() throws Exception {
        Bitmap b = pick(0);
        assertEquals(Color.RED, b.getPixel(24, 40));
        assertEquals(Color.YELLOW, b.getPixel(276, 300));
        assertEquals(Color.BLUE, b.getPixel(24, 360));
        assertEquals(Color.TRANSPARENT, b.getPixel(276, 32));
    }
}
