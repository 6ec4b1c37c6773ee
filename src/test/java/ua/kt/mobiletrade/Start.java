package ua.kt.mobiletrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.AuthServer;
import standin.ErpServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (README): not a test. Starts the stand-in servers, then the real App and the manifest's
 * launcher activity under Robolectric, follows the activities it opens, writes target/screen.png and prints the
 * visible texts. With -Dstart.user and -Dstart.password the sign-in screen is filled in and sent; with -Dstart.logout=true
 * as well, the drawer's logout is then chosen and confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        AuthServer auth = AuthServer.start(0);
        ErpServer erp = ErpServer.start(0);
        System.setProperty("auth.api.url", auth.url());
        System.setProperty("trade.api.url", erp.url());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = follow(launch);
        String user = System.getProperty("start.user");
        if (user != null && activity.findViewById(R.id.activity_signin_edit_username) != null) {
            ((TextView) activity.findViewById(R.id.activity_signin_edit_username)).setText(user);
            ((TextView) activity.findViewById(R.id.activity_signin_edit_pass)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.activity_signin_button_signIn).performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = follow(next);
        }
        if (Boolean.getBoolean("start.logout") && activity.findViewById(R.id.activity_nav_view) != null) {
            ((NavigationView) activity.findViewById(R.id.activity_nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.logout_dialog_delete).performClick();
            settle();
            // the device ends the app and deletes its data; the launcher then starts it again
            if (TestEnv.endClearedApp(activity)) activity = follow(launch);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        auth.stop();
        erp.stop();
    }

    /** Starts the activity the intent names and follows each activity it opens in turn. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        return activity;
    }

    /** Runs the main looper while the app's background work (coroutines, HTTP calls) posts back to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
