/*
 * Contract for hit destinations: each reports a URI and sends one Hit per call.
 */
package unnamed;

import android.net.Uri;

public interface Transport {
    Uri getUri();

    void send(Hit hit);
}
