package unnamed;

// TODO Start: pick a photo, crop it, open it in the editor
public class FileUtil {
    public static String getPath(android.content.Context context, android.net.Uri uri) { return null; }
}
