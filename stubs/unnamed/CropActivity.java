/*
 * The frame is fixed once in onCreate and nothing lets the user move, resize or zoom it, unlike a
 * crop library's screen, where the user adjusts the crop before saving it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the crop library's crop screen: the picture with a centred frame, as large as fits,
 * at the asked aspect ratio. Done (id android.R.id.button1) writes that part as PNG to the output
 * Uri and returns RESULT_OK.
 */
public class CropActivity extends Activity {
    private Bitmap picture;
    private Rect frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try (InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra(ImageCropper.EXTRA_INPUT))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finish();
            return;
        }
        float ratio = intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_X, 1) / intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_Y, 1);
        int w = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
        int h = Math.min(picture.getHeight(), Math.round(w / ratio));
        int left = (picture.getWidth() - w) / 2, top = (picture.getHeight() - h) / 2;
        frame = new Rect(left, top, left + w, top + h);

        final Paint framePaint = new Paint();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        ImageView view = new ImageView(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                RectF shown = new RectF(frame);
                getImageMatrix().mapRect(shown);
                canvas.drawRect(shown, framePaint);
            }
        };
        view.setImageBitmap(picture);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void saveCrop() {
        Uri output = getIntent().getParcelableExtra(ImageCropper.EXTRA_OUTPUT);
        Bitmap crop = Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height());
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(ImageCropper.EXTRA_OUTPUT, output));
        finish();
    }
}
