/*
 * Implements BaseDataBase for Room with schema version 1 and the single FRIEND table.
 * createOpenHelper builds the callback that creates, migrates, validates and opens the database;
 * createInvalidationTracker watches FRIEND; getFriendDao hands out one FriendDao_Impl per
 * database. Three things must stay in step with FriendEntity: the CREATE TABLE statement, the
 * expected TableInfo in onValidateSchema, and the identity hash written to room_master_table and
 * passed to RoomOpenHelper.
 */
package com.velvotec.knoknok.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvotec.knoknok.chat.data.FriendDao;
import com.velvotec.knoknok.chat.data.FriendDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.4.2's implementation of BaseDataBase (written in the generated form): one table, FRIEND,
 * from FriendEntity.
 */
public final class BaseDataBase_Impl extends BaseDataBase {
  /**
   * volatile, so the unlocked read in getFriendDao sees a fully built DAO.
   */
  private volatile FriendDao _friendDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version; if the stored version differs, Room looks for a
    // migration before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the primary key. The Boolean fields isInputting and isNew are stored as
        // INTEGER NOT NULL, and only the String? fields may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FRIEND` (`userId` INTEGER NOT NULL, `avatar` TEXT, `isInParty` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, `userName` TEXT, `lastMessageTime` INTEGER NOT NULL, `lastMessageType` INTEGER NOT NULL, `isInputting` INTEGER NOT NULL, `lastMessageContent` TEXT, `lastMeMessageContent` TEXT, `isNew` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // room_master_table keeps the identity hash in a single row with id 42; RoomOpenHelper
        // compares it with the hash passed below when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f13cd1a4642a2f280daf92a7d9ed8060')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: the table is dropped and the registered callbacks are
        // told, before Room creates the tables again.
        _db.execSQL("DROP TABLE IF EXISTS `FRIEND`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called once the tables of a new database exist, so the callbacks see the complete
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up on it before any onOpen
        // callback sees the database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is given as name, type, notNull, primary key position, default and origin;
        // position 1 makes userId the only key column, and 0 means a column is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsFRIEND = new HashMap<String, TableInfo.Column>(13);
        _columnsFRIEND.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("isInParty", new TableInfo.Column("isInParty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("lastMessageType", new TableInfo.Column("lastMessageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("isInputting", new TableInfo.Column("isInputting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("lastMeMessageContent", new TableInfo.Column("lastMeMessageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRIEND.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFRIEND = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFRIEND = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFRIEND = new TableInfo("FRIEND", _columnsFRIEND, _foreignKeysFRIEND, _indicesFRIEND);
        // TableInfo.read describes the table as it exists on disk. equals compares columns,
        // foreign keys and indices, so an added column, a changed type or a changed nullability
        // all fail.
        final TableInfo _existingFRIEND = TableInfo.read(_db, "FRIEND");
        if (! _infoFRIEND.equals(_existingFRIEND)) {
          // An invalid result makes Room refuse to open the database, and its exception carries
          // this expected/found text.
          return new RoomOpenHelper.ValidationResult(false, "FRIEND(com.velvotec.knoknok.chat.data.FriendEntity).\n"
                  + " Expected:\n" + _infoFRIEND + "\n"
                  + " Found:\n" + _existingFRIEND);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f13cd1a4642a2f280daf92a7d9ed8060", "f13cd1a4642a2f280daf92a7d9ed8060");
    // A null configuration name gives an in-memory database; the factory in the configuration
    // decides which SQLite helper is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow (FTS) tables and no views, so only writes to FRIEND notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FRIEND");
  }

  @Override
  public void clearAllTables() {
    // Callers must run this off the main thread, because assertNotMainThread throws there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FRIEND`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing in FULL mode moves the write-ahead log pages into the main file before
      // VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction; when the caller already had a transaction open,
      // the DELETE joins it and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters FriendDao_Impl declares, so Room can match them against the
    // converters given to its builder.
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FriendDao getFriendDao() {
    // Double-checked locking: the unlocked read covers the usual case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }
}
