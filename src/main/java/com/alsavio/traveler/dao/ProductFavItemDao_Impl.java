/*
 * Exposes every row of the ProductFavItem table as a LiveData list of ProductFavItem objects,
 * backed by a RoomDatabase. getAllProductFavItem prepares the query once and hands the
 * invalidation tracker a Callable. The tracker reruns that Callable whenever the ProductFavItem
 * table is reported changed. Each run maps cursor rows to products with optional nested Category,
 * Market and Favorite parts. Column positions are looked up by name on every run, so a table
 * lacking any named column makes the run throw.
 */
package com.alsavio.traveler.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.utiles.Converters;
import com.alsavio.traveler.views.ProductFavItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProductFavItemDao_Impl implements ProductFavItemDao {
  /**
   * Database handle used both to run the query and to reach the invalidation tracker that drives
   * LiveData refreshes.
   */
  private final RoomDatabase __db;

  public ProductFavItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ProductFavItem>> getAllProductFavItem() {
    final String _sql = "Select * from ProductFavItem";
    // Pooled statement with zero bind arguments. It stays tied to the returned LiveData for its
    // whole life and goes back to the pool only in the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the ProductFavItem table is observed, and false means the query is not wrapped in a
    // transaction. Room runs the Callable off the main thread while the LiveData is active, and
    // again after each write to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductFavItem"}, false, new Callable<List<ProductFavItem>>() {
      @Override
      public List<ProductFavItem> call() throws Exception {
        // Runs the query with no cancellation signal. The finally block closes the cursor even
        // when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once per run, not per row. getColumnIndexOrThrow fails
          // immediately if a column name is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // category__id is the embedded Category's id. category_id on the next line is the
          // product's own column; the two are separate values and easy to swap by mistake.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category__id");
          final int _cursorIndexOfCategoryId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category__name");
          final int _cursorIndexOfCategoryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "category__date");
          final int _cursorIndexOfCategoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category__url");
          final int _cursorIndexOfCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "category__ref");
          final int _cursorIndexOfCategoryMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "category__md5");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "market__id");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market__name");
          final int _cursorIndexOfMarketAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "market__address");
          final int _cursorIndexOfMarketUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "market__url");
          final int _cursorIndexOfMarketDate = CursorUtil.getColumnIndexOrThrow(_cursor, "market__date");
          final int _cursorIndexOfMarketLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "market__latitude");
          final int _cursorIndexOfMarketLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "market__longitude");
          final int _cursorIndexOfMarketMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "market__md5");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
          final int _cursorIndexOfSymbolLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol_left");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The fav_ prefix keeps the embedded Favorite's id and date apart from the product's own
          // id and date columns, which is why these indices carry the _1 suffix.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_product_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_order");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_date");
          final int _cursorIndexOfMarketId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_market_id");
          // Sized to the row count. An empty table produces an empty list, not null.
          final List<ProductFavItem> _result = new ArrayList<ProductFavItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _tmpCategory;
            // A Category is built only if at least one of its six columns is non-null; when all
            // are null, item.category stays null. Once built, a null int column reads as 0 through
            // getInt, while a null text column stays null.
            if (! (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryDate) && _cursor.isNull(_cursorIndexOfCategoryUrl) && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfCategoryMd5))) {
              _tmpCategory = new Category();
              _tmpCategory.id = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpCategory.name = _cursor.getString(_cursorIndexOfCategoryName);
              // Dates are stored as text and parsed by Converters.stringToDate, in the Category,
              // Market, Favorite and product alike.
              _tmpCategory.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfCategoryDate));
              _tmpCategory.url = _cursor.getString(_cursorIndexOfCategoryUrl);
              _tmpCategory.ref = _cursor.getInt(_cursorIndexOfCategoryRef);
              _tmpCategory.md5 = _cursor.getString(_cursorIndexOfCategoryMd5);
            }  else  {
              _tmpCategory = null;
            }
            final Market _tmpMarket;
            // Same all-null rule over eight columns. Latitude and longitude read as 0.0 when null
            // in a Market that is otherwise present, and the date is set through setDate rather
            // than a field.
            if (! (_cursor.isNull(_cursorIndexOfMarketId) && _cursor.isNull(_cursorIndexOfMarketName) && _cursor.isNull(_cursorIndexOfMarketAddress) && _cursor.isNull(_cursorIndexOfMarketUrl) && _cursor.isNull(_cursorIndexOfMarketDate) && _cursor.isNull(_cursorIndexOfMarketLatitude) && _cursor.isNull(_cursorIndexOfMarketLongitude) && _cursor.isNull(_cursorIndexOfMarketMd5))) {
              _tmpMarket = new Market();
              _tmpMarket.id = _cursor.getInt(_cursorIndexOfMarketId);
              _tmpMarket.name = _cursor.getString(_cursorIndexOfMarketName);
              _tmpMarket.address = _cursor.getString(_cursorIndexOfMarketAddress);
              _tmpMarket.url = _cursor.getString(_cursorIndexOfMarketUrl);
              _tmpMarket.setDate(Converters.stringToDate(_cursor.getString(_cursorIndexOfMarketDate)));
              _tmpMarket.latitude = _cursor.getDouble(_cursorIndexOfMarketLatitude);
              _tmpMarket.longitude = _cursor.getDouble(_cursorIndexOfMarketLongitude);
              _tmpMarket.md5 = _cursor.getString(_cursorIndexOfMarketMd5);
            }  else  {
              _tmpMarket = null;
            }
            final Favorite _tmpFavorite;
            // Favorite follows the all-null rule over its five fav_ columns. If fav_id,
            // fav_product_id, fav_order, fav_date and fav_market_id are all null, item.favorite is
            // null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfMarketId1))) {
              _tmpFavorite = new Favorite();
              _tmpFavorite.id = _cursor.getInt(_cursorIndexOfId_1);
              _tmpFavorite.product_id = _cursor.getInt(_cursorIndexOfProductId);
              _tmpFavorite.order = _cursor.getInt(_cursorIndexOfOrder);
              _tmpFavorite.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfDate_1));
              _tmpFavorite.market_id = _cursor.getInt(_cursorIndexOfMarketId1);
            }  else  {
              _tmpFavorite = null;
            }
            final ProductFavItem _item;
            // Scalar product fields are copied straight from the row. Null ints read as 0 and a
            // null price as 0.0, so callers cannot tell a stored zero from a missing value here.
            _item = new ProductFavItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.desc = _tmpDesc;
            _item.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfDate));
            final String _tmpMd5;
            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            _item.md5 = _tmpMd5;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.name = _tmpName;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.url = _tmpUrl;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId1);
            _item.category_id = _tmpCategory_id;
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.price = _tmpPrice;
            final int _tmpCurrency_id;
            _tmpCurrency_id = _cursor.getInt(_cursorIndexOfCurrencyId);
            _item.currency_id = _tmpCurrency_id;
            final String _tmpSymbol_left;
            _tmpSymbol_left = _cursor.getString(_cursorIndexOfSymbolLeft);
            _item.symbol_left = _tmpSymbol_left;
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.value = _tmpValue;
            // The nested objects, each possibly null, are attached after the scalars. The finished
            // item is then appended in cursor order.
            _item.category = _tmpCategory;
            _item.market = _tmpMarket;
            _item.favorite = _tmpFavorite;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Callable is garbage collected, which can happen
        // only after the LiveData holding it is unreachable.
        _statement.release();
      }
    });
  }
}
