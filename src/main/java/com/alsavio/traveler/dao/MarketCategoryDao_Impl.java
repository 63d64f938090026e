/*
 * Implements every MarketCategoryDao operation against the Market_category table through one
 * RoomDatabase. Entity writes go through prepared adapters built once in the constructor.
 * Fixed-text deletes use shared statements that are acquired and released on each call, and the
 * id-list delete compiles fresh SQL sized to its input. Each write runs in its own transaction,
 * which commits only if the statement returns without throwing. The per-market read hands a pooled
 * query to the invalidation tracker, so its LiveData refreshes after any of these writes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.utiles.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketCategoryDao_Impl implements MarketCategoryDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAllCategorys. With INSERT OR REPLACE, a conflicting row is removed
   * and the new one is written, instead of the insert failing.
   */
  private final EntityInsertionAdapter<Market_category> __insertionAdapterOfMarket_category;

  private final EntityDeletionOrUpdateAdapter<Market_category> __deletionAdapterOfMarket_category;

  /**
   * Binds id twice: at 2 for the SET list and at 5 for the WHERE clause, so an update rewrites the
   * row with the same id. If no row matches, zero rows change and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter<Market_category> __updateAdapterOfMarket_category;

  /**
   * Shared statements compile their SQL once and reuse it. acquire hands out the cached statement
   * when it is free, so each caller must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarket_category = new EntityInsertionAdapter<Market_category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Market_category` (`date`,`id`,`market_id`,`Category_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market_category value) {
        final String _tmp = Converters.dateToString(value.date);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.market_id);
        stmt.bindLong(4, value.Category_id);
      }
    };
    this.__deletionAdapterOfMarket_category = new EntityDeletionOrUpdateAdapter<Market_category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Market_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market_category value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMarket_category = new EntityDeletionOrUpdateAdapter<Market_category>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Market_category` SET `date` = ?,`id` = ?,`market_id` = ?,`Category_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market_category value) {
        final String _tmp = Converters.dateToString(value.date);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.market_id);
        stmt.bindLong(4, value.Category_id);
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from  Market_category where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Market_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(Market_category market_category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarket_category.insert(market_category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllCategorys(List<Market_category> market_categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails, the rows already written in
      // this call are rolled back too. An empty list inserts nothing and still commits.
      __insertionAdapterOfMarket_category.insert(market_categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delet(Market_category market_category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by the entity's id alone and ignores its other fields.
      __deletionAdapterOfMarket_category.handle(market_category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Market_category market_category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMarket_category.handle(market_category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // an exception does not leave it held by this call.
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
  public LiveData<List<Market_category>> getAllCategory(int market_id) {
    final String _sql = "Select * from Market_category where market_id=?";
    // For example, getAllCategory(4) binds 4 to the single slot and yields the rows whose
    // market_id is 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, market_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Market_category"}, false, new Callable<List<Market_category>>() {
      @Override
      public List<Market_category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "Category_id");
          // Each row becomes a new Market_category whose fields are set directly from columns
          // found by name, so the column order in the table does not matter.
          final List<Market_category> _result = new ArrayList<Market_category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market_category _item;
            _item = new Market_category();
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = Converters.stringToDate(_tmp);
            _item.date = _tmpDate;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final int _tmpMarket_id;
            _tmpMarket_id = _cursor.getInt(_cursorIndexOfMarketId);
            _item.market_id = _tmpMarket_id;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.Category_id = _tmpCategory_id;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected rather than after each run,
      // because the LiveData may rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteWhereExsist(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call. For example, ids [3, 7, 9] give "in (?,?,?)", with 3, 7 and 9
    // bound at positions 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete  from  Market_category where id  in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than shared, because the placeholder count, and so the SQL text,
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which never equals any id. It deletes nothing but keeps the
      // later arguments in their positions.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
