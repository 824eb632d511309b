/*
 * Lists the saved picture files in a GridView, one ImageView per file, each decoded at reduced
 * size. onResume refills files from the folder and sorts them before notifying the adapter, which
 * reads files directly for its count and for each view.
 */
package nortetec.mirrorcamera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.NetworkUtil;

/**
 * My Creations: thumbnails of the pictures saved under external storage / NetworkUtil.folderName,
 * newest first. The folder is read each time the screen shows, so a picture saved a moment ago
 * is there however the screen was reached.
 */
public class MyCreationActivity extends Activity {

    static final int THUMB_SIZE = 240;
    /**
     * Empty until the first onResume, so the grid starts with no items.
     */
    File[] files = new File[0];
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        adapter = new BaseAdapter() {
            public int getCount() {
                return files.length;
            }

            public Object getItem(int position) {
                return files[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MyCreationActivity.this);
                // Each cell is a third of the screen width tall, and CENTER_CROP fills it without
                // distortion.
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoded at a power-of-two fraction of its size, near THUMB_SIZE.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This first pass reads only the size, so no pixels are allocated for it.
                BitmapFactory.decodeFile(files[position].getPath(), options);
                // The longest side is divided by THUMB_SIZE: a 4000 x 3000 picture gives 16 and
                // decodes to 250 x 188. A picture 240 pixels or smaller gives 0, which is raised
                // to 1.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / THUMB_SIZE);
                options.inJustDecodeBounds = false;
                view.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath(), options));
                return view;
            }
        };
        ((GridView) findViewById(R.id.gridCreations)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        File[] saved = new File(Environment.getExternalStorageDirectory().toString() + "/" + NetworkUtil.folderName).listFiles();
        // listFiles returns null when the folder doesn't exist or can't be read; the empty array
        // keeps the adapter's count at 0.
        files = saved != null ? saved : new File[0];
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File a, File b) {
                // Comparing b before a puts the latest modification time first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        adapter.notifyDataSetChanged();
    }
}
