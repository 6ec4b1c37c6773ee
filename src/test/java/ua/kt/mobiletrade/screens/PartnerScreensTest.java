package ua.kt.mobiletrade.screens;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ua.kt.mobiletrade.BuildConfig;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint;
import ua.kt.mobiletrade.model.bo.entities.Route;
import ua.kt.mobiletrade.model.bo.primitive.Uid;
import ua.kt.mobiletrade.model.navigation.Tab;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoFragment;
import ua.kt.mobiletrade.screens.repair.ListRepairFragment;
import ua.kt.mobiletrade.screens.route.RouteFragment;
import ua.kt.mobiletrade.tools.ui.DatePickerFragment;
import ua.kt.mobiletrade.tools.ui.TimePickerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.kt.mobiletrade.TestEnv.current;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class PartnerScreensTest {
    private static final String POINT_3 = "c1000000-0000-4000-a000-000000000003";
    /**
     * A point with no address; the ERP test inserts it into Room so that the lists show its empty
     * address parts.
     */
    private static final String NO_ADDRESS_POINT = "c3000000-0000-4000-a000-000000000006";
    private static final String AGREEMENT_1 = "a9000000-0000-4000-a000-000000000001";

    /**
     * Replaced by startAndWait in setUp and again in the ERP test, so the helpers act on the
     * latest session's activity.
     */
    private ClientsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh session: the servers are reused, the Firebase data is
        // reset to the seed and the manager is signed in.
        activity = startAndWait();
    }

    /** The session start, waiting (bounded) until the partner list has shown its first list. */
    private ClientsActivity startAndWait() throws Exception {
        activity = TestEnv.startSession();
        // Settles up to 30 times and stops early once the nav host shows PartnerPointsFragment
        // with its recycler visible. If that never happens, the loop ends quietly and the test's
        // own asserts fail.
        for (int i = 0; i < 30 && !(current(activity) instanceof PartnerPointsFragment && activity.findViewById(R.id.f_partners_recycler).getVisibility() == View.VISIBLE); i++) {
            TestEnv.settle();
        }
        return activity;
    }

    @Test
    public void partnerListShowsActivePointsSearchesCallsAndOpensPoint() {
        assertTrue(current(activity) instanceof PartnerPointsFragment);
        // names joins each row's text in adapter order, so this checks the row count and the order
        // as well as the names.
        assertEquals("[Corner Shop No. 1, Market Stall 7, Mini-market Sunrise]", names(R.id.f_partners_recycler, R.id.fragment_clients_list_item_text_name));

        // Upper-case input still matches the two names that contain the word, so the search
        // ignores case.
        search("MARKET");
        assertEquals("[Market Stall 7, Mini-market Sunrise]", names(R.id.f_partners_recycler, R.id.fragment_clients_list_item_text_name));
        // A phrase that matches nothing leaves an empty adapter, which names shows as [].
        search("no such point");
        assertEquals("[]", names(R.id.f_partners_recycler, R.id.fragment_clients_list_item_text_name));
        // Narrows the list to a single row, so row 0 below is the point that the last assert
        // identifies as POINT_3.
        search("sunrise");

        row(R.id.f_partners_recycler, 0).findViewById(R.id.fragment_clients_list_item_button_call).performClick();
        // The call button starts an ACTION_DIAL intent, and Robolectric records it as the next
        // started activity instead of running it.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+380441110003", dial.getDataString());

        // A tap on the row body, not on the call button, navigates to the point card and passes
        // the point's id as its argument.
        row(R.id.f_partners_recycler, 0).findViewById(R.id.fragment_clients_list_item).performClick();
        TestEnv.settle();
        assertTrue(current(activity) instanceof PartnerPointInfoFragment);
        assertEquals(POINT_3, current(activity).getArguments().getString("partnerPointId"));
    }

    @Test
    public void routeForPickedDateEmptyDayAndOpenPoint() {
        activity.getNavController().navigate(R.id.routeFragment);
        TestEnv.settle();
        assertTrue(current(activity) instanceof RouteFragment);

        // The month is zero-based as in DatePicker, so 11 appears as 12 in the button text.
        pickDate(2026, 11, 14);
        assertEquals("14.12.2026", ((TextView) activity.findViewById(R.id.f_route_button_select_date)).getText().toString());
        // Each route row's text holds the name, address and phone on separate lines; the picked
        // day has two planned points.
        assertEquals("[Corner Shop No. 1\nKhreshchatyk St, 12, Kyiv\n+380441110001, Mini-market Sunrise\nPeremohy Ave, 40, Kyiv\n+380441110003]",
                names(R.id.f_route_recycler, R.id.clients_plan_item_text));

        // A day with no route shows the empty label and hides the recycler, instead of showing an
        // empty list.
        pickDate(2026, 11, 19);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f_route_empty_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.f_route_recycler).getVisibility());

        pickDate(2026, 11, 14);
        // a tap while refreshed rows wait for layout has no position and opens nothing
        View pending = row(R.id.f_route_recycler, 1);
        ((RecyclerView) activity.findViewById(R.id.f_route_recycler)).getAdapter().notifyDataSetChanged();
        // The held view was bound before notifyDataSetChanged, so its click finds no adapter
        // position and the route screen stays.
        pending.performClick();
        assertTrue(current(activity) instanceof RouteFragment);
        // A row fetched after a fresh layout has a position again, and row 1 opens the second
        // planned point's card.
        row(R.id.f_route_recycler, 1).performClick();
        TestEnv.settle();
        assertTrue(current(activity) instanceof PartnerPointInfoFragment);
        assertEquals(POINT_3, current(activity).getArguments().getString("partnerPointId"));
    }

    @Test
    public void routeDateWestOfUtcShowsAndReopensThePickedDay() {
        // The default zone is JVM-wide, so it is saved here and put back in finally to keep it
        // from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        // Five hours behind UTC, a local midnight and the UTC midnight of the same day fall on
        // different dates. Both the button text and the reopened picker must therefore keep the
        // day that was picked.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        try {
            activity.getNavController().navigate(R.id.routeFragment);
            TestEnv.settle();
            pickDate(2026, 11, 14);
            assertEquals("14.12.2026", text(R.id.f_route_button_select_date));
            activity.findViewById(R.id.f_route_button_select_date).performClick();
            // Reopening the picker must preselect the picked day, not a day shifted by the zone
            // offset.
            assertEquals(14, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getDayOfMonth());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** After a rotation or process restore the system rebuilds a shown picker from its class alone, without a listener. */
    @Test
    public void pickersRebuiltWithoutListenerAreRemovedNotShown() {
        // Fragment.instantiate builds the picker from its class name alone, as the system does
        // when it restores one, so no listener is set. Settling lets the show transaction run
        // before the check.
        for (Class<?> picker : Arrays.asList(DatePickerFragment.class, TimePickerFragment.class)) {
            ((DialogFragment) Fragment.instantiate(activity, picker.getName())).show(activity.getFragmentManager(), "picker");
            TestEnv.settle();
            // A picker without a listener removes itself, so nothing is left under the tag.
            assertNull(activity.getFragmentManager().findFragmentByTag("picker"));
        }
    }

    @Test
    public void pointCardShowsPointAndAgreementsMakeAndRemoveCarts() {
        // Waits until the card's tab is selected, so the card has finished its off-thread check
        // before the fields are read.
        openPoint(TestEnv.POINT_1);
        assertEquals("Corner Shop No. 1", text(R.id.f_partnerpointinfo_point_name_textView));
        assertEquals("+380441110001", text(R.id.f_partnerpointinfo_phone_textView));
        assertEquals("Khreshchatyk St, 12, Kyiv", text(R.id.f_partnerpointinfo_address_textView));

        // Cart nodes sit under the manager id, then the point id, then the agreement id.
        String cart = "carts/" + TestEnv.MANAGER_UID + "/" + TestEnv.POINT_1 + "/" + AGREEMENT_1;
        // Choosing the first agreement in the dialog and confirming creates its cart node, which
        // holds the agreement id.
        toggleAgreement(0);
        assertEquals(AGREEMENT_1, read(cart + "/agreementId"));

        // Choosing the same agreement again removes the whole cart node, so reading it gives null.
        toggleAgreement(0);
        assertNull(read(cart));
    }

    @Test
    public void tabBarShowsPartnerTabsNavigatesWithPointAndBack() {
        openPoint(TestEnv.POINT_1);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The tab bar shows exactly the view model's navigation points, in order; with the ERP
        // flag off, these leave out the cart tab.
        assertEquals(navigationPoints(), tabTags(tabs));
        assertFalse(tabTags(tabs).contains(Tab.CART_FRAGMENT));
        assertEquals(Tab.PARTNER_POINT_INFO_FRAGMENT, tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());

        // Selecting the repair tab navigates with the open point's id, which the new screen's
        // arguments confirm.
        tabs.getTabAt(tabTags(tabs).indexOf(Tab.LIST_REPAIR_FRAGMENT)).select();
        TestEnv.settle();
        assertTrue(current(activity) instanceof ListRepairFragment);
        assertEquals(TestEnv.POINT_1, current(activity).getArguments().getString("partnerPointId"));
        assertEquals(Tab.LIST_REPAIR_FRAGMENT, tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());

        // The first back press returns to the card and reselects its tab. The second leaves the
        // point for the list and hides the tab bar.
        activity.onBackPressed();
        TestEnv.settle();
        assertTrue(current(activity) instanceof PartnerPointInfoFragment);
        assertEquals(Tab.PARTNER_POINT_INFO_FRAGMENT, tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());

        activity.onBackPressed();
        TestEnv.settle();
        assertTrue(current(activity) instanceof PartnerPointsFragment);
        assertEquals(View.GONE, tabs.getVisibility());
    }

    @Test
    public void erpBuildReadsRoomWithTaTabForFirebase() throws Exception {
        // Screens are rebuilt after the flag is set, because startAndWait begins a fresh session;
        // finally clears the flag again for later tests.
        setErpFlag(true);
        try {
            activity = startAndWait();
            KtDb db = activity.getDb();
            // Room rejects main-thread queries, so the inserts run on a joined thread and are
            // finished before navigation starts.
            inBackground(() -> {
                db.mainDao().insertPartnerPoint(new PartnerPoint(uid(NO_ADDRESS_POINT), "Roadside Stall", uid("ad000000-0000-4000-a000-000000000099"),
                        Uid.Companion.getEmpty(), "+380441110006", "PP-00006", Uid.Companion.getEmpty(), "Kyiv"));
                // the ERP download stored Monday's route (points 1 and 3); the point without an address joins it
                db.mainDao().insertAllRoutes(Arrays.asList(route("60070000-0000-4000-a000-000000000092", NO_ADDRESS_POINT, 1)));
            });
            // Going to the route screen and back rebuilds the partner list, so it loads again and
            // includes the inserted point.
            activity.getNavController().navigate(R.id.routeFragment);
            activity.getNavController().navigate(R.id.clientsListFragment);
            TestEnv.settle();

            // With the flag on, the list gets a source tab bar. Tab 0 lists the ERP points from
            // Room with their address parts, and tab 1 lists the Firebase points.
            TabLayout source = activity.findViewById(R.id.f_partners_tab_layout);
            assertEquals(View.VISIBLE, source.getVisibility());
            String erpList = names(R.id.f_partners_recycler, R.id.fragment_clients_list_item_text_address);
            // Empty address fields still get their separators, which is why pieces such as ", , "
            // appear.
            assertEquals("[, Kyiv, Khreshchatyk St, 12, , Kyiv, Sahaidachnoho St, 7, , Kyiv, Peremohy Ave, 40, , Kyiv, Vokzalna Sq, 2, , , , ]", erpList);
            // Row 3 is a point that appears only in the ERP data, not in the Firebase list.
            assertEquals("Kiosk Station Square", ((TextView) row(R.id.f_partners_recycler, 3).findViewById(R.id.fragment_clients_list_item_text_name)).getText().toString());
            source.getTabAt(1).select();
            TestEnv.settle();
            assertEquals("[Corner Shop No. 1, Market Stall 7, Mini-market Sunrise]", names(R.id.f_partners_recycler, R.id.fragment_clients_list_item_text_name));

            activity.getNavController().navigate(R.id.routeFragment);
            TestEnv.settle();
            pickDate(2026, 11, 14);
            // The route for the picked day now includes the inserted point, shown with its empty
            // address parts.
            assertEquals("[Corner Shop No. 1\n, Kyiv, Khreshchatyk St, 12\n+380441110001, Mini-market Sunrise\n, Kyiv, Peremohy Ave, 40\n+380441110003, Roadside Stall\n, , , \n+380441110006]",
                    names(R.id.f_route_recycler, R.id.clients_plan_item_text));
            ((TabLayout) activity.findViewById(R.id.f_route_tab_layout)).getTabAt(1).select();
            TestEnv.settle();
            // Route tab 1 keeps only the two Firebase points, each with its address in the
            // Firebase format.
            assertEquals(2, recyclerCount(R.id.f_route_recycler));
            assertTrue(names(R.id.f_route_recycler, R.id.clients_plan_item_text).contains("Peremohy Ave, 40, Kyiv"));

            // A point opened from the route with the flag on gets the cart tab among its
            // navigation points.
            row(R.id.f_route_recycler, 0).performClick();
            TestEnv.settle();
            assertTrue(tabTags(activity.findViewById(R.id.tab_layout)).contains(Tab.CART_FRAGMENT));
            assertEquals(navigationPoints(), tabTags(activity.findViewById(R.id.tab_layout)));
        } finally {
            // The flag is static and shared by every test in the JVM, so it is turned off even
            // when an assert fails.
            setErpFlag(false);
        }
    }

    // ---- helpers

    private List<Tab> navigationPoints() {
        // ViewModelProviders.of returns the BaseViewModel the activity already holds, so the
        // expected tabs come from the app's own list.
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(BaseViewModel.class).getNavigationPoints();
    }

    private static List<Object> tabTags(TabLayout tabs) {
        List<Object> tags = new ArrayList<>();
        // Tags are collected in tab order, so comparing them with a list checks both membership
        // and order.
        for (int i = 0; i < tabs.getTabCount(); i++) tags.add(tabs.getTabAt(i).getTag());
        return tags;
    }

    private int recyclerCount(int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static Uid uid(String id) {
        return Uid.Companion.fromString(id);
    }

    private static Route route(String id, String pointId, int dayOfWeek) {
        return new Route("", "09:00", "", uid(id), uid(pointId), "", Uid.Companion.getEmpty(), "10:00", dayOfWeek);
    }

    /** Room refuses the main thread. */
    private static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join blocks the test thread until the work ends, so its writes are done before the next
        // step.
        thread.join();
    }

    /** The build flag the ERP branches switch on (a static final Boolean, set here as the ERP build would). */
    private static void setErpFlag(boolean on) throws Exception {
        Field flag = BuildConfig.class.getField("IS_ERP_PARTNER_NEED_TO_SHOW");
        // Field.set cannot write a static final field, so Unsafe writes straight into the field's
        // static storage at its offset.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, flag);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, flag);
        // The field holds a Boolean object rather than a compile-time constant, so readers load it
        // at run time and see the value stored here.
        unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, Boolean.valueOf(on));
    }

    private void openPoint(String pointId) {
        TestEnv.openPoint(activity, pointId);
    }

    private void search(String phrase) {
        ((EditText) activity.findViewById(R.id.f_partners_edit_search)).setText(phrase);
        // Settling lets the text watcher's filtering finish before the rows are read.
        TestEnv.settle();
    }

    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.f_route_button_select_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date on the dialog itself and then presses its positive button, so the screen's
        // own date listener runs.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    private void toggleAgreement(int index) {
        activity.findViewById(R.id.f_partnerpointinfo_edit_agreements_ActionButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Measuring and laying out the list creates its item views, which clickOnItem needs before
        // it can click one.
        dialog.getListView().measure(0, 0);
        dialog.getListView().layout(0, 0, 1000, 1000);
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    private View row(int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Lays the recycler out 4000 px tall so that every row the tests read gets bound; a
        // position outside the laid-out rows gives null and fails.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String names(int recyclerId, int textId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        StringBuilder out = new StringBuilder("[");
        // Each row goes through row, which measures and lays the recycler out again before its
        // text is read.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.append(i > 0 ? ", " : "").append(((TextView) row(recyclerId, i).findViewById(textId)).getText());
        }
        return out.append("]").toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
