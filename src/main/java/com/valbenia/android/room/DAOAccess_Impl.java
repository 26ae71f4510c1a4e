/*
 * Stores Loginresponse records in the Login table and reads them back through Room. InsertData
 * writes one record inside a transaction with an insert-or-replace statement. getLoginDetails and
 * getLoginData each return LiveData whose query re-runs whenever the Login table is invalidated.
 * Both map only the first row of the result into a Loginresponse, or deliver null when there are
 * no rows. All three methods go through the one RoomDatabase, and the column order in the insert
 * statement must match the bind indexes and the constructor argument order used when reading.
 */
package com.valbenia.android.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbenia.android.Login.LoginModel.Loginresponse;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DAOAccess_Impl implements DAOAccess {
  /**
   * Used for transactions, for running queries and for the invalidation tracker that refreshes
   * both LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. It prepares the statement from createQuery and fills
   * it through bind.
   */
  private final EntityInsertionAdapter<Loginresponse> __insertionAdapterOfLoginresponse;

  public DAOAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter depends on __db, so it is created only after the field above has been assigned.
    this.__insertionAdapterOfLoginresponse = new EntityInsertionAdapter<Loginresponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a key or unique constraint
        // and writes the new one, so inserting again never fails on a conflict. The sixteen
        // columns listed here fix the placeholder positions 1 to 16 used in bind.
        return "INSERT OR REPLACE INTO `Login` (`ClubId`,`CustId`,`DistrictId`,`IsTeamLeader`,`Name`,`RefNo`,`StateId`,`TeamId`,`IsIBO`,`IsOnline`,`ReceiptDiscnt`,`CoreTeamTypeId`,`IsAsmita`,`LoginTokenNo`,`IBO`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loginresponse value) {
        // Primitive int getters are bound directly. The String and Integer getters below are
        // checked first so that a null is stored as SQL NULL through bindNull.
        stmt.bindLong(1, value.getClubId());
        stmt.bindLong(2, value.getCustId());
        stmt.bindLong(3, value.getDistrictId());
        stmt.bindLong(4, value.getIsTeamLeader());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefNo());
        }
        stmt.bindLong(7, value.getStateId());
        // Position 8 is the TeamId column, which is filled from getTeamID despite the different
        // casing.
        stmt.bindLong(8, value.getTeamID());
        if (value.getIsIBO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIsIBO());
        }
        if (value.getIsOnline() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsOnline());
        }
        if (value.getReceiptDiscnt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiptDiscnt());
        }
        stmt.bindLong(12, value.getCoreTeamTypeId());
        if (value.getIsAsmita() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsAsmita());
        }
        if (value.getLoginTokenNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoginTokenNo());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // queries below turn any nonzero value back into true.
        _tmp = value.getIBO() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // The id is a nullable Integer. A null id is written as SQL NULL rather than 0.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
  }

  @Override
  public void InsertData(final Loginresponse loginTableModel) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginresponse.insert(loginTableModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Loginresponse> getLoginDetails(final String username) {
    final String _sql = "SELECT * FROM Login WHERE Name =?";
    // Takes a pooled statement with one argument slot. Because the LiveData may run the query many
    // times, the statement is released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The table list tells the tracker to re-run call whenever Login changes while the LiveData is
    // observed. Passing false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Login"}, false, new Callable<Loginresponse>() {
      @Override
      public Loginresponse call() throws Exception {
        // Runs without copying the cursor into memory and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClubId");
          final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustId");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "DistrictId");
          final int _cursorIndexOfIsTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTeamLeader");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "StateId");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamId");
          final int _cursorIndexOfIsIBO = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIBO");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnline");
          final int _cursorIndexOfReceiptDiscnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiptDiscnt");
          final int _cursorIndexOfCoreTeamTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoreTeamTypeId");
          final int _cursorIndexOfIsAsmita = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAsmita");
          final int _cursorIndexOfLoginTokenNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginTokenNo");
          final int _cursorIndexOfIBO = CursorUtil.getColumnIndexOrThrow(_cursor, "IBO");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Loginresponse _result;
          // Only the first row is used. Any further rows with the same Name are ignored, and an
          // empty result makes the LiveData value null.
          if(_cursor.moveToFirst()) {
            final int _tmpClubId;
            // For a SQL NULL in an int column, getInt gives 0. A missing ClubId therefore arrives
            // as 0, not as an absent value.
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final int _tmpCustId;
            _tmpCustId = _cursor.getInt(_cursorIndexOfCustId);
            final int _tmpDistrictId;
            _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            final int _tmpIsTeamLeader;
            _tmpIsTeamLeader = _cursor.getInt(_cursorIndexOfIsTeamLeader);
            final String _tmpName;
            // getString returns null for SQL NULL, so the nullable text columns keep their nulls.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpTeamID;
            _tmpTeamID = _cursor.getInt(_cursorIndexOfTeamID);
            final String _tmpIsIBO;
            _tmpIsIBO = _cursor.getString(_cursorIndexOfIsIBO);
            final String _tmpIsOnline;
            _tmpIsOnline = _cursor.getString(_cursorIndexOfIsOnline);
            final String _tmpReceiptDiscnt;
            _tmpReceiptDiscnt = _cursor.getString(_cursorIndexOfReceiptDiscnt);
            final int _tmpCoreTeamTypeId;
            _tmpCoreTeamTypeId = _cursor.getInt(_cursorIndexOfCoreTeamTypeId);
            final String _tmpIsAsmita;
            _tmpIsAsmita = _cursor.getString(_cursorIndexOfIsAsmita);
            final String _tmpLoginTokenNo;
            _tmpLoginTokenNo = _cursor.getString(_cursorIndexOfLoginTokenNo);
            final boolean _tmpIBO;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIBO);
            // Stored 1 becomes true and 0 becomes false. Any other nonzero number also counts as
            // true.
            _tmpIBO = _tmp != 0;
            final Integer _tmpId;
            // isNull is checked first so that a NULL id stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The arguments follow the Loginresponse constructor's order, which differs from no
            // column here but must be kept in step if a column is added.
            _result = new Loginresponse(_tmpClubId,_tmpCustId,_tmpDistrictId,_tmpIsTeamLeader,_tmpName,_tmpRefNo,_tmpStateId,_tmpTeamID,_tmpIsIBO,_tmpIsOnline,_tmpReceiptDiscnt,_tmpCoreTeamTypeId,_tmpIsAsmita,_tmpLoginTokenNo,_tmpIBO,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the callable is garbage collected, which is the point
        // at which the LiveData can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Loginresponse> getLoginData() {
    // No WHERE and no ORDER BY are used, so when the table holds several rows, which one comes
    // first is up to SQLite.
    final String _sql = "SELECT * FROM Login";
    // Takes a pooled statement with no argument slots. It is released in finalize, as in
    // getLoginDetails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on every change to Login while observed, outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Login"}, false, new Callable<Loginresponse>() {
      @Override
      public Loginresponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same lookups as getLoginDetails. A missing column throws rather than being
          // skipped.
          final int _cursorIndexOfClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClubId");
          final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustId");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "DistrictId");
          final int _cursorIndexOfIsTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTeamLeader");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "StateId");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamId");
          final int _cursorIndexOfIsIBO = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIBO");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnline");
          final int _cursorIndexOfReceiptDiscnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiptDiscnt");
          final int _cursorIndexOfCoreTeamTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoreTeamTypeId");
          final int _cursorIndexOfIsAsmita = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAsmita");
          final int _cursorIndexOfLoginTokenNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginTokenNo");
          final int _cursorIndexOfIBO = CursorUtil.getColumnIndexOrThrow(_cursor, "IBO");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Loginresponse _result;
          // As above, only the first row is mapped, and an empty table delivers null.
          if(_cursor.moveToFirst()) {
            final int _tmpClubId;
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final int _tmpCustId;
            _tmpCustId = _cursor.getInt(_cursorIndexOfCustId);
            final int _tmpDistrictId;
            _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            final int _tmpIsTeamLeader;
            _tmpIsTeamLeader = _cursor.getInt(_cursorIndexOfIsTeamLeader);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpTeamID;
            _tmpTeamID = _cursor.getInt(_cursorIndexOfTeamID);
            final String _tmpIsIBO;
            _tmpIsIBO = _cursor.getString(_cursorIndexOfIsIBO);
            final String _tmpIsOnline;
            _tmpIsOnline = _cursor.getString(_cursorIndexOfIsOnline);
            final String _tmpReceiptDiscnt;
            _tmpReceiptDiscnt = _cursor.getString(_cursorIndexOfReceiptDiscnt);
            final int _tmpCoreTeamTypeId;
            _tmpCoreTeamTypeId = _cursor.getInt(_cursorIndexOfCoreTeamTypeId);
            final String _tmpIsAsmita;
            _tmpIsAsmita = _cursor.getString(_cursorIndexOfIsAsmita);
            final String _tmpLoginTokenNo;
            _tmpLoginTokenNo = _cursor.getString(_cursorIndexOfLoginTokenNo);
            final boolean _tmpIBO;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIBO);
            // Any nonzero stored value reads as true.
            _tmpIBO = _tmp != 0;
            final Integer _tmpId;
            // A NULL id stays null instead of turning into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result = new Loginresponse(_tmpClubId,_tmpCustId,_tmpDistrictId,_tmpIsTeamLeader,_tmpName,_tmpRefNo,_tmpStateId,_tmpTeamID,_tmpIsIBO,_tmpIsOnline,_tmpReceiptDiscnt,_tmpCoreTeamTypeId,_tmpIsAsmita,_tmpLoginTokenNo,_tmpIBO,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so that it is released even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once the callable is collected.
        _statement.release();
      }
    });
  }
}
