/*
 * Writes MarketAddress rows and reads back the rows for one address as an observable list, all
 * through the single RoomDatabase held for the object's lifetime. Each insert goes through one
 * prepared insertion adapter inside its own transaction. The read builds a pooled query once and
 * hands a Callable to Room's invalidation tracker, which reruns it whenever the MarketAddress
 * table changes while the LiveData is observed. Dates cross the boundary as strings through
 * Converters in both directions.
 */
package com.alsavio.traveler.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavio.traveler.model.MarketAddress;
import com.alsavio.traveler.utiles.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketAddressDao_Impl implements MarketAddressDao {
  private final RoomDatabase __db;

  /**
   * Binds an entity's six columns in the fixed order of its INSERT OR ABORT statement, so a row
   * that breaks a table constraint makes the insert throw instead of replacing anything.
   */
  private final EntityInsertionAdapter<MarketAddress> __insertionAdapterOfMarketAddress;

  public MarketAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketAddress = new EntityInsertionAdapter<MarketAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MarketAddress` (`KM`,`address_id`,`cost`,`date`,`id`,`market_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketAddress value) {
        stmt.bindDouble(1, value.getKM());
        stmt.bindLong(2, value.getAddress_id());
        stmt.bindDouble(3, value.getCost());
        // A null result from the converter is stored as SQL NULL rather than being passed to
        // bindString.
        final String _tmp = Converters.dateToString(value.date);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.id);
        stmt.bindLong(6, value.market_id);
      }
    };
  }

  @Override
  public void insert(MarketAddress marketAddress) {
    __db.assertNotSuspendingTransaction();
    // The insert and the success flag share one transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarketAddress.insert(marketAddress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MarketAddress>> getMarketAdress(int adressid) {
    final String _sql = "Select * from MarketAddress where address_id =?";
    // The query object comes from Room's pool with one argument slot. It stays bound for the
    // LiveData's whole life, so every rerun uses the same address id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adressid);
    // false means the Callable runs outside a transaction. Room runs it on its query executor each
    // time the LiveData becomes active or the table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MarketAddress"}, false, new Callable<List<MarketAddress>>() {
      @Override
      public List<MarketAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKM = CursorUtil.getColumnIndexOrThrow(_cursor, "KM");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarketid = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          // Column positions are looked up by name once before the loop, so a missing column
          // throws at once. The list is sized to the row count, and zero rows give an empty list
          // rather than null.
          final List<MarketAddress> _result = new ArrayList<MarketAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarketAddress _item;
            _item = new MarketAddress();
            final double _tmpKM;
            _tmpKM = _cursor.getDouble(_cursorIndexOfKM);
            _item.setKM(_tmpKM);
            final int _tmpAddress_id;
            _tmpAddress_id = _cursor.getInt(_cursorIndexOfAddressId);
            _item.setAddress_id(_tmpAddress_id);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = Converters.stringToDate(_tmp);
            _item.date = _tmpDate;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final int _tmpMarket_id;
            _tmpMarket_id = _cursor.getInt(_cursorIndexOfMarketid);
            _item.market_id = _tmpMarket_id;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is collected, because the LiveData
      // may run it again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
