/*
 * Declares the app's single Room database: twenty entity tables, four views and six type-converter
 * classes, with an abstract accessor for each of the twenty-five DAOs whose code Room generates at
 * build time. Repositories reach it through getInstance, which builds the database from the
 * application context on first use and caches it in a static field for every later caller. The
 * schema is version 1 with a destructive fallback, so raising the version without a migration
 * empties the stored tables instead of failing.
 */
package com.alsavio.traveler.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.alsavio.traveler.dao.AccountDao;
import com.alsavio.traveler.dao.AddressDao;
import com.alsavio.traveler.dao.BookOrdersDao;
import com.alsavio.traveler.dao.CartDao;
import com.alsavio.traveler.dao.CartItemDao;
import com.alsavio.traveler.dao.CartProductItemDao;
import com.alsavio.traveler.dao.CategoryDao;
import com.alsavio.traveler.dao.CountryDao;
import com.alsavio.traveler.dao.CurrencyDao;
import com.alsavio.traveler.dao.FavoriteDao;
import com.alsavio.traveler.dao.MainDao;
import com.alsavio.traveler.dao.MarketAddressDao;
import com.alsavio.traveler.dao.MarketCategoryDao;
import com.alsavio.traveler.dao.MarketDao;
import com.alsavio.traveler.dao.MarketTypesDao;
import com.alsavio.traveler.dao.MeshoarOrsersDao;
import com.alsavio.traveler.dao.MyGoodsOrderDao;
import com.alsavio.traveler.dao.OrderStatusDao;
import com.alsavio.traveler.dao.PriceDao;
import com.alsavio.traveler.dao.ProductBookOrdersDao;
import com.alsavio.traveler.dao.ProductDao;
import com.alsavio.traveler.dao.ProductFavItemDao;
import com.alsavio.traveler.dao.ProductItemDao;
import com.alsavio.traveler.dao.PurchaseListDao;
import com.alsavio.traveler.dao.ShippingTypeDao;
import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Country;
import com.alsavio.traveler.model.Currency;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.model.Main;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.model.MarketAddress;
import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Price;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.model.ShippingType;
import com.alsavio.traveler.utiles.ConverterObject;
import com.alsavio.traveler.utiles.Converters;
import com.alsavio.traveler.utiles.ConvertersArrayList;
import com.alsavio.traveler.utiles.ItemsConverter;
import com.alsavio.traveler.utiles.OrderStatusObject;
import com.alsavio.traveler.utiles.TravelerConverterObject;
import com.alsavio.traveler.views.CartItem;
import com.alsavio.traveler.views.CartProductItem;
import com.alsavio.traveler.views.ProductFavItem;
import com.alsavio.traveler.views.ProductItem;

/**
 * Each class under entities becomes a table and each class under views becomes a SQL view, so any
 * change to these lists or to those classes changes the schema and calls for a new version. With
 * exportSchema false, Room writes no schema file to compare versions against. The converters
 * listed here apply to every entity and DAO in this database.
 */
@Database(entities = {Account.class, Address.class, BookOrders.class, Cart.class, Category.class,
        Country.class, Currency.class, Favorite.class, Main.class, Market.class, MarketAddress.class,
        MarketTypes.class, Market_category.class, MeshoarOrders.class, MyGoodsOrders.class,
        OrderStatus.class, Price.class, Product.class, PurchaseList.class, ShippingType.class},
        views = {ProductItem.class, ProductFavItem.class, CartItem.class, CartProductItem.class},
        version = 1, exportSchema = false)
@TypeConverters({Converters.class, ConverterObject.class, TravelerConverterObject.class,
        OrderStatusObject.class, ItemsConverter.class, ConvertersArrayList.class})
public abstract class TreaderOnlineDatabase extends RoomDatabase {

    // Null until the first getInstance call, then the one shared database for the rest of the
    // process.
    public static TreaderOnlineDatabase instance;
    public abstract MainDao mainDao();
    public abstract CountryDao countryDao();
    public abstract CategoryDao categoryDao();
    public abstract CurrencyDao currencyDao();
    public abstract FavoriteDao favoriteDao();
    public abstract ShippingTypeDao shippingTypeDao();
    public abstract AddressDao addressDao();
    public abstract PriceDao priceDao();
    public abstract BookOrdersDao bookOrdersDao();
    public abstract OrderStatusDao orderStatusDao();
    public abstract CartDao cartDao();
    public abstract CartItemDao cartItemDao();
    public abstract CartProductItemDao cartProductItemDao();
    // Capitalised, unlike the other accessors; AccountRepository calls it by exactly this name.
    public abstract AccountDao AccountDao();
    public abstract MeshoarOrsersDao meshoarOrsersDao();
    public abstract PurchaseListDao purchaseListDao();
    public abstract ProductBookOrdersDao productBookOrdersDao();
    public abstract MyGoodsOrderDao myGoodsOrderDao();
    public abstract MarketDao marketDao();
    public abstract ProductDao productDao();
    public abstract ProductFavItemDao productFavItemDao();
    public abstract ProductItemDao productItemDao();
    public abstract MarketCategoryDao marketCategoryDao();
    public abstract MarketTypesDao marketTypesDao();
    public abstract MarketAddressDao marketAddressDao();


    // getInstance does not read this field and passes the file name as its own literal, so
    // renaming the database file means changing that literal.
    public String DB_NAME = "db_treaderOnline";

    // synchronized on the class, so two threads calling at the same moment cannot each build a
    // database. The application context is passed in place of the one given, so the cached
    // database does not keep an Activity alive.
    public static synchronized TreaderOnlineDatabase getInstance(Context context) {
        // fallbackToDestructiveMigration makes Room drop and recreate every table when the file's
        // version differs from the declared one and no migration covers the step. Local data is
        // then lost rather than the app crashing on open.
        if(instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    TreaderOnlineDatabase.class, "db_treaderOnline")
                    .fallbackToDestructiveMigration()
                    .build();
        return instance;
    }
}
