package unnamed;

/**
 * Plain stand-in for the ads library's sizes under their other name: the same banner size.
 */
public class AdSizes {
    public static final AdSize BANNER = AdSize.g;
}
