/*
 * Launches the activity the package manager reports as the package's launcher and checks it
 * inflated the layout holding the menu button. It then lets the AsyncTasks from the launch finish
 * and prints the menu labels.
 */
package nortetec.mirrorcamera;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher that the manifest names, as the README's start command does, and waits for its list fetch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsWithItsLayout() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("nortetec.mirrorcamera");
        // The cast to Splash below succeeds only when the launcher is Splash.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.bmb));
        // No reset runs in this test, so nothing collects tasks into TestHelper.tasks; finishTasks
        // waits behind them on AsyncTask's serial executor, then idles for their results.
        TestHelper.finishTasks();
        System.out.println("Started " + launcher.getSimpleName() + ", menu: " + TestHelper.labels((Splash) activity));
    }
}
