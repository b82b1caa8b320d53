package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, in Robolectric: SplashActivity from an intent (the system
 * property "tipo", set by ./run, becomes its "tipo" extra), then each activity the app itself
 * starts. Prints each screen's class and texts and writes a PNG of it to target/screens/.
 * Not a test: ./run runs it alone, and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    /**
     * Upper bound of real time per screen; each round of the wait sleeps 50 ms, so this allows at
     * most about 160 rounds.
     */
    private static final long SCREEN_WAIT_MS = 8000;

    @Test
    public void run() throws Exception {
        // Done before the first activity is built, so the proxy is already in place for anything
        // SplashActivity does during setup.
        StandInServers.useAsProxy(StandInServers.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SplashActivity.class);
        // An absent or empty property adds no extra at all, rather than an empty one.
        String tipo = System.getProperty("tipo", "");
        if (!tipo.isEmpty()) {
            intent.putExtra("tipo", tipo);
        }
        File screens = new File("target/screens");
        // The folder is created before listFiles, so the listing below is of an existing folder
        // and earlier pictures are removed; the folder then holds only this run's screens.
        screens.mkdirs();
        for (File old : screens.listFiles()) {
            old.delete();
        }
        // n only numbers the PNG files; the loop ends when waitForNextActivity returns null or at
        // the break below.
        for (int n = 1; intent != null; n++) {
            // A start with no component names no class in the app, so it cannot be built as an
            // activity here and the walk stops.
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent.getAction() + " " + intent.getData());
                break;
            }
            // asSubclass throws if the named class is not an Activity, which ends the run with an
            // exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The wait comes before printing, so the texts and picture show the screen after its
            // looper and background work have run, not just after setup.
            intent = waitForNextActivity(app);
            System.out.println("== " + type.getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // For example, the third screen, a MainActivity, becomes 03-MainActivity.png.
            File png = new File(screens, String.format("%02d-%s.png", n, type.getSimpleName()));
            writePng(root, png);
            System.out.println("   picture: " + png.getPath());
        }
    }

    /** Lets the app run (main looper and its background work) until it starts an activity, or a while. */
    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + SCREEN_WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 50 ms so posted and delayed tasks run; the real
            // sleep below gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Takes the oldest recorded start off the shadow's queue, so each started activity is
            // returned once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Null tells the caller's loop that this screen was the last.
        return null;
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank fields print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Uses the decor view's laid-out size; createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
