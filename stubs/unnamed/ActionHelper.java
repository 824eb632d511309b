package unnamed;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public class ActionHelper {
    public interface Callback { void onAction(); }
    public static ActionHelper attach(android.app.Activity activity, android.view.View view) { return new ActionHelper(); }
    public ActionHelper setColor(int color) { return this; }
    public void setCallback(Callback callback) { callback.onAction(); }
}
