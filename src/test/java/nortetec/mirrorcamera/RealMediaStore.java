/*
 * Replaces the shadow of MediaStore.Images.Media.getBitmap with a call into the framework method's
 * own body. A Uri saved by the tests is then really opened through the resolver and decoded.
 */
package nortetec.mirrorcamera;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Gives MediaStore.Images.Media.getBitmap its framework body back: the host's shadow never reads the Uri. */
@Implements(MediaStore.Images.Media.class)
public class RealMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // Direct bypasses the shadow and runs the framework code; a plain call to getBitmap here
        // would come back into this method.
        return reflector(Framework.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface Framework {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}
