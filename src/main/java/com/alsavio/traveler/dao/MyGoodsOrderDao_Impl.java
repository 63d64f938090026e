/*
 * Stores and reads MyGoodsOrders rows in the myGoodsOrders table through a Room database,
 * implementing MyGoodsOrderDao. The constructor builds each reusable statement once: an
 * insert-or-replace binder, a delete-by-key binder, a full-row update binder and two shared delete
 * statements. Each write method then runs one of them inside its own transaction on the shared
 * __db. getAllProducts returns LiveData whose query reruns when the invalidation tracker reports a
 * change to myGoodsOrders, and it maps each cursor row back through the same converters the
 * writers use. The column order in the insert and update SQL must match bind indexes 1 to 22.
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

import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.utiles.ConverterObject;
import com.alsavio.traveler.utiles.Converters;
import com.alsavio.traveler.utiles.OrderStatusObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyGoodsOrderDao_Impl implements MyGoodsOrderDao {
  // The database that every adapter and statement is tied to; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Writes a whole order with INSERT OR REPLACE, so inserting an id that already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<MyGoodsOrders> __insertionAdapterOfMyGoodsOrders;

  // Deletes by primary key only; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<MyGoodsOrders> __deletionAdapterOfMyGoodsOrders;

  // Rewrites every column of the row whose id matches; OR ABORT makes a constraint conflict abort
  // the statement.
  private final EntityDeletionOrUpdateAdapter<MyGoodsOrders> __updateAdapterOfMyGoodsOrders;

  // Shared statements are reused across calls, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyGoodsOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyGoodsOrders = new EntityInsertionAdapter<MyGoodsOrders>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders map one to one onto the bind indexes below; a new column must go
        // into this column list, the VALUES list and bind at the same position.
        return "INSERT OR REPLACE INTO `myGoodsOrders` (`id`,`send_name`,`send_phone`,`recive_name`,`recive_phone`,`from`,`to`,`weight`,`dimension`,`number`,`comment`,`received_date`,`delivery_date`,`address`,`user_id`,`status`,`delivery_price`,`orderStatus`,`date`,`card`,`cardType`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGoodsOrders value) {
        // Nullable fields are checked one by one so that SQL NULL is bound explicitly, while the
        // int id always binds a number; a row already holding this id is replaced.
        stmt.bindLong(1, value.getId());
        if (value.getSend_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSend_name());
        }
        if (value.getSend_phone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSend_phone());
        }
        if (value.getRecive_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecive_name());
        }
        if (value.getRecive_phone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecive_phone());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTo());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getDimension() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDimension());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getComment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment());
        }
        if (value.getReceived_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceived_date());
        }
        if (value.getDelivery_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_date());
        }
        final String _tmp;
        // The address object is flattened into a single text column by ConverterObject; a null
        // result stores NULL, and getAllProducts reverses it with ConverterObject.fromString.
        _tmp = ConverterObject.fromAddress(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // user_id and status are read as ints and bound with bindLong, so these two columns never
        // receive NULL from this binder.
        stmt.bindLong(15, value.getUser_id());
        stmt.bindLong(16, value.getStatus());
        if (value.getDelivery_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDelivery_price());
        }
        final String _tmp_1;
        // The order status is stored as a string and read back with OrderStatusObject.fromString;
        // both directions must stay in step or reads will not match writes.
        _tmp_1 = OrderStatusObject.fromOrderStatus(value.getOrderStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        // The date is stored as text through Converters.dateToString and parsed back by
        // Converters.stringToDate in getAllProducts.
        _tmp_2 = Converters.dateToString(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.getCard() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCard());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCardType());
        }
        if (value.getCardDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCardDate());
        }
      }
    };
    this.__deletionAdapterOfMyGoodsOrders = new EntityDeletionOrUpdateAdapter<MyGoodsOrders>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `myGoodsOrders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGoodsOrders value) {
        // Only the key is bound; if no row carries this id, the statement deletes nothing and no
        // error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMyGoodsOrders = new EntityDeletionOrUpdateAdapter<MyGoodsOrders>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: in SET at index 1 and in WHERE at index 23, so the 22 column
        // values come first and the key last.
        return "UPDATE OR ABORT `myGoodsOrders` SET `id` = ?,`send_name` = ?,`send_phone` = ?,`recive_name` = ?,`recive_phone` = ?,`from` = ?,`to` = ?,`weight` = ?,`dimension` = ?,`number` = ?,`comment` = ?,`received_date` = ?,`delivery_date` = ?,`address` = ?,`user_id` = ?,`status` = ?,`delivery_price` = ?,`orderStatus` = ?,`date` = ?,`card` = ?,`cardType` = ?,`cardDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGoodsOrders value) {
        // Indexes 1 to 22 repeat the insert binder exactly; a change to one binder has to be made
        // in the other too.
        stmt.bindLong(1, value.getId());
        if (value.getSend_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSend_name());
        }
        if (value.getSend_phone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSend_phone());
        }
        if (value.getRecive_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecive_name());
        }
        if (value.getRecive_phone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecive_phone());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTo());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getDimension() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDimension());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getComment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment());
        }
        if (value.getReceived_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceived_date());
        }
        if (value.getDelivery_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_date());
        }
        final String _tmp;
        _tmp = ConverterObject.fromAddress(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getUser_id());
        stmt.bindLong(16, value.getStatus());
        if (value.getDelivery_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDelivery_price());
        }
        final String _tmp_1;
        _tmp_1 = OrderStatusObject.fromOrderStatus(value.getOrderStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.dateToString(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.getCard() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCard());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCardType());
        }
        if (value.getCardDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCardDate());
        }
        // Index 23 fills the WHERE clause with the same id as index 1, so the key is left
        // unchanged, and an id with no row updates nothing and inserts nothing.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used by deleteById, which binds the single placeholder before running it.
        final String _query = "DELETE FROM myGoodsOrders WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so deleteAll runs it without binding.
        final String _query = "DELETE FROM myGoodsOrders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MyGoodsOrders myGoodsOrders) {
    // Refuses to run inside a suspending transaction; the write is then wrapped so that an
    // exception skips setTransactionSuccessful and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGoodsOrders.insert(myGoodsOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final MyGoodsOrders... myGoodsOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All vararg rows go through one transaction, so either every row is written or, if one
      // throws, none are.
      __insertionAdapterOfMyGoodsOrders.insert(myGoodsOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllProducts(final List<MyGoodsOrders> myGoodsOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as insertAll, but for a List; an empty list begins and
      // commits a transaction that writes nothing.
      __insertionAdapterOfMyGoodsOrders.insert(myGoodsOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyGoodsOrders myGoodsOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete statement for the given entity.
      __deletionAdapterOfMyGoodsOrders.handle(myGoodsOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyGoodsOrders myGoodsOrders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose id is absent is left alone, so calling update does not create an order.
      __updateAdapterOfMyGoodsOrders.handle(myGoodsOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from the pool here and handed back in the finally block even
    // if execution throws, so it is never leaked.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; the statement only runs once the transaction
    // is open.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement stays reserved until the commit
      // or rollback has finished.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table; on an empty table this succeeds and removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MyGoodsOrders>> getAllProducts() {
    final String _sql = "Select * from myGoodsOrders";
    // A pooled query with zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns on each change to myGoodsOrders while the LiveData is observed; false
    // marks the query as not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"myGoodsOrders"}, false, new Callable<List<MyGoodsOrders>>() {
      @Override
      public List<MyGoodsOrders> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if a column is missing, for example when the table schema no longer matches
          // these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "send_name");
          final int _cursorIndexOfSendPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "send_phone");
          final int _cursorIndexOfReciveName = CursorUtil.getColumnIndexOrThrow(_cursor, "recive_name");
          final int _cursorIndexOfRecivePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "recive_phone");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfCardDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDate");
          // The list is sized from the row count, and an empty table yields an empty list rather
          // than null.
          final List<MyGoodsOrders> _result = new ArrayList<MyGoodsOrders>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyGoodsOrders _item;
            _item = new MyGoodsOrders();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSend_name;
            _tmpSend_name = _cursor.getString(_cursorIndexOfSendName);
            _item.setSend_name(_tmpSend_name);
            final String _tmpSend_phone;
            _tmpSend_phone = _cursor.getString(_cursorIndexOfSendPhone);
            _item.setSend_phone(_tmpSend_phone);
            final String _tmpRecive_name;
            _tmpRecive_name = _cursor.getString(_cursorIndexOfReciveName);
            _item.setRecive_name(_tmpRecive_name);
            final String _tmpRecive_phone;
            _tmpRecive_phone = _cursor.getString(_cursorIndexOfRecivePhone);
            _item.setRecive_phone(_tmpRecive_phone);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            _item.setFrom(_tmpFrom);
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            _item.setTo(_tmpTo);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpDimension;
            _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
            _item.setDimension(_tmpDimension);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item.setComment(_tmpComment);
            final String _tmpReceived_date;
            _tmpReceived_date = _cursor.getString(_cursorIndexOfReceivedDate);
            _item.setReceived_date(_tmpReceived_date);
            final String _tmpDelivery_date;
            _tmpDelivery_date = _cursor.getString(_cursorIndexOfDeliveryDate);
            _item.setDelivery_date(_tmpDelivery_date);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAddress);
            // Text from the address column is turned back into an address object, mirroring
            // ConverterObject.fromAddress in the binders.
            _item.setAddress(ConverterObject.fromString(_tmp));
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpDelivery_price;
            _tmpDelivery_price = _cursor.getString(_cursorIndexOfDeliveryPrice);
            _item.setDelivery_price(_tmpDelivery_price);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatus);
            // The stored string goes back through OrderStatusObject so the item holds the same
            // status type that was written.
            _item.setOrderStatus(OrderStatusObject.fromString(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDate);
            // Date text is parsed back by Converters.stringToDate, the inverse of dateToString
            // used when writing.
            _item.setDate(Converters.stringToDate(_tmp_2));
            final String _tmpCard;
            _tmpCard = _cursor.getString(_cursorIndexOfCard);
            _item.setCard(_tmpCard);
            final String _tmpCardType;
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            _item.setCardType(_tmpCardType);
            final String _tmpCardDate;
            _tmpCardDate = _cursor.getString(_cursorIndexOfCardDate);
            _item.setCardDate(_tmpCardDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or converter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query must outlive each run of the callable, because it is reused on every
        // rerun; it is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteWithProducts(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per id. For example, ids [3, 7, 9] produce
    // "Delete from myGoodsOrders where id in (?,?,?)", bound as 3, 7 and 9.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from myGoodsOrders where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call instead of shared, because the number of
    // placeholders changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null entry binds SQL NULL, and id IN (NULL) matches no row, so null ids delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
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
