/*
 * Tests the view models and their DAOs directly on a fresh database, with no screens. Each test
 * inserts through a view model and reads back through its LiveData with Await.value, which waits
 * for an emission matching a predicate because writes finish off the main thread. The tests cover
 * round-tripping fields including a Date, rows with the same id sent twice, cart updates and
 * deletes that must touch one row each, and market types filtered by country.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Country;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.CountryViewModel;
import com.alsavio.traveler.viewmodel.MarketTypesViewModel;
import com.alsavio.traveler.viewmodel.MarketViewModel;
import com.alsavio.traveler.viewmodel.OrderStatusViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;

    @Before
    public void setUp() {
        // The database is reset before the application is taken, so every view model below opens
        // the new instance.
        Await.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void keptAndGeneratedDaosStoreAndReadBack() {
        Market market = new Market();
        market.setId(4);
        market.setName("سوق");
        market.setMarket_type_id(2);
        market.setDate(new Date());
        MarketViewModel markets = new MarketViewModel(app);
        markets.insert(market);
        // The list is filtered by market type 2, the type set above. Waiting for one row proves
        // that the insert was stored under that type.
        List<Market> stored = Await.value(markets.getMarketList(2), l -> l.size() == 1);
        assertEquals("سوق", stored.get(0).getName());
        // Dates are compared through toString, which shows whole seconds. A stored date therefore
        // only has to keep the second, not the millisecond.
        assertEquals(market.getDate().toString(), stored.get(0).getDate().toString());

        CountryViewModel countries = new CountryViewModel(app);
        Country country = new Country();
        country.setId(9);
        country.setName("اليمن");
        countries.insert(country);
        assertEquals("اليمن", Await.value(countries.getCountryList(), l -> l.size() == 1).get(0).getName());
    }

    @Test
    public void catalogRowsSentTwiceKeepOneRowEach() {
        OrderStatusViewModel statuses = new OrderStatusViewModel(app);
        CountryViewModel countries = new CountryViewModel(app);
        // Both rounds insert id 1. The second round renames the status. Ending with one row that
        // has the second name shows that a repeated id replaces the row, neither adding a row nor
        // keeping the old one.
        for (int sync = 0; sync < 2; sync++) {
            OrderStatus status = new OrderStatus();
            status.setId(1);
            status.setAr_name(sync == 0 ? "جديد" : "قيد التنفيذ");
            statuses.insert(status);
            Country country = new Country();
            country.setId(1);
            country.setName("اليمن");
            countries.insert(country);
        }
        List<OrderStatus> stored = Await.value(statuses.getOrderStatusList(),
                l -> l.size() == 1 && "قيد التنفيذ".equals(l.get(0).getAr_name()));
        assertEquals(1, stored.size());
        // Inserting the same country twice must also leave one row.
        assertEquals(1, Await.value(countries.getCountryList(), l -> !l.isEmpty()).size());
    }

    @Test
    public void cartUpdateAndDeleteHitTheirOwnRow() {
        CartViewModel carts = new CartViewModel(app);
        // Two lines are created, for products 10 and 11, both in market 3 with one item each.
        for (int product = 10; product <= 11; product++) {
            Cart cart = new Cart();
            cart.product_id = product;
            cart.market_id = 3;
            cart.item_no = 1;
            carts.insert(cart);
        }
        List<Cart> rows = Await.value(carts.getCartList(), l -> l.size() == 2);
        // The emission order is not relied on. The two lines are told apart by product_id.
        Cart first = rows.get(0).product_id == 10 ? rows.get(0) : rows.get(1);
        Cart second = first == rows.get(0) ? rows.get(1) : rows.get(0);

        carts.updateItemNo(first.getId(), 5, first.product_id, first.market_id);
        // The wait ends once either row shows 5. The loop then checks that only the updated row
        // changed and the other still has 1.
        rows = Await.value(carts.getCartList(), l -> l.size() == 2 && (l.get(0).item_no == 5 || l.get(1).item_no == 5));
        for (Cart row : rows) {
            assertEquals(row.getId() == first.getId() ? 5 : 1, row.item_no);
        }

        // Deleting the second line must leave exactly the first, with the same id.
        carts.deleteByProductId(second.getId(), second.product_id, second.market_id);
        rows = Await.value(carts.getCartList(), l -> l.size() == 1);
        assertEquals(first.getId(), rows.get(0).getId());
    }

    @Test
    public void marketTypesFollowTheCountry() {
        MarketTypesViewModel types = new MarketTypesViewModel(app);
        // Each pair is {type id, country id}. Country 1 gets types 1 and 2 and country 2 gets type
        // 3, so the queries below expect 2 rows and then 1.
        int[][] typeCountry = {{1, 1}, {2, 1}, {3, 2}};
        for (int[] tc : typeCountry) {
            MarketTypes type = new MarketTypes();
            type.setId(tc[0]);
            type.setCountry_id(tc[1]);
            type.setName("مدينة " + tc[0]);
            types.insert(type);
        }
        assertEquals(2, Await.value(types.getMarketList(1), l -> l.size() == 2).size());
        List<MarketTypes> second = Await.value(types.getMarketList(2), l -> l.size() == 1);
        assertEquals(3, second.get(0).getId());
    }
}
