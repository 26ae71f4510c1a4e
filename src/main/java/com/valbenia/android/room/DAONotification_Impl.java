/*
 * Stores, deletes and reads rows of the Notification table through Room for the app's notification
 * payloads. The constructor builds one insert adapter and two reusable delete statements against
 * the shared RoomDatabase, and every call afterwards reuses them. Each write runs in its own
 * transaction, which is committed only if its statement completes. Reads come in two forms: a
 * LiveData that re-queries whenever Room reports the Notification table changed, and a one-shot
 * list read on the calling thread. Both map each row column by column into a PayloadNotification.
 */
package com.valbenia.android.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbenia.android.Notification.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAONotification_Impl implements DAONotification {
  // The database that every statement, transaction and invalidation observer in this class runs
  // against; each write below brackets its work with this database's begin and end transaction
  // calls.
  private final RoomDatabase db;

  // Built once with the ten-column insert SQL; Room compiles that statement once and rebinds
  // values for each entity it inserts.
  private final EntityInsertionAdapter<NotificationModel.PayloadNotification> insertionAdapterOfPayloadNotification;

  // A pooled one-parameter delete; each caller must acquire it, bind it, run it and then release
  // it so the next call can reuse the compiled statement.
  private final SharedSQLiteStatement preparedStmtOfDeleteByTitle;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public DAONotification_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfPayloadNotification = new EntityInsertionAdapter<NotificationModel.PayloadNotification>(__db) {
      @Override
      public String createQuery() {
        // If a row conflicts on its key or a unique constraint, the old row is removed and this
        // one inserted, so saving the same entity again overwrites it instead of failing. The
        // placeholder order must match the bind indices below, where 1 is CustID and 10 is id.
        return "INSERT OR REPLACE INTO `Notification` (`CustID`,`action`,`alert`,`title`,`Param1`,`Param2`,`Param3`,`NotificationId`,`isRead`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel.PayloadNotification value) {
        // The primitive fields CustID, NotificationId and isRead are bound directly; each object
        // field is null-checked and bound as SQL NULL, because bindString and bindLong cannot take
        // a null.
        stmt.bindLong(1, value.getCustID());
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getAlert() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlert());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getParam1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParam1());
        }
        if (value.getParam2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParam2());
        }
        if (value.getParam3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParam3());
        }
        stmt.bindLong(8, value.getNotificationId());
        // isRead is bound as an integer, so the flag is stored as a number and read back with
        // getInt.
        stmt.bindLong(9, value.isRead());
        // id is an Integer, so a null id goes in as SQL NULL rather than failing on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE title = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
  }

  @Override
  public void InsertPushNotificationData(final NotificationModel.PayloadNotification payloadModel) {
    // Fails fast if this is called from inside a suspending transaction, where a blocking
    // transaction must not be opened.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfPayloadNotification.insert(payloadModel);
      // Without this mark, endTransaction rolls the insert back.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByTitle(final String title) {
    this.db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool and bound to the title at index 1 before the
    // transaction starts.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteByTitle.acquire();
    // A null title binds SQL NULL, and "title = NULL" is never true in SQL, so such a call deletes
    // no rows, not even rows whose title is null.
    if (title == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, title);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released in the same finally block after endTransaction, so the statement goes back to the
      // pool even when the delete throws.
      this.preparedStmtOfDeleteByTitle.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // There are no parameters to bind; the shared statement empties the whole table in one
    // transaction.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationModel.PayloadNotification>> getNotificationData() {
    final String _sql = "SELECT * FROM Notification";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is active, Room re-runs the callable on a background executor each time
    // the Notification table is invalidated; false means the query is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<NotificationModel.PayloadNotification>>() {
      // The pooled query is shared by every run of this callable, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NotificationModel.PayloadNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfCustID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustID");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param1");
          final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param2");
          final int _cursorIndexOfParam3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param3");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count, so 3 rows give a capacity of 3; an empty table yields an
          // empty list, never null.
          final List<NotificationModel.PayloadNotification> _result = new ArrayList<NotificationModel.PayloadNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationModel.PayloadNotification _item;
            final int _tmpCustID;
            _tmpCustID = _cursor.getInt(_cursorIndexOfCustID);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpAlert;
            if (_cursor.isNull(_cursorIndexOfAlert)) {
              _tmpAlert = null;
            } else {
              _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpParam1;
            if (_cursor.isNull(_cursorIndexOfParam1)) {
              _tmpParam1 = null;
            } else {
              _tmpParam1 = _cursor.getString(_cursorIndexOfParam1);
            }
            final String _tmpParam2;
            if (_cursor.isNull(_cursorIndexOfParam2)) {
              _tmpParam2 = null;
            } else {
              _tmpParam2 = _cursor.getString(_cursorIndexOfParam2);
            }
            final String _tmpParam3;
            if (_cursor.isNull(_cursorIndexOfParam3)) {
              _tmpParam3 = null;
            } else {
              _tmpParam3 = _cursor.getString(_cursorIndexOfParam3);
            }
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            // The nullable id column maps to a null Integer instead of 0, keeping "no id" distinct
            // from an id of zero.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new NotificationModel.PayloadNotification(_tmpCustID,_tmpAction,_tmpAlert,_tmpTitle,_tmpParam1,_tmpParam2,_tmpParam3,_tmpNotificationId,_tmpIsRead,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<NotificationModel.PayloadNotification> getNotificationDetails() {
    final String _sql = "SELECT * FROM Notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getNotificationData, this reads synchronously on the caller's thread and returns a
    // snapshot that does not update afterwards.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCustID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustID");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param1");
      final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param2");
      final int _cursorIndexOfParam3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Param3");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<NotificationModel.PayloadNotification> _result = new ArrayList<NotificationModel.PayloadNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationModel.PayloadNotification _item;
        final int _tmpCustID;
        _tmpCustID = _cursor.getInt(_cursorIndexOfCustID);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpAlert;
        if (_cursor.isNull(_cursorIndexOfAlert)) {
          _tmpAlert = null;
        } else {
          _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpParam1;
        if (_cursor.isNull(_cursorIndexOfParam1)) {
          _tmpParam1 = null;
        } else {
          _tmpParam1 = _cursor.getString(_cursorIndexOfParam1);
        }
        final String _tmpParam2;
        if (_cursor.isNull(_cursorIndexOfParam2)) {
          _tmpParam2 = null;
        } else {
          _tmpParam2 = _cursor.getString(_cursorIndexOfParam2);
        }
        final String _tmpParam3;
        if (_cursor.isNull(_cursorIndexOfParam3)) {
          _tmpParam3 = null;
        } else {
          _tmpParam3 = _cursor.getString(_cursorIndexOfParam3);
        }
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new NotificationModel.PayloadNotification(_tmpCustID,_tmpAction,_tmpAlert,_tmpTitle,_tmpParam1,_tmpParam2,_tmpParam3,_tmpNotificationId,_tmpIsRead,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot read releases its pooled query here, after the cursor is closed, because
      // nothing reuses it.
      _statement.release();
    }
  }
}
