/*
 * Reads and writes contacts for Room through two tables, Contacts and UncategorizedContacts, all
 * on one RoomDatabase. Writes run at once on the calling thread inside a database transaction,
 * using pooled prepared statements that are bound, executed and released within each call. Reads
 * do not run at once: each wraps a bound query in a Callable and hands it to the invalidation
 * tracker, which returns LiveData. That LiveData reruns the query whenever its watched table is
 * written, then maps every cursor row by column name into a ContactsModel entity. Writes reach
 * readers only through this tracker, so a change shows up in observers once its write transaction
 * ends.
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

import com.valbenia.android.GuestList.model.ContactsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of DAOContacts over two tables: Contacts, one row per categorized contact
 * (categoryType 1 hot, 2 warm, 3 cold, and the isHC/isPC/isAG/isHO/isBZ interest flags, plus the
 * table's isDeleted soft-delete flag), and UncategorizedContacts, the phone book import. Columns
 * are the entity property names; a contact number is its phoneNumber. The category queries take
 * the category type and return the contacts of that type whose flag for the method's sub category
 * is 1 (the sub category name argument is implied by the method).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOContacts_Impl implements DAOContacts {
  // The one database all methods share: writes use its transaction calls, and reads use its
  // invalidation tracker, which ties each LiveData to the tables it watches.
  private final RoomDatabase __db;

  // Holds the Contacts insert SQL and its binding code, built once and reused by every
  // InsertContactsData call.
  private final EntityInsertionAdapter<ContactsModel.CategorizedContactModel> __insertionAdapterOfCategorizedContactModel;

  // Does the same for UncategorizedContacts, with four placeholders instead of eleven.
  private final EntityInsertionAdapter<ContactsModel.UncategorizedContacts> __insertionAdapterOfUncategorizedContacts;

  // A pooled statement for updateByContactNo; each call acquires it and releases it afterwards, so
  // two threads never bind the same instance at once.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByContactNo;

  // A pooled statement for deleteByContactNo; unlike the update, it removes the matching rows from
  // Contacts outright.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContactNo;

  // Only stores SQL text and binding code; nothing touches the database until a method is first
  // called, when the shared statements get compiled on acquire.
  public DAOContacts_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategorizedContactModel = new EntityInsertionAdapter<ContactsModel.CategorizedContactModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, when the new row clashes with an existing one on a unique or primary
        // key, SQLite deletes the old row and inserts the new one instead of failing. So saving a
        // contact a second time with the same key overwrites all eleven columns, including any
        // column not listed here, which falls back to its default.
        return "INSERT OR REPLACE INTO `Contacts` (`phoneNumber`,`name`,`city`,`address`,`categoryType`,`isHC`,`isPC`,`isAG`,`isHO`,`isBZ`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsModel.CategorizedContactModel value) {
        // Each text property may be null; it is bound as SQL NULL through bindNull because
        // bindString does not accept null.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // The category type and the five flags are primitive ints, so they need no null branch and
        // are widened to long for bindLong.
        stmt.bindLong(5, value.getCategoryType());
        stmt.bindLong(6, value.isHC());
        stmt.bindLong(7, value.isPC());
        stmt.bindLong(8, value.isAG());
        stmt.bindLong(9, value.isHO());
        stmt.bindLong(10, value.isBZ());
        // id is a nullable Integer, so a null id is written as SQL NULL rather than skipped,
        // keeping the eleven placeholders filled.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__insertionAdapterOfUncategorizedContacts = new EntityInsertionAdapter<ContactsModel.UncategorizedContacts>(__db) {
      @Override
      public String createQuery() {
        // Writes the same four columns that getUnCategorisedContacts reads back, with the same
        // clash-then-replace behaviour as the Contacts insert.
        return "INSERT OR REPLACE INTO `UncategorizedContacts` (`phoneNumber`,`name`,`deleted`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsModel.UncategorizedContacts value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // deleted is a primitive int, so it is always bound, as 0 when the entity holds 0.
        stmt.bindLong(3, value.getDeleted());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateByContactNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays and only its isDeleted flag (default 0) is set.
        final String _query = "UPDATE Contacts SET isDeleted = 1 WHERE phoneNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContactNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes the rows for good, where the update above leaves them in place.
        final String _query = "DELETE FROM Contacts WHERE phoneNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public void InsertContactsData(final ContactsModel.CategorizedContactModel contactsModel) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in an explicit transaction: if insert throws, the write is rolled
    // back, and ending the transaction is the point at which Room tells the invalidation tracker
    // that the table changed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategorizedContactModel.insert(contactsModel);
      // Reached only when the insert did not throw; without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void InsertAllUnCategorisedContactsData(final ContactsModel.UncategorizedContacts contactsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUncategorizedContacts.insert(contactsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByContactNo(final String contactno) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a new one if another thread holds it at
    // the moment.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByContactNo.acquire();
    int _argIndex = 1;
    // A null number is bound as NULL, and phoneNumber = NULL is never true in SQL, so the call
    // changes no rows and raises no error.
    if (contactno == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactno);
    }
    // Binding happens before the transaction starts because it only fills the placeholder; the
    // rows are touched by the execute call alone.
    __db.beginTransaction();
    try {
      // The affected-row count this returns is dropped; a number with no rows simply updates zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in the finally block after the transaction ends, so the statement goes back to the
      // pool even when execution throws; a held statement would force every later call to compile
      // a new one.
      __preparedStmtOfUpdateByContactNo.release(_stmt);
    }
  }

  @Override
  public void deleteByContactNo(final String contactno) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContactNo.acquire();
    int _argIndex = 1;
    if (contactno == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactno);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContactNo.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getCategorisedContactsCategory_ag(final Integer categorysub, final String category) {
    // The flag must equal 1 itself, not just be nonzero, so a row storing 2 in isAG is left out.
    final String _sql = "SELECT * FROM Contacts WHERE categoryType = ? AND isAG = 1";
    // The second argument is the number of bind slots; acquire reuses a pooled query object when
    // one is large enough.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categorysub binds NULL, so categoryType = NULL matches no row and observers receive
    // an empty list rather than null.
    if (categorysub == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categorysub);
    }
    // Room runs the Callable off the main thread when the LiveData becomes active, then again each
    // time Contacts is written. The false flag means the read is not wrapped in a transaction.
    // Writes to UncategorizedContacts do not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        // Runs the bound query on the database; the false and null arguments ask for no cursor
        // copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row, so the column
          // order of SELECT * does not matter. A renamed or missing column throws here, at query
          // time.
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The row count only sets the initial capacity; when no row matches, observers get an
          // empty list, never null.
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            // Text columns are null-checked before reading, so a NULL cell comes through as a null
            // property and not as an empty string.
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            // The category type and the five flags are read with getInt without a null check,
            // unlike the text columns and id.
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            // id keeps NULL as a null Integer, mirroring how the insert binds it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The arguments follow the entity constructor's order, which differs from nothing else
            // here, so a change to that constructor's parameters must be matched here.
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw while mapping, so each rerun
          // frees its cursor before the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every rerun, so it cannot be released after the first run;
        // it returns to the pool only when the Callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getCategorisedContactsCategory_ho(final Integer categorysub, final String category) {
    // Only the flag column differs from the other category queries; the bind slot still takes
    // categorysub.
    final String _sql = "SELECT * FROM Contacts WHERE categoryType = ? AND isHO = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categorysub == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categorysub);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getCategorisedContactsCategory_bz(final Integer categorysub, final String category) {
    // Rows where isBZ is 0 are left out, whatever their other flags hold.
    final String _sql = "SELECT * FROM Contacts WHERE categoryType = ? AND isBZ = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categorysub == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categorysub);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getCategorisedContactsCategory_hc(final Integer categorysub, final String category) {
    // With categorysub 1, a row with categoryType 1 and isHC 1 is listed, while a row with
    // categoryType 1 and isHC 0 is not.
    final String _sql = "SELECT * FROM Contacts WHERE categoryType = ? AND isHC = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categorysub == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categorysub);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getContactTypeCategory(final Integer categorysub, final String category) {
    // With categorysub 3, a row with categoryType 3, isPC 1 and all other flags 0 is listed here
    // and in none of the other four flag queries.
    final String _sql = "SELECT * FROM Contacts WHERE categoryType = ? AND isPC = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categorysub == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categorysub);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.CategorizedContactModel>> getCategorisedContacts() {
    final String _sql = "SELECT * FROM Contacts";
    // Zero bind slots: the query has no placeholder, so nothing is bound before it goes to the
    // tracker.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<List<ContactsModel.CategorizedContactModel>>() {
      @Override
      public List<ContactsModel.CategorizedContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.CategorizedContactModel> _result = new ArrayList<ContactsModel.CategorizedContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.CategorizedContactModel _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactsModel.UncategorizedContacts>> getUnCategorisedContacts() {
    final String _sql = "SELECT * FROM UncategorizedContacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UncategorizedContacts"}, false, new Callable<List<ContactsModel.UncategorizedContacts>>() {
      @Override
      public List<ContactsModel.UncategorizedContacts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The deleted column is read and kept on each entity; the query has no WHERE, so rows
          // come back whatever their deleted value.
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactsModel.UncategorizedContacts> _result = new ArrayList<ContactsModel.UncategorizedContacts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsModel.UncategorizedContacts _item;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // Four-argument constructor in the same order as the insert's column list:
            // phoneNumber, name, deleted, id.
            _item = new ContactsModel.UncategorizedContacts(_tmpPhoneNumber,_tmpName,_tmpDeleted,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ContactsModel.CategorizedContactModel> getContactTypeDetails(final String username) {
    final String _sql = "SELECT * FROM Contacts WHERE phoneNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacts"}, false, new Callable<ContactsModel.CategorizedContactModel>() {
      @Override
      public ContactsModel.CategorizedContactModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIsHC = CursorUtil.getColumnIndexOrThrow(_cursor, "isHC");
          final int _cursorIndexOfIsPC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPC");
          final int _cursorIndexOfIsAG = CursorUtil.getColumnIndexOrThrow(_cursor, "isAG");
          final int _cursorIndexOfIsHO = CursorUtil.getColumnIndexOrThrow(_cursor, "isHO");
          final int _cursorIndexOfIsBZ = CursorUtil.getColumnIndexOrThrow(_cursor, "isBZ");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ContactsModel.CategorizedContactModel _result;
          // Only the first row is mapped; if several rows share the number, which one comes first
          // is unspecified, since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final int _tmpIsHC;
            _tmpIsHC = _cursor.getInt(_cursorIndexOfIsHC);
            final int _tmpIsPC;
            _tmpIsPC = _cursor.getInt(_cursorIndexOfIsPC);
            final int _tmpIsAG;
            _tmpIsAG = _cursor.getInt(_cursorIndexOfIsAG);
            final int _tmpIsHO;
            _tmpIsHO = _cursor.getInt(_cursorIndexOfIsHO);
            final int _tmpIsBZ;
            _tmpIsBZ = _cursor.getInt(_cursorIndexOfIsBZ);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result = new ContactsModel.CategorizedContactModel(_tmpPhoneNumber,_tmpName,_tmpCity,_tmpAddress,_tmpCategoryType,_tmpIsHC,_tmpIsPC,_tmpIsAG,_tmpIsHO,_tmpIsBZ,_tmpId);
          } else {
            // No matching row, which includes a null argument binding NULL, emits null, so
            // observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only after the Callable is garbage-collected, like the list
        // queries, because every rerun reuses the same bound number.
        _statement.release();
      }
    });
  }
}
