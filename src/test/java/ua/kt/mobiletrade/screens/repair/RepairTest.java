/*
 * Robolectric tests of the repair requests kept per partner point under clientRequests. They cover
 * the request list tab, the form that sends a new request with a date and a message, the read-only
 * view of an existing request with its status and comment, and the list and toast shown for a
 * point with none. They also check that leaving screens mid-setup raises no exception and that
 * viewing requests leaves no extra listeners behind. openList reaches a point's list as a user
 * would: back to the partner list, a tap on the named row, then the repair tab. requests and
 * newRequest read the stored data for the first point, which begins with two requests.
 */
package ua.kt.mobiletrade.screens.repair;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ua.kt.mobiletrade.NavPartnerDirections;
import ua.kt.mobiletrade.model.navigation.Tab;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ua.kt.mobiletrade.TestEnv.current;
import static ua.kt.mobiletrade.TestEnv.listeners;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * Names as shown in the partner rows: point 1 has two requests, point 3 one rejected request,
     * and point 2 none.
     */
    private static final String POINT_1_NAME = "Corner Shop No. 1";
    private static final String POINT_2_NAME = "Market Stall 7";
    private static final String POINT_3_NAME = "Mini-market Sunrise";

    private ClientsActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.startSession();
        // The session check (ERP download) runs before the partner list is set up: wait for its rows, bounded.
        for (int i = 0; i < 30 && !partnersShown(); i++)
            TestEnv.settle();
    }

    private boolean partnersShown() {
        // False until the nav host fragment and its current destination both exist, so the view
        // lookup below cannot hit null.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_partner) == null || current(activity) == null) return false;
        RecyclerView partners = current(activity).getView().findViewById(R.id.f_partners_recycler);
        return partners.getAdapter() != null && partners.getAdapter().getItemCount() > 0;
    }

    @Test
    public void createdRequestAppearsInTheListAndOpensReadOnly() {
        ListRepairFragment list = openList(POINT_1_NAME);
        // The two requests stored for the first point.
        assertEquals(2, recycler(list).getAdapter().getItemCount());

        list.getView().findViewById(R.id.fragment_list_repair_fab).performClick();
        TestEnv.settle();
        RepairRequestFragment form = (RepairRequestFragment) current(activity);
        Calendar wanted = Calendar.getInstance();
        wanted.add(Calendar.DAY_OF_MONTH, 30);
        pickDate(form, wanted);
        // The form shows the picked date as dd.MM.yyyy.
        String shown = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(wanted.getTime());
        assertEquals(shown, text(form, R.id.fragment_repair_request_date));
        ((EditText) form.getView().findViewById(R.id.fragment_repair_request_message)).setText("Lamp is out");
        form.getView().findViewById(R.id.fragment_repair_request_send).performClick();
        TestEnv.settle();
        assertEquals(activity.getString(R.string.fragment_repair_request_was_sended), ShadowToast.getTextOfLatestToast());

        Map<?, ?> written = newRequest();
        assertEquals("Test Manager", written.get("managerName"));
        assertEquals("Lamp is out", written.get("message"));
        // requestDate is stored beginning with the picked day as yyyyMMdd; what follows is not
        // checked.
        assertTrue(((String) written.get("requestDate")).startsWith(new SimpleDateFormat("yyyyMMdd", Locale.US).format(wanted.getTime())));

        // Sending returns to the list, otherwise this cast fails; the new request is expected as
        // the last row.
        list = (ListRepairFragment) current(activity);
        RecyclerView rows = recycler(list);
        assertEquals(3, rows.getAdapter().getItemCount());
        int last = rows.getAdapter().getItemCount() - 1;
        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        TestEnv.settle();

        RepairRequestFragment view = (RepairRequestFragment) current(activity);
        assertEquals("Lamp is out", text(view, R.id.fragment_repair_request_message));
        assertEquals(shown, text(view, R.id.fragment_repair_request_date));
        assertEquals(activity.getString(R.string.fragment_repair_request_status_wait), text(view, R.id.fragment_repair_request_status));
        // A stored request opens read-only: the message cannot take focus and the send button is
        // gone.
        assertFalse(view.getView().findViewById(R.id.fragment_repair_request_message).isFocusable());
        assertEquals(View.GONE, view.getView().findViewById(R.id.fragment_repair_request_send).getVisibility());
    }

    @Test
    public void sendIsRefusedWithoutDateOrMessage() {
        openList(POINT_1_NAME).getView().findViewById(R.id.fragment_list_repair_fab).performClick();
        TestEnv.settle();
        RepairRequestFragment form = (RepairRequestFragment) current(activity);
        View send = form.getView().findViewById(R.id.fragment_repair_request_send);

        ((EditText) form.getView().findViewById(R.id.fragment_repair_request_message)).setText("Lamp is out");
        // Without a date the send is refused with the date error even though a message is present,
        // so the date is checked first.
        send.performClick();
        assertEquals(activity.getString(R.string.fragment_repair_request_date_error), ShadowToast.getTextOfLatestToast());

        Calendar wanted = Calendar.getInstance();
        wanted.add(Calendar.DAY_OF_MONTH, 30);
        pickDate(form, wanted);
        ((EditText) form.getView().findViewById(R.id.fragment_repair_request_message)).setText("");
        // With a date but an empty message, the message error is shown instead.
        send.performClick();
        TestEnv.settle();
        assertEquals(activity.getString(R.string.fragment_repair_request_message_error), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof RepairRequestFragment);
        // Both refused sends leave the form open and write nothing, so only the two stored
        // requests remain.
        assertEquals(2, countRequests());
    }

    @Test
    public void statusesCommentAndEmptyListAreShown() {
        ListRepairFragment list = openList(POINT_1_NAME);
        RecyclerView rows = recycler(list);
        String accepted = activity.getString(R.string.fragment_repair_request_status_accepted);
        String waiting = activity.getString(R.string.fragment_repair_request_status_wait);
        assertEquals(accepted, rowStatus(rows, 0));
        assertEquals(waiting, rowStatus(rows, 1));
        // The first stored request's date, shown as dd.MM.yyyy in its row.
        assertEquals("14.12.2026", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_repair_list_date)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestEnv.settle();
        RepairRequestFragment view = (RepairRequestFragment) current(activity);
        assertEquals(accepted, text(view, R.id.fragment_repair_request_status));
        // The comment is shown through a string resource that takes the stored text as its
        // argument.
        assertEquals(activity.getString(R.string.fragment_repair_request_comment, "Technician visits on Wednesday"),
                text(view, R.id.fragment_repair_request_comment));

        assertEquals(activity.getString(R.string.fragment_repair_request_status_rejected), rowStatus(recycler(openList(POINT_3_NAME)), 0));

        openList(POINT_2_NAME);
        // A point without requests shows the empty-list toast and an empty adapter.
        assertEquals(activity.getString(R.string.fragment_repair_download_list_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, recycler((ListRepairFragment) current(activity)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileThePointIsSetDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        // The handler is set on the test thread only, catching what is thrown there while the
        // fragments are torn down.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        openList(POINT_1_NAME).getView().findViewById(R.id.fragment_list_repair_fab).performClick();
        // the form, then the list it returns to, are left before their coroutines have set the point
        pending().executePendingTransactions();
        activity.onBackPressed();
        activity.getNavController().navigate(NavPartnerDirections.actionGlobalPartnerPointInfoFragment(TestEnv.POINT_1));
        pending().executePendingTransactions();
        TestEnv.settle();
        // Comparing against an empty list makes a failure print the collected exceptions.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void listAndRequestListenersAreReleased() {
        RecyclerView rows = recycler(openList(POINT_1_NAME));
        // Listener count on clientRequests while only the list is shown; TestEnv.listeners reports
        // it.
        long listening = listeners("clientRequests");
        // Two rounds of opening the first request and going back, so a listener left behind by
        // each view would show as growth.
        for (int i = 0; i < 2; i++) {
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            TestEnv.settle();
            activity.onBackPressed();
            TestEnv.settle();
            rows = recycler((ListRepairFragment) current(activity));
        }
        // the list listens as before, each viewed request not at all
        assertEquals(listening, listeners("clientRequests"));
    }

    private android.support.v4.app.FragmentManager pending() {
        // The nav host's child FragmentManager, whose queued transactions
        // executePendingTransactions runs at once.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_partner).getChildFragmentManager();
    }

    /** As a user: back to the partner list, tap the point's row, then the repair tab. */
    private ListRepairFragment openList(String pointName) {
        // Backs out of any card or form until the partner list is current again.
        while (!(current(activity) instanceof PartnerPointsFragment)) {
            activity.onBackPressed();
            TestEnv.settle();
        }
        // Laid out first so that view holders exist for every partner row.
        RecyclerView partners = layout(current(activity).getView().findViewById(R.id.f_partners_recycler));
        for (int i = 0; i < partners.getAdapter().getItemCount(); i++) {
            View row = partners.findViewHolderForAdapterPosition(i).itemView;
            // Every row with a matching name is clicked; the names here are distinct, so one point
            // opens.
            if (pointName.equals(((TextView) row.findViewById(R.id.fragment_clients_list_item_text_name)).getText().toString()))
                row.performClick();
        }
        // TestEnv.awaitCard waits for the point's card, whose tab layout is needed below.
        TestEnv.awaitCard(activity);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (tabs.getTabAt(i).getTag() == Tab.LIST_REPAIR_FRAGMENT) tabs.getTabAt(i).select();
        TestEnv.settle();
        return (ListRepairFragment) current(activity);
    }

    private static RecyclerView recycler(ListRepairFragment list) {
        return layout(list.getView().findViewById(R.id.fragment_list_repair_recycler));
    }

    private static RecyclerView layout(RecyclerView rows) {
        rows.measure(0, 0);
        // A phone-sized frame, tall enough to bind every row these tests use.
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String rowStatus(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fragment_repair_list_status)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void pickDate(RepairRequestFragment form, Calendar date) {
        form.getView().findViewById(R.id.fragment_repair_request_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    private static DataSnapshot requests() {
        return TestEnv.snapshot("clientRequests/" + TestEnv.POINT_1);
    }

    private static long countRequests() {
        return requests().getChildrenCount();
    }

    private static Map<?, ?> newRequest() {
        for (DataSnapshot child : requests().getChildren())
            if (!child.getKey().equals("1797238800000") && !child.getKey().equals("1797332400000")) return (Map<?, ?>) child.getValue();
        // No other child means the send wrote nothing.
        throw new AssertionError("no new request written");
    }
}
