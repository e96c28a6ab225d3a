package com.fenrivik.NtcNcellServiceRemover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen of the app under Robolectric, the app's host here:
 * {@code mvn -q test -Dtest=Starter -Dactivity=<class> [-Dextras=KEY=value;KEY=value]}.
 * Writes target/screen.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Starter {

    @Test
    public void start() throws Exception {
        server.StubServer.start();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        TwoSims.install();
        String name = System.getProperty("activity", "");
        // A property left as an unresolved ${...} counts as unset, and RedirectActivity is used
        // instead.
        if (name.isEmpty() || name.startsWith("${")) name = "com.fenrivik.NtcNcellServiceRemover.RedirectActivity";
        Class<?> found;
        try {
            found = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A short name is looked up in the app package, so "RedirectActivity" works as well as
            // the full name.
            found = Class.forName("com.fenrivik.NtcNcellServiceRemover." + name);
        }
        Class<? extends Activity> type = found.asSubclass(Activity.class);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        String extras = System.getProperty("extras", "");
        if (!extras.startsWith("${")) {
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                // A pair without '=' is skipped. Only the first '=' splits, so a value may itself
                // contain '='.
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                // Up to nine digits always fit an int (999999999 < 2147483647). Longer numbers
                // stay strings, and leading zeros are dropped: "0123" becomes 123.
                if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Intent next = null;
        // This allows up to 40 × 50 ms = 2 s for the first screen to start another, as the
        // launcher starts the dashboard.
        for (int i = 0; i < 40 && next == null; i++) {
            settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Only one hop is followed. The second screen then gets 40 steps = 2 s to load.
        if (next != null && next.getComponent() != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle(40);
        }
        View root = activity.getWindow().getDecorView();
        // Exact 1080 × 1920 specs make the layout match the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screen.png");
        printTexts(root);
    }

    /** Runs the main looper for steps of 50 ms while the server answers and images load. */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs any work posted during the last sleep.
        shadowOf(getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
