/*
 * Implements ProductItemDao over a RoomDatabase. Each method binds its arguments into a pooled
 * statement at call time. It then returns LiveData whose Callable reruns that fixed statement
 * whenever the productitem table changes. Both methods map rows the same way, building a
 * ProductItem with an optional embedded Category and Market. They differ only in the WHERE clause:
 * one bound category id, or an IN list whose placeholder count is fixed by the list passed in.
 * Because values are bound immediately, later edits to the caller's list do not change an already
 * returned LiveData.
 */
package com.alsavio.traveler.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.utiles.Converters;
import com.alsavio.traveler.views.ProductItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProductItemDao_Impl implements ProductItemDao {
  /**
   * Shared database handle. Every query in this class runs through it, and its invalidation
   * tracker decides when each LiveData recomputes.
   */
  private final RoomDatabase __db;

  public ProductItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ProductItem>> getProductsCat(int category_id) {
    final String _sql = "select * from productitem where category__id = ?";
    // One bind slot for the category id. It is bound here, once, so every rerun of this LiveData
    // filters on the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind slots are 1-based. The int is widened to long by bindLong.
    _statement.bindLong(_argIndex, category_id);
    // Watches only productitem, with no transaction around the query. Writes to other tables do
    // not trigger a rerun, even if they would change rows read through here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"productitem"}, false, new Callable<List<ProductItem>>() {
      @Override
      public List<ProductItem> call() throws Exception {
        // The cursor from this run is closed in the finally block, whether the loop finishes or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved by name once per run. A missing column throws before any row is read, so a
          // partial list is never returned.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // category__id feeds the embedded Category, while category_id on the next line fills
          // ProductItem.category_id; both exist in the row.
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
          // Capacity comes from the row count. An unknown category id yields an empty list, not
          // null.
          final List<ProductItem> _result = new ArrayList<ProductItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _tmpCategory;
            // The Category is created only when at least one of its six columns is non-null; all
            // null leaves item.category null. A Category built from a row with a null id gets id
            // 0, because getInt reads null as 0.
            if (! (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryDate) && _cursor.isNull(_cursorIndexOfCategoryUrl) && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfCategoryMd5))) {
              _tmpCategory = new Category();
              _tmpCategory.id = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpCategory.name = _cursor.getString(_cursorIndexOfCategoryName);
              _tmpCategory.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfCategoryDate));
              _tmpCategory.url = _cursor.getString(_cursorIndexOfCategoryUrl);
              _tmpCategory.ref = _cursor.getInt(_cursorIndexOfCategoryRef);
              _tmpCategory.md5 = _cursor.getString(_cursorIndexOfCategoryMd5);
            }  else  {
              _tmpCategory = null;
            }
            final Market _tmpMarket;
            // Market is treated the same way over eight columns. Null coordinates inside an
            // otherwise present Market become 0.0, and its date goes through setDate after parsing
            // by Converters.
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
            final ProductItem _item;
            // Top-level fields are copied one by one. Ints and price fall back to 0 on null, text
            // fields stay null, and date text is parsed by Converters.stringToDate.
            _item = new ProductItem();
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
            // Category and Market are attached last and may be null. Rows are added in cursor
            // order, which this query does not fix with an ORDER BY.
            _item.category = _tmpCategory;
            _item.market = _tmpMarket;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this Callable is collected, so it outlives
      // the method call for as long as the LiveData does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ProductItem>> getAllProductsSectionItem(ArrayList<Integer> sectionString) {
    // The SQL is assembled per call because the number of ? placeholders equals the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from productitem where id in (");
    // sectionString must not be null, since size() is called on it before anything else.
    final int _inputSize = sectionString.size();
    // Example: a list of three ids appends ?,?,? and gives select * from productitem where id in
    // (?,?,?). An empty list appends nothing and gives in (), which SQLite accepts and which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count is just the list size, because no other arguments come before the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in list order. Duplicate ids take separate slots, but each matching row still
    // comes back once, because IN only tests membership.
    for (Integer _item : sectionString) {
      // A null element binds SQL NULL. Since id IN (NULL) never matches, null entries add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Keeps the slot number in step with the placeholders, so slot n holds the nth element.
      _argIndex ++;
    }
    // Watches productitem like getProductsCat. The statement already holds the bound ids, so the
    // set of ids is fixed for this LiveData's life.
    return __db.getInvalidationTracker().createLiveData(new String[]{"productitem"}, false, new Callable<List<ProductItem>>() {
      @Override
      public List<ProductItem> call() throws Exception {
        // Each refresh queries again with the same bound statement. The finally block closes the
        // cursor even if mapping fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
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
          // Pre-sized to the number of matching rows, which can be fewer than the ids passed in
          // when some ids do not exist.
          final List<ProductItem> _result = new ArrayList<ProductItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _tmpCategory;
            // Builds the Category only if any of its six columns is non-null, otherwise it stays
            // null. The same zero-on-null reading applies to its id and ref.
            if (! (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryDate) && _cursor.isNull(_cursorIndexOfCategoryUrl) && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfCategoryMd5))) {
              _tmpCategory = new Category();
              _tmpCategory.id = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpCategory.name = _cursor.getString(_cursorIndexOfCategoryName);
              _tmpCategory.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfCategoryDate));
              _tmpCategory.url = _cursor.getString(_cursorIndexOfCategoryUrl);
              _tmpCategory.ref = _cursor.getInt(_cursorIndexOfCategoryRef);
              _tmpCategory.md5 = _cursor.getString(_cursorIndexOfCategoryMd5);
            }  else  {
              _tmpCategory = null;
            }
            final Market _tmpMarket;
            // The Market is built only if any of its eight columns is non-null. Otherwise
            // item.market is null.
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
            // Named _item_1 because _item is already the loop variable of the binding loop above,
            // which is still in scope inside this anonymous class.
            final ProductItem _item_1;
            _item_1 = new ProductItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item_1.desc = _tmpDesc;
            _item_1.date = Converters.stringToDate(_cursor.getString(_cursorIndexOfDate));
            final String _tmpMd5;
            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            _item_1.md5 = _tmpMd5;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.name = _tmpName;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1.url = _tmpUrl;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId1);
            _item_1.category_id = _tmpCategory_id;
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.price = _tmpPrice;
            final int _tmpCurrency_id;
            _tmpCurrency_id = _cursor.getInt(_cursorIndexOfCurrencyId);
            _item_1.currency_id = _tmpCurrency_id;
            final String _tmpSymbol_left;
            _tmpSymbol_left = _cursor.getString(_cursorIndexOfSymbolLeft);
            _item_1.symbol_left = _tmpSymbol_left;
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item_1.value = _tmpValue;
            _item_1.category = _tmpCategory;
            _item_1.market = _tmpMarket;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement back to Room's pool when the Callable is finalized, after the
        // LiveData is no longer referenced.
        _statement.release();
      }
    });
  }
}
