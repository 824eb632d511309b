package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import nortetec.mirrorcamera.R;

/**
 * Settings and shared values of the app, and its network check.
 */
public class NetworkUtil {

    public static String marketUrl = "market://details?id=nortetec.mirrorcamera";
    public static String adUnitId = "splash-banner";
    public static String bannerAdUnitId = "editor-banner";
    public static String interstitialAdUnitId = "editor-interstitial";
    public static String prefsName = "mirrorcamera";
    /** The remote app list; the stand-in server in stubs/ serves it on this machine. */
    public static String appListUrl = System.getProperty("appListUrl", "http://127.0.0.1:8000/applist.json");
    public static String folderName = "Mirror Camera";
    public static int[] stickerResIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    public static Uri croppedImageUri;
    public static Bitmap savedBitmap;
    public static String savedImagePath;
    public static Uri savedImageUri;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    /** Forgets the last crop before a new pick, so the editor opens only the crop that comes next. */
    public static void prepareImagePick(Activity activity) {
        croppedImageUri = null;
    }

    /** Makes sure the folder that saves go to, and that My Creations lists, exists. */
    public static void prepareCreations(Activity activity) {
        new File(Environment.getExternalStorageDirectory().toString() + "/" + folderName).mkdirs();
    }
}
