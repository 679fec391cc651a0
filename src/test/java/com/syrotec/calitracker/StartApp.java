/*
 * Launches the launcher activity and follows up to five screen changes it starts. It then prints
 * the simple name of the final screen and the text of every visible TextView beneath its decor
 * view, and tries to save that view as a PNG. Printing walks the view tree depth first, and the
 * picture is best effort and never fails the test.
 */
package com.syrotec.calitracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syrotec.calitracker.View.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: launches MainActivity (the launcher) in Robolectric, follows the screens it
 *  opens, and prints the one it lands on with its visible texts. Run alone: -Dtest=StartApp. */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pass idles the main looper so the current screen can start its next one, then takes
        // that intent and builds the named activity from it. A pass that finds no started intent
        // ends the walk, and the cap of five stops two screens that start each other from looping
        // forever.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The screenshotDir system property picks the folder; target/screenshots is used when it
        // is unset.
        File png = new File(System.getProperty("screenshotDir", "target/screenshots"), "start.png");
        try {
            // Bitmap.createBitmap rejects a zero width or height, so a size of 0 is raised to 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png + " (blank unless run with -Drobolectric.graphicsMode=NATIVE, which works on x86_64 only)");
        } catch (Throwable e) {
            System.out.println("No picture: native graphics do not work here (" + e + ")");
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so text inside a
        // GONE or INVISIBLE group is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
