/*
 * Robolectric tests of the cart flow at one partner point: typing counts in the assortment, the
 * product card, the cart screen's plus, minus and zero handling, and confirming carts into orders
 * in the Firebase tree. Every test starts from TestEnv.startSession and creates carts directly
 * through CartsDao. It moves between screens with open, which enters the point card before
 * navigating, as the partner tabs do. Counts are typed through type, which presses the keyboard's
 * done action. Results are checked both in the rows, found by product name through row, and in the
 * carts and partnerPointOrders nodes read back by path. The confirmation tests set the date and
 * the delivery window through the real picker dialogs and their positive buttons.
 */
package ua.kt.mobiletrade.screens.cart;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavDirections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ua.kt.mobiletrade.NavPartnerDirections;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.db.firebase.CartsDao;
import ua.kt.mobiletrade.model.bo.primitive.Uid;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.assortment.product.ProductFragment;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmFragment;
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ua.kt.mobiletrade.TestEnv.current;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {
    private static final String POINT = TestEnv.POINT_1;
    /**
     * This agreement appears in the confirmed order under the name Supply agreement No. 1.
     */
    private static final String AGREEMENT_1 = "a9000000-0000-4000-a000-000000000001";
    /** Any agreement in Room serves as a second cart of the point (the seed gives point 1 only one). */
    private static final String AGREEMENT_2 = "a9000000-0000-4000-a000-000000000002";
    /**
     * The product ids that cart lines are stored under. The asserted sums give water a unit price
     * of 18.5 and juice a unit price of 42.
     */
    private static final String WATER = "e1000000-0000-4000-a000-000000000001";
    private static final String JUICE = "e1000000-0000-4000-a000-000000000002";
    /**
     * The root of this manager's carts at the point. Each agreement id below it is one cart
     * holding its products and its desired date.
     */
    private static final String CARTS = "carts/" + TestEnv.MANAGER_UID + "/" + POINT;

    /**
     * The session activity shared by every helper, set anew before each test.
     */
    private ClientsActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.startSession();
    }

    @Test
    public void countTypedInAssortmentShowsInCart() {
        // A cart must exist before a count can be typed. With a single cart, only control1 is in
        // use.
        addCart(AGREEMENT_1);
        open(NavPartnerDirections.actionGlobalAssortmentFragment(POINT));
        ((EditText) activity.findViewById(R.id.fragment_assortment_searchView)).setText("JUICE");
        TestEnv.settle();
        // The search term narrows the list to one row. Clearing it brings every row back so row()
        // can find the water.
        assertEquals(1, recycler(R.id.fragment_assortment_recycler).getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.fragment_assortment_searchView)).setText("");
        TestEnv.settle();

        // control1 is the count control of the first cart; it is visible as soon as one cart
        // exists.
        View control = row(R.id.fragment_assortment_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1);
        assertEquals(View.VISIBLE, control.getVisibility());
        type(control, "3");
        // Typing 3 writes number, price and sum to the line in Firebase: 3 × 18.5 = 55.5. TreeMap
        // sorts the keys, so the string compares in a fixed order.
        assertEquals("{number=3, price=18.5, sum=55.5}", new TreeMap<>(map(CARTS + "/" + AGREEMENT_1 + "/products/" + WATER)).toString());
        // The row is looked up again because the adapter rebinds after the write. The sum is shown
        // with two decimals.
        assertEquals("55.50", text(row(R.id.fragment_assortment_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1), R.id.row_assortment_sum));

        open(NavPartnerDirections.actionGlobalCartFragment(POINT));
        // The cart screen lists only products that have a count, here the single water line, with
        // the same count and sum as typed.
        assertEquals(1, recycler(R.id.fragment_cart_recycler).getAdapter().getItemCount());
        control = row(R.id.fragment_cart_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1);
        assertEquals("3", text(control, R.id.row_assortment_numberProductsEditText));
        assertEquals("55.50", text(control, R.id.row_assortment_sum));
    }

    @Test
    public void productCardShowsNamePricesDescriptionAndCharacteristics() {
        open(NavPartnerDirections.actionGlobalAssortmentFragment(POINT));
        // view2 of an assortment row opens the product card instead of editing a count.
        row(R.id.fragment_assortment_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_view2).performClick();
        TestEnv.settle();
        assertTrue(current(activity) instanceof ProductFragment);
        assertEquals("Mineral water 0.5 l", text(R.id.f_product_name));
        // contains is used because the label holds more than the price. The message argument
        // prints the actual text if the check fails.
        assertTrue(text(R.id.f_product_price_recommended), text(R.id.f_product_price_recommended).contains("18.50"));
        assertEquals("Mineral water 0.5 l, code 1001", text(R.id.f_product_text));
        // Tapping the characteristics title replaces the description in the same text view with
        // the characteristics.
        activity.findViewById(R.id.f_product_characteristic_title).performClick();
        assertTrue(text(R.id.f_product_text), text(R.id.f_product_text).contains("Volume: 0.5 l"));
    }

    @Test
    public void confirmingCreatesOneOrderPerCartRemovesCartsAndOpensOrders() {
        // The orders already in the tree are snapshotted, so removing their keys later leaves only
        // the orders this confirm created.
        Map<String, Object> before = orders();
        fillTwoCarts();
        confirmScreen();
        // As in DatePickerDialog, months are zero-based, so 0 is January; the formatted field then
        // shows month 01.
        pickDate(2026, 0, 21);
        pickTime(R.id.f_cartconfirm_desire_time_start_editText, 9, 0);
        pickTime(R.id.f_cartconfirm_desire_time_end_editText, 18, 30);
        assertEquals("2026-01-21", text(R.id.f_cartconfirm_desire_date_editText));
        activity.findViewById(R.id.f_cartconfirm_button).performClick();
        TestEnv.settle();

        // On success the app lands on the orders list for the same point, and the whole carts node
        // of the point is gone.
        assertTrue(current(activity) instanceof OrdersListFragment);
        assertEquals(POINT, current(activity).getArguments().getString("partnerPointId"));
        assertNull(read(CARTS));
        Map<String, Object> created = orders();
        created.keySet().removeAll(before.keySet());
        // Two carts give two orders, one per agreement. The orders are indexed by agreementId
        // because their keys are not known in advance.
        assertEquals(2, created.size());
        Map<String, Map<String, Object>> byAgreement = new HashMap<>();
        for (Object o : created.values()) byAgreement.put((String) ((Map) o).get("agreementId"), (Map<String, Object>) o);
        Map<String, Object> first = byAgreement.get(AGREEMENT_1);
        // Cart 1 total: 3 × 18.5 + 1 × 42 = 55.5 + 42 = 97.5.
        assertEquals(97.5, ((Number) first.get("totalSum")).doubleValue(), 0.001);
        // Date, window start and end, point and agreement name are joined into one string, so a
        // single comparison covers all five fields.
        assertEquals("2026-01-21 09:00 18:30 " + POINT + " Supply agreement No. 1",
                first.get("desiredDate") + " " + first.get("desiredTimeStart") + " " + first.get("desiredTimeEnd") + " " + first.get("partnerPointId") + " " + first.get("agreementName"));
        assertNotNull(((Map) first.get("legalEntity")).get("name"));
        Map lines = (Map) first.get("orderProducts");
        // Order lines use count where cart lines use number. line keeps only count, price and sum
        // and drops every other field.
        assertEquals("{count=3, price=18.5, sum=55.5}", line((Map) lines.get(WATER)));
        assertEquals("{count=1, price=42, sum=42}", line((Map) lines.get(JUICE)));
        Map<String, Object> second = byAgreement.get(AGREEMENT_2);
        // Cart 2 holds one line: 2 × 42 = 84.
        assertEquals(84.0, ((Number) second.get("totalSum")).doubleValue(), 0.001);
        assertEquals(1, ((Map) second.get("orderProducts")).size());
    }

    @Test
    public void confirmingWithoutDeliveryWindowCreatesNothing() {
        Map<String, Object> before = orders();
        fillTwoCarts();
        confirmScreen();
        // Only a date is set, with no start or end time, so the confirm button refuses with the
        // checkout error toast and stays on CartConfirmFragment.
        pickDate(2026, 11, 21);
        activity.findViewById(R.id.f_cartconfirm_button).performClick();
        TestEnv.settle();

        assertTrue(current(activity) instanceof CartConfirmFragment);
        assertEquals(activity.getString(R.string.f_assortment_rec_order_error_checkout), ShadowToast.getTextOfLatestToast());
        // No order was added and both carts remain. The picked date was still written to the cart,
        // so partial input survives the refusal.
        assertEquals(before.keySet(), orders().keySet());
        assertEquals(2, ((Map) read(CARTS)).size());
        assertEquals("2026-12-21", read(CARTS + "/" + AGREEMENT_1 + "/desiredDate"));
    }

    @Test
    public void cartButtonsRecountLineAndZeroRemovesIt() {
        addCart(AGREEMENT_1);
        open(NavPartnerDirections.actionGlobalAssortmentFragment(POINT));
        type(row(R.id.fragment_assortment_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1), "1");
        open(NavPartnerDirections.actionGlobalCartFragment(POINT));
        View row = row(R.id.fragment_cart_recycler, "Mineral water 0.5 l");
        // With one cart, control2 is GONE. Adding a second agreement makes the row show it with a
        // count of 0.
        assertEquals(View.GONE, row.findViewById(R.id.row_assortment_control2).getVisibility());

        addCart(AGREEMENT_2);
        // The row is fetched again after addCart because the adapter rebinds for the new cart.
        row = row(R.id.fragment_cart_recycler, "Mineral water 0.5 l");
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_assortment_control2).getVisibility());
        assertEquals("0", text(row.findViewById(R.id.row_assortment_control2), R.id.row_assortment_numberProductsEditText));

        View control = row.findViewById(R.id.row_assortment_control1);
        // Two taps on increase from 1 give 3, so the sum is 3 × 18.5 = 55.5.
        control.findViewById(R.id.row_assortment_increaseButton).performClick();
        control.findViewById(R.id.row_assortment_increaseButton).performClick();
        TestEnv.settle();
        assertEquals("{number=3, price=18.5, sum=55.5}", new TreeMap<>(map(CARTS + "/" + AGREEMENT_1 + "/products/" + WATER)).toString());
        // The row is fetched once more because the write caused another rebind.
        control = row(R.id.fragment_cart_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1);
        control.findViewById(R.id.row_assortment_decreaseButton).performClick();
        TestEnv.settle();
        // One decrease from 3 leaves 2, so the sum is 2 × 18.5 = 37.0.
        assertEquals(37.0, ((Number) read(CARTS + "/" + AGREEMENT_1 + "/products/" + WATER + "/sum")).doubleValue(), 0.001);

        // Typing 0 deletes the line. Because it was the cart's only line, the products node
        // disappears and the cart list is empty.
        type(row(R.id.fragment_cart_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1), "0");
        assertNull(read(CARTS + "/" + AGREEMENT_1 + "/products"));
        assertEquals(0, recycler(R.id.fragment_cart_recycler).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheConfirmationBeforeItHasLoadedDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Errors thrown on any thread go to this handler and are collected. The previous handler
        // is restored in finally, so later tests keep normal crash behaviour.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            addCart(AGREEMENT_1);
            open(NavPartnerDirections.actionGlobalCartFragment(POINT));
            activity.findViewById(R.id.fragment_cart_goto_confirm_button).performClick();
            activity.onBackPressed();   // the confirmation opens and closes before its carts are read
            TestEnv.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The list's text is the failure message, so a failure shows which errors were caught.
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(current(activity) instanceof CartFragment);
    }

    // ---- helpers

    /** Cart 1: 3 water (18.50) + 1 juice (42.00) = 97.50; cart 2: 2 juice = 84.00; typed in the assortment. */
    private void fillTwoCarts() {
        addCart(AGREEMENT_1);
        addCart(AGREEMENT_2);
        open(NavPartnerDirections.actionGlobalAssortmentFragment(POINT));
        type(row(R.id.fragment_assortment_recycler, "Mineral water 0.5 l").findViewById(R.id.row_assortment_control1), "3");
        type(row(R.id.fragment_assortment_recycler, "Orange juice 1 l").findViewById(R.id.row_assortment_control1), "1");
        // control2 in the same row is the second cart's count control.
        type(row(R.id.fragment_assortment_recycler, "Orange juice 1 l").findViewById(R.id.row_assortment_control2), "2");
    }

    private void confirmScreen() {
        open(NavPartnerDirections.actionGlobalCartFragment(POINT));
        activity.findViewById(R.id.fragment_cart_goto_confirm_button).performClick();
        TestEnv.settle();
        // The tap must lead to CartConfirmFragment; the callers rely on being on that screen.
        assertTrue(current(activity) instanceof CartConfirmFragment);
    }

    /**
     * Opens the picker by tapping the field, sets the date on the dialog and presses its positive
     * button, so the fragment receives the date as it would from a user.
     */
    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.f_cartconfirm_desire_date_editText).performClick();
        TestEnv.settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    /**
     * Works like pickDate, for whichever time field is passed in. fieldId decides whether the
     * window start or the window end is set.
     */
    private void pickTime(int fieldId, int hour, int minute) {
        activity.findViewById(fieldId).performClick();
        TestEnv.settle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    /**
     * Writes the cart directly through CartsDao instead of through the UI. Uid.Companion is the
     * Kotlin companion object of Uid.
     */
    private static void addCart(String agreementId) {
        new CartsDao().addCart(TestEnv.MANAGER_UID, Uid.Companion.fromString(POINT), Uid.Companion.fromString(agreementId));
        TestEnv.settle();
    }

    private static void type(View control, String count) {
        EditText edit = control.findViewById(R.id.row_assortment_numberProductsEditText);
        edit.setText(count);
        // The count is committed through the same editor action the keyboard's done key sends.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestEnv.settle();
    }

    /** The point card first (entering the partner graph), then the tab's destination, as the tabs navigate. */
    private void open(NavDirections directions) {
        // the nav host shows its start destination once the looper has run after the session start
        for (int i = 0; i < 30 && current(activity) == null; i++) TestEnv.settle();
        // From the partner list, the point is opened first so that the partner graph is entered.
        // Otherwise the directions are navigated from wherever the host already is.
        if (current(activity) instanceof PartnerPointsFragment) TestEnv.openPoint(activity, POINT);
        Fragment before = current(activity);
        activity.getNavController().navigate(directions);
        // before lets the loop spend up to 30 settles waiting for a different destination. The
        // extra settle afterwards lets the new fragment bind its data.
        for (int i = 0; i < 30 && current(activity) == before; i++) TestEnv.settle();
        TestEnv.settle();
    }

    private RecyclerView recycler(int id) {
        RecyclerView recycler = activity.findViewById(id);
        recycler.measure(0, 0);
        // The list is measured with unspecified specs and laid out at 1000×4000 pixels. This
        // creates the view holders that findViewHolderForAdapterPosition looks up.
        recycler.layout(0, 0, 1000, 4000);
        return recycler;
    }

    private View row(int recyclerId, String productName) {
        RecyclerView recycler = recycler(recyclerId);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for positions with no bound holder.
            // The tall layout above is what keeps every row of these short lists bound.
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (productName.equals(text(row, R.id.row_assortment_productNameTextView))) return row;
        }
        // Naming the missing product in the error makes a failed lookup readable.
        throw new AssertionError("no row " + productName);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Searches the whole window, so ids of the current fragment are found without a fragment
        // reference.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String line(Map line) {
        Map<String, Object> kept = new TreeMap<>();
        // Absent keys become null entries, so a missing field shows in the compared string instead
        // of being skipped.
        for (String key : new String[]{"count", "price", "sum"}) kept.put(key, line.get(key));
        return kept.toString();
    }

    private static Map<String, Object> orders() {
        Map<String, Object> all = map("partnerPointOrders");
        // A missing node becomes an empty map. The copy lets callers remove keys freely.
        return all == null ? new HashMap<>() : new HashMap<>(all);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(String path) {
        return (Map<String, Object>) read(path);
    }
}
