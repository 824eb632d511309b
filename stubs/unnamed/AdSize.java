package unnamed;

/** Plain stand-in for the ads library's banner size, in dp. */
public class AdSize {
    public static final AdSize g = new AdSize(320, 50);

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
