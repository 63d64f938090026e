/*
 * Robolectric tests of the market side of a company screen: the home tab with its sections and
 * cart, search, the contact tab with its report mail, and favourites. Each test opens a company
 * through Journeys.company and drives it with Ui. It checks both what the views show and the cart
 * and favorite rows in the app's database, read through Ui.count. Counts, badges and list rows are
 * checked with Await.until, which reads them again until they hold.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.FavoriteActivity;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;
import com.alsavio.traveler.acttivites.ui.ReportActivity;
import com.alsavio.traveler.acttivites.ui.SearchActivity;
import com.alsavio.traveler.views.CartProductItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Market home and cart, search, contact, favourites. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        Backend.start();
        Await.freshDatabase();
    }

    /**
     * Selecting the item switches tabs; idling the main looper then runs the posted work, so the
     * new tab's views exist before the caller looks for them.
     */
    private static void tab(NavTabActivity nav, int item) {
        ((BottomNavigationView) nav.findViewById(R.id.nav_view)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the badge text only while the badge is VISIBLE and the word hidden otherwise, so one
     * string check covers both cases: two seats give 2, an empty cart gives hidden.
     */
    private static String badge(NavTabActivity nav) {
        TextView badge = nav.findViewById(R.id.cart_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "hidden";
    }

    @Test
    public void homeShowsCategoriesAndSectionsAndTheCartFollowsAddPlusMinus() {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        tab(nav, R.id.navigation_home);
        Ui.waitFor(nav, "رحلات مميزة");
        // The home tab must list exactly two sections.
        assertEquals(2, ((RecyclerView) nav.findViewById(R.id.section_list)).getAdapter().getItemCount());
        Ui.waitFor(nav, "راحة للنقل الجماعي");
        Ui.waitFor(nav, "صنعاء - الحديدة");

        // a company from the strip, then back: the home tab's new view leaves no observers behind
        int observers = ((LifecycleRegistry) nav.getLifecycle()).getObserverCount();
        Ui.tap(nav.findViewById(R.id.cats_list), "راحة للنقل الجماعي");
        Ui.waitFor(nav, "الشركة");
        nav.onBackPressed();
        Ui.waitFor(nav, "رحلات مميزة");
        // The registry counts every observer added and not yet removed, so an equal count means
        // the round trip left none behind.
        assertEquals(observers, ((LifecycleRegistry) nav.getLifecycle()).getObserverCount());

        Ui.tapInRow(nav, "صنعاء - عدن", R.id.addToCart);
        Await.until("one trip in the cart", () -> badge(nav).equals("1"));
        // Ui.count returns the first column of the first row, so this reads item_no, the seat
        // count of product 1 in market 1, and not a number of rows.
        assertEquals(1, Ui.count("SELECT item_no FROM cart WHERE product_id = 1 AND market_id = 1"));

        // Each + or − tap waits until the row shows the current count, since the buttons act on
        // the count the row was last bound with.
        Await.until("the row to show its count", () -> ((TextView) Ui.row(nav, "صنعاء - عدن").findViewById(R.id.display)).getText().toString().equals("1"));
        Ui.tapInRow(nav, "صنعاء - عدن", R.id.increment);
        Await.until("two seats", () -> badge(nav).equals("2"));

        Await.until("the row to show 2", () -> ((TextView) Ui.row(nav, "صنعاء - عدن").findViewById(R.id.display)).getText().toString().equals("2"));
        Ui.tapInRow(nav, "صنعاء - عدن", R.id.decrement);
        Await.until("one seat", () -> badge(nav).equals("1"));
        Await.until("the row to show 1", () -> ((TextView) Ui.row(nav, "صنعاء - عدن").findViewById(R.id.display)).getText().toString().equals("1"));
        // A decrement from 1 removes the line: the badge hides and the cart table holds no rows at
        // all.
        Ui.tapInRow(nav, "صنعاء - عدن", R.id.decrement);
        Await.until("an empty cart", () -> badge(nav).equals("hidden") && Ui.count("SELECT COUNT(*) FROM cart") == 0);

        // After the cart was emptied, another trip starts again from a count of one.
        Ui.tapInRow(nav, "صنعاء - الحديدة", R.id.addToCart);
        Await.until("the cart back to one", () -> badge(nav).equals("1"));
    }

    @Test
    public void searchListsMatchesAndAResultOpensItsBooking() {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        Ui.tap(nav, "بحث");
        SearchActivity search = Ui.follow(nav, SearchActivity.class);
        EditText field = search.findViewById(R.id.search_view);

        // Setting the text alone filters the list: the matching trip shows and a trip without the
        // word does not.
        field.setText("المكلا");
        Ui.waitFor(search, "عدن - المكلا");
        assertFalse(Ui.texts(search).contains("صنعاء - تعز"));

        Ui.tap(search, "عدن - المكلا");
        // The result starts BookCartActivity with cartProduct set to cart and a serialized
        // CartProductItem whose trip has id 5.
        Intent booking = shadowOf(search).getNextStartedActivity();
        assertEquals(BookCartActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("cart", booking.getStringExtra("cartProduct"));
        assertEquals(5, ((CartProductItem) booking.getSerializableExtra("cartProductItem")).getProductItem().getId());

        search.findViewById(R.id.text_clear).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void contactTabOpensEachWayToReachUsAndTheReportBuildsTheMail() {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        tab(nav, R.id.navigation_contact);
        // Each row holds a button's text, the intent action expected and the data URI expected;
        // the loop taps each button and takes the intent it started.
        String[][] expected = {{"اتصل بنا", Intent.ACTION_DIAL, "tel:+10000000000"},
                {"واتساب", Intent.ACTION_VIEW, "https://wa.me/10000000000"},
                {"فيسبوك", Intent.ACTION_VIEW, "https://www.facebook.com/example.page"},
                {"قيم التطبيق", Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.alsavio.traveler"}};
        for (String[] way : expected) {
            Ui.tap(nav, way[0]);
            Intent intent = shadowOf(nav).getNextStartedActivity();
            assertEquals(way[1], intent.getAction());
            assertEquals(way[2], intent.getDataString());
        }
        Ui.tap(nav, "اكتب لنا");
        ReportActivity report = Ui.follow(nav, ReportActivity.class);

        // Sending with every field empty only shows a toast and starts nothing.
        Ui.tap(report, "ارسال");
        assertEquals("الرجاء تبئة البيانات", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.name)).setText("سالم");
        ((EditText) report.findViewById(R.id.email)).setText("salem@mail.test");
        ((EditText) report.findViewById(R.id.message)).setText("شكرا");
        Ui.tap(report, "ارسال");
        // The mail is wrapped in a chooser and carried as its EXTRA_INTENT; the typed address goes
        // in CC, the message in EXTRA_TEXT, and the report finishes after sending.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@traveler.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("salem@mail.test", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
        assertEquals("شكرا", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(report.isFinishing());
    }

    @Test
    public void theHeartMarksAFavouriteAndFavouritesListAndUnmarkIt() {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        // The heart in a company row stores a favorite row for product 2 in market 1.
        Ui.tapInRow(nav, "صنعاء - تعز", R.id.product_fav_state);
        Await.until("the favourite", () -> Ui.count("SELECT COUNT(*) FROM favorite WHERE product_id = 2 AND market_id = 1") == 1);

        // The favourites screen must list the marked trip and not the unmarked trip of the same
        // company.
        FavoriteActivity favorites = Ui.open(FavoriteActivity.class, null);
        Ui.waitFor(favorites, "صنعاء - تعز");
        assertFalse(Ui.texts(favorites).contains("صنعاء - عدن"));
        Ui.tap(favorites, "السلة");
        assertEquals(BookCartActivity.class.getName(), shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());
        Ui.tapInRow(favorites, "صنعاء - تعز", R.id.addToCart);
        Await.until("the favourite in the cart", () -> Ui.count("SELECT COUNT(*) FROM cart WHERE product_id = 2") == 1);
        // "+" counts up from the count that the row was bound with: a tap before the row holds
        // the new cart line changes no row, as a user's first tap would not come that soon.
        Await.until("two seats from the favourites row", () -> {
            // The + button is only tapped again while the stored item_no is not yet 2, so a tap
            // that landed before the row rebound is retried and never counted twice.
            if (Ui.count("SELECT item_no FROM cart WHERE product_id = 2") == 2) {
                return true;
            }
            Ui.tapInRow(favorites, "صنعاء - تعز", R.id.increment);
            return false;
        });
        // Once two seats are stored, the row must show its count and read 2.
        TextView count = Ui.row(favorites, "صنعاء - تعز").findViewById(R.id.display);
        assertTrue(Ui.shows(count));
        assertEquals("2", count.getText().toString());
        // Unmarking from the favourites screen deletes the favorite row and takes the trip off the
        // list.
        Ui.tapInRow(favorites, "صنعاء - تعز", R.id.product_fav_state);
        Await.until("the favourite gone", () -> Ui.count("SELECT COUNT(*) FROM favorite") == 0);
        Await.until("the list emptied", () -> !Ui.texts(favorites).contains("صنعاء - تعز"));

        // the heart in the company's list unmarks too
        Ui.tapInRow(nav, "صنعاء - تعز", R.id.product_fav_state);
        Await.until("marked again", () -> Ui.count("SELECT COUNT(*) FROM favorite") == 1);
        // The heart is checked by the resource its drawable was made from, the filled heart once
        // the trip is marked.
        Await.until("the filled heart", () -> shadowOf(((ImageButton) Ui.row(nav, "صنعاء - تعز").findViewById(R.id.product_fav_state))
                .getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_black_24dp);
        Ui.tapInRow(nav, "صنعاء - تعز", R.id.product_fav_state);
        Await.until("unmarked", () -> Ui.count("SELECT COUNT(*) FROM favorite") == 0);
    }
}
