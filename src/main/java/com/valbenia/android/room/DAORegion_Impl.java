/*
 * Saves and observes region entries in the RegionList table through Room. The constructor builds
 * one insert adapter, and the bulk insert reuses it for every element of a list inside a single
 * transaction. The read side returns a LiveData that re-queries the table whenever Room reports it
 * changed and maps each row into a RegionListModel.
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

import com.valbenia.android.GuestList.model.RegionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAORegion_Impl implements DAORegion {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RegionModel.RegionListModel> insertionAdapterOfRegionListModel;

  public DAORegion_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRegionListModel = new EntityInsertionAdapter<RegionModel.RegionListModel>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on its key or a unique constraint is replaced rather than rejected;
        // placeholder 1 is Region and 2 is id, matching the binds below.
        return "INSERT OR REPLACE INTO `RegionList` (`Region`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionModel.RegionListModel value) {
        if (value.getRegion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegion());
        }
        // A null id is bound as SQL NULL, since bindLong needs a value and unboxing null would
        // throw.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
      }
    };
  }

  @Override
  public void InsertRegionDatato(final List<RegionModel.RegionListModel> resultModel) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Every element is inserted within this one transaction, so if any insert throws,
      // endTransaction rolls back the whole batch; an empty list commits nothing.
      this.insertionAdapterOfRegionListModel.insert(resultModel);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RegionModel.RegionListModel>> getRegionSpinner() {
    final String _sql = "SELECT * FROM RegionList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While observed, Room re-runs the callable on a background executor whenever the RegionList
    // table is invalidated, for example after InsertRegionDatato commits.
    return db.getInvalidationTracker().createLiveData(new String[]{"RegionList"}, false, new Callable<List<RegionModel.RegionListModel>>() {
      // The pooled query is shared by every run of this callable, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RegionModel.RegionListModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "Region");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<RegionModel.RegionListModel> _result = new ArrayList<RegionModel.RegionListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegionModel.RegionListModel _item;
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new RegionModel.RegionListModel(_tmpRegion,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays alive for the next
          // re-query.
          _cursor.close();
        }
      }
    });
  }
}
