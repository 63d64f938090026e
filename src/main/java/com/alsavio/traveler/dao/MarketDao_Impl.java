/*
 * Implements MarketDao for the market table through one RoomDatabase. The constructor builds two
 * insertion adapters that differ only in conflict handling, a delete adapter and an update adapter
 * keyed by id, and two shared fixed-text delete statements. Each write method runs its adapter or
 * statement inside its own transaction. getAllMarket registers a pooled query with the
 * invalidation tracker, so its LiveData reruns after writes to market. Text columns may be null in
 * both directions, and the date goes through Converters as a string.
 */
package com.alsavio.traveler.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.utiles.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketDao_Impl implements MarketDao {
  private final RoomDatabase __db;

  /**
   * Used by insert. With INSERT OR REPLACE, a market whose row clashes on a unique key overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<Market> __insertionAdapterOfMarket;

  /**
   * Used by insertAll. It has the same columns and binding as the adapter above, but INSERT OR
   * ABORT makes a conflicting row throw.
   */
  private final EntityInsertionAdapter<Market> __insertionAdapterOfMarket_1;

  private final EntityDeletionOrUpdateAdapter<Market> __deletionAdapterOfMarket;

  private final EntityDeletionOrUpdateAdapter<Market> __updateAdapterOfMarket;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarket = new EntityInsertionAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `market` (`address`,`date`,`id`,`market_type_id`,`latitude`,`longitude`,`md5`,`name`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        // Nullable string fields become SQL NULL, while the numeric fields are bound directly with
        // no null check.
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        // The date is read through getDate() and turned into text by Converters, and a null result
        // is stored as NULL.
        final String _tmp = Converters.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Positions 3 to 6 follow the column list in createQuery: id, market_type_id, latitude,
        // longitude. Reordering one of them without the other would put values in the wrong
        // columns.
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.market_type_id);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        if (value.md5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.url);
        }
      }
    };
    this.__insertionAdapterOfMarket_1 = new EntityInsertionAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `market` (`address`,`date`,`id`,`market_type_id`,`latitude`,`longitude`,`md5`,`name`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        final String _tmp = Converters.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.market_type_id);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        if (value.md5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.url);
        }
      }
    };
    this.__deletionAdapterOfMarket = new EntityDeletionOrUpdateAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `market` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMarket = new EntityDeletionOrUpdateAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included. The WHERE id takes the tenth argument, so the
        // row matched is the one whose id equals the entity's.
        return "UPDATE OR ABORT `market` SET `address` = ?,`date` = ?,`id` = ?,`market_type_id` = ?,`latitude` = ?,`longitude` = ?,`md5` = ?,`name` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        final String _tmp = Converters.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.market_type_id);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        if (value.md5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.url);
        }
        // Binding id again fills the WHERE clause. After nine SET arguments, the last slot is 10.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM market WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM market";
        return _query;
      }
    };
  }

  @Override
  public void insert(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarket.insert(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(Market... market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All markets are inserted in one transaction. For insertAll(a, b) where b conflicts, b's
      // insert throws, setTransactionSuccessful is skipped, and a's row is rolled back as well.
      __insertionAdapterOfMarket_1.insert(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's id; other fields are not compared.
      __deletionAdapterOfMarket.handle(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMarket.handle(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it, so
    // it is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears the whole market table in one statement. Active observers of getAllMarket are then
    // refreshed and see an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Market>> getAllMarket(int marketTypeid) {
    final String _sql = "Select * from market where market_type_id=?";
    // A one-slot pooled query. The market type id is bound once here and reused on every rerun of
    // the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, marketTypeid);
    // Registered on the market table only, and run outside a transaction. Room reruns the Callable
    // when observers are active and that table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"market"}, false, new Callable<List<Market>>() {
      @Override
      public List<Market> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarketTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "market_type_id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            _item = new Market();
            // Text columns are checked with isNull first, so a NULL cell leaves the field null.
            // The date column skips that check and hands whatever getString returns to Converters.
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _item.address = null;
            } else {
              _item.address = _cursor.getString(_cursorIndexOfAddress);
            }
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = Converters.stringToDate(_tmp);
            _item.setDate(_tmpDate);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final int _tmpMarket_type_id;
            _tmpMarket_type_id = _cursor.getInt(_cursorIndexOfMarketTypeId);
            _item.market_type_id = _tmpMarket_type_id;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.latitude = _tmpLatitude;
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.longitude = _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _item.md5 = null;
            } else {
              _item.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is garbage-collected, because the LiveData
      // can run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
