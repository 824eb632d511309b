package unnamed;

/** Plain stand-in for the ads library's request under its other name. */
public class AdRequests extends AdRequest {

    public static class Builder {
        public AdRequests build() { return new AdRequests(); }
    }
}
