package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the ads library's request: it only holds the test devices it was given.
 */
public class AdRequest {
    final List<String> testDevices = new ArrayList<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
