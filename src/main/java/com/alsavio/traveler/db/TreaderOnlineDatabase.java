package com.alsavio.traveler.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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

/**
 * Room database for the app, exposing one DAO per table or view. Room generates the implementation
 * behind each abstract accessor below.
 */
public abstract class TreaderOnlineDatabase extends RoomDatabase {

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


    /**
     * The builder passes the name as a literal, so changing this field does not rename the
     * database file.
     */
    public String DB_NAME = "db_treaderOnline";

    /**
     * Returns the one shared database and builds it on the first call. synchronized stops two
     * threads from each building an instance. The application context keeps an Activity from being
     * held by the database. fallbackToDestructiveMigration means a schema version change with no
     * migration drops and recreates every table, and all local data is lost.
     */
    public static synchronized TreaderOnlineDatabase getInstance(Context context) {
        if(instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    TreaderOnlineDatabase.class, "db_treaderOnline")
                    .fallbackToDestructiveMigration()
                    .build();
        return instance;
    }
}
