/*
 * Stores FriendData rows in the SQLite table FRIEND through a RoomDatabase and reads them back.
 * The constructor builds four statement helpers on the shared database: an insert-or-replace
 * adapter, a delete-by-userId adapter, an update-or-replace adapter keyed on userId, and a shared
 * statement that empties the table. Each write runs one helper inside a transaction that is marked
 * successful only after the helper returns and is always ended in a finally block, so a thrown
 * exception rolls the write back. insertAll does this on Room's coroutine path and resumes the
 * caller's continuation, while every other method blocks the calling thread. Both read methods map
 * cursor rows to FriendData by looking columns up by name.
 */
package com.velvotec.knoknok.chat.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Its only state is the database and four helpers created once in the constructor and reused by
 * every call, so the object can be shared by all callers of the same database.
 */
public final class FriendDao_Impl implements FriendDao {
  /**
   * Database every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes all thirteen columns and replaces an existing row on a uniqueness conflict instead of
   * failing.
   */
  private final EntityInsertionAdapter<FriendData> __insertionAdapterOfFriendData;

  /**
   * Deletes by matching userId only, so the other fields of the passed object have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<FriendData> __deletionAdapterOfFriendData;

  private final EntityDeletionOrUpdateAdapter<FriendData> __updateAdapterOfFriendData;

  /**
   * A single compiled statement that is borrowed with acquire and handed back with release on each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendData = new EntityInsertionAdapter<FriendData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FRIEND` (`userId`,`avatar`,`isInParty`,`isOnline`,`onlineTime`,`userName`,`lastMessageTime`,`lastMessageType`,`isInputting`,`lastMessageContent`,`lastMeMessageContent`,`isNew`,`unReadCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendData value) {
        stmt.bindLong(1, value.getUserId());
        // Nullable strings are bound as SQL NULL explicitly, and the read methods turn NULL back
        // into a null field.
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        // isInParty and isOnline are bound as numbers unchanged, unlike isInputting and isNew
        // below, which are booleans mapped to 1 or 0.
        stmt.bindLong(3, value.isInParty());
        stmt.bindLong(4, value.isOnline());
        stmt.bindLong(5, value.getOnlineTime());
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        stmt.bindLong(7, value.getLastMessageTime());
        stmt.bindLong(8, value.getLastMessageType());
        final int _tmp;
        // true becomes 1 and false becomes 0; the read side treats any nonzero value as true.
        _tmp = value.isInputting() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastMessageContent());
        }
        if (value.getLastMeMessageContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMeMessageContent());
        }
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getUnReadCount());
      }
    };
    this.__deletionAdapterOfFriendData = new EntityDeletionOrUpdateAdapter<FriendData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FRIEND` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendData value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfFriendData = new EntityDeletionOrUpdateAdapter<FriendData>(__db) {
      @Override
      public String createQuery() {
        // Every column, userId included, is rewritten on the row whose userId equals the 14th
        // placeholder; if no row matches, nothing changes and no error is raised.
        return "UPDATE OR REPLACE `FRIEND` SET `userId` = ?,`avatar` = ?,`isInParty` = ?,`isOnline` = ?,`onlineTime` = ?,`userName` = ?,`lastMessageTime` = ?,`lastMessageType` = ?,`isInputting` = ?,`lastMessageContent` = ?,`lastMeMessageContent` = ?,`isNew` = ?,`unReadCount` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendData value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        stmt.bindLong(3, value.isInParty());
        stmt.bindLong(4, value.isOnline());
        stmt.bindLong(5, value.getOnlineTime());
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        stmt.bindLong(7, value.getLastMessageTime());
        stmt.bindLong(8, value.getLastMessageType());
        final int _tmp;
        _tmp = value.isInputting() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastMessageContent());
        }
        if (value.getLastMeMessageContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMeMessageContent());
        }
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getUnReadCount());
        // The WHERE key comes from the same object as placeholder 1, so an update rewrites the row
        // in place and never moves it to another userId.
        stmt.bindLong(14, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every row of FRIEND.
        final String _query = "delete from FRIEND";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FriendData friendData) {
    // Fails fast when called from inside a suspending transaction on this thread, because this
    // blocking call would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert; on a conflict the OR REPLACE clause overwrites the earlier row with the
      // same key.
      __insertionAdapterOfFriendData.insert(friendData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<FriendData> friendData,
      Continuation<? super Unit> _completion) {
    // The true flag runs the callable on Room's transaction executor; the returned Object is what
    // the suspend call hands back to the coroutine machinery, with completion reported through
    // _completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload binds and executes the insert once per element, and all of them
          // commit together or not at all; an empty list inserts nothing and still commits.
          __insertionAdapterOfFriendData.insert(friendData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _completion);
  }

  @Override
  public void delete(final FriendData friendData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so deleting a friend that is not stored is a silent
      // no-op.
      __deletionAdapterOfFriendData.handle(friendData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FriendData friendData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Also discards the affected-row count, so callers cannot tell whether the userId existed.
      __updateAdapterOfFriendData.handle(friendData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is returned to the shared holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FriendData> getAllFriend() {
    final String _sql = "select * from FRIEND";
    // Zero bound arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction, with no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop; a missing column throws at this point
      // instead of producing wrong fields, and the order of columns from select * does not matter.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsInParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isInParty");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfIsInputting = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputting");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMeMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMeMessageContent");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      // Pre-sized from the row count; an empty table yields an empty list, never null.
      final List<FriendData> _result = new ArrayList<FriendData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FriendData _item;
        final int _tmpUserId;
        // userId is read back as an int even though it was bound with bindLong, so values outside
        // the int range would not survive the round trip.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpAvatar;
        // Checking isNull first keeps a stored NULL as null instead of relying on what getString
        // returns for it.
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpIsInParty;
        _tmpIsInParty = _cursor.getInt(_cursorIndexOfIsInParty);
        final int _tmpIsOnline;
        _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        final long _tmpOnlineTime;
        _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final long _tmpLastMessageTime;
        _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        final int _tmpLastMessageType;
        _tmpLastMessageType = _cursor.getInt(_cursorIndexOfLastMessageType);
        final boolean _tmpIsInputting;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInputting);
        // Any nonzero stored value counts as true, for example 2 gives true and 0 gives false.
        _tmpIsInputting = _tmp != 0;
        final String _tmpLastMessageContent;
        if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
          _tmpLastMessageContent = null;
        } else {
          _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        }
        final String _tmpLastMeMessageContent;
        if (_cursor.isNull(_cursorIndexOfLastMeMessageContent)) {
          _tmpLastMeMessageContent = null;
        } else {
          _tmpLastMeMessageContent = _cursor.getString(_cursorIndexOfLastMeMessageContent);
        }
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final int _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        // Arguments must be in the same order as the FriendData constructor parameters; a swap of
        // two fields of the same type would compile but store and load them crossed.
        _item = new FriendData(_tmpUserId,_tmpAvatar,_tmpIsInParty,_tmpIsOnline,_tmpOnlineTime,_tmpUserName,_tmpLastMessageTime,_tmpLastMessageType,_tmpIsInputting,_tmpLastMessageContent,_tmpLastMeMessageContent,_tmpIsNew,_tmpUnReadCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor and returning the query object to
      // Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FriendData getByUserId(final int id) {
    final String _sql = "select * from FRIEND where userId=?";
    // One argument slot for the single placeholder; binding positions start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsInParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isInParty");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfIsInputting = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputting");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMeMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMeMessageContent");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final FriendData _result;
      // Only the first matching row is mapped, so if several rows shared a userId the rest would
      // be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpIsInParty;
        _tmpIsInParty = _cursor.getInt(_cursorIndexOfIsInParty);
        final int _tmpIsOnline;
        _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        final long _tmpOnlineTime;
        _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final long _tmpLastMessageTime;
        _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        final int _tmpLastMessageType;
        _tmpLastMessageType = _cursor.getInt(_cursorIndexOfLastMessageType);
        final boolean _tmpIsInputting;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInputting);
        _tmpIsInputting = _tmp != 0;
        final String _tmpLastMessageContent;
        if (_cursor.isNull(_cursorIndexOfLastMessageContent)) {
          _tmpLastMessageContent = null;
        } else {
          _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        }
        final String _tmpLastMeMessageContent;
        if (_cursor.isNull(_cursorIndexOfLastMeMessageContent)) {
          _tmpLastMeMessageContent = null;
        } else {
          _tmpLastMeMessageContent = _cursor.getString(_cursorIndexOfLastMeMessageContent);
        }
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final int _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        _result = new FriendData(_tmpUserId,_tmpAvatar,_tmpIsInParty,_tmpIsOnline,_tmpOnlineTime,_tmpUserName,_tmpLastMessageTime,_tmpLastMessageType,_tmpIsInputting,_tmpLastMessageContent,_tmpLastMeMessageContent,_tmpIsNew,_tmpUnReadCount);
      } else {
        // A missing userId yields null instead of an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
