/*
 * Robolectric tests of how ClientsActivity starts a session: the redirect to sign-in, wrong and
 * right passwords, one ERP download into Room per deadline, the update dialog when that download
 * fails, the order of the auth, version and manager checks, the no-network toast, and logout from
 * the drawer. Every test begins from TestEnv.reset and builds real activities. The private start
 * helper builds ClientsActivity and waits until the session check has produced an outcome: the nav
 * view, a new dialog, cleared data or a finishing activity. Only then do the assertions run.
 * column reads Room through the activity's open helper and joins the first column of every row
 * with a pipe, so a whole result set compares as one string.
 */
package ua.kt.mobiletrade.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import ua.kt.mobiletrade.App;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.tools.DateUtil;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.signIn.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.kt.mobiletrade.TestEnv.await;
import static ua.kt.mobiletrade.TestEnv.dataCleared;
import static ua.kt.mobiletrade.TestEnv.message;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * TestEnv.reset runs before every test. The tests below change the signed-in user, remote
     * values and system properties, so each one relies on this call and not on the order the tests
     * run in.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
    }

    @Test
    public void unsignedUserSignsInAndReachesThePartnerList() throws Exception {
        // No user is signed in here, so the first ClientsActivity is expected to start
        // SignInActivity. The ACT_TYPE extra names the calling screen, and after a good sign-in
        // ClientsActivity is started again.
        ClientsActivity start = Robolectric.buildActivity(ClientsActivity.class).setup().get();
        TestEnv.settle();
        Intent toSignIn = shadowOf(start).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSignIn.getComponent().getClassName());
        assertEquals(ClientsActivity.class.getCanonicalName(), toSignIn.getStringExtra(SignInActivity.ACT_TYPE));

        // The sign-in screen is built from the very intent the first activity fired, so it
        // receives the same ACT_TYPE extra.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        // A wrong password must only show the invalid-password toast. The next send reuses this
        // same activity, which shows that no screen change happened.
        send(signIn, "manager", "wrong");
        assertEquals(signIn.getString(R.string.error_invalid_password), ShadowToast.getTextOfLatestToast());

        send(signIn, "manager", "manager123");
        Intent toClients = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ClientsActivity.class.getName(), toClients.getComponent().getClassName());

        // start(Intent) waits for the session check. The drawer header then shows the manager's
        // display name, which proves the manager record was read after sign-in.
        ClientsActivity clients = start(toClients);
        NavigationView drawer = clients.findViewById(R.id.activity_nav_view);
        assertNotNull(drawer);
        assertEquals("Test Manager", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nav_header_username)).getText().toString());
    }

    @Test
    public void sessionStartWithStaleSyncFillsRoomFromErpOncePerDeadline() throws Exception {
        // local time about 04:00, before today's 09:00 deadline
        TimeZone zone = TimeZone.getDefault();
        // The offset is chosen so that local time is 04 plus the current UTC minutes. For example,
        // at 13:20 UTC the offset is 4 - 13 = -9. %+03d formats it as GMT-09:00, so local time is
        // 04:20.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 4 - utcHour)));
        try {
            // The default time zone is global to the JVM. It is restored in finally even when an
            // assertion throws, so later tests do not run on a shifted clock.
            startsOncePerDeadline();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The first start after sign-in must fill Room from the ERP: four partner points, checked in
     * name order, and fixed row counts per table. It must then record a syncDate at or after the
     * deadline.
     */
    private static void startsOncePerDeadline() throws Exception {
        TestEnv.signIn(TestEnv.MANAGER_UID);
        ClientsActivity first = start();
        assertEquals("Corner Shop No. 1|Kiosk Station Square|Market Stall 7|Mini-market Sunrise",
                column(first, "SELECT name FROM partner_points ORDER BY name"));
        // A single query builds one pipe-joined row of counts in this order: agreements, products,
        // prices, recommended_orders, recommended_products. A change in any table shows in one
        // comparison.
        assertEquals("4|5|5|2|5", column(first, "SELECT (SELECT COUNT(*) FROM agreements) || '|' || (SELECT COUNT(*) FROM products)"
                + " || '|' || (SELECT COUNT(*) FROM prices) || '|' || (SELECT COUNT(*) FROM recommended_orders)"
                + " || '|' || (SELECT COUNT(*) FROM recommended_products)"));
        // The sync date node is keyed by the manager uid and by the DEVICE_ID kept in DEVICE_PREF,
        // so each device has its own sync date.
        String syncDate = "syncTradeModule/" + TestEnv.MANAGER_UID + "/"
                + first.getSharedPreferences("DEVICE_PREF", Context.MODE_PRIVATE).getString("DEVICE_ID", "") + "/syncDate";
        long deadline = new DateUtil().getDeadlineTimestampUpdateDb();
        // The value is cast to Number and read with longValue, so the comparison works whichever
        // numeric type Firebase returns.
        assertTrue(((Number) read(syncDate)).longValue() >= deadline);

        // a second start after a sync past the deadline downloads nothing
        clearRoom(first);
        // Room was emptied just before this start. An empty partner_points table afterwards can
        // therefore only mean that no download ran, while the nav view shows the session still
        // opened normally.
        ClientsActivity second = start();
        assertNotNull(second.findViewById(R.id.activity_nav_view));
        assertEquals("", column(second, "SELECT name FROM partner_points"));
    }

    @Test
    public void failingErpGivesUpdateDbDialogWhoseButtonRetries() throws Exception {
        TestEnv.signIn(TestEnv.MANAGER_UID);
        // The ERP base URL property gets an extra path segment before start. The download made
        // during this start then goes to a different path, and the test expects it to fail.
        System.setProperty("trade.api.url", System.getProperty("trade.api.url") + "missing/");
        ClientsActivity activity = start();
        // With the download failed, the latest dialog is the update-localdb prompt and the nav
        // view was never shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.a_dialog_update_localdb_text), message(dialog));
        assertNull(activity.findViewById(R.id.activity_nav_view));
        // a failing download keeps what the last sync stored
        activity.getDb().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO categories VALUES ('c1', 'Drinks')");
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The retry runs asynchronously, so await polls until a different dialog is the latest.
        // Because the URL still fails, that new dialog is the same prompt again.
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.a_dialog_update_localdb_text), message(ShadowDialog.getLatestDialog()));
        // The categories row inserted before the retry is still there, so the failed retry left
        // the existing table untouched.
        assertEquals("Drinks", column(activity, "SELECT name FROM categories"));
    }

    @Test
    public void sessionChecksRunAuthThenVersionThenManager() throws Exception {
        // no manager record: the waiting dialog, no ERP download
        TestEnv.signIn("uidNewcomer0002");
        // uidNewcomer0002 has no manager record. This start stops at the null-manager dialog, and
        // partner_points stays at zero rows.
        ClientsActivity activity = start();
        assertEquals(activity.getString(R.string.activity_base_dialog_null_manager_text), message(ShadowDialog.getLatestDialog()));
        assertEquals("0", column(activity, "SELECT COUNT(*) FROM partner_points"));

        // a newer store version is checked before the manager record
        FirebaseDatabase.getInstance().getReference("bdVersion/version").setValue(63);
        // With bdVersion/version set to 63, the same newcomer now gets the update dialog instead
        // of the null-manager one, so the version check runs first. With needLogout unset,
        // dataCleared stays false.
        activity = start();
        assertEquals(activity.getString(R.string.activity_base_dialog_update_text), message(ShadowDialog.getLatestDialog()));
        assertFalse(dataCleared());

        // ... and with needLogout it logs out
        FirebaseDatabase.getInstance().getReference("bdVersion/needLogout").setValue(true);
        // needLogout set to true turns the version prompt into a logout. Here start's wait ends on
        // dataCleared, not on a dialog.
        start();
        assertTrue(dataCleared());
    }

    @Test
    public void noNetworkGivesConnectionNotAvailable() {
        // The activity is built without an intent, so it has no ACT_TYPE extra. The connectivity
        // shadow reports no active network before the click, so sign-in is refused with a toast
        // and no activity starts.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf((ConnectivityManager) signIn.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(signIn, "manager", "manager123");
        assertEquals("Connection not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void logoutFromDrawerAsksThenLogsOut() throws Exception {
        TestEnv.signIn(TestEnv.MANAGER_UID);
        ClientsActivity activity = start();
        // graph holds the application component from before logout, so the final check can show
        // that logout replaced it.
        App app = (App) activity.getApplication();
        Object graph = app.getApplicationComponent();
        assertTrue(FirebaseDb.INSTANCE.getSyncDbHelper().isSynced());
        NavigationView drawer = activity.findViewById(R.id.activity_nav_view);
        // performIdentifierAction fires the drawer's logout item as a tap would. It only opens the
        // confirmation dialog; nothing is cleared yet.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(dataCleared());

        // The dialog's delete button closes the dialog, clears the data and leaves the sync helper
        // unsynced.
        ask.findViewById(R.id.logout_dialog_delete).performClick();
        assertFalse(ask.isShowing());
        assertTrue(dataCleared());
        assertFalse(FirebaseDb.INSTANCE.getSyncDbHelper().isSynced());
        // a later change to the client list syncs no client nodes again
        int synced = FirebaseDb.INSTANCE.getSyncDbHelper().getReferences().size();
        // The reference count is taken before this remote change to a client node and compared
        // after settle. An unchanged count shows that no client-node references were added after
        // logout.
        FirebaseDatabase.getInstance().getReference("managerClients/" + TestEnv.MANAGER_UID + "/" + TestEnv.POINT_1 + "/clientName").setValue("Corner Shop");
        TestEnv.settle();
        assertEquals(synced, FirebaseDb.INSTANCE.getSyncDbHelper().getReferences().size());
        // A fresh component graph is expected after logout, so holding on to the old object would
        // fail assertNotSame.
        assertNotSame(graph, app.getApplicationComponent());

        // the device ends the app and deletes its data; started again, it opens sign-in
        assertTrue(TestEnv.endClearedApp(activity));
        ClientsActivity next = start();
        assertEquals(SignInActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    private static ClientsActivity start() throws InterruptedException {
        return start(null);
    }

    /** Starts ClientsActivity and runs the looper until its session check ends: nav view, a new dialog, or cleared data. */
    private static ClientsActivity start(Intent intent) throws InterruptedException {
        // The latest dialog is remembered before the activity is built, so the wait can tell a new
        // dialog from one left by an earlier start in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        ClientsActivity activity = Robolectric.buildActivity(ClientsActivity.class, intent).setup().get();
        // isFinishing is a fourth exit beside the three in the comment above, so a start that
        // closes the activity also ends the polling.
        await(() -> activity.findViewById(R.id.activity_nav_view) != null || ShadowDialog.getLatestDialog() != before || dataCleared() || activity.isFinishing());
        // One more settle lets work queued after the deciding event run before callers assert.
        TestEnv.settle();
        return activity;
    }

    /** The first column of every row, joined with "|". */
    private static String column(ClientsActivity activity, String sql) {
        StringBuilder out = new StringBuilder();
        // try-with-resources closes the cursor. getString(0) of each row is appended with a pipe
        // before every row except the first, so rows A and B give "A|B" and no rows give an empty
        // string.
        try (Cursor c = activity.getDb().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) out.append(out.length() > 0 ? "|" : "").append(c.getString(0));
        }
        return out.toString();
    }

    private static void clearRoom(ClientsActivity activity) throws InterruptedException {
        // Room rejects clearAllTables on the main thread, so it runs on a separate thread. join
        // waits for it to finish before the next start reads the tables.
        Thread t = new Thread(() -> activity.getDb().clearAllTables());
        t.start();
        t.join();
    }

    /**
     * Fills both fields and taps sign-in, then settles, so the toast or the next started activity
     * is in place when the caller checks it.
     */
    private static void send(SignInActivity activity, String user, String password) {
        ((TextView) activity.findViewById(R.id.activity_signin_edit_username)).setText(user);
        ((TextView) activity.findViewById(R.id.activity_signin_edit_pass)).setText(password);
        activity.findViewById(R.id.activity_signin_button_signIn).performClick();
        TestEnv.settle();
    }
}
