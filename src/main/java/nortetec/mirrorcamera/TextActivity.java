/*
 * Mirrors an EditText into a StickerTextView preview. On Done, it snapshots the preview's main
 * view into a bitmap, wraps it in a new ImageView for the registered listener, then closes.
 */
package nortetec.mirrorcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.TextSticker;

/**
 * Text editor: the typed text shows in a StickerTextView; Done hands an ImageView of it, with its
 * own id and a TextSticker touch handler, to the OnTextImageListener and closes.
 */
public class TextActivity extends Activity {
    public interface OnTextImageListener {
        void onTextImage(ImageView view);
    }

    /**
     * Static so a caller can register it before starting this activity; it stays set until
     * replaced.
     */
    private static OnTextImageListener textImageListener;

    public static void setOnTextImageListener(OnTextImageListener listener) {
        textImageListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final StickerTextView preview = (StickerTextView) findViewById(R.id.stv_preview);
        ((EditText) findViewById(R.id.et_text)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit replaces the whole preview text.
                preview.setText(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View text = preview.getMainView();
                // The snapshot takes the text view's current laid-out size, which must be non-zero
                // for createBitmap.
                Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
                text.draw(new Canvas(bitmap));
                ImageView image = new ImageView(getApplicationContext());
                image.setImageBitmap(bitmap);
                // A generated id keeps each text image distinct from other views.
                image.setId(View.generateViewId());
                image.setOnTouchListener(new TextSticker());
                // The listener must have been set before Done is pressed.
                textImageListener.onTextImage(image);
                finish();
            }
        });
    }
}
