/*
 * Checks text stickers. TextActivity turns typed text into an image that shows up in the editor's
 * textimg layout. The image can be dragged, and a long press asks about deletion.
 * AutoResizeTextView shrinks its text to fit. setUp opens the editor on a 40 x 40 picture, and
 * makeText builds TextActivity on its own, without an intent; the image appears among the editor's
 * children once the looper has idled.
 */
package nortetec.mirrorcamera;

import static android.content.DialogInterface.*;
import static nortetec.mirrorcamera.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nortetec.mirrorcamera.util.AutoResizeTextView;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    MainActivity m;
    RelativeLayout stickers;

    @Before
    public void setUp() throws Exception {
        m = startEditor(picture(40, 40));
        stickers = m.findViewById(R.id.textimg);
    }

    ImageView makeText(String text) {
        // Built with no intent.
        TextActivity a = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_text)).setText(text);
        // Idling lets the preview catch up with the typed text before it is compared.
        idle(0);
        assertEquals(text, ((StickerTextView) a.findViewById(R.id.stv_preview)).getText());
        // Done finishes TextActivity; idling afterwards lets the editor add the image before the
        // last child is read.
        a.findViewById(R.id.btn_done).performClick();
        assertTrue(a.isFinishing());
        idle(0);
        return (ImageView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    /**
     * Holds a touch past the long-press timeout plus 10 ms and releases it, then answers the
     * dialog that appeared with the given button.
     */
    static void longPress(View v, int answer) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        idle(ViewConfiguration.getLongPressTimeout() + 10);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
        getLatestAlertDialog().getButton(answer).performClick();
        idle(0);
    }

    @Test
    public void doneHandsTheTextImageToTheEditor() {
        int before = stickers.getChildCount();
        Bitmap shown = ((BitmapDrawable) makeText("Hello").getDrawable()).getBitmap();
        assertEquals(before + 1, stickers.getChildCount());
        // Counts white pixels on the middle row; at least one means the text was drawn in white on
        // the image.
        int white = 0;
        for (int x = 0; x < shown.getWidth(); x++)
            if (shown.getPixel(x, shown.getHeight() / 2) == Color.WHITE) white++;
        assertTrue(white > 0);
    }

    @Test
    public void dragMovesLongPressAsksAndYesDeletes() {
        ImageView image = makeText("Hi");
        // A drag from (0, 0) to (40, 30) moves the image by that amount.
        drag(image, 0, 0, 40, 30);
        assertEquals(40, image.getX(), 0.5);
        assertEquals(30, image.getY(), 0.5);
        // With these answers, BUTTON_POSITIVE leaves the image in place and BUTTON_NEGATIVE
        // removes it.
        longPress(image, BUTTON_POSITIVE);
        assertEquals(stickers, image.getParent());
        longPress(image, BUTTON_NEGATIVE);
        assertEquals(-1, stickers.indexOfChild(image));
    }

    @Test
    public void longTextGetsASmallerSizeThatFitsTheWidth() {
        var v = new AutoResizeTextView(m);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        // A 200 x 120 box and a starting size of 100 px: "Hi" settles at one size, and the long
        // line must drop below it until its measured width is at most 200.
        v.layout(0, 0, 200, 120);
        v.setText("Hi");
        float shortSize = v.getTextSize();
        v.setText("A much longer line of text");
        assertTrue(v.getTextSize() < shortSize);
        assertTrue(v.getPaint().measureText("A much longer line of text") <= 200);
    }
}
