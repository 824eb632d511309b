/*
 * Checks the editor's effect tab and the Effects filters: an effect applies to the original rather
 * than to the previous effect, None restores it, the chosen effect stays on the next mirror view,
 * and each filter or blend maps known colours to expected ones within one step per channel.
 */
package nortetec.mirrorcamera;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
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
        MainActivity m = startEditor(picture(40, 40));
        m.optionClickListener.onClick(m.findViewById(R.id.ivEffectForActivityMain));
        pick(m, 1);
        pick(m, 2);
        // Saturate then Sepia must equal Sepia of a fresh copy of the original, so effects do not
        // stack.
        assertTrue(m.workingBitmap.sameAs(Effects.getSepiaBmp(m.originalBitmap.copy(ARGB_8888, true))));
        assertTrue(sepiaOnly(m.currentEffectView));
        pick(m, 0);
        assertTrue(m.workingBitmap.sameAs(m.originalBitmap));
        assertFalse(sepiaOnly(m.currentEffectView));
        pick(m, 2);
        View before = m.currentEffectView;
        // Switching to a mirror must build a new view that keeps the sepia effect.
        m.optionClickListener.onClick(m.findViewById(R.id.ivMirrorForActivityMain));
        pick(m, 1);
        assertNotSame(before, m.currentEffectView);
        assertTrue(sepiaOnly(m.currentEffectView));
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
        // Scales each channel of grey 128 by its factor: 64, 128 and 192, that is 0x40, 0x80 and
        // 0xC0.
        near(0xFF4080C0, Effects.getBooostBmp(row(GREY), 0.5f, 1, 1.5f).getPixel(0, 0));
    }

    @Test
    public void eachBlendMovesGreyItsOwnWay() {
        Bitmap[] out = {Effects.getFirstBlendedBmp(row(GREY)), Effects.getSecBlendedBmp(row(GREY)),
                Effects.getThirdBlendedBmp(row(GREY)), Effects.getFourthBlendedBmp(row(GREY)),
                Effects.getFifthBlendedBmp(row(GREY)), Effects.getSixthBlendedBmp(row(GREY))};
        int[] sign = {-1, 1, 1, -1, 1, 1}; // multiply, screen, overlay, darken, lighten, add
        var seen = new HashSet<Integer>();
        for (int i = 0; i < 6; i++) {
            int c = out[i].getPixel(0, 0);
            assertTrue(seen.add(c));
            // Three channels of 0x80 sum to 384, so the sign tells whether the blend darkened or
            // lightened grey.
            assertEquals(sign[i], Integer.signum(Color.red(c) + Color.green(c) + Color.blue(c) - 384));
        }
    }

    static void pick(MainActivity m, int i) {
        // Calls the item listener directly with a null view and the position as id, so it must
        // work from the position alone.
        m.optionsList.getOnItemClickListener().onItemClick(m.optionsList, null, i, i);
    }

    /** Whether all v draws has red >= green >= blue, as sepia tones have. */
    static boolean sepiaOnly(View v) {
        Bitmap b = draw(v, 60, 60);
        // The 3600 indices cover the 60 by 60 drawing row by row.
        for (int i = 0; i < 3600; i++) {
            int c = b.getPixel(i % 60, i / 60);
            // A one-step slack absorbs rounding in the drawn pixels.
            if (Color.red(c) + 1 < Color.green(c) || Color.green(c) + 1 < Color.blue(c)) return false;
        }
        return true;
    }

    static Bitmap row(int... colors) {
        // createBitmap from an int array gives an immutable bitmap; the copy is mutable.
        return Bitmap.createBitmap(colors, colors.length, 1, ARGB_8888).copy(ARGB_8888, true);
    }

    static void near(int expected, int actual) {
        // Checks the blue, green, red and alpha bytes in turn, each within 1.
        for (int s = 0; s < 32; s += 8) assertEquals(expected >> s & 255, actual >> s & 255, 1);
    }
}
