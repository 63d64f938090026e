/*
 * Follows the ordering flows through the screens with a signed-in user and the stub server. These
 * are booking a trip from a company's list, the order-anything form, the cart built from the home
 * tab, the order summary with a shipping choice, and the stored purchase with its tracking screen.
 * Journeys supplies the shared navigation. Each test starts from a fresh database and is signed in
 * before it runs. Waits are on table counts or screen text, because the app stores and loads off
 * the main thread.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.acttivites.ui.AccountActivity;
import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.acttivites.ui.MenuOrderActivityStep1;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;
import com.alsavio.traveler.acttivites.ui.OrderSentActivity;
import com.alsavio.traveler.acttivites.ui.OrderSummaryActivity;
import com.alsavio.traveler.acttivites.ui.PurchaseListActivity;
import com.alsavio.traveler.acttivites.ui.TrackingActivity;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Booking, order anything, the cart, the cart's order, purchases and tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        // The server comes first, then the empty database, then the sign-in, so that every flow
        // below finds all three ready.
        Backend.start();
        Await.freshDatabase();
        Journeys.signedIn("777000111");
    }

    @Test
    public void bookingATripStoresTheOrderAndOpensItsConfirmation() {
        BookCartActivity booking = Journeys.bookingOf("صنعاء - عدن");
        // chooseNewAddress returns the form as it comes back from the address list, so the
        // variable is reassigned.
        booking = Journeys.chooseNewAddress(booking, BookCartActivity.class, "شارع حدة");
        assertTrue(Ui.texts(booking).contains("شارع حدة"));
        Journeys.type(booking, R.id.name, "سالم علي");
        Journeys.type(booking, R.id.email, "777000111");
        Journeys.type(booking, R.id.cartText, "A123");
        Journeys.pickDate(booking, R.id.travelerDatebt);
        assertFalse(((TextView) booking.findViewById(R.id.travelerDate)).getText().toString().isEmpty());
        Ui.tap(booking, "ارسال الطلب");

        // The lambda needs an effectively final variable, and booking was reassigned above.
        BookCartActivity sender = booking;
        Await.until("the confirmation", () -> shadowOf(sender).peekNextStartedActivity() != null);
        Intent sent = shadowOf(booking).getNextStartedActivity();
        assertEquals(OrderSentActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(2, sent.getIntExtra("sw", 0));
        BookOrders order = (BookOrders) sent.getSerializableExtra("bookOrders");
        assertEquals("12000", order.getTravel().getPrice());
        assertEquals(1, order.getTravel().getId());
        // The confirmation can start before the booking row is written, so the row is waited for
        // by its order id and name.
        Await.until("the stored booking", () -> Ui.count("SELECT COUNT(*) FROM bookOrders WHERE id = ? AND name = ?", order.getId(), "سالم علي") == 1);
    }

    @Test
    public void bookingRefusesWithoutAnAddressOrWithABadPhone() {
        BookCartActivity booking = Journeys.bookingOf("صنعاء - تعز");
        Ui.tap(booking, "ارسال الطلب");
        Ui.waitFor(booking, "اختار عنوان اولا");

        booking = Journeys.chooseNewAddress(booking, BookCartActivity.class, "المطار");
        // The phone number has eight digits, one short of the nine-digit number that the passing
        // tests use.
        Journeys.type(booking, R.id.email, "77700011");
        Ui.tap(booking, "ارسال الطلب");
        assertEquals("رقم التلفون غير صحيح", ShadowToast.getTextOfLatestToast());
        // A refused booking must neither store a row nor start a screen.
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM bookOrders"));
        assertTrue(shadowOf(booking).peekNextStartedActivity() == null);
    }

    @Test
    public void orderAnythingIsSentAndItsConfirmationWorks() {
        MarketActivity market = Ui.open(MarketActivity.class, null);
        Ui.tap(market, "اطلب أي شيء");
        MenuOrderActivityStep1 form = Ui.follow(market, MenuOrderActivityStep1.class);
        Journeys.type(form, R.id.name, "دواء من الصيدلية");
        Journeys.type(form, R.id.email, "777000111");
        Journeys.type(form, R.id.cartText, "A123");
        Ui.tap(form, "ارسال الطلب");
        // Without an address, the form only shows the message and starts nothing.
        Ui.waitFor(form, "اختار عنوان اولا");
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);

        // The fields are typed again into the form instance returned by the address step.
        form = Journeys.chooseNewAddress(form, MenuOrderActivityStep1.class, "حي الجامعة");
        Journeys.type(form, R.id.name, "دواء من الصيدلية");
        Journeys.type(form, R.id.email, "777000111");
        Journeys.type(form, R.id.cartText, "A123");
        Ui.tap(form, "ارسال الطلب");

        MenuOrderActivityStep1 sender = form;
        Await.until("the confirmation", () -> shadowOf(sender).peekNextStartedActivity() != null);
        OrderSentActivity sent = Ui.follow(form, OrderSentActivity.class);
        // The PDF print action is hidden on this confirmation.
        assertEquals(View.GONE, sent.findViewById(R.id.tvPrintPdf).getVisibility());
        assertTrue(Ui.texts(sent).contains("تم ارسال طلبك بنجاح"));
    }

    /** Home tab: two seats of one trip and one of another, then the cart icon. */
    private static BookCartActivity cartWithTwoTrips() {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        ((BottomNavigationView) nav.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        // The looper is run so that the home tab's list is shown before rows are searched in it.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tapInRow(nav, "صنعاء - عدن", R.id.addToCart);
        // The test waits for each line to be stored before the next tap, so the counts go 1 and
        // then 2.
        Await.until("the first line", () -> Ui.count("SELECT COUNT(*) FROM cart") == 1);
        Ui.tapInRow(nav, "صنعاء - الحديدة", R.id.addToCart);
        Await.until("the second line", () -> Ui.count("SELECT COUNT(*) FROM cart") == 2);
        Ui.tap(nav, "السلة");
        return Ui.follow(nav, BookCartActivity.class);
    }

    @Test
    public void theCartListsItsLinesChangesThemAndLeadsToTheSummary() {
        BookCartActivity cart = cartWithTwoTrips();
        // The totals trace the cart. The total starts at 19000 = 12000 for Sanaa–Aden + 7000 for
        // Sanaa–Hodeidah. A second Aden seat makes 31000, deleting Hodeidah leaves 24000, and one
        // Aden seat fewer leaves 12000. The trailing space is part of the shown text.
        Ui.waitFor(cart, "19000.0 ريال ");
        Ui.tapInRow(cart, "صنعاء - عدن", R.id.increment);
        Ui.waitFor(cart, "31000.0 ريال ");
        Ui.tapInRow(cart, "صنعاء - الحديدة", R.id.item_delete);
        Ui.waitFor(cart, "24000.0 ريال ");
        Ui.tapInRow(cart, "صنعاء - عدن", R.id.decrement);
        Ui.waitFor(cart, "12000.0 ريال ");

        cart = Journeys.chooseNewAddress(cart, BookCartActivity.class, "شارع الزبيري");
        Ui.waitFor(cart, "صنعاء - عدن");
        Ui.tap(cart, "ارسال الطلب");
        // Sending from the cart starts the summary with the remaining 12000.0 and the chosen
        // address as extras.
        Intent summary = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("12000.0", summary.getStringExtra("totalPrice"));
        assertEquals("شارع الزبيري", ((Address) summary.getSerializableExtra("address")).getDesc());
    }

    @Test
    public void theCartsOrderIsPlacedStoredOnceAndTracked() {
        BookCartActivity cart = cartWithTwoTrips();
        Ui.waitFor(cart, "19000.0 ريال ");
        cart = Journeys.chooseNewAddress(cart, BookCartActivity.class, "شارع الستين");
        Ui.waitFor(cart, "19000.0 ريال ");
        Ui.tap(cart, "ارسال الطلب");
        OrderSummaryActivity summary = Ui.follow(cart, OrderSummaryActivity.class);

        // 118.0 is the figure that the summary first shows.
        Ui.waitFor(summary, "118.0 يال ");
        ((RecyclerView) summary.findViewById(R.id.shipping_type_recyclerView)).scrollToPosition(1);
        // Scrolling to position 1 lays out the second shipping row, so its text can be found and
        // tapped.
        Ui.waitFor(summary, "سريع");
        Ui.tap(summary, "سريع");
        // Picking the fast type stores 2 in shared preferences.
        assertEquals(2, new SharedPreferenceClass(summary).getSharedPreferenceShypingType());
        Ui.tap(summary, "تأكيد الطلب");

        Await.until("the stored purchase and the emptied cart", () -> Ui.count("SELECT COUNT(*) FROM PurchaseList") == 1
                && Ui.count("SELECT COUNT(*) FROM cart") == 0);
        // 19618 is 19000 for the trips + 618. The purchases test, which never taps the fast type,
        // stores 19118 = 19000 + 118 instead.
        assertEquals(19618, TestData.number("SELECT total FROM PurchaseList"), 0.001);
        String items = TestData.text("SELECT items FROM PurchaseList");
        // The items text is split on the "item_no" key: two occurrences give three pieces, so the
        // count is 2, one for each cart line.
        assertEquals(2, items.split("\"item_no\"").length - 1);

        // The tracking button sits inside the dialog shown after the order is confirmed, so the
        // tap is limited to that dialog's card.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.upload_card2), "تتبع الطلب");
        TrackingActivity tracking = Ui.follow(summary, TrackingActivity.class);
        Ui.waitFor(tracking, "صنعاء - الحديدة");
    }

    @Test
    public void anEmptyCartIsNotOrdered() {
        Address address = new Address();
        address.setDesc("شارع الستين");
        OrderSummaryActivity summary = Ui.open(OrderSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderSummaryActivity.class).putExtra("address", address).putExtra("totalPrice", "0.0"));
        Ui.tap(summary, "تأكيد الطلب");
        // With no cart rows and a zero total, confirming only shows the empty-cart message.
        Ui.waitFor(summary, "السلة فاضية");
    }

    /**
     * Returns the resource id that the row's tick image was created from, so it can be compared
     * with R.drawable.checked or R.drawable.unchecked.
     */
    private static int tick(TrackingActivity tracking, String status) {
        ImageView tick = Ui.row(tracking, status).findViewById(R.id.status_tick);
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myPurchasesListTheOrderAndTrackingShowsItsStatusAndItems() {
        BookCartActivity cart = cartWithTwoTrips();
        cart = Journeys.chooseNewAddress(cart, BookCartActivity.class, "شارع تعز");
        Ui.waitFor(cart, "19000.0 ريال ");
        Ui.tap(cart, "ارسال الطلب");
        OrderSummaryActivity summary = Ui.follow(cart, OrderSummaryActivity.class);
        ((RecyclerView) summary.findViewById(R.id.shipping_type_recyclerView)).scrollToPosition(1);
        Ui.waitFor(summary, "سريع");
        Ui.tap(summary, "تأكيد الطلب");
        Await.until("the stored purchase", () -> Ui.count("SELECT COUNT(*) FROM PurchaseList") == 1);

        // The account screen is opened directly. Its purchases entry must list the order just
        // placed.
        AccountActivity account = Ui.open(AccountActivity.class, null);
        Ui.tap(account, "مشترياتي");
        PurchaseListActivity purchases = Ui.follow(account, PurchaseListActivity.class);
        Ui.waitFor(purchases, "19118.0");
        View row = Ui.row(purchases, "19118.0");
        assertEquals("فرزة صنعاء", ((TextView) row.findViewById(R.id.market_name)).getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The order date must start with today's date in yyyy-MM-dd form.
        assertTrue(((TextView) row.findViewById(R.id.order_date)).getText().toString().startsWith(today));
        Ui.tap(purchases, "تتبع الطلب");
        TrackingActivity tracking = Ui.follow(purchases, TrackingActivity.class);
        Ui.waitFor(tracking, "صنعاء - عدن");
        Ui.waitFor(tracking, "في الطريق");
        // The first status must become ticked, while the next one stays unticked.
        Await.until("the current status ticked", () -> tick(tracking, "جديد") == R.drawable.checked);
        assertEquals(R.drawable.unchecked, tick(tracking, "قيد التنفيذ"));
    }
}
