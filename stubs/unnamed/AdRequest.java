package unnamed;

/** Plain stand-in for the ads library's request: it asks for nothing. */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
