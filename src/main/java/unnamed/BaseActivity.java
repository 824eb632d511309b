package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's screens: the subclass gives its layout and whether it shows a title bar.
 */
public abstract class BaseActivity extends Activity {

    protected abstract boolean useActionBar();

    protected abstract int getLayoutResource();

    protected abstract int getToolbarId();

    protected abstract int[] getMenuIds();

    public abstract void myClickHandler(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!useActionBar()) requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }
}
