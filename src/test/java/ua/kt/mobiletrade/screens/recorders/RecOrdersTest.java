/*
 * Robolectric tests that drive a partner point's recommended-orders screens through their views.
 * They cover the list tab, the type dialog that starts a new order, remains typed into product
 * rows, the payment and date pickers, and the checkout confirmation. Each test then checks what
 * the list shows and what is stored under partnerPointRecommendedOrders,
 * inventoriesRecommendedOrders and the manager's draft cache. The helpers are meant to run in
 * sequence: openList, then startNewOrder, then the row helpers, checkOut and closeMessage. Each
 * ends with TestEnv.settle() so the next step sees the settled screen. setUp swaps in a default
 * uncaught-exception handler that collects background-thread failures into crashes, and tearDown
 * puts the previous handler back.
 */
package ua.kt.mobiletrade.screens.recorders;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ua.kt.mobiletrade.NavPartnerDirections;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.model.bo.Recommended1COrder;
import ua.kt.mobiletrade.model.navigation.Tab;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecOrdersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ua.kt.mobiletrade.TestEnv.current;
import static ua.kt.mobiletrade.TestEnv.message;
import static ua.kt.mobiletrade.TestEnv.read;

@RunWith(RobolectricTestRunner.class)
public class RecOrdersTest {
    /**
     * Key of the one order present before any checkout, since the count is 1 before the first
     * successful checkout; the checkout test removes it to reach the new order.
     */
    private static final String SEEDED = "-LTmRRRRRRRRRRRRRRR1";
    /**
     * Type id that a new order started from index 0 of the type dialog carries, and that the list
     * names Weekly restock.
     */
    private static final String WEEKLY = "f1000000-0000-4000-a000-000000000001";
    /**
     * Draft of an unfinished order, kept per manager and point; it must be gone after a checkout
     * and after an outdated draft is refused.
     */
    private static final String CACHE = "cachedRecommendedOrders/" + TestEnv.MANAGER_UID + "/" + TestEnv.POINT_1;

