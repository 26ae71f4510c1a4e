/*
 * Room's concrete LoginDatabase: it creates, checks and clears the five tables and hands out the
 * four DAO implementations. createOpenHelper builds a RoomOpenHelper around a delegate that holds
 * the table SQL and the schema check, and Room calls that delegate when the file is created,
 * opened or upgraded. createInvalidationTracker lists the same five table names so observed
 * queries hear about writes to them. Each DAO getter makes its implementation once and then
 * returns the same object, and clearAllTables empties every table in one transaction.
 */
package com.valbenia.android;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.valbenia.android.room.DAOAccess;
import com.valbenia.android.room.DAOAccess_Impl;
import com.valbenia.android.room.DAOContacts;
import com.valbenia.android.room.DAOContacts_Impl;
import com.valbenia.android.room.DAONotification;
import com.valbenia.android.room.DAONotification_Impl;
import com.valbenia.android.room.DAORegion;
import com.valbenia.android.room.DAORegion_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LoginDatabase, in the form room-compiler 2.4.2 generates. The table
 * names and columns are the ones the DAO implementations in com.valbenia.android.room read and
 * write: Login, Notification, RegionList, Contacts and UncategorizedContacts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDatabase_Impl extends LoginDatabase {
  // Cached DAO, created on the first call to loginDao; volatile so a thread that reads it outside
  // the lock sees a fully set reference.
  private volatile DAOAccess _dAOAccess;

  // Cached by notificationDao, as the next two fields are by contactDao and regionDao; all four
  // getters lock on this database object.
  private volatile DAONotification _dAONotification;

  private volatile DAOContacts _dAOContacts;

  private volatile DAORegion _dAORegion;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and must equal the version in
    // LoginDatabase's @Database annotation. The two strings after the delegate are the hashes
    // RoomOpenHelper accepts for the one stored in room_master_table; the first is the same string
    // createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Login holds the logged-in user. Columns marked NOT NULL must get a value on every
        // insert; id is the only nullable INTEGER, and as INTEGER PRIMARY KEY AUTOINCREMENT a null
        // id makes SQLite assign the next one, never reusing a deleted id: after ids 1 to 3 are
        // deleted, the next insert gets 4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Login` (`ClubId` INTEGER NOT NULL, `CustId` INTEGER NOT NULL, `DistrictId` INTEGER NOT NULL, `IsTeamLeader` INTEGER NOT NULL, `Name` TEXT, `RefNo` TEXT, `StateId` INTEGER NOT NULL, `TeamId` INTEGER NOT NULL, `IsIBO` TEXT, `IsOnline` TEXT, `ReceiptDiscnt` TEXT, `CoreTeamTypeId` INTEGER NOT NULL, `IsAsmita` TEXT, `LoginTokenNo` TEXT, `IBO` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Notification inbox; NotificationId and isRead are NOT NULL, the text fields may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`CustID` INTEGER NOT NULL, `action` TEXT, `alert` TEXT, `title` TEXT, `Param1` TEXT, `Param2` TEXT, `Param3` TEXT, `NotificationId` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegionList` (`Region` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // isDeleted is the only column with a DEFAULT (0), so an insert that omits it stores 0;
        // the schema check below expects the same default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`phoneNumber` TEXT, `name` TEXT, `city` TEXT, `address` TEXT, `categoryType` INTEGER NOT NULL, `isHC` INTEGER NOT NULL, `isPC` INTEGER NOT NULL, `isAG` INTEGER NOT NULL, `isHO` INTEGER NOT NULL, `isBZ` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UncategorizedContacts` (`phoneNumber` TEXT, `name` TEXT, `deleted` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // room_master_table holds one row, id 42, with the identity hash; INSERT OR REPLACE on
        // that fixed id keeps it at one row when the tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd33a20e6ede48d7bae4d9189e4e7d75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables, not room_master_table; Room then calls
        // createAllTables, whose INSERT OR REPLACE overwrites the stored hash.
        _db.execSQL("DROP TABLE IF EXISTS `Login`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `RegionList`");
        _db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `UncategorizedContacts`");
        // Callbacks added to the Room builder hear of the destructive migration after the drops;
        // the builder in LoginDatabase adds none, so nothing is called here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file; like the other hooks it only forwards to
        // builder callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for RoomDatabase and sets up the invalidation tracker on it
        // before the builder callbacks are told the file is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; createAllTables makes no FTS tables
        // or triggers, so there are none to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, as no triggers were dropped.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected Login schema, one Column per CREATE TABLE column: name, SQL type, NOT NULL
        // flag, primary key position (1 only for id, 0 for the rest) and default value. The 16
        // passed to the map is its column count and serves only as a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(16);
        _columnsLogin.put("ClubId", new TableInfo.Column("ClubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("CustId", new TableInfo.Column("CustId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("DistrictId", new TableInfo.Column("DistrictId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("IsTeamLeader", new TableInfo.Column("IsTeamLeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("RefNo", new TableInfo.Column("RefNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("StateId", new TableInfo.Column("StateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("TeamId", new TableInfo.Column("TeamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("IsIBO", new TableInfo.Column("IsIBO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("IsOnline", new TableInfo.Column("IsOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("ReceiptDiscnt", new TableInfo.Column("ReceiptDiscnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("CoreTeamTypeId", new TableInfo.Column("CoreTeamTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("IsAsmita", new TableInfo.Column("IsAsmita", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("LoginTokenNo", new TableInfo.Column("LoginTokenNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("IBO", new TableInfo.Column("IBO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("Login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        // TableInfo.read takes the table's real columns, foreign keys and indices from the open
        // file; equals fails on any missing, extra or differently typed column.
        final TableInfo _existingLogin = TableInfo.read(_db, "Login");
        if (! _infoLogin.equals(_existingLogin)) {
          // The first table that does not match ends the check, so later tables are not checked;
          // the message names the table and entity class and prints both schemas, and
          // RoomOpenHelper throws with it. If Contacts lacked isDeleted, Login, Notification and
          // RegionList would pass and the error would name Contacts.
          return new RoomOpenHelper.ValidationResult(false, "Login(com.valbenia.android.Login.LoginModel.Loginresponse).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // Same check for the inbox, 10 columns.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
        _columnsNotification.put("CustID", new TableInfo.Column("CustID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("alert", new TableInfo.Column("alert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("Param1", new TableInfo.Column("Param1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("Param2", new TableInfo.Column("Param2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("Param3", new TableInfo.Column("Param3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("NotificationId", new TableInfo.Column("NotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.valbenia.android.Notification.model.NotificationModel.PayloadNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // RegionList has just Region and the key id.
        final HashMap<String, TableInfo.Column> _columnsRegionList = new HashMap<String, TableInfo.Column>(2);
        _columnsRegionList.put("Region", new TableInfo.Column("Region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionList = new TableInfo("RegionList", _columnsRegionList, _foreignKeysRegionList, _indicesRegionList);
        final TableInfo _existingRegionList = TableInfo.read(_db, "RegionList");
        if (! _infoRegionList.equals(_existingRegionList)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionList(com.valbenia.android.GuestList.model.RegionModel.RegionListModel).\n"
                  + " Expected:\n" + _infoRegionList + "\n"
                  + " Found:\n" + _existingRegionList);
        }
        // Contacts has 12 columns; categoryType and the five is flags are all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(12);
        _columnsContacts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isHC", new TableInfo.Column("isHC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isPC", new TableInfo.Column("isPC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isAG", new TableInfo.Column("isAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isHO", new TableInfo.Column("isHO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isBZ", new TableInfo.Column("isBZ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" here must match DEFAULT 0 in the CREATE statement, or a file made by
        // createAllTables would fail its own check.
        _columnsContacts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "Contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(com.valbenia.android.GuestList.model.ContactsModel.CategorizedContactModel).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // The uncategorized contacts keep their own deleted flag, NOT NULL without a default, so
        // every insert must set it.
        final HashMap<String, TableInfo.Column> _columnsUncategorizedContacts = new HashMap<String, TableInfo.Column>(4);
        _columnsUncategorizedContacts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUncategorizedContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUncategorizedContacts.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUncategorizedContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUncategorizedContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUncategorizedContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUncategorizedContacts = new TableInfo("UncategorizedContacts", _columnsUncategorizedContacts, _foreignKeysUncategorizedContacts, _indicesUncategorizedContacts);
        final TableInfo _existingUncategorizedContacts = TableInfo.read(_db, "UncategorizedContacts");
        if (! _infoUncategorizedContacts.equals(_existingUncategorizedContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "UncategorizedContacts(com.valbenia.android.GuestList.model.ContactsModel.UncategorizedContacts).\n"
                  + " Expected:\n" + _infoUncategorizedContacts + "\n"
                  + " Found:\n" + _existingUncategorizedContacts);
        }
        // All five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd33a20e6ede48d7bae4d9189e4e7d75", "ff2158eb92fd6d31a3619a24570a6c6e");
    // The helper opens the file named in the configuration, "LOGIN_DATABASE" as LoginDatabase's
    // builder passes it, with the RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder; LoginDatabase sets none, so Room's default
    // framework-backed factory builds the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty; the five names are the tables
    // whose changes notify observers of queries that read them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Login","Notification","RegionList","Contacts","UncategorizedContacts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allows main-thread queries;
    // LoginDatabase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five DELETEs run in one transaction, so a failure part way leaves every table as it was.
    // DELETE does not reset the AUTOINCREMENT counters: if Login's last id was 7, the next login
    // row after clearing gets 8.
    try {
      super.beginTransaction();
      // The order of the deletes does not matter, as no table has foreign keys.
      _db.execSQL("DELETE FROM `Login`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `RegionList`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `UncategorizedContacts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a DELETE threw: the full WAL checkpoint copies the log into the main file,
      // and VACUUM then rebuilds the file to give back the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list: none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DAOAccess.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DAONotification.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DAOContacts.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DAORegion.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations: the database is at version 1 and a
    // version change falls back to dropping and recreating tables.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DAOAccess loginDao() {
    // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside synchronized keeps two first callers from building two DAOAccess_Impl
    // objects.
    if (_dAOAccess != null) {
      return _dAOAccess;
    } else {
      synchronized(this) {
        if(_dAOAccess == null) {
          _dAOAccess = new DAOAccess_Impl(this);
        }
        return _dAOAccess;
      }
    }
  }

  @Override
  public DAONotification notificationDao() {
    // Same lazy creation as loginDao, locking on the same database object.
    if (_dAONotification != null) {
      return _dAONotification;
    } else {
      synchronized(this) {
        if(_dAONotification == null) {
          _dAONotification = new DAONotification_Impl(this);
        }
        return _dAONotification;
      }
    }
  }

  @Override
  public DAOContacts contactDao() {
    // Same lazy creation, one DAOContacts_Impl per database.
    if (_dAOContacts != null) {
      return _dAOContacts;
    } else {
      synchronized(this) {
        if(_dAOContacts == null) {
          _dAOContacts = new DAOContacts_Impl(this);
        }
        return _dAOContacts;
      }
    }
  }

  @Override
  public DAORegion regionDao() {
    // Same lazy creation, one DAORegion_Impl per database.
    if (_dAORegion != null) {
      return _dAORegion;
    } else {
      synchronized(this) {
        if(_dAORegion == null) {
          _dAORegion = new DAORegion_Impl(this);
        }
        return _dAORegion;
      }
    }
  }
}
