/*
 * Maps UserInfo objects to and from rows of the SQLite table user through Room. Writes use two
 * insertion adapters that bind all 28 columns in one fixed order: one replaces conflicting rows
 * and the other skips them. Each single-user update has its own reusable shared UPDATE statement.
 * Reads run SELECT * by userId and copy every column into a new UserInfo through its setters.
 * Every write method first checks that it is not inside a suspending transaction, then runs its
 * statement in a transaction that commits only when the statement returns without throwing. The
 * LiveData lookup reruns its query whenever the user table changes, while the plain lookup runs it
 * once.
 */
package com.velvotec.knoknok.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvotec.knoknok.im.db.model.UserInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and ten prepared query holders (two insertion adapters and eight
 * shared UPDATE statements), all built once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every adapter and statement below is bound to. It also supplies the
  // transactions, the statement compilation for updateFriendsStatus and the invalidation tracker
  // used by getUserById.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE. A new row whose key conflicts with a stored one replaces that
  // row with all 28 columns taken from the object, so a field left null on the object clears the
  // stored value.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Writes with INSERT OR IGNORE. A row that would conflict with a stored key is skipped and the
  // stored row stays as it was, while the other rows in the same batch are still inserted.
  private final EntityInsertionAdapter<UserInfo> __insertionIgnoreAdapterOfUserInfo;

  // Each SharedSQLiteStatement compiles its UPDATE once and hands out that compiled statement
  // through acquire until it is released. The statement fields below differ only in the columns
  // they set, and every one of them matches rows by userId.
  private final SharedSQLiteStatement __updateNameAndPortraitStatement;

  private final SharedSQLiteStatement __updateSAccountStatement;

  private final SharedSQLiteStatement __updateGenderStatement;

  private final SharedSQLiteStatement __updateNameStatement;

  // Sets alias together with two spelling columns in one UPDATE, which keeps them in step. The
  // two-argument updateAlias uses the alias-only statement instead.
  private final SharedSQLiteStatement __updateAliasStatement;

  private final SharedSQLiteStatement __updatePortraitStatement;

  private final SharedSQLiteStatement __updateFriendStatusStatement;

  // Touches only the alias column and leaves both spelling columns as stored.
  private final SharedSQLiteStatement __updateAliasOnlyStatement;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list, the 28 placeholders and the bind indexes below must stay in the same order.
    // Adding a column means adding it to the list, adding a placeholder and adding a bind at the
    // matching index.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`userId`,`age`,`avatar`,`userName`,`gender`,`isVip`,`isAuth`,`vipEndTime`,`mobile`,`rcToken`,`status`,`token`,`introductions`,`completeAvatar`,`completeBaseInfo`,`completeExtendInfo`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // A nullable String binds SQL NULL instead of calling bindString with null, and the same
        // check repeats for every String column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Values from primitive int and long getters are bound directly, so these columns never
        // receive NULL from this adapter.
        stmt.bindLong(2, value.getAge());
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        stmt.bindLong(5, value.getGender());
        stmt.bindLong(6, value.getIsVip());
        stmt.bindLong(7, value.getIsAuth());
        stmt.bindLong(8, value.getVipEndTime());
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getRcToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRcToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToken());
        }
        if (value.getIntroductions() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIntroductions());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn them
        // back with a nonzero test.
        final int _tmp;
        _tmp = value.isCompleteAvatar() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleteBaseInfo() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompleteExtendInfo() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        if (value.getPortraitUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhoneNumber());
        }
        // friend_status is bound from a primitive int, so it is always a number, while the
        // order_spelling and st_account strings that follow can be NULL.
        stmt.bindLong(26, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStAccount());
        }
      }
    };
    // Binds exactly as the replacing adapter above and differs only in the conflict clause in
    // createQuery. Any change to the bind order in one adapter must be mirrored in the other.
    this.__insertionIgnoreAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user` (`userId`,`age`,`avatar`,`userName`,`gender`,`isVip`,`isAuth`,`vipEndTime`,`mobile`,`rcToken`,`status`,`token`,`introductions`,`completeAvatar`,`completeBaseInfo`,`completeExtendInfo`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getAge());
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        stmt.bindLong(5, value.getGender());
        stmt.bindLong(6, value.getIsVip());
        stmt.bindLong(7, value.getIsAuth());
        stmt.bindLong(8, value.getVipEndTime());
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getRcToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRcToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToken());
        }
        if (value.getIntroductions() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIntroductions());
        }
        final int _tmp;
        _tmp = value.isCompleteAvatar() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleteBaseInfo() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompleteExtendInfo() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        if (value.getPortraitUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhoneNumber());
        }
        stmt.bindLong(26, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStAccount());
        }
      }
    };
    // Writes the new name and its spelling together with the avatar column. portrait_uri is not
    // touched here and has its own statement further down.
    this.__updateNameAndPortraitStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET name=?, name_spelling=?, avatar=? WHERE userId=?";
        return _query;
      }
    };
    // Sets st_account for the row whose userId matches; binding NULL to the first placeholder
    // clears it.
    this.__updateSAccountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET st_account=? WHERE userId=?";
        return _query;
      }
    };
    // Overwrites the stored integer gender of one user.
    this.__updateGenderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET gender=? WHERE userId=?";
        return _query;
      }
    };
    // Changes the name and its spelling together, leaving avatar and both alias columns as they
    // are.
    this.__updateNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET name=?,name_spelling=? WHERE userId=?";
        return _query;
      }
    };
    this.__updateAliasStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET alias=?,alias_spelling=?,order_spelling=? WHERE userId=?";
        return _query;
      }
    };
    // Writes portrait_uri, a column separate from avatar, which updateNameAndPortrait sets
    // instead.
    this.__updatePortraitStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET portrait_uri=? WHERE userId=?";
        return _query;
      }
    };
    // Single-user form of the friend_status change. updateFriendsStatus builds its own statement
    // with an IN list for several ids.
    this.__updateFriendStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET friend_status=? WHERE userId=?";
        return _query;
      }
    };
    this.__updateAliasOnlyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET alias=? WHERE userId=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one user in its own transaction. If the insert throws, endTransaction runs
  // without the success mark and nothing is committed.
  @Override
  public void insertUser(final UserInfo user) {
    // Fails fast when this blocking call is made from inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All users in the list go in under one transaction, so a failure partway through leaves none of
  // them written. An empty list commits a transaction that writes no rows.
  @Override
  public void insertUserList(final List<UserInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds only the users whose key is not already stored and leaves every stored row unchanged.
  // This runs as one transaction, like insertUserList.
  @Override
  public void insertUserListIgnoreExist(final List<UserInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionIgnoreAdapterOfUserInfo.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows have this userId, so 0 means no such user is stored and nothing changed.
  @Override
  public int updateNameAndPortrait(final String userId, final String name, final String name_spelling,
      final String avatar) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, so it stays claimed from here until the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __updateNameAndPortraitStatement.acquire();
    // Parameters follow the order of the placeholders in the SQL, not the order of the method
    // arguments: name, spelling and avatar take indexes 1 to 3, and userId comes last at index 4.
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name_spelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name_spelling);
    }
    _argIndex = 3;
    if (avatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatar);
    }
    _argIndex = 4;
    // A null userId binds NULL. Since userId=NULL is never true in SQL, the update then matches no
    // row and returns 0.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The statement is acquired and bound before the transaction begins. The finally block ends
    // the transaction first and then releases the statement so the next caller can reuse it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally means an exception from executeUpdateDelete still hands the shared
      // statement back.
      __updateNameAndPortraitStatement.release(_stmt);
    }
  }

  // Stores st_account for one user and returns the changed-row count. Passing null for stAccount
  // clears the column.
  @Override
  public int updateSAccount(final String userId, final String stAccount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateSAccountStatement.acquire();
    int _argIndex = 1;
    if (stAccount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stAccount);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateSAccountStatement.release(_stmt);
    }
  }

  // gender is a primitive int, so it is always bound as a number. Only userId can bind NULL, which
  // makes the count 0.
  @Override
  public int updateGender(final String userId, final int gender) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateGenderStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateGenderStatement.release(_stmt);
    }
  }

  // Updates name and name_spelling in a single statement so they cannot drift apart. The result is
  // the number of rows matched by userId.
  @Override
  public int updateName(final String userId, final String name, final String name_spelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateNameStatement.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name_spelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name_spelling);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateNameStatement.release(_stmt);
    }
  }

  // Writes the alias and the spelling columns for one user in one UPDATE and returns the
  // changed-row count. Unlike the two-argument overload, it sets more than the alias.
  @Override
  public int updateAlias(final String userId, final String alias, final String order_spelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAliasStatement.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (order_spelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_spelling);
    }
    _argIndex = 3;
    if (order_spelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_spelling);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateAliasStatement.release(_stmt);
    }
  }

  // Sets portrait_uri for one user, and a null portraitUri clears it. The avatar column keeps its
  // value.
  @Override
  public int updatePortrait(final String userId, final String portraitUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePortraitStatement.acquire();
    int _argIndex = 1;
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updatePortraitStatement.release(_stmt);
    }
  }

  // Writes one user's friend_status and returns how many rows matched. For several users at once,
  // updateFriendsStatus does the same in one statement.
  @Override
  public int updateFriendStatus(final String userId, final int friendStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateFriendStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, friendStatus);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateFriendStatusStatement.release(_stmt);
    }
  }

  // This overload of updateAlias changes only the alias column and leaves alias_spelling and
  // order_spelling as they were. The argument count alone decides which overload a caller gets.
  @Override
  public int updateAlias(final String userId, final String alias) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAliasOnlyStatement.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateAliasOnlyStatement.release(_stmt);
    }
  }

  // Returns a LiveData rather than a row. The query does not run in this method but when the
  // LiveData becomes active, and again each time the invalidation tracker reports a change to the
  // user table.
  @Override
  public LiveData<UserInfo> getUserById(final String userId) {
    final String _sql = "SELECT * FROM user WHERE userId=?";
    // The query object is taken from Room's pool with one argument slot and kept for the
    // LiveData's lifetime, because the callable reruns the same bound query on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only the user table is watched, so changes to other tables never refresh this LiveData. The
    // false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // Each run opens a new cursor and closes it in finally, so a refresh does not leave a
        // cursor open even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from the order of SELECT *.
          // A column missing from the result throws here instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfIsAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuth");
          final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndTime");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfRcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rcToken");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIntroductions = CursorUtil.getColumnIndexOrThrow(_cursor, "introductions");
          final int _cursorIndexOfCompleteAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "completeAvatar");
          final int _cursorIndexOfCompleteBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "completeBaseInfo");
          final int _cursorIndexOfCompleteExtendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "completeExtendInfo");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
          final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
          final UserInfo _result;
          // Only the first row is read. When no user has this id the cursor is empty and the
          // LiveData delivers null.
          if(_cursor.moveToFirst()) {
            _result = new UserInfo();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            _result.setAge(_tmpAge);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.setAvatar(_tmpAvatar);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _result.setUserName(_tmpUserName);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final int _tmpIsVip;
            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
            _result.setIsVip(_tmpIsVip);
            final int _tmpIsAuth;
            _tmpIsAuth = _cursor.getInt(_cursorIndexOfIsAuth);
            _result.setIsAuth(_tmpIsAuth);
            final long _tmpVipEndTime;
            // vipEndTime is read with getLong, matching the bindLong used on insert, so values
            // beyond the int range survive the round trip.
            _tmpVipEndTime = _cursor.getLong(_cursorIndexOfVipEndTime);
            _result.setVipEndTime(_tmpVipEndTime);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _result.setMobile(_tmpMobile);
            final String _tmpRcToken;
            _tmpRcToken = _cursor.getString(_cursorIndexOfRcToken);
            _result.setRcToken(_tmpRcToken);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _result.setToken(_tmpToken);
            final String _tmpIntroductions;
            _tmpIntroductions = _cursor.getString(_cursorIndexOfIntroductions);
            _result.setIntroductions(_tmpIntroductions);
            // Stored integer flags become booleans by a nonzero test: 1 or any other nonzero value
            // such as 2 gives true, and 0 gives false.
            final boolean _tmpCompleteAvatar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleteAvatar);
            _tmpCompleteAvatar = _tmp != 0;
            _result.setCompleteAvatar(_tmpCompleteAvatar);
            final boolean _tmpCompleteBaseInfo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompleteBaseInfo);
            _tmpCompleteBaseInfo = _tmp_1 != 0;
            _result.setCompleteBaseInfo(_tmpCompleteBaseInfo);
            final boolean _tmpCompleteExtendInfo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCompleteExtendInfo);
            _tmpCompleteExtendInfo = _tmp_2 != 0;
            _result.setCompleteExtendInfo(_tmpCompleteExtendInfo);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _result.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _result.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _result.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _result.setAlias(_tmpAlias);
            final String _tmpAliasSpelling;
            _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
            _result.setAliasSpelling(_tmpAliasSpelling);
            final String _tmpAliasSpellingInitial;
            _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
            _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            _result.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _result.setPhoneNumber(_tmpPhoneNumber);
            final int _tmpFriendStatus;
            _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
            _result.setFriendStatus(_tmpFriendStatus);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _result.setOrderSpelling(_tmpOrderSpelling);
            final String _tmpStAccount;
            _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
            _result.setStAccount(_tmpStAccount);
          } else {
            _result = null;
          }
          // The returned value is either a fully populated UserInfo or null, never a partly filled
          // object, because every setter runs before this return.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, since the
      // LiveData may rerun it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getUserById. It runs the same SELECT once on the calling thread and returns
  // the user or null.
  @Override
  public UserInfo getUserByIdSync(final String userId) {
    final String _sql = "SELECT * FROM user WHERE userId=?";
    // The query comes from Room's shared pool and must go back through release, which the finally
    // block at the end of this method does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound SELECT on the calling thread; the null argument means the read cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name for the same reason as in getUserById, and a missing
      // column throws before any field is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfIsAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuth");
      final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndTime");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfRcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rcToken");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfIntroductions = CursorUtil.getColumnIndexOrThrow(_cursor, "introductions");
      final int _cursorIndexOfCompleteAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "completeAvatar");
      final int _cursorIndexOfCompleteBaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "completeBaseInfo");
      final int _cursorIndexOfCompleteExtendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "completeExtendInfo");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
      final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
      final UserInfo _result;
      // An empty cursor means no matching user, and the method then returns null rather than an
      // empty UserInfo.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
        _result.setIsVip(_tmpIsVip);
        final int _tmpIsAuth;
        _tmpIsAuth = _cursor.getInt(_cursorIndexOfIsAuth);
        _result.setIsAuth(_tmpIsAuth);
        final long _tmpVipEndTime;
        _tmpVipEndTime = _cursor.getLong(_cursorIndexOfVipEndTime);
        _result.setVipEndTime(_tmpVipEndTime);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _result.setMobile(_tmpMobile);
        final String _tmpRcToken;
        _tmpRcToken = _cursor.getString(_cursorIndexOfRcToken);
        _result.setRcToken(_tmpRcToken);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.setToken(_tmpToken);
        final String _tmpIntroductions;
        _tmpIntroductions = _cursor.getString(_cursorIndexOfIntroductions);
        _result.setIntroductions(_tmpIntroductions);
        final boolean _tmpCompleteAvatar;
        final int _tmp;
        // completeAvatar and the two flags after it are decoded by the same nonzero test used in
        // getUserById.
        _tmp = _cursor.getInt(_cursorIndexOfCompleteAvatar);
        _tmpCompleteAvatar = _tmp != 0;
        _result.setCompleteAvatar(_tmpCompleteAvatar);
        final boolean _tmpCompleteBaseInfo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleteBaseInfo);
        _tmpCompleteBaseInfo = _tmp_1 != 0;
        _result.setCompleteBaseInfo(_tmpCompleteBaseInfo);
        final boolean _tmpCompleteExtendInfo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleteExtendInfo);
        _tmpCompleteExtendInfo = _tmp_2 != 0;
        _result.setCompleteExtendInfo(_tmpCompleteExtendInfo);
        final String _tmpPortraitUri;
        _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpNameSpelling;
        _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        _result.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpAliasSpelling;
        _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
        _result.setAliasSpelling(_tmpAliasSpelling);
        final String _tmpAliasSpellingInitial;
        _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
        _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpFriendStatus;
        _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        _result.setFriendStatus(_tmpFriendStatus);
        final String _tmpOrderSpelling;
        _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        _result.setOrderSpelling(_tmpOrderSpelling);
        final String _tmpStAccount;
        _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
        _result.setStAccount(_tmpStAccount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds its SQL on every call, because the IN list needs one placeholder per id. For two ids
  // the text becomes UPDATE user SET friend_status=? WHERE userId in (?,?), with status at index 1
  // and the ids at 2 and 3.
  @Override
  public int updateFriendsStatus(final List<String> users, final int status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE user SET friend_status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE userId in (");
    // users must not be null, since size() is called on it directly before anything is bound.
    final int _inputSize = users.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled from the database on each call rather than taken from a shared statement, because
    // the number of placeholders changes with the size of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    // Ids start at index 2 because index 1 holds the status. Each id then takes the next index in
    // list order, and a null entry binds NULL, which matches no row.
    _argIndex = 2;
    for (String _item : users) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction opens only after every id is bound, so a failure while binding never leaves
    // a transaction open.
    __db.beginTransaction();
    try {
      // The count of changed rows can be smaller than the list size when some ids are not stored
      // or when an id appears twice, because a row is counted once however often it is listed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
