/*
 * Drives the catalog screens against the stub server and checks both the rows that a sync stores
 * and what the market, company and product screens show. Every test starts from a fresh database.
 * setUp swaps the default uncaught-exception handler so that crashes on background threads are
 * collected rather than lost, and tearDown puts the previous handler back. Waits go through
 * Await.until because sync writes land on background threads and reach the screens through the
 * main looper.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alsavio.traveler.acttivites.ui.CompanyActivity;
import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.android.volley.NetworkDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Catalog sync, browsing markets, companies and their products, the update check. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /**
     * Filled by the handler installed in setUp. The sync test asserts that it is empty.
     */
    private final List<Throwable> backgroundFailures = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        Backend.start();
        Await.freshDatabase();
        // The previous handler is saved before it is replaced, so tearDown can restore it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> backgroundFailures.add(e));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    /**
     * Counts live Volley NetworkDispatcher threads across the JVM. This shows whether taps created
     * new request queues.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void refreshStoresEverySectionAndDropsDeletedIds() {
        MarketActivity market = Ui.open(MarketActivity.class, null);
        // The baseline is taken after the screen opened, so dispatchers started by the screen
        // itself are not counted.
        long threadsBefore = volleyThreads();
        // Rows with ids 90 and 91 are stored before the refresh. The wait below requires the sync
        // to remove them.
        TestData.execute("INSERT INTO product (id, name, category_id, price, company_id, currency_id) VALUES (?, ?, 1, 0, 1, 1)", 90, "قديم");
        TestData.execute("INSERT INTO market (id, name, market_type_id, latitude, longitude) VALUES (?, ?, 1, 0, 0)", 91, "قديم");

        Ui.tap(market, "تحديث");
        Await.until("the deleted rows to go", () -> Ui.count("SELECT COUNT(*) FROM product WHERE id = 90") == 0
                && Ui.count("SELECT COUNT(*) FROM market WHERE id = 91") == 0);
        // The expected count for each table comes from the stub catalog. The wait ends only when
        // all of them match at once.
        Await.until("every section", () -> Ui.count("SELECT COUNT(*) FROM main") == 3
                && Ui.count("SELECT COUNT(*) FROM shippingType") == 2 && Ui.count("SELECT COUNT(*) FROM orderStatus") == 4
                && Ui.count("SELECT COUNT(*) FROM Market_category") == 5 && Ui.count("SELECT COUNT(*) FROM marketTypes") == 3
                && Ui.count("SELECT COUNT(*) FROM category") == 4 && Ui.count("SELECT COUNT(*) FROM country") == 2
                && Ui.count("SELECT COUNT(*) FROM currency") == 2 && Ui.count("SELECT COUNT(*) FROM price") == 8
                && Ui.count("SELECT COUNT(*) FROM product") == 6 && Ui.count("SELECT COUNT(*) FROM market") == 4);
        assertEquals(150.75, TestData.number("SELECT price FROM price WHERE id = 7"), 0.001);
        assertEquals(140.5, TestData.number("SELECT value FROM currency WHERE id = 2"), 0.001);

        // Emptying currency and tapping again shows that a second tap fetches again. The wait
        // below needs currency refilled to 2 rows.
        TestData.execute("DELETE FROM currency");
        Ui.tap(market, "تحديث");
        Await.until("the second sync", () -> Ui.count("SELECT COUNT(*) FROM currency") == 2);
        assertTrue("background failures: " + backgroundFailures, backgroundFailures.isEmpty());
        assertEquals(6, Ui.count("SELECT COUNT(*) FROM product"));
        assertEquals(4, Ui.count("SELECT COUNT(*) FROM orderStatus"));
        // Each Volley request queue starts four network dispatcher threads by default. A growth of
        // at most 4 therefore allows one new queue at most across both syncs.
        assertTrue("one request queue serves both syncs", volleyThreads() - threadsBefore <= 4);
    }

    @Test
    public void offlineRefreshSaysSoAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both mobile and Wi-Fi network info cleared, the screen sees no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        MarketActivity market = Ui.open(MarketActivity.class, null);

        Ui.tap(market, "تحديث");

        assertEquals("يرجى الاتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        // No country rows means that nothing was fetched.
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM country"));
    }

    @Test
    public void marketsFollowTheCountryAndTheCity() {
        MarketActivity market = Journeys.syncedMarket();
        // After the sync, the default country and city show their markets.
        Ui.waitFor(market, "فرزة السبعين");
        assertTrue(Ui.texts(market).contains("اليمن"));
        assertTrue(Ui.texts(market).contains("صنعاء"));
        assertTrue(Ui.texts(market).contains("فرزة صنعاء"));

        // Tapping the country label opens a chooser, and Ui.choose picks an entry in it. The
        // market list must then follow the new country.
        Ui.tap(market, "اليمن");
        Ui.choose("السعودية");
        Ui.waitFor(market, "محطة الرياض");
        assertTrue(Ui.texts(market).contains("الرياض"));
        assertFalse(Ui.texts(market).contains("فرزة صنعاء"));

        Ui.tap(market, "السعودية");
        Ui.choose("اليمن");
        Ui.waitFor(market, "فرزة صنعاء");
        Ui.tap(market, "صنعاء");
        Ui.choose("عدن");
        Ui.waitFor(market, "فرزة عدن");
        assertFalse(Ui.texts(market).contains("فرزة صنعاء"));

        // the strip of the country's cities switches the markets too
        Ui.tap(market.findViewById(R.id.marketType_list), "صنعاء");
        Ui.waitFor(market, "فرزة السبعين");
        assertFalse(Ui.texts(market).contains("فرزة عدن"));
    }

    @Test
    public void aMarketOpensItsCompaniesAndACompanyItsTrips() throws Exception {
        MarketActivity market = Journeys.syncedMarket();
        Ui.waitFor(market, "فرزة صنعاء");
        // Only the companies linked to this market are expected. The third company must be absent.
        Ui.tap(market, "فرزة صنعاء");

        CompanyActivity companies = Ui.follow(market, CompanyActivity.class);
        Ui.waitFor(companies, "راحة للنقل الجماعي");
        assertTrue(Ui.texts(companies).contains("البراق للنقل"));
        assertFalse(Ui.texts(companies).contains("النقل السريع"));
        Ui.tap(companies, "البراق للنقل");

        NavTabActivity products = Ui.follow(companies, NavTabActivity.class);
        Ui.waitFor(products, "صنعاء - عدن");
        assertTrue(Ui.texts(products).contains(" سعر الحجز 12000.0 ر.ي"));
        assertTrue(Ui.texts(products).contains("صنعاء - تعز"));
        assertFalse(Ui.texts(products).contains("صنعاء - الحديدة"));

        // The ▼ in the city selector opens a chooser of companies. Picking one replaces the trip
        // list.
        Ui.tap(products.findViewById(R.id.select_city), "▼");
        Ui.choose("راحة للنقل الجماعي");
        Ui.waitFor(products, "صنعاء - الحديدة");
        assertFalse(Ui.texts(products).contains("صنعاء - عدن"));

        // a company unlinked from the market leaves the market's list
        Thread unlink = new Thread(() -> TreaderOnlineDatabase.getInstance(RuntimeEnvironment.getApplication())
                .marketCategoryDao().deleteById(2));
        // The delete runs on its own thread and is joined, so it has finished before the wait
        // starts. The open company list must then update on its own.
        unlink.start();
        unlink.join();
        Await.until("the unlinked company gone", () -> !Ui.texts(companies).contains("راحة للنقل الجماعي")
                && Ui.texts(companies).contains("البراق للنقل"));
    }

    @Test
    public void updateCheckFindsNoUpdateAndTheScreenWorksOn() {
        MarketActivity market = Ui.open(MarketActivity.class, null);
        // Right after opening, no update message is shown.
        assertFalse(Ui.texts(market).contains("تم تحميل تحديث جديد."));
        Ui.tap(market, "تحديث");
        // A sync still completes after the update check.
        Await.until("the sync after the check", () -> Ui.count("SELECT COUNT(*) FROM currency") == 2);
    }
}
