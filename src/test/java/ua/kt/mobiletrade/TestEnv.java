package ua.kt.mobiletrade;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.Seed;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import standin.AuthServer;
import standin.ErpServer;
import ua.kt.mobiletrade.model.navigation.Tab;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragmentDirections;

import static org.robolectric.Shadows.shadowOf;

/** Shared test set-up: the stand-in servers, the seed data, the signed-in manager, and running the main looper. */
public final class TestEnv {
    public static final String MANAGER_UID = "uidManager0001";
    public static final String MANAGER_EMAIL = "manager@company.example";
    public static final String POINT_1 = "c1000000-0000-4000-a000-000000000001";

    private static AuthServer auth;
    private static ErpServer erp;

    private TestEnv() {
    }

    /** Starts the stand-in servers once, points the app at them, and puts the Firebase data back to the seed, signed out. */
    public static void reset() throws Exception {
        if (auth == null) {
            auth = AuthServer.start(0);
            erp = ErpServer.start(0);
        }
        System.setProperty("auth.api.url", auth.url());
        System.setProperty("trade.api.url", erp.url());
        FirebaseAuth.getInstance().signOut();
        Seed.reset();
    }

    /** Signs the user in to the Firebase Auth stand-in with a custom token, as the auth server would issue it. */
    public static void signIn(String uid) {
        String header = encode("{\"alg\":\"none\"}");
        String payload = encode("{\"uid\":\"" + uid + "\"}");
        FirebaseAuth.getInstance().signInWithCustomToken(header + "." + payload + ".");
        settle();
    }

    /** The session start as a signed-in manager: ClientsActivity after its checks and the ERP download, showing the partner list. */
    public static ClientsActivity startSession() throws Exception {
        reset();
        signIn(MANAGER_UID);
        ClientsActivity activity = Robolectric.buildActivity(ClientsActivity.class).setup().get();
        // the session checks and the ERP download run before the partner list (activity_main) shows
        for (int i = 0; i < 300 && activity.findViewById(R.id.activity_nav_view) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        settle();
        return activity;
    }

    /**
     * The device's part of ActivityManager.clearApplicationUserData, which Robolectric only records: when the app has
     * asked for it, its activities end with the process and its data is deleted (files, databases, preferences, and the
     * Firebase Auth session, which the SDK keeps in the app's data). Returns whether the app had asked.
     */
    public static boolean endClearedApp(Activity... activities) {
        Context context = RuntimeEnvironment.getApplication();
        if (!shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared()) return false;
        for (Activity activity : activities) activity.finish();
        File[] data = context.getDataDir().listFiles();
        if (data != null) for (File file : data) delete(file);
        FirebaseAuth.getInstance().signOut();
        return true;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /**
     * Opens a point's card from the partner list, as a tap on its row does, and waits until the card has set up the tab
     * bar (it checks the point off the main thread first; a destination opened before that is replaced by the card's tab).
     */
    public static void openPoint(ClientsActivity activity, String pointId) {
        activity.getNavController().navigate(PartnerPointsFragmentDirections.actionClientsListFragmentToNavPartner(pointId));
        awaitCard(activity);
    }

    /** Waits until the point card's tab bar shows, its tab selected. */
    public static void awaitCard(ClientsActivity activity) {
        for (int i = 0; i < 30 && !cardTabSelected(activity.getTabLayout()); i++) settle();
        settle();
    }

    private static boolean cardTabSelected(TabLayout tabs) {
        int at = tabs == null ? -1 : tabs.getSelectedTabPosition();
        return at >= 0 && tabs.getTabAt(at).getTag() == Tab.PARTNER_POINT_INFO_FRAGMENT;
    }

    /** Runs the main looper while background work (coroutines, HTTP calls, uploads) posts back to it. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