    private ClientsActivity activity;
    /**
     * Filled by the handler from whatever thread fails, and read at the end of a test; an empty
     * list means no background thread threw.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() throws Exception {
        // An exception no one catches on a background thread ends the app on a device.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the session starts, so failures raised while the activity and its first
        // screens start up are collected too.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        activity = TestEnv.startSession();
    }

    @After
    public void tearDown() {
        // The default handler is JVM-wide, so it is restored to keep this test's collector out of
        // later test classes.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    @Test
    public void fillRecommendedOrderCheckOutAndSeeItInTheList() {
        openList();
        // Each entry is number, type and status joined by spaces, sorted; the seeded order is the
        // only one at first.
        assertEquals("[RO-000001 Тип: Weekly restock Принят]", orders());

        startNewOrder(0);
        setRemains(0, "4");
        assertEquals("30", field(0, R.id.f_assortment_rec_product_order));
        checkOut();
        // The success message names both the order and the remains, which are written separately.
        assertEquals(activity.getString(R.string.f_assortment_rec_order_checkout_successful_order_and_remains), closeMessage());

        assertTrue(current(activity) instanceof RecOrdersFragment);
        // The new order has no number yet, so its row string starts with a space and sorts before
        // the RO- row; its status is the one for an order not yet uploaded.
        assertEquals("[ Тип: Weekly restock Ожидает выгрузки, RO-000001 Тип: Weekly restock Принят]", orders());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void orderCountIsSuggestedFromTheShortfall() {
        openList();
        startNewOrder(0);
        setRemains(0, "4");   // 24 recommended: 1.5 x 20
        assertEquals("30", field(0, R.id.f_assortment_rec_product_order));
        setRemains(2, "7");   // 10 recommended: 1.5 x 3 = 4.5, rounded up
        assertEquals("5", field(2, R.id.f_assortment_rec_product_order));
        setRemains(0, "");    // remains cleared: the count stays
        assertEquals("30", field(0, R.id.f_assortment_rec_product_order));
        setRemains(0, "24");  // nothing short: nothing to order
        assertEquals("0", field(0, R.id.f_assortment_rec_product_order));
        // Row 1 is covered at 13; in the checkout test, 12 also leaves it out of the order lines,
        // so its recommended count is at most 12.
        setRemains(1, "13");
        assertEquals("0", field(1, R.id.f_assortment_rec_product_order));
    }

    @Test
    public void checkoutSendsOrderedLinesSumDateAndPaymentThenTheRemains() {
        openList();
        startNewOrder(0);
        // The date preset on the button, captured before checkout so it can be compared with the
        // stored desiredDate.
        String shownDate = text(R.id.f_assortment_rec_orders_btn_date);
        checkOut();
        // With every count empty the checkout is refused, and the assertion below shows nothing
        // new was stored.
        assertEquals(activity.getString(R.string.f_assortment_rec_order_error_empty_count), closeMessage());
        assertEquals(1, children("partnerPointRecommendedOrders").size());

        setRemains(0, "4");
        setRemains(1, "12");
        setRemains(2, "7");
        // Payment index 1 is stored as paymentType 2.
        choosePayment(1);
        checkOut();
        closeMessage();

        Map<String, Object> orders = children("partnerPointRecommendedOrders");
        // Removing the seeded order leaves the new order as the only child.
        orders.remove(SEEDED);
        Map<?, ?> order = (Map<?, ?>) orders.values().iterator().next();
        assertEquals(TestEnv.POINT_1, order.get("partnerPointId"));
        assertEquals(WEEKLY, order.get("typeId"));
        assertEquals("1c000000-0000-4000-a000-000000000001", order.get("user1cId"));
        assertEquals(2L, ((Number) order.get("paymentType")).longValue());
        assertEquals(733.75, ((Number) order.get("sum")).doubleValue(), 0.001);   // 30 x 18.50 + 5 x 35.75
        // desiredDate is stored as yyyy-MM-dd while the button shows dd.MM.yyyy, so the stored
        // value is reformatted before comparing.
        assertEquals(shownDate, reformat((String) order.get("desiredDate")));
        Map<?, ?> lines = (Map<?, ?>) order.get("orderProducts");   // only what is ordered, by summary code
        // Sorted copies make the key order, and the map print order below, independent of the
        // HashMap.
        assertEquals("[1001, 2001]", new java.util.TreeSet<>(lines.keySet()).toString());
        assertEquals("{count=30, price=18.5, summarycode=1001}", new java.util.TreeMap<>((Map<?, ?>) lines.get("1001")).toString());
        assertEquals("{count=5, price=35.75, summarycode=2001}", new java.util.TreeMap<>((Map<?, ?>) lines.get("2001")).toString());

        // A single remains record is expected; the product checked is the one given remains 12,
        // which has no order line, so remains are sent for rows that order nothing too.
        Map<?, ?> remains = (Map<?, ?>) children("inventoriesRecommendedOrders").values().iterator().next();
        assertEquals(TestEnv.POINT_1, remains.get("partnerPointId"));
        assertEquals(TestEnv.MANAGER_UID, remains.get("managerFirebaseUID"));
        assertEquals(12L, ((Number) ((Map<?, ?>) ((Map<?, ?>) remains.get("products")).get("e1000000-0000-4000-a000-000000000002")).get("remainsCount")).longValue());
        // The draft cache is deleted once the order is checked out.
        assertNull(read(CACHE));
    }

    @Test
    public void draftIsCachedAndRestoredAndAnOutdatedDraftIsDropped() {
        openList();
        startNewOrder(0);
        setRemains(2, "7");
        choosePayment(2);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        pickDate(day);
        String date = text(R.id.f_assortment_rec_orders_btn_date);
        // Leaving the order screen with entries keeps them as the cached draft.
        activity.onBackPressed();
        TestEnv.settle();

        // Create with a draft cached opens the order screen with the remains, suggested count,
        // date and payment entered before.
        activity.findViewById(R.id.f_rec_orders_create).performClick();
        TestEnv.settle();
        assertTrue(current(activity) instanceof AssortmentRecOrdersFragment);
        assertEquals("7", field(2, R.id.f_assortment_rec_product_remains));
        assertEquals("5", field(2, R.id.f_assortment_rec_product_order));
        assertEquals("", field(0, R.id.f_assortment_rec_product_remains));
        assertEquals(date, text(R.id.f_assortment_rec_orders_btn_date));
        // Payment index 2 shows this label on the button.
        assertEquals("Нал. От.", text(R.id.f_assortment_rec_orders_btn_payment));

        activity.onBackPressed();
        TestEnv.settle();
        // The draft's type is swapped for an id that no downloaded type has, which makes the draft
        // outdated.
        write(CACHE + "/orderTypeId", "f1000000-0000-4000-a000-0000000000ff");
        activity.findViewById(R.id.f_rec_orders_create).performClick();
        TestEnv.settle();
        // An outdated draft is refused with this message and removed from the cache rather than
        // opened.
        assertEquals(activity.getString(R.string.f_assortment_rec_order_error_old_order), message(ShadowDialog.getLatestDialog()));
        assertNull(read(CACHE));
    }

    @Test
    public void orderOfATypeNoLongerDownloadedIsListedWithoutAName() {
        Map<String, Object> order = new HashMap<>();
        order.put("partnerPointId", TestEnv.POINT_1);
        // Same unknown type id as the outdated draft, so no type name can be found for this order.
        order.put("typeId", "f1000000-0000-4000-a000-0000000000ff");
        order.put("number", "RO-000002");
        order.put("status", "waiting");
        write("partnerPointRecommendedOrders/-LTmRRRRRRRRRRRRRRR2", order);
        openList();
        // The unknown type leaves the name empty, giving two spaces after "Тип:"; status waiting
        // is shown as "Ожидает обработки".
        assertEquals("[RO-000001 Тип: Weekly restock Принят, RO-000002 Тип:  Ожидает обработки]", orders());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void ordersArriveWithTheirTypeNames() {
        openList();
        List<String> names = new ArrayList<>();
        ((RecOrdersFragment) current(activity)).getMViewModel().getMOrders().observeForever(orders -> {
            names.clear();   // the names as each list arrives
            for (Recommended1COrder order : orders) names.add(order.getTypeName());
        });
        Map<String, Object> order = new HashMap<>();
        order.put("partnerPointId", TestEnv.POINT_1);
        order.put("typeId", WEEKLY);
        order.put("number", "RO-000002");
        write("partnerPointRecommendedOrders/-LTmRRRRRRRRRRRRRRR2", order);
        // The order written after the list opened also arrives with its type name filled in.
        assertEquals("[Weekly restock, Weekly restock]", names.toString());
    }

    @Test
    public void afterLeavingTheOrderAndComingBackAStatusShowsOneMessage() {
        openList();
        startNewOrder(0);
        // Going to the cart and back recreates the order screen's view over the same order.
        activity.getNavController().navigate(NavPartnerDirections.actionGlobalCartFragment(TestEnv.POINT_1));
        TestEnv.settle();
        activity.onBackPressed();
        TestEnv.settle();
        assertTrue(current(activity) instanceof AssortmentRecOrdersFragment);
        int shown = ShadowDialog.getShownDialogs().size();
        checkOut();   // nothing entered: the confirmation, then one message
        // One confirmation and one message; a third dialog would mean the status was shown twice
        // after coming back.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.f_assortment_rec_order_error_empty_count), message(ShadowDialog.getLatestDialog()));
    }

    // ---- helpers

    private void openList() {
        // Opens the point's card, then selects whichever tab is tagged for recommended orders.
        TestEnv.openPoint(activity, TestEnv.POINT_1);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getTag() == Tab.REC_ORDERS_FRAGMENT) tabs.getTabAt(i).select();
        }
        TestEnv.settle();
        assertTrue(current(activity) instanceof RecOrdersFragment);
        // The list fragment must receive the point id as its partnerPointId argument.
        assertEquals(TestEnv.POINT_1, current(activity).getArguments().getString("partnerPointId"));
    }

    private void startNewOrder(int type) {
        activity.findViewById(R.id.f_rec_orders_create).performClick();
        TestEnv.settle();
        assertTrue(current(activity) instanceof AssortmentRecOrdersFragment);
        // The type dialog is a support AlertDialog and the latest one shown; position and id are
        // both the type index.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, type, type);
        TestEnv.settle();
        // Every order type in the test data lists these three products.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.f_assortment_rec_orders_recycler)).getAdapter().getItemCount());
    }

    private void setRemains(int position, String count) {
        ((EditText) row(R.id.f_assortment_rec_orders_recycler, position).findViewById(R.id.f_assortment_rec_product_remains)).setText(count);
        TestEnv.settle();
    }

    /**
     * Reads any TextView of an order row, such as remains or the suggested count.
     */
    private String field(int position, int id) {
        return ((TextView) row(R.id.f_assortment_rec_orders_recycler, position).findViewById(id)).getText().toString();
    }

