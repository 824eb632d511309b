package nortetec.mirrorcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import nortetec.mirrorcamera.util.AutoResizeTextView;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    private MainActivity editor;
    private RelativeLayout stickers;

    @Before
    public void setUp() throws Exception {
        editor = TestHelper.startEditor(TestHelper.picture(40, 40));
        stickers = editor.findViewById(R.id.textimg);
    }

    private ImageView makeText(String text) {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_text)).setText(text);
        TestHelper.idle();
        assertEquals(text, ((StickerTextView) activity.findViewById(R.id.stv_preview)).getText());
        activity.findViewById(R.id.btn_done).performClick();
        assertTrue(activity.isFinishing());
        TestHelper.idle();
        return (ImageView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void longPress(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
        touch(v, MotionEvent.ACTION_UP, 5, 5);
    }

    @Test
    public void doneHandsTheTextImageToTheEditor() {
        int before = stickers.getChildCount();
        Bitmap shown = ((BitmapDrawable) makeText("Hello").getDrawable()).getBitmap();
        assertEquals(before + 1, stickers.getChildCount());
        int white = 0;
        for (int x = 0; x < shown.getWidth(); x++)
            if (shown.getPixel(x, shown.getHeight() / 2) == Color.WHITE) white++;
        assertTrue(white > 0);
    }

    @Test
    public void dragMovesLongPressAsksAndYesDeletes() {
        ImageView image = makeText("Hi");
        touch(image, MotionEvent.ACTION_DOWN, 0, 0);
        touch(image, MotionEvent.ACTION_MOVE, 40, 30);
        touch(image, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(40, image.getX(), 0.5);
        assertEquals(30, image.getY(), 0.5);
        longPress(image);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHelper.idle();
        assertEquals(stickers, image.getParent());
        longPress(image);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHelper.idle();
        assertEquals(-1, stickers.indexOfChild(image));
    }

    @Test
    public void longTextGetsASmallerSizeThatFitsTheWidth() {
        AutoResizeTextView view = new AutoResizeTextView(editor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        view.layout(0, 0, 200, 120);
        view.setText("Hi");
        float shortSize = view.getTextSize();
        view.setText("A much longer line of text");
        assertTrue(view.getTextSize() < shortSize);
        assertTrue(view.getPaint().measureText("A much longer line of text") <= 200);
    }
}
