/*
 * Stores, reads and removes BookOrders rows in the bookOrders table through Room, with each write
 * method running inside its own transaction on the one RoomDatabase held in __db. The constructor
 * builds three entity adapters (insert-or-replace, delete by id, update-or-abort) and two reusable
 * shared statements, and the public methods hand their arguments to these. Insert and update bind
 * the same 21 columns in the same order. The address, travel, orderStatus and date fields pass
 * through converter classes to strings on write and back to objects on read, and any null becomes
 * SQL NULL. The one read, getAllProducts, returns LiveData that re-runs its query whenever the
 * table is written.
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

import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.utiles.ConverterObject;
import com.alsavio.traveler.utiles.Converters;
import com.alsavio.traveler.utiles.OrderStatusObject;
import com.alsavio.traveler.utiles.TravelerConverterObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookOrdersDao_Impl implements BookOrdersDao {
  // Every adapter and statement below is tied to this database, which also supplies the
  // transactions and the invalidation tracker behind getAllProducts.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row whose id already exists is overwritten instead of raising a
  // constraint error.
  private final EntityInsertionAdapter<BookOrders> __insertionAdapterOfBookOrders;

  // Matches on id alone; every other field of the passed object is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<BookOrders> __deletionAdapterOfBookOrders;

  // Uses UPDATE OR ABORT keyed on id: a constraint violation aborts the statement, and an id that
  // matches no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<BookOrders> __updateAdapterOfBookOrders;

  // Shared statements are acquired and released around each use, so the compiled SQL can be reused
  // across calls instead of being recompiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookOrders = new EntityInsertionAdapter<BookOrders>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders map one-to-one onto the bind indexes in bind below, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `bookOrders` (`id`,`name`,`status`,`address`,`shippingType_id`,`market_id`,`delivery_man_id`,`total_net`,`delivery_price`,`total`,`comments`,`travel`,`card`,`cardType`,`cardDate`,`phone`,`Tax`,`orderStatus`,`date`,`note`,`date_traveler`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookOrders value) {
        // The id is bound with no null check; with REPLACE, writing an object whose id is already
        // stored replaces that whole row.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Status, shippingType_id and market_id go through bindLong with no null branch, unlike
        // the text columns around them.
        stmt.bindLong(3, value.getStatus());
        final String _tmp;
        // The address column holds the string from ConverterObject.fromAddress; getAllProducts
        // turns it back with ConverterObject.fromString.
        _tmp = ConverterObject.fromAddress(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getShippingType_id());
        stmt.bindLong(6, value.getMarket_id());
        // Ids and money amounts such as delivery_man_id, total_net and total are bound as text, so
        // the column keeps exactly the strings held on the object.
        if (value.getDelivery_man_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelivery_man_id());
        }
        if (value.getTotal_net() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal_net());
        }
        if (value.getDelivery_price() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelivery_price());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal());
        }
        if (value.getComments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComments());
        }
        final String _tmp_1;
        // Travel is stored as the string from TravelerConverterObject.fromTravel and read back
        // through TravelerConverterObject.fromString.
        _tmp_1 = TravelerConverterObject.fromTravel(value.getTravel());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getCard() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCard());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardType());
        }
        if (value.getCardDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCardDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhone());
        }
        if (value.getTax() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTax());
        }
        final String _tmp_2;
        // The order status is stored as the string from OrderStatusObject.fromOrderStatus and read
        // back through OrderStatusObject.fromString.
        _tmp_2 = OrderStatusObject.fromOrderStatus(value.getOrderStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3;
        // The date column holds whatever string Converters.dateToString returns, and a null from it becomes
        // SQL NULL.
        _tmp_3 = Converters.dateToString(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
        if (value.getDate_traveler() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate_traveler());
        }
      }
    };
    this.__deletionAdapterOfBookOrders = new EntityDeletionOrUpdateAdapter<BookOrders>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookOrders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookOrders value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookOrders = new EntityDeletionOrUpdateAdapter<BookOrders>(__db) {
      @Override
      public String createQuery() {
        // Takes 22 parameters: the 21 SET values in the insert order, then the id once more for
        // the WHERE clause.
        return "UPDATE OR ABORT `bookOrders` SET `id` = ?,`name` = ?,`status` = ?,`address` = ?,`shippingType_id` = ?,`market_id` = ?,`delivery_man_id` = ?,`total_net` = ?,`delivery_price` = ?,`total` = ?,`comments` = ?,`travel` = ?,`card` = ?,`cardType` = ?,`cardDate` = ?,`phone` = ?,`Tax` = ?,`orderStatus` = ?,`date` = ?,`note` = ?,`date_traveler` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookOrders value) {
        // Indexes 1 to 21 follow the insertion adapter exactly, so both bind methods must change
        // together when a column changes.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStatus());
        final String _tmp;
        _tmp = ConverterObject.fromAddress(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getShippingType_id());
        stmt.bindLong(6, value.getMarket_id());
        if (value.getDelivery_man_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelivery_man_id());
        }
        if (value.getTotal_net() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal_net());
        }
        if (value.getDelivery_price() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelivery_price());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal());
        }
        if (value.getComments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComments());
        }
        final String _tmp_1;
        _tmp_1 = TravelerConverterObject.fromTravel(value.getTravel());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getCard() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCard());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardType());
        }
        if (value.getCardDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCardDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhone());
        }
        if (value.getTax() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTax());
        }
        final String _tmp_2;
        _tmp_2 = OrderStatusObject.fromOrderStatus(value.getOrderStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.dateToString(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
        if (value.getDate_traveler() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate_traveler());
        }
        // Index 22 fills WHERE id = ?; because SET id receives the same value, this update can
        // never change a row's primary key.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookOrders WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookOrders";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookOrders bookOrders) {
    // Throws if the calling thread is inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // The finally block always ends the transaction, which commits only when
    // setTransactionSuccessful was reached, so an exception from insert rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookOrders.insert(bookOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(BookOrders... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows share one transaction: if any insert throws, none of them are kept.
      __insertionAdapterOfBookOrders.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllProducts(List<BookOrders> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; an empty list starts and commits a
      // transaction that writes nothing.
      __insertionAdapterOfBookOrders.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookOrders bookOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an order
      // that is not stored is not an error.
      __deletionAdapterOfBookOrders.handle(bookOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookOrders bookOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id; an object whose id is not stored leaves the table unchanged and
      // raises nothing.
      __updateAdapterOfBookOrders.handle(bookOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts, and the release in finally hands the
    // statement back for reuse even when the delete throws.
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
      // Removes every row of bookOrders; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BookOrders>> getAllProducts() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "Select * from bookOrders";
    // Acquired once with zero arguments and reused on every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the bookOrders table and re-runs the callable after writes to it; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookOrders"}, false, new Callable<List<BookOrders>>() {
      @Override
      public List<BookOrders> call() throws Exception {
        // Each run opens a new cursor over the current table contents, so observers always get a
        // freshly built list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfShippingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingType_id");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          final int _cursorIndexOfDeliveryManId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_man_id");
          final int _cursorIndexOfTotalNet = CursorUtil.getColumnIndexOrThrow(_cursor, "total_net");
          final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "travel");
          final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfCardDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDate");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDateTraveler = CursorUtil.getColumnIndexOrThrow(_cursor, "date_traveler");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<BookOrders> _result = new ArrayList<BookOrders>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookOrders _item;
            _item = new BookOrders();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            // Each converter call mirrors the write side, so a change to how a field is written
            // must be matched here.
            _item.setAddress(ConverterObject.fromString(_cursor.getString(_cursorIndexOfAddress)));
            final int _tmpShippingType_id;
            _tmpShippingType_id = _cursor.getInt(_cursorIndexOfShippingTypeId);
            _item.setShippingType_id(_tmpShippingType_id);
            final int _tmpMarket_id;
            _tmpMarket_id = _cursor.getInt(_cursorIndexOfMarketId);
            _item.setMarket_id(_tmpMarket_id);
            final String _tmpDelivery_man_id;
            _tmpDelivery_man_id = _cursor.getString(_cursorIndexOfDeliveryManId);
            _item.setDelivery_man_id(_tmpDelivery_man_id);
            final String _tmpTotal_net;
            _tmpTotal_net = _cursor.getString(_cursorIndexOfTotalNet);
            _item.setTotal_net(_tmpTotal_net);
            final String _tmpDelivery_price;
            _tmpDelivery_price = _cursor.getString(_cursorIndexOfDeliveryPrice);
            _item.setDelivery_price(_tmpDelivery_price);
            final String _tmpTotal;
            _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            _item.setTotal(_tmpTotal);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            _item.setTravel(TravelerConverterObject.fromString(_cursor.getString(_cursorIndexOfTravel)));
            final String _tmpCard;
            _tmpCard = _cursor.getString(_cursorIndexOfCard);
            _item.setCard(_tmpCard);
            final String _tmpCardType;
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            _item.setCardType(_tmpCardType);
            final String _tmpCardDate;
            _tmpCardDate = _cursor.getString(_cursorIndexOfCardDate);
            _item.setCardDate(_tmpCardDate);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpTax;
            _tmpTax = _cursor.getString(_cursorIndexOfTax);
            _item.setTax(_tmpTax);
            _item.setOrderStatus(OrderStatusObject.fromString(_cursor.getString(_cursorIndexOfOrderStatus)));
            // The date column is read back with Converters.stringToDate, the reverse of the
            // dateToString used when writing.
            _item.setDate(Converters.stringToDate(_cursor.getString(_cursorIndexOfDate)));
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final String _tmpDate_traveler;
            _tmpDate_traveler = _cursor.getString(_cursorIndexOfDateTraveler);
            _item.setDate_traveler(_tmpDate_traveler);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object goes back to Room only when this callable is garbage-collected,
        // because the LiveData may re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteWithProducts(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call with one placeholder per id, so it is compiled fresh each
    // time; for example three ids give "Delete from bookOrders where id in (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from bookOrders where id in (");
    // An empty list yields "in ()", which SQLite accepts and which matches no rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds SQL NULL, which never equals any id, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Bind indexes start at 1 and advance once per element, keeping each id on its own
      // placeholder.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All matching rows go in one statement inside one transaction, so either all of them are
      // removed or none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
