package nortetec.mirrorcamera;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.example.effects.Effects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    static final int GREY = 0xFF808080;

    @Test
    public void effectsFilterTheViewOnScreenAndTheNextMirror() throws Exception {
        MainActivity main = TestHelper.startEditor(TestHelper.picture(40, 40));
        main.optionClickListener.onClick(main.findViewById(R.id.ivEffectForActivityMain));
        pick(main, 1);
        pick(main, 2);
        assertTrue(main.workingBitmap.sameAs(Effects.getSepiaBmp(main.originalBitmap.copy(ARGB_8888, true))));
        assertTrue(sepiaOnly(main.currentEffectView));
        pick(main, 0);
        assertTrue(main.workingBitmap.sameAs(main.originalBitmap));
        assertFalse(sepiaOnly(main.currentEffectView));
        pick(main, 2);
        View before = main.currentEffectView;
        main.optionClickListener.onClick(main.findViewById(R.id.ivMirrorForActivityMain));
        pick(main, 1);
        assertNotSame(before, main.currentEffectView);
        assertTrue(sepiaOnly(main.currentEffectView));
    }

    @Test
    public void colourFiltersFollowTheirRules() {
        Bitmap out = Effects.getApplySaturatedBmp(row(GREY, 0xFFC08040));
        near(GREY, out.getPixel(0, 0));
        assertTrue(Color.red(out.getPixel(1, 0)) > 0xC0 && Color.blue(out.getPixel(1, 0)) < 0x40);
        near(0xFFAD9A78, Effects.getSepiaBmp(row(GREY)).getPixel(0, 0));
        out = Effects.getGammaFilter(row(Color.BLACK, GREY, Color.WHITE));
        assertEquals(Color.BLACK, out.getPixel(0, 0));
        near(0xFFAEAEAE, out.getPixel(1, 0));
        assertEquals(Color.WHITE, out.getPixel(2, 0));
        near(0xFF00AAAA, Effects.getTintBmp(row(Color.RED), 180).getPixel(0, 0));
        near(0xFF4080C0, Effects.getBooostBmp(row(GREY), 0.5f, 1, 1.5f).getPixel(0, 0));
    }

    @Test
    public void eachBlendMovesGreyItsOwnWay() {
        Bitmap[] out = {Effects.getFirstBlendedBmp(row(GREY)), Effects.getSecBlendedBmp(row(GREY)),
                Effects.getThirdBlendedBmp(row(GREY)), Effects.getFourthBlendedBmp(row(GREY)),
                Effects.getFifthBlendedBmp(row(GREY)), Effects.getSixthBlendedBmp(row(GREY))};
        int[] direction = {-1, 1, 1, -1, 1, 1}; // multiply, screen, overlay, darken, lighten, add
        HashSet<Integer> seen = new HashSet<Integer>();
        for (int i = 0; i < 6; i++) {
            int c = out[i].getPixel(0, 0);
            assertTrue(seen.add(c));
            assertEquals(direction[i], Integer.signum((c & 255) + (c >> 8 & 255) + (c >> 16 & 255) - 384));
        }
    }

    private static void pick(MainActivity main, int i) {
        main.optionsList.getOnItemClickListener().onItemClick(main.optionsList, null, i, i);
    }

    /** Whether all the view draws has red >= green >= blue, as sepia tones have. */
    private static boolean sepiaOnly(View v) {
        v.layout(0, 0, 60, 60);
        Bitmap shown = Bitmap.createBitmap(60, 60, ARGB_8888);
        v.draw(new Canvas(shown));
        for (int i = 0; i < 3600; i++) {
            int c = shown.getPixel(i % 60, i / 60);
            if ((c >> 16 & 255) + 1 < (c >> 8 & 255) || (c >> 8 & 255) + 1 < (c & 255)) return false;
        }
        return true;
    }

    private static Bitmap row(int... colors) {
        return Bitmap.createBitmap(colors, colors.length, 1, ARGB_8888).copy(ARGB_8888, true);
    }

    private static void near(int expected, int actual) {
        for (int s = 0; s < 32; s += 8) assertEquals((expected >> s) & 255, (actual >> s) & 255, 1);
    }
}
