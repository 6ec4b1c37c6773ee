/*
 * Robolectric tests of the orders screens built around one seeded order under partnerPointOrders:
 * the list with its search and filters, the detail with its bottom-sheet actions, and the edit
 * screen with its draft under editOrders. Each helper builds on the one before it. session starts
 * the app and waits for the partner list. openList opens the point card and then the orders list,
 * and openDetail taps the first row. openEdit goes on through the sheet's edit entry until the
 * edit layout is visible. Remote changes are written straight to the Firebase tree with setValue
 * and followed by TestEnv.settle before assertions. The helpers wait in bounded loops of settle
 * calls, not in a single fixed pause.
 */
package ua.kt.mobiletrade.screens.orders;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import ua.kt.mobiletrade.NavPartnerDirections;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentFragment;
import ua.kt.mobiletrade.screens.orders.edit.EditOrderFragment;
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.kt.mobiletrade.TestEnv.current;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Path of the seeded order. Several tests change its status, its delete node or its authUid.
     */
    private static final String ORDER = "partnerPointOrders/-LTmOOOOOOOOOOOOOOO1";
    /**
     * The edit draft of the same order, kept under the manager's uid with the same order key.
     */
    private static final String DRAFT = "editOrders/" + TestEnv.MANAGER_UID + "/-LTmOOOOOOOOOOOOOOO1";
    /**
     * A second point, at which the seeded order is not listed.
     */
    private static final String POINT_2 = "c1000000-0000-4000-a000-000000000002";

    @Test
    public void listShowsTheSeededOrderAndSearchesByNumber() throws Exception {
        ClientsActivity a = session();
        RecyclerView list = openList(a, NavPartnerDirections.actionGlobalOrdersListFragment(TestEnv.POINT_1));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        // Number, date and total are formatted through string resources, so the expected text is
        // built with the same format strings.
        assertEquals(a.getString(R.string.fragment_orders_list_name, "ORD-000001", "2026-12-15"), text(row, R.id.fragment_orders_list_item_text_name));
        assertEquals(a.getString(R.string.fragment_orders_list_total_sum, "181.25"), text(row, R.id.fragment_orders_list_item_text_total_price));

        EditText search = current(a).getView().findViewById(R.id.fragment_orders_list_edit_search);
        // The search filters as soon as the text is set, without a settle. ORD-9 matches nothing,
        // and lower-case ord-000001 still finds the order, so the match ignores case.
        search.setText("ORD-9");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("ord-000001");
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the filtered row opens the detail screen for that order.
        row(list, 0).findViewById(R.id.fragment_orders_list_item).performClick();
        TestEnv.settle();
        assertTrue(current(a) instanceof DetailOrderFragment);
    }

    @Test
    public void detailShowsTheOrderAndCancelWritesTheCancelRequest() throws Exception {
        ClientsActivity a = openDetail(true);
        View v = current(a).getView();
        // The detail shows the same 181.25 total and two order lines. The cancel-request label
        // stays GONE while the order has no delete node.
        assertEquals(a.getString(R.string.fragment_detail_order_price_sum, "181.25"), text(v, R.id.fragment_detail_order_price_sum));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.fragment_detail_order_recycler)).getAdapter().getItemCount());
        assertEquals(View.GONE, v.findViewById(R.id.fragment_detail_order_header_text_delete).getVisibility());

        // The cancel entry asks for confirmation. Its positive button writes Wait to
        // delete/status, and the header switches to the waiting-for-cancel text.
        sheet(v, R.id.fragment_detail_order_bottom_sheet_cancellation_text);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
        assertEquals("Wait", read(ORDER + "/delete/status"));
        assertEquals(a.getString(R.string.order_delete_wait), text(v, R.id.fragment_detail_order_header_text_delete));

        // repeat: a new waiting order with the same lines, without the cancel request; back to the list
        sheet(v, R.id.fragment_detail_order_bottom_sheet_repeat_text);
        // Repeat returns to the list, which now holds the seeded order and the copy. The copy is
        // found as the order whose number is empty.
        assertTrue(current(a) instanceof OrdersListFragment);
        assertEquals(2, ((RecyclerView) current(a).getView().findViewById(R.id.fragment_orders_list_recycler)).getAdapter().getItemCount());
        Map<?, ?> repeated = null;
        for (Object o : ((Map<?, ?>) read("partnerPointOrders")).values())
            if ("".equals(((Map<?, ?>) o).get("number"))) repeated = (Map<?, ?>) o;
        // The copy starts as Wait, has no delete node even though the original has one, and keeps
        // both lines.
        assertEquals("Wait", repeated.get("status"));
        assertNull(repeated.get("delete"));
        assertEquals(2, ((Map<?, ?>) repeated.get("orderProducts")).size());
    }

    @Test
    public void editChangesACountAddsAProductAndSaves() throws Exception {
        ClientsActivity a = openEdit();
        RecyclerView lines = current(a).getView().findViewById(R.id.fragment_edit_order_recycler);
        // The count of the first line is set to 6 and committed with the done action, as the
        // keyboard would.
        EditText count = row(lines, 0).findViewById(R.id.fragment_edit_order_product_count);
        count.setText("6");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestEnv.settle();

        // Add product opens SimpleAssortmentFragment. The juice row is found by name and not by
        // position.
        current(a).getView().findViewById(R.id.fragment_edit_order_button_add_product).performClick();
        TestEnv.settle();
        assertTrue(current(a) instanceof SimpleAssortmentFragment);
        RecyclerView products = current(a).getView().findViewById(R.id.f_simple_assortment_recycler);
        View juice = null;
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            if ("Orange juice 1 l".equals(text(row(products, i), R.id.f_simple_assortment_product_name))) juice = row(products, i);
        }
        // After the tap, the latest dialog is dismissed and back returns to the edit screen with
        // the juice added.
        juice.performClick();
        TestEnv.settle();
        ShadowDialog.getLatestDialog().dismiss();
        a.onBackPressed();
        TestEnv.settle();

        assertTrue(current(a) instanceof EditOrderFragment);
        current(a).getView().findViewById(R.id.fragment_edit_order_button_save).performClick();
        // Save returns to the detail. waitFor allows up to 20 settles for that.
        waitFor(a, DetailOrderFragment.class);
        Map<?, ?> saved = (Map<?, ?>) read(ORDER + "/orderProducts");
        // Three lines remain: the two seeded ones plus the juice. The total grows from 181.25 to
        // 260.25, an increase of 79.
        assertEquals(3, saved.size());
        assertEquals(6L, ((Number) ((Map<?, ?>) saved.get("e1000000-0000-4000-a000-000000000001")).get("count")).longValue());
        assertEquals(260.25, ((Number) read(ORDER + "/totalSum")).doubleValue(), 0.001);
        // A successful save removes the draft.
        assertNull(read(DRAFT));
    }

    @Test
    public void listFiltersByViewTypeAndPoint() throws Exception {
        ClientsActivity a = session();
        // POINT_2 has no orders, so the list is empty and the empty-orders toast appears.
        assertEquals(0, openList(a, NavPartnerDirections.actionGlobalOrdersListFragment(POINT_2)).getAdapter().getItemCount());
        assertEquals(a.getString(R.string.fragment_orders_list_error_empty_orders), ShadowToast.getTextOfLatestToast());
        // viewType 0: all of the manager's orders, whatever the point
        assertEquals(1, openList(a, NavPartnerDirections.actionGlobalOrdersListFragment(POINT_2).setViewType(0)).getAdapter().getItemCount());
        // another manager's order is not listed
        FirebaseDatabase.getInstance().getReference(ORDER + "/authUid").setValue("uidOther");
        TestEnv.settle();
        assertEquals(0, ((RecyclerView) current(a).getView().findViewById(R.id.fragment_orders_list_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aDeliveryOrderIsLabelledDeliveryInTheListAndTheDetail() throws Exception {
        ClientsActivity a = session();
        // The status is set before the list opens, so both the list row and the detail header read
        // Delivery.
        FirebaseDatabase.getInstance().getReference(ORDER + "/status").setValue("Delivery");
        View row = row(openList(a, NavPartnerDirections.actionGlobalOrdersListFragment(TestEnv.POINT_1)), 0);
        assertEquals(a.getString(R.string.order_status_delivery), text(row, R.id.fragment_orders_list_item_text_status));
        row.findViewById(R.id.fragment_orders_list_item).performClick();
        waitFor(a, DetailOrderFragment.class);
        TestEnv.settle();
        assertEquals(a.getString(R.string.order_status_delivery), text(current(a).getView(), R.id.fragment_detail_order_header_text_status));
    }

    @Test
    public void editIsOfferedOnlyForAWaitingOrderWithoutCancelRequest() throws Exception {
        // Editing is refused with the error dialog for a reserved order and for a waiting order
        // with a cancel request. It is allowed only once the delete node is removed. message()
        // dismisses each dialog so that the next sheet tap opens a new one.
        ClientsActivity a = openDetail(false); // the seeded order is in reserve
        sheet(current(a).getView(), R.id.fragment_detail_order_bottom_sheet_edit_text);
        assertEquals(a.getString(R.string.fragment_detail_order_error_dialog_message), message());
        assertTrue(current(a) instanceof DetailOrderFragment);

        FirebaseDatabase.getInstance().getReference(ORDER + "/status").setValue("Wait");
        FirebaseDatabase.getInstance().getReference(ORDER + "/delete/status").setValue("Cancel");
        TestEnv.settle();
        sheet(current(a).getView(), R.id.fragment_detail_order_bottom_sheet_edit_text);
        assertEquals(a.getString(R.string.fragment_detail_order_error_dialog_message), message());
        assertTrue(current(a) instanceof DetailOrderFragment);

        FirebaseDatabase.getInstance().getReference(ORDER + "/delete").setValue(null);
        TestEnv.settle();
        sheet(current(a).getView(), R.id.fragment_detail_order_bottom_sheet_edit_text);
        assertTrue(current(a) instanceof EditOrderFragment);
    }

    @Test
    public void saveIsRefusedWhenTheServerCopyChangedAndCancelDropsTheDraft() throws Exception {
        ClientsActivity a = openEdit();
        // the time picker opens at the order's start time
        current(a).getView().findViewById(R.id.fragment_edit_order_start_time).performClick();
        TestEnv.settle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is opened only to check that it starts at the order's 9:00 start time. It is
        // dismissed without changing anything.
        assertEquals(9, shadowOf(picker).getHourOfDay());
        assertEquals(0, shadowOf(picker).getMinute());
        picker.dismiss();

        // Changing proposalDeliveryDate on the server while the draft exists makes save refuse
        // with the changed-on-server toast. The screen stays on edit and keeps the draft.
        FirebaseDatabase.getInstance().getReference(ORDER + "/proposalDeliveryDate").setValue("2026-12-18");
        TestEnv.settle();
        current(a).getView().findViewById(R.id.fragment_edit_order_button_save).performClick();
        TestEnv.settle();
        assertEquals(a.getString(R.string.fragment_edit_error_change_server), ShadowToast.getTextOfLatestToast());
        assertTrue(current(a) instanceof EditOrderFragment);
        assertTrue(read(DRAFT) != null);

        // Cancel deletes the draft and returns to the detail.
        current(a).getView().findViewById(R.id.fragment_edit_order_button_cancel).performClick();
        TestEnv.settle();
        assertNull(read(DRAFT));
        assertTrue(current(a) instanceof DetailOrderFragment);
    }

    @Test
    public void listAnswersOnceAfterReturningFromTheDetail() throws Exception {
        ClientsActivity a = openDetail(false);
        a.onBackPressed();
        TestEnv.settle();
        assertTrue(current(a) instanceof OrdersListFragment);
        // After coming back from the detail, one remote change must add exactly one toast. A
        // second toast would mean the list answered the change more than once.
        int toasts = ShadowToast.shownToastCount();
        FirebaseDatabase.getInstance().getReference(ORDER + "/authUid").setValue("uidOther");
        TestEnv.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingTheEditScreenAfterAFailedLoadKeepsTheApp() throws Exception {
        ClientsActivity a = openDetail(true);
        // The order node is deleted while the detail is open. The edit screen then finds nothing
        // to load and shows the empty-order toast, and back must return to the detail.
        FirebaseDatabase.getInstance().getReference(ORDER).setValue(null);
        TestEnv.settle();
        sheet(current(a).getView(), R.id.fragment_detail_order_bottom_sheet_edit_text);
        waitFor(a, EditOrderFragment.class);
        TestEnv.settle();
        assertEquals(a.getString(R.string.fragment_edit_order_failed_load_order_empty), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        TestEnv.settle();
        assertTrue(current(a) instanceof DetailOrderFragment);
    }

    @Test
    public void aScreenOpenedDuringSaveStays() throws Exception {
        ClientsActivity a = openEdit();
        // Navigation to the list follows the save tap with no settle in between. The save still
        // completes, since the draft is gone, and the list stays current.
        current(a).getView().findViewById(R.id.fragment_edit_order_button_save).performClick();
        a.getNavController().navigate(NavPartnerDirections.actionGlobalOrdersListFragment(TestEnv.POINT_1));
        TestEnv.settle();
        assertNull(read(DRAFT));
        assertTrue(current(a) instanceof OrdersListFragment);
    }

    // ---- helpers ----

    private static ClientsActivity openDetail(boolean waiting) throws Exception {
        ClientsActivity a = session();
        // The edit and cancel paths need the Wait status before the list opens; passing false
        // keeps the seeded reserve status.
        if (waiting) FirebaseDatabase.getInstance().getReference(ORDER + "/status").setValue("Wait");
        RecyclerView list = openList(a, NavPartnerDirections.actionGlobalOrdersListFragment(TestEnv.POINT_1));
        row(list, 0).findViewById(R.id.fragment_orders_list_item).performClick();
        TestEnv.settle();
        return a;
    }

    private static ClientsActivity openEdit() throws Exception {
        ClientsActivity a = openDetail(true);
        sheet(current(a).getView(), R.id.fragment_detail_order_bottom_sheet_edit_text);
        waitFor(a, EditOrderFragment.class);
        // The edit layout becomes visible only after the order has loaded. Up to 20 settles are
        // spent waiting, and then visibility is asserted.
        for (int i = 0; i < 20 && current(a).getView().findViewById(R.id.fragment_edit_order_layout).getVisibility() != View.VISIBLE; i++) {
            TestEnv.settle();
        }
        assertEquals(View.VISIBLE, current(a).getView().findViewById(R.id.fragment_edit_order_layout).getVisibility());
        return a;
    }

    /** The session start, waiting (bounded) for the partner list that follows the ERP download. */
    private static ClientsActivity session() throws Exception {
        ClientsActivity a = TestEnv.startSession();
        // Waits up to 30 settles for the nav host, the partner list fragment and an adapter with
        // rows. The conditions short-circuit left to right, so getView is tested for null before
        // the recycler is read.
        for (int i = 0; i < 30 && !(a.getSupportFragmentManager().findFragmentById(R.id.nav_host_partner) != null
                && current(a) instanceof PartnerPointsFragment && current(a).getView() != null
                && ((RecyclerView) current(a).getView().findViewById(R.id.f_partners_recycler)).getAdapter() != null
                && ((RecyclerView) current(a).getView().findViewById(R.id.f_partners_recycler)).getAdapter().getItemCount() > 0); i++)
            TestEnv.settle();
        return a;
    }

    /** The point card first (entering the partner graph), then the orders tab's destination, as the tabs navigate. */
    private static RecyclerView openList(ClientsActivity a, NavPartnerDirections.ActionGlobalOrdersListFragment to) {
        if (current(a) instanceof PartnerPointsFragment) {
            RecyclerView partners = current(a).getView().findViewById(R.id.f_partners_recycler);
            for (int i = 0; i < partners.getAdapter().getItemCount(); i++)
                if ("Corner Shop No. 1".equals(text(row(partners, i), R.id.fragment_clients_list_item_text_name))) row(partners, i).performClick();
            TestEnv.awaitCard(a);
        }
        // to carries the point id and, when set, the viewType; viewType 0 lists all of the
        // manager's orders.
        a.getNavController().navigate(to);
        TestEnv.settle();
        assertTrue(current(a) instanceof OrdersListFragment);
        return current(a).getView().findViewById(R.id.fragment_orders_list_recycler);
    }

    /** Taps the detail screen's button, then the bottom-sheet row. */
    private static void sheet(View detail, int rowId) {
        // The float button opens the bottom sheet as the latest dialog, and the row is looked up
        // inside that dialog.
        detail.findViewById(R.id.fragment_detail_order_float).performClick();
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        TestEnv.settle();
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        String m = TestEnv.message(d);
        // Dismissing the dialog after reading it lets a following sheet tap open a fresh dialog.
        d.dismiss();
        return m;
    }

    private static void waitFor(ClientsActivity a, Class<?> screen) {
        // Up to 20 settles are allowed for the screen to appear, then it is asserted.
        for (int i = 0; i < 20 && !screen.isInstance(current(a)); i++) TestEnv.settle();
        assertTrue(screen.isInstance(current(a)));
    }

    private static View row(RecyclerView r, int i) {
        // Exact 1080×4000 measure specs give the list a real size, so
        // findViewHolderForAdapterPosition finds bound holders.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
