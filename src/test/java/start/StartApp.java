package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.BackendRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README "Start"): mvn -q -B test -Dtest=StartApp
 * Starts the backend stand-in, lets Robolectric create the Application named in the manifest, starts
 * the manifest's launcher activity through its lifecycle (create, start, resume, visible), prints
 * the texts the screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screen.device(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        Screen.settle();

        System.out.println("application: " + context.getClass().getName());
        System.out.println("launcher:    " + launcherClass.getName());
        System.out.println("screen texts:");
        for (String text : Screen.visibleTexts(activity)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        File png = Screen.screenshot(activity, new File("target/start-screen.png"));
        System.out.println("screenshot:  " + png.getPath());
    }
}
