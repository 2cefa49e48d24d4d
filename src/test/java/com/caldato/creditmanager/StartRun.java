/*
 * Walks a first launch from the splash screen's agreement dialog through the guide to the main
 * screen, then taps each of five bottom tabs in turn. Each activity is built from the intent its
 * predecessor started, so the steps must run in this order. Every screen passes through screen(),
 * which settles the main looper, prints the texts of its decor view, draws it (with any dialog
 * dimmed on top) into one bitmap, and writes that as a numbered PNG.
 */
package com.caldato.creditmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.caldato.creditmanager.activity.GuideActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (tools/start.sh), not a test: its name keeps it out of surefire's default run.
 * Launches the app as a new user does, against the backend stand-in with its sample data, and for each
 * screen prints the activity and its texts and writes a PNG under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun extends AppTest {

    /**
     * 720 by 1280 px is the 360 by 640 dp of the qualifiers at xhdpi's factor of 2, so the bitmap
     * matches the configured screen.
     */
    private static final int W = 720, H = 1280;
    /**
     * The output folder comes from the "screens" system property, falling back to target/screens.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));
    /**
     * Running count of written screens; screen() bumps it before use, so the first file is
     * 01-splash.png.
     */
    private int n;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl() + " (stubs/server/sample-data.json)");
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog appears only after the looper has run, so this polls for it and
        // fails after 10 s.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        screen(splash, agreement, "splash");
        agreement.findViewById(R.id.tv_yes).performClick();
        // Tapping yes makes the splash start its next activity; if nothing was started, the
        // getComponent call below throws.
        Intent next = started(splash);
        System.out.println("-> agreement accepted, next: " + next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        screen(guide, null, "guide");
        guide.findViewById(R.id.iv_next).performClick();
        next = started(guide);
        System.out.println("-> guide passed, next: " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The order fixes the file numbers: after 01-splash and 02-guide, home is 03 and me is 07.
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_customer, R.id.rb_main_post_order, R.id.rb_main_community, R.id.rb_main_me};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            settle();
            // The tab id's resource name minus its prefix names the file, e.g. rb_main_post_order
            // gives 05-main-post_order.png.
            screen(main, null, "main-" + main.getResources().getResourceEntryName(tab).replace("rb_main_", ""));
            // Drains every intent the tab started, so each tab lists only its own; intents without
            // a component are printed whole.
            for (Intent i = started(main); i != null; i = started(main)) {
                System.out.println("   started: " + (i.getComponent() != null ? i.getComponent().getClassName() : i));
            }
        }
        System.out.println("done: " + n + " screens in " + dir.getPath());
    }

    /** Prints the activity and the texts on screen, and writes the screen (with the dialog on top, if any) as a PNG. */
    private void screen(Activity activity, Dialog dialog, String name) throws Exception {
        settle();
        System.out.println("== " + activity.getClass().getName() + "\n   texts: " + texts(activity.getWindow().getDecorView()));
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY).draw(canvas);
        if (dialog != null) {
            System.out.println("   dialog texts: " + texts(dialog.getWindow().getDecorView()));
            // Half-transparent black (alpha 0x80) dims the activity behind the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // AT_MOST lets the dialog take its own height up to H; a 400 px tall dialog is then
            // shifted down (1280 - 400) / 2 = 440 px, centring it.
            View decor = layout(dialog.getWindow().getDecorView(), View.MeasureSpec.AT_MOST);
            canvas.translate(0, (H - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++n, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    /**
     * Width is always exactly W; the height mode decides whether the view fills H or only wraps
     * its content up to H.
     */
    private static View layout(View view, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(H, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
