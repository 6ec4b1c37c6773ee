package ua.kt.mobiletrade;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Seed;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** Signs the user in to the Firebase Auth stand-in with a custom token, as the auth server issues it. */
    public static void signIn(String uid) {
        FirebaseAuth.getInstance().signInWithCustomToken(AuthServer.token(uid, null));
        settle();
    }

    /** The session start as a signed-in manager: ClientsActivity after its checks and the ERP download, showing the partner list. */
    public static ClientsActivity startSession() throws Exception {
        reset();
        signIn(MANAGER_UID);
        ClientsActivity activity = Robolectric.buildActivity(ClientsActivity.class).setup().get();
        // the session checks and the ERP download run before the partner list (activity_main) shows
        await(() -> activity.findViewById(R.id.activity_nav_view) != null);
        settle();
        return activity;
    }

    /** The database stand-in's value listeners on paths under prefix. */
    public static long listeners(String prefix) {
        List<?> all = ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "registrations");
        return all.stream().filter(r -> ReflectionHelpers.<String>getField(ReflectionHelpers.getField(r, "query"), "path").startsWith(prefix)).count();
    }

    /** Runs the main looper every 100 ms until done holds, for at most 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Whether the app has asked ActivityManager to clear its data. */
    public static boolean dataCleared() {
        return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .isApplicationUserDataCleared();
    }

    /**
     * The device's part of ActivityManager.clearApplicationUserData, which Robolectric only records: when the app has
     * asked for it, its activities end with the process and its data is deleted (files, databases, preferences, and the
     * Firebase Auth session, which the SDK keeps in the app's data). Returns whether the app had asked.
     */
    public static boolean endClearedApp(Activity... activities) {
        if (!dataCleared()) return false;
        for (Activity activity : activities) activity.finish();
        File[] data = RuntimeEnvironment.getApplication().getDataDir().listFiles();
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

    /** The screen the activity's nav host shows, or null before it has one. */
    public static Fragment current(ClientsActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_partner);
        return host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.nav_host_partner);
    }

    /** The Firebase data at path, read once through the database stand-in's listener. */
    public static DataSnapshot snapshot(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        settle();
        return got[0];
    }

    public static Object read(String path) {
        return snapshot(path).getValue();
    }

    /** The message text of an alert dialog. */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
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
}
