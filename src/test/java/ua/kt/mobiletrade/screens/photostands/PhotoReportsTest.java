/*
 * Robolectric tests that drive a client session's photo-report screens from taps to stored
 * reports: the stands list with its barcode scanning, the general-view and facade photo grids, and
 * the upload service with its restore path. setUp starts a session, grants the camera, location
 * and storage permissions, mounts external storage and registers a camera activity so capture
 * intents resolve. Helpers play the user's part by taking the next started activity or service
 * from the Robolectric shadows and answering it, so a screen must have started an intent before
 * the helper that answers it runs. Database state is checked with TestEnv.read and changed through
 * FirebaseDatabase, and each step is followed by TestEnv.settle before the next assertion.
 */
package ua.kt.mobiletrade.screens.photostands;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.navigation.NavDirections;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import ua.kt.mobiletrade.NavPartnerDirections;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.model.bo.Stand;
import ua.kt.mobiletrade.model.navigation.Tab;
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.photostands.photo_tools.Photo;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeActivity;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoGeneralActivity;
import ua.kt.mobiletrade.screens.photostands.stands.PhotoStandsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.kt.mobiletrade.TestEnv.listeners;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class PhotoReportsTest {
    /**
     * Node of the point's registered stands; the tests count its children to see registrations
     * added or removed.
     */
    private static final String STANDS = "clientStands/" + TestEnv.POINT_1;
    private static final String NEW_BARCODE = "2000000000024";
    /**
     * The test data gives this barcode to the registered "Beverage fridge": registering another
     * stand with it is refused, and editing that stand frees it.
     */
    private static final String TAKEN_BARCODE = "2000000000017";

    private ClientsActivity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.startSession();
        // Bounded wait of up to 10 settle rounds for the navigation controller to appear, so a
        // session that never finishes fails on a later assertion instead of hanging.
        for (int i = 0; i < 10 && activity.navController == null; i++) TestEnv.settle();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache: drop the previous test's folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Without this entry Robolectric's package manager knows no camera, so an
        // ACTION_IMAGE_CAPTURE intent would resolve to no activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void scannedStandGetsAPhotoReportThatIsUploadedAndShownInItsGallery() throws Exception {
        PhotoStandsFragment stands = openStands();
        // Three rows: the registered "Beverage fridge" with a barcode, a second unregistered
        // "Beverage fridge" with an empty barcode, and "Snack rack".
        assertEquals(3, rows(stands).getAdapter().getItemCount());
        // a visit to the general-view activity and back: the stands screen owns the tab bar again
        tab(Tab.PHOTO_GENERAL_ACTIVITY).select();
        assertEquals(PhotoGeneralActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the session activity stands in for leaving to the general-view
        // screen and coming back, without building that activity.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        TestEnv.settle();
        assertTrue(tab(Tab.PHOTO_STANDS_FRAGMENT).isSelected());

        // a new (system) stand: tap, agree, scan its new barcode
        row(stands, "Snack rack").performClick();
        // Agreeing in the register dialog makes the screen start the scan intent that scanResult
        // answers.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        scanResult(NEW_BARCODE);
        assertEquals(Boolean.TRUE, read("standsBarcodes/" + NEW_BARCODE));
        // Two registrations now: the earlier fridge plus the new snack rack.
        assertEquals(2, ((Map<?, ?>) read(STANDS)).size());

        // scan it to select it, then photograph it
        stands.getView().findViewById(R.id.fragment_photostands_button_scan_barcode).performClick();
        scanResult(NEW_BARCODE);
        // Expected info text is a double quote, the barcode, a backslash, then the stand name.
        assertEquals("\"" + NEW_BARCODE + "\\Snack rack", text(stands.getView(), R.id.fragment_photostands_text_info));
        stands.getView().findViewById(R.id.fragment_photostands_button_photo).performClick();
        // The file path is read from the view model after the photo click, so the picture is
        // written exactly where the screen expects it.
        File photo = new File(stands.getMViewModel().getStandPhotoFilePath());
        // The written photo is 800 by 600, and the assertions below expect the stored one at 1600
        // by 1200 with the local file gone.
        answerCamera(photo, 800, 600);
        String reportPath = runUpload("/PhotoStand/");

        Map<?, ?> report = (Map<?, ?>) read(reportPath);
        assertEquals(NEW_BARCODE, report.get("barcode"));
        assertEquals("57a00000-0000-4000-a000-000000000002", report.get("id"));
        assertEquals("Snack rack", report.get("standName"));
        assertEquals(TestEnv.POINT_1, report.get("clientId"));
        assertEquals("00000001-0001-0001-0001-000000000001", report.get("managerId"));
        assertEquals("a0170000-0000-4000-a000-000000000001", report.get("unitId"));
        // The report's timeStamp must equal the last segment of its node path.
        assertEquals(reportPath.substring(reportPath.lastIndexOf('/') + 1), report.get("timeStamp"));
        assertTrue(((String) report.get("date")).matches("\\d\\d\\.\\d\\d\\.\\d{4}"));
        assertFalse(report.containsKey("unixTime"));
        // In this environment the download URL's path names a file on disk, so its existence
        // proves the upload stored it.
        File stored = new File(Uri.parse((String) report.get("downloadPhotoUrl")).getPath());
        assertTrue(stored.exists());
        assertFalse(photo.exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored.getPath(), size);
        assertEquals(1600, size.outWidth);
        assertEquals(1200, size.outHeight);

        // the photographed stand opens its gallery with the uploaded photo
        row(stands, "Snack rack").performClick();
        TestEnv.settle();
        // The gallery is the latest dialog; one pager page means one uploaded photo.
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void generalViewAndFacadePhotosAppearInTheirGridsAfterUpload() throws Exception {
        openPartner();
        // Both grids follow the same flow; the final false keeps the screen alive while the camera
        // is in front.
        addGridPhoto(NavPartnerDirections.actionGlobalPhotoGeneralActivity(TestEnv.POINT_1), PhotoGeneralActivity.class, "Shop front", "/GeneralView/", false);
        addGridPhoto(NavPartnerDirections.actionGlobalPhotoFacadeActivity(TestEnv.POINT_1), PhotoFacadeActivity.class, "Sign is clean", "/Facade/", false);
    }

    @Test
    public void photoTakenWhileTheScreenIsRecreatedIsStillUploaded() throws Exception {
        openPartner();
        // Same flow as the grid test, but the activity is recreated before the camera result
        // arrives.
        addGridPhoto(NavPartnerDirections.actionGlobalPhotoGeneralActivity(TestEnv.POINT_1), PhotoGeneralActivity.class, "Shop front", "/GeneralView/", true);
    }

    @Test
    public void standFlagsFollowLaterDirectionAndCountChanges() {
        PhotoStandsFragment stands = openStands();
        // the point's second fridge, not registered yet, is of the manager's direction until it changes
        assertTrue(stand(stands, "Beverage fridge", "").getPrimeDirection());
        // After the manager's direction changes, the fridge's prime flag follows and the snack
        // rack's stays set.
        write("managers/" + TestEnv.MANAGER_UID + "/directionId", "d1000000-0000-4000-a000-000000000002");
        assertFalse(stand(stands, "Beverage fridge", "").getPrimeDirection());
        assertTrue(stand(stands, "Snack rack", "").getPrimeDirection());
        // the point's fridges leave its system list, then come back
        write("clients/" + TestEnv.POINT_1 + "/stands/stand1/standsCount", 0);
        assertTrue(stand(stands, "Beverage fridge", TAKEN_BARCODE).getNeedToDelete());
        write("clients/" + TestEnv.POINT_1 + "/stands/stand1/standsCount", 2);
        assertFalse(stand(stands, "Beverage fridge", TAKEN_BARCODE).getNeedToDelete());
    }

    @Test
    public void photoListenersAndObserversAreReleased() {
        PhotoStandsFragment stands = openStands();
        row(stands, "Beverage fridge").performClick();
        TestEnv.settle();
        // Listener count after the first open; opening the same gallery again must leave it
        // unchanged, or each open would add a listener.
        long listening = listeners("clientStandsReports");
        row(stands, "Beverage fridge").performClick();
        TestEnv.settle();
        assertEquals(listening, listeners("clientStandsReports"));
        // another tab takes the screen's view, and its observers go with it
        tab(Tab.LIST_REPAIR_FRAGMENT).select();
        TestEnv.settle();
        assertFalse(stands.getMViewModel().getPhotosLiveData().hasObservers());
    }

    @Test
    public void barcodesAreRefusedWhenTakenAndFreedOnEditAndDelete() {
        PhotoStandsFragment stands = openStands();
        row(stands, "Snack rack").performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Registering with the already-taken barcode shows the check error and adds no
        // registration, so the count stays 1.
        scanResult(TAKEN_BARCODE);
        assertEquals(app.getString(R.string.fragment_photostand_error_check_barcode), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Map<?, ?>) read(STANDS)).size());

        stands.getView().findViewById(R.id.fragment_photostands_button_scan_barcode).performClick();
        // A barcode matching no registered stand, scanned to select, shows the scan error.
        scanResult("2999999999999");
        assertEquals(app.getString(R.string.fragment_photostand_error_scan_barcode), ShadowToast.getTextOfLatestToast());

        // edit the registered stand's barcode: the old one is freed, the new one taken
        row(stands, "Beverage fridge").performLongClick();
        // In the long-click dialog the neutral button edits the barcode and the positive one
        // deletes the stand.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        scanResult(NEW_BARCODE);
        assertNull(read("standsBarcodes/" + TAKEN_BARCODE));
        assertEquals(Boolean.TRUE, read("standsBarcodes/" + NEW_BARCODE));
        Map<?, ?> registered = (Map<?, ?>) read(STANDS);
        assertEquals(1, registered.size());
        assertEquals(NEW_BARCODE, ((Map<?, ?>) registered.values().iterator().next()).get("barcode"));

        // delete it: the registration and the barcode go
        row(stands, "Beverage fridge").performLongClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        TestEnv.settle();
        assertNull(read(STANDS));
        assertNull(read("standsBarcodes/" + NEW_BARCODE));
    }

    @Test
    public void unfinishedUploadIsRestoredWhenTheServiceRestarts() throws Exception {
        // The session is expected to have queued a service start marked restoreService;
        // nextService discards other started services on the way.
        Intent restore = nextService(true);
        assertNotNull(restore);
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_restore.jpg");
        String ref = "clientFacadeReports/" + TestEnv.POINT_1 + "/1797500000000";
        Intent upload = new Intent(app, UploadService.class).putExtra("localFilePath", photo.getPath())
                .putExtra("databaseReference", ref).putExtra("photoReportType",
                        ua.kt.mobiletrade.model.bo.PhotoReportType.Facade);
        // the file is not there yet: the upload fails, the task stays queued and the idle service stops
        UploadService service = Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1).get();
        TestEnv.await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(read(ref + "/downloadPhotoUrl"));
        // The failed task stays as the only entry in the UPLOAD_TASKS preferences, which the
        // restore reads.
        assertEquals(1, app.getSharedPreferences("UPLOAD_TASKS", 0).getAll().size());

        // the restore uploads the same file again (through the same service, which no longer holds it as running)
        writeJpeg(photo, 200, 100);
        // Same service instance with startId 2; the file now exists, so the queued task can finish
        // and the preferences empty.
        service.onStartCommand(restore, 0, 2);
        waitFor(ref + "/downloadPhotoUrl");
        // Expected URL path: images, the manager's uid, the report type, then the local file name.
        assertTrue(((String) read(ref + "/downloadPhotoUrl")).contains("/images/" + TestEnv.MANAGER_UID + "/Facade/JPEG_restore.jpg"));
        assertFalse(photo.exists());
        assertTrue(app.getSharedPreferences("UPLOAD_TASKS", 0).getAll().isEmpty());
    }

    /**
     * Navigates to a grid screen, builds it from the intent the navigation started, checks the one
     * seeded photo, adds a commented photo through the fab dialog and camera, optionally recreates
     * the screen, then runs the upload and expects a second grid item.
     */
    private void addGridPhoto(NavDirections action, Class<? extends Activity> cls, String seeded, String type, boolean recreate) throws Exception {
        activity.navController.navigate(action);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started).setup();
        Activity screen = controller.get();
        TestEnv.settle();
        GridView grid = screen.findViewById(R.id.photo_facade_grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(seeded, ((Photo) grid.getAdapter().getItem(0)).getComments());

        screen.findViewById(R.id.fab).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.report_dialog_comments)).setText("New " + type);
        comment.findViewById(R.id.report_dialog_add_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the output Uri; the test rebuilds the file from that Uri's last
        // segment inside the screen's Pictures folder.
        File photo = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writeJpeg(photo, 600, 800);
        // the system may recreate the screen while the camera is in front
        if (recreate) {
            // recreate returns a new instance, so the grid is looked up again and the result goes
            // to the new screen.
            screen = controller.recreate().get();
            grid = screen.findViewById(R.id.photo_facade_grid);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestEnv.settle();
        String path = runUpload(type);

        Map<?, ?> record = (Map<?, ?>) read(path);
        assertEquals(TestEnv.POINT_1, record.get("clientId"));
        assertEquals("Test Manager", record.get("managerName"));
        // The record stores confirm as the string "null", not a missing value.
        assertEquals("null", record.get("confirm"));
        assertEquals(2, grid.getAdapter().getCount());
        Photo added = (Photo) grid.getAdapter().getItem(1);
        assertEquals("New " + type, added.getComments());
        assertTrue(new File(Uri.parse(added.getDownloadPhotoUrl()).getPath()).exists());
        assertFalse(photo.exists());
    }

    /** Runs the started upload service and waits for its report node to get the download URL; returns the node path. */
    private String runUpload(String type) {
        TestEnv.settle();
        // false skips restore starts and takes the first ordinary upload intent.
        Intent upload = nextService(false);
        assertNotNull(upload);
        String ref = upload.getStringExtra("databaseReference");
        // A fresh service instance for each upload, started with startId 1.
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        waitFor(ref + "/downloadPhotoUrl");
        String url = (String) read(ref + "/downloadPhotoUrl");
        // The failure message carries the node path and URL for diagnosis.
        assertTrue(ref + " " + url, url.contains(type));
        return ref;
    }

    /**
     * Drains the shadow's started-service queue: intents that don't match are consumed and lost,
     * and null comes back once the queue is empty.
     */
    private Intent nextService(boolean restore) {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getBooleanExtra("restoreService", false) == restore) return i;
        return null;
    }

    /**
     * Matches name and barcode together because two stands share the name "Beverage fridge".
     */
    private static Stand stand(PhotoStandsFragment stands, String name, String barcode) {
        for (Stand stand : stands.getMViewModel().getStands().getValue())
            if (stand.getStandName().equals(name) && stand.getBarcode().equals(barcode)) return stand;
        throw new AssertionError("no stand " + name);
    }

    private static void write(String path, Object value) {
        // setValue is not awaited; the settle that follows gives listeners their chance before
        // assertions.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        TestEnv.settle();
    }

    private static void waitFor(String path) {
        // Up to 10 settle rounds, treating an empty string like null; it returns quietly on
        // timeout and the caller's assertion then fails.
        for (int i = 0; i < 10 && (read(path) == null || "".equals(read(path))); i++) TestEnv.settle();
    }

    /** Opens the point, then its stands tab; the stands screen then owns the tab bar with its tab selected. */
    private PhotoStandsFragment openStands() {
        openPartner();
        tab(Tab.PHOTO_STANDS_FRAGMENT).select();
        TestEnv.settle();
        // The stands screen is the nav host's current child, found in its child manager under the
        // host's id.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_partner);
        return (PhotoStandsFragment) host.getChildFragmentManager().findFragmentById(host.getId());
    }

    /** Opens the point's screens as a tap on its row in the partner list does. */
    private void openPartner() {
        TestEnv.openPoint(activity, TestEnv.POINT_1);
    }

    private TabLayout.Tab tab(Tab which) {
        TabLayout tabs = activity.getTabLayout();
        // Tabs carry their Tab value as the tag, compared by identity.
        for (int i = 0; i < tabs.getTabCount(); i++) if (tabs.getTabAt(i).getTag() == which) return tabs.getTabAt(i);
        throw new AssertionError("no tab " + which);
    }

    private static RecyclerView rows(PhotoStandsFragment stands) {
        RecyclerView rows = stands.getView().findViewById(R.id.fragment_photostands_recycler);
        // Measuring and laying out on a 1080 by 1920 area creates view holders for every row;
        // without it findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static View row(PhotoStandsFragment stands, String name) {
        RecyclerView rows = rows(stands);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View item = rows.findViewHolderForAdapterPosition(i).itemView;
            // For "Beverage fridge" only the row showing a barcode, the registered one, matches;
            // other names match on the name alone.
            if (text(item, R.id.fragment_photostands_item_text_stand_name).equals(name)
                    && (name.equals("Beverage fridge") ? !text(item, R.id.fragment_photostands_item_text_barcode).isEmpty() : true))
                return item;
        }
        throw new AssertionError("no row " + name);
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the scan intent the screen started with the decoded text, as the zxing scanner returns it. */
    private void scanResult(String barcode) {
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The screen must have started the zxing scan action; the result carries the text under
        // "SCAN_RESULT".
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcode));
        TestEnv.settle();
    }

    /** Writes the camera's picture into the file the screen chose and answers the camera intent. */
    private void answerCamera(File photo, int width, int height) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writeJpeg(photo, width, height);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestEnv.settle();
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        // Creates missing folders first; the picture is a blank bitmap saved as JPEG at quality
        // 90, which keeps the given width and height.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String text(View root, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
