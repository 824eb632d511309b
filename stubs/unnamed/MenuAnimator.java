package unnamed;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public class MenuAnimator {
    public static MenuAnimator with(android.content.Context context) { return new MenuAnimator(); }
    public MenuAnimator setCount(int count) { return this; }
    public MenuAnimator setStep(int step) { return this; }
    public MenuAnimator setDuration(int duration) { return this; }
    public void playOn(android.view.ViewGroup group) { }
    public static void hide(android.view.ViewGroup group) { }
}
