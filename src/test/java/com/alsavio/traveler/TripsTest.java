/*
 * Robolectric tests of the customer flows: sign-in by phone, trip and freight requests, my orders,
 * and the account screen with my info and addresses. Each test drives its screens with Ui and
 * Journeys. It checks the intent each screen starts, with its sw extra and serialized order, the
 * toasts shown, and the rows stored in the local tables. The orders test also posts orders through
 * Backend.post and reads them back through the my orders menu.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.viewpager.widget.ViewPager;

import com.alsavio.traveler.acttivites.ui.AccountActivity;
import com.alsavio.traveler.acttivites.ui.AddressActivity;
import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.DeliverGoodsActivity;
import com.alsavio.traveler.acttivites.ui.FavoriteActivity;
import com.alsavio.traveler.acttivites.ui.LoginWizard;
import com.alsavio.traveler.acttivites.ui.MeshoarActivity;
import com.alsavio.traveler.acttivites.ui.MyOrderActivity;
import com.alsavio.traveler.acttivites.ui.OrderSentActivity;
import com.alsavio.traveler.acttivites.ui.PurchaseListActivity;
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;


/** Sign-in, trips, freight, my orders, the account, my info and addresses. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @Before
    public void setUp() {
        Backend.start();
        Await.freshDatabase();
        Journeys.signOut();
    }

    @Test
    public void signingInShowsThePhoneLockedAndBackingOutClosesTheForm() {
        // A signed-in trip form fills the phone field with the signed-in number and disables it.
        MeshoarActivity form = Journeys.signedInTripForm("777555444");
        EditText phone = form.findViewById(R.id.s_phone);
        assertEquals("777555444", phone.getText().toString());
        assertFalse(phone.isEnabled());

        Journeys.signOut();
        DeliverGoodsActivity goods = Ui.open(DeliverGoodsActivity.class, null);
        // Passing null as the number backs out of sign-in: the goods form finishes with a toast
        // and no Firebase user is left signed in.
        Journeys.signInFrom(goods, null);
        assertTrue(goods.isFinishing());
        assertEquals("لم يتم التحقق من الرقم", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aTripRequestIsStoredAndConfirmed() {
        MeshoarActivity form = Journeys.filledTripForm();
        assertTrue(Ui.texts(form).contains("ذهاب - اياب"));
        Ui.tap(form, "ارسال الطلب");

        // The start can come after the tap returns, so the test waits until one is queued and then
        // takes it.
        Await.until("the confirmation", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent sent = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderSentActivity.class.getName(), sent.getComponent().getClassName());
        // sw tells OrderSentActivity which kind of order it shows: 1 for a trip, 3 for freight,
        // and kind + 1 in the orders test for trip, booking and freight.
        assertEquals(1, sent.getIntExtra("sw", 0));
        MeshoarOrders order = (MeshoarOrders) sent.getSerializableExtra("meshoarOrders");
        assertEquals("ذهاب - اياب", order.getType());
        assertEquals("حي السنينة", order.getAddress().getDesc());
        // The order's own id is the key of its stored meshoarOrders row.
        Await.until("the stored trip", () -> Ui.count("SELECT COUNT(*) FROM meshoarOrders WHERE id = ?", order.getId()) == 1);
    }

    @Test
    public void aTripWithoutNameOrAddressIsNotSent() {
        MeshoarActivity form = Journeys.filledTripForm();
        // Clearing only the name is enough to block sending with a toast.
        Journeys.type(form, R.id.s_name, "");
        Ui.tap(form, "ارسال الطلب");
        assertEquals("البيانات ناقصة", ShadowToast.getTextOfLatestToast());

        // A form with a name and a route but no address is refused with a message on screen;
        // neither form starts a screen and no trip is stored.
        MeshoarActivity noAddress = Ui.open(MeshoarActivity.class, null);
        Journeys.type(noAddress, R.id.s_name, "علي");
        Journeys.type(noAddress, R.id.at_from, "صنعاء");
        Journeys.type(noAddress, R.id.at_to, "ذمار");
        Ui.tap(noAddress, "ارسال الطلب");
        Ui.waitFor(noAddress, "اختار عنوان اولا");
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertNull(shadowOf(noAddress).peekNextStartedActivity());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM meshoarOrders"));
    }

    @Test
    public void eachFreightOrderIsStoredUnderItsOwnIdAndConfirmed() {
        // Two orders in a row: the stored count must reach 1 and then 2, so the second order never
        // replaces the first.
        for (int order = 1; order <= 2; order++) {
            DeliverGoodsActivity form = Journeys.filledGoodsForm("733111222");
                Ui.tap(form, "ارسال الطلب");
            Await.until("the confirmation", () -> shadowOf(form).peekNextStartedActivity() != null);
            Intent sent = shadowOf(form).getNextStartedActivity();
            assertEquals(3, sent.getIntExtra("sw", 0));
            assertEquals("علي", ((MyGoodsOrders) sent.getSerializableExtra("myGoodsOrders")).getSend_name());
            // The lambda needs an effectively final copy of the loop counter.
            int stored = order;
            Await.until("the stored freight", () -> Ui.count("SELECT COUNT(*) FROM myGoodsOrders") == stored);
        }
    }

    @Test
    public void aReceiverPhoneThatIsNotNineDigitsIsRefused() {
        // The receiver phone has eight digits, one short of nine, so sending is refused with a
        // toast and nothing starts.
        DeliverGoodsActivity form = Journeys.filledGoodsForm("73311122");
        Ui.tap(form, "ارسال الطلب");
        assertEquals("رقم التلفون غير صحيح", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void myOrdersOfEachKindComeFromTheServerAndOpenTheirReceipt() throws Exception {
        MeshoarActivity form = Journeys.signedInTripForm("777999888");
        // The signed-in Firebase uid is the account_id that the server orders are posted under,
        // which lets my orders find them.
        String account = FirebaseAuth.getInstance().getUid();
        // The address goes to the server as one JSON string with id, desc and coordinates.
        String address = "{\"id\":1,\"desc\":\"البيت\",\"latitude\":15.3,\"longitude\":44.2}";
        Backend.post("api/meshoar/store", "account_id", account, "name", "رحلة سابقة", "from", "صنعاء", "to", "إب", "address", address);
        Backend.post("api/customers/order", "account_id", account, "market_id", "1", "name", "حجز سابق", "phone", "777999888",
                "address", address, "travel", "{\"id\":2}");
        Backend.post("api/frieght/store", "account_id", account, "recive_name", "شحنة سابقة", "recive_phone", "733000000",
                "from", "عدن", "to", "تعز", "number", "3", "address", address);

        // menuItems, titles and the expected sw of kind + 1 run in parallel: index 0 is the trip,
        // 1 the booking and 2 the freight.
        int[] menuItems = {R.id.mymeshoar, R.id.mybook, R.id.myfreight};
        String[] titles = {"رحلة سابقة", "حجز سابق", "شحنة سابقة"};
        for (int kind = 0; kind < 3; kind++) {
            Ui.tap(form, "طلباتي");
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The popup's click listener is called directly with the chosen item, as a tap on that
            // menu item would call it.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItems[kind]));
            MyOrderActivity orders = Ui.follow(form, MyOrderActivity.class);
            Ui.waitFor(orders, titles[kind]);
            if (kind == 2) {
                // Only the freight row is checked for its count line, built from the posted number
                // 3.
                assertTrue(Ui.texts(Ui.row(orders, titles[kind])).contains(" عدد الركاب  3"));
            }
            Ui.tap(orders, titles[kind]);
            Intent receipt = shadowOf(orders).getNextStartedActivity();
            assertEquals(OrderSentActivity.class.getName(), receipt.getComponent().getClassName());
            assertEquals(kind + 1, receipt.getIntExtra("sw", 0));
            // the receipt opens before the catalog that it joins is synced
            Ui.waitFor(Ui.open(OrderSentActivity.class, receipt), "تم ارسال طلبك بنجاح");
        }
    }

    @Test
    public void theAccountSignsInShowsItselfAndOpensItsScreens() {
        AccountActivity account = Ui.open(AccountActivity.class, null);
        Journeys.signInFrom(account, "777123123");
        Ui.waitFor(account, "777123123");
        // buttons and screens are parallel arrays: each button must start the screen at the same
        // index.
        String[] buttons = {"بياناتي", "عناويني", "مشترياتي", "المفضلة"};
        Class<?>[] screens = {LoginWizard.class, AddressActivity.class, PurchaseListActivity.class, FavoriteActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Ui.tap(account, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myInfoSavesTheNameThenTheFirstAddress() {
        AccountActivity account = Ui.open(AccountActivity.class, null);
        Journeys.signInFrom(account, "777123123");
        Ui.tap(account, "بياناتي");
        LoginWizard wizard = Ui.follow(account, LoginWizard.class);
        ViewPager pages = wizard.findViewById(R.id.viewPagerMain);

        // Next with an empty name shows a message and keeps the pager on page 0.
        wizard.findViewById(R.id.nextFragment).performClick();
        Ui.waitFor(wizard, "يرجى تعبئة الاسم اولا");
        assertEquals(0, pages.getCurrentItem());

        Journeys.type(wizard, R.id.account_name, "سالم");
        wizard.findViewById(R.id.nextFragment).performClick();
        // With a name, the pager moves to page 1 and an account row is stored under that name.
        Await.until("page 2", () -> pages.getCurrentItem() == 1);
        Await.until("the stored account", () -> Ui.count("SELECT COUNT(*) FROM account WHERE name = ?", "سالم") == 1);
        // The second dot in DotsLayout shows the checked drawable once page 2 is current.
        assertEquals(R.drawable.checked, shadowOf(((android.widget.ImageView) ((android.view.ViewGroup) wizard.findViewById(R.id.DotsLayout))
                .getChildAt(1)).getDrawable()).getCreatedFromResId());

        Journeys.type(wizard, R.id.address_text, "شارع الخمسين");
        Ui.tap(wizard, "حفظ");
        // Saving finishes the wizard and stores an address row with the typed desc.
        assertTrue(wizard.isFinishing());
        Await.until("the stored address", () -> Ui.count("SELECT COUNT(*) FROM address WHERE `desc` = ?", "شارع الخمسين") == 1);

        // A fresh account screen shows the name stored by the wizard.
        AccountActivity again = Ui.open(AccountActivity.class, null);
        Ui.waitFor(again, "سالم");
    }

    @Test
    public void myInfoWorksOnAfterTheScreenIsRebuilt() {
        Journeys.signedIn("777123123");
        // setup and then recreate rebuild the activity; controller.get returns the new instance,
        // whose pager and fields are used from here on.
        ActivityController<LoginWizard> controller = Robolectric.buildActivity(LoginWizard.class).setup();
        controller.recreate();
        LoginWizard wizard = controller.get();
        ViewPager pages = wizard.findViewById(R.id.viewPagerMain);
        Journeys.type(wizard, R.id.account_name, "سالم");
        wizard.findViewById(R.id.nextFragment).performClick();
        Await.until("page 2", () -> pages.getCurrentItem() == 1);
        Journeys.type(wizard, R.id.address_text, "شارع الخمسين");
        Ui.tap(wizard, "حفظ");
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void addressesAreListedDeletedAndPickedForTheScreenThatAsked() {
        Journeys.signedIn("777123123");
        AddressActivity addresses = Ui.open(AddressActivity.class, null);
        // The address list shows even before any address exists.
        assertTrue(Ui.shows(addresses.findViewById(R.id.address_list)));
        Journeys.addAddress(addresses, "البيت", "15.3", "44.2");
        Journeys.addAddress(addresses, "العمل", "15.4", "44.1");

        // The delete button in a row removes that address from both the table and the list.
        Ui.tapInRow(addresses, "البيت", R.id.address_delete);
        Await.until("one address left", () -> Ui.count("SELECT COUNT(*) FROM address") == 1);
        Await.until("the list updated", () -> !Ui.texts(addresses).contains("البيت"));

        // Tapping an address starts BookCartActivity, which must show the picked address.
        Ui.tap(addresses, "العمل");
        BookCartActivity booking = Ui.follow(addresses, BookCartActivity.class);
        Ui.waitFor(booking, "العمل");
    }
}