    private void choosePayment(int index) {
        activity.findViewById(R.id.f_assortment_rec_orders_btn_payment).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        TestEnv.settle();
    }

    private void pickDate(Calendar day) {
        activity.findViewById(R.id.f_assortment_rec_orders_btn_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    private void checkOut() {
        activity.findViewById(R.id.f_assortment_rec_orders_btn_checkout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
    }

    /** The text of the message after a checkout, then OK. */
    private String closeMessage() {
        // The message after checkout is a framework AlertDialog, unlike the support-library
        // confirmation before it.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        String text = message(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
        return text;
    }

    private String orders() {
        RecyclerView recycler = activity.findViewById(R.id.f_rec_orders_recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(R.id.f_rec_orders_recycler, i);
            rows.add(((TextView) row.findViewById(R.id.f_rec_order_number)).getText() + " "
                    + ((TextView) row.findViewById(R.id.f_rec_order_type_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.f_rec_order_processing_processing_status)).getText());
        }
        // Sorting makes the result independent of the adapter's row order.
        java.util.Collections.sort(rows);
        return rows.toString();
    }

    private View row(int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null; the 4000-pixel height lays out every row
        // used here.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String reformat(String isoDate) {
        try {
            // Locale.US keeps digits and parsing fixed whatever the JVM's default locale is.
            return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate));
        } catch (java.text.ParseException e) {
            // A malformed stored date fails the test instead of being compared.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(String path) {
        Object value = read(path);
        // A missing path gives an empty map; the copy lets callers remove entries without touching
        // the value returned by read.
        return value == null ? new HashMap<>() : new HashMap<>((Map<String, Object>) value);
    }

    private static void write(String path, Object value) {
        // settle runs the write and the listeners it fires before the test looks at the screen
        // again.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        TestEnv.settle();
    }
}
