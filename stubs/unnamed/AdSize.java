package unnamed;

/** Plain stand-in for the ads library's banner size. */
public class AdSize {
    public static final AdSize g = new AdSize();
}
