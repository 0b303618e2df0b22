/*
 * Implements MatchBookDao against the Room database. One reusable insertion adapter backs both
 * insert methods, one shared prepared statement backs deletion, and getAll wraps a bound query in
 * ComputableLiveData. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached. The invalidation tracker links writes on match_book to
 * re-runs of any open getAll query. Column names match those declared on MatchBookEntity, and bind
 * indexes follow the column list in the INSERT text.
 */
package cydera.in.cydera.ui.book;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MatchBookDao_Impl implements MatchBookDao {
  private final RoomDatabase __db;

  /**
   * Turns a MatchBookEntity into the fifteen bound values of the INSERT OR REPLACE statement; both
   * the single and the list insert reuse it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatchBookEntity;

  /**
   * Acquired and released around each delete, so the compiled statement is reused instead of being
   * compiled again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMyBook;

  public MatchBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchBookEntity = new EntityInsertionAdapter<MatchBookEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unsaved id of 0 into NULL, so SQLite assigns a new rowid. OR
        // REPLACE also covers the unique bookId index. For example, inserting bookId b1 with id 0
        // while row 5 already holds b1 deletes row 5 and adds a new row with a fresh id.
        return "INSERT OR REPLACE INTO `match_book`(`id`,`bookId`,`matchId`,`userId`,`bookRate`,`fav_team`,`team_b_id`,`team_a_id`,`team_a_amt`,`team_b_amt`,`book_type`,`over`,`session_run`,`session_win`,`session_amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchBookEntity value) {
        // Bind positions 1 to 15 must stay in step with the column list in createQuery. Primitive
        // fields bind directly, and strings bind NULL when unset.
        stmt.bindLong(1, value.getId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getMatchId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMatchId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getRate());
        if (value.getFavTeam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavTeam());
        }
        if (value.getTeam_b_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeam_b_id());
        }
        if (value.getTeam_a_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeam_a_id());
        }
        stmt.bindDouble(9, value.getAmtATeam());
        stmt.bindDouble(10, value.getAmtBTeam());
        if (value.getBookType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookType());
        }
        if (value.getOver() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOver());
        }
        stmt.bindLong(13, value.getSessionRun());
        if (value.getSessionWin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSessionWin());
        }
        stmt.bindDouble(15, value.getSessionAmount());
      }
    };
    this.__preparedStmtOfRemoveMyBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from match_book where bookId = ? ";
      }
    };
  }

  @Override
  public void insertAll(final List<MatchBookEntity> matchBookEntity) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every row back; an empty list commits nothing.
      __insertionAdapterOfMatchBookEntity.insert(matchBookEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MatchBookEntity matchBookEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchBookEntity.insert(matchBookEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMyBook(final String bookId) {
    // The statement is taken before the transaction and returned in the finally block after the
    // transaction ends, even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMyBook.acquire();
    __db.beginTransaction();
    try {
      if (bookId == null) {
        // A null bookId binds NULL. Since bookId = NULL is never true in SQL, nothing is deleted.
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, bookId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMyBook.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MatchBookEntity>> getAll(final String matchId, final String userId) {
    // userId binds to position 1 and matchId to position 2, following the WHERE clause rather than
    // the method's parameter order.
    final String _sql = "Select * from match_book where userId = ? and matchId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (matchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchId);
    }
    // compute runs off the main thread whenever the LiveData is active and has been invalidated,
    // and each run re-executes the same bound statement.
    return new ComputableLiveData<List<MatchBookEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MatchBookEntity> compute() {
        // The observer is registered on the first compute and kept in this field, because the
        // tracker holds only a weak reference to it. Any change to match_book calls invalidate,
        // which schedules another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("match_book") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a schema lacking any of these
          // names fails on first load instead of reading the wrong columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
          final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("bookRate");
          final int _cursorIndexOfFavTeam = _cursor.getColumnIndexOrThrow("fav_team");
          final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_b_id");
          final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_a_id");
          final int _cursorIndexOfAmtATeam = _cursor.getColumnIndexOrThrow("team_a_amt");
          final int _cursorIndexOfAmtBTeam = _cursor.getColumnIndexOrThrow("team_b_amt");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfOver = _cursor.getColumnIndexOrThrow("over");
          final int _cursorIndexOfSessionRun = _cursor.getColumnIndexOrThrow("session_run");
          final int _cursorIndexOfSessionWin = _cursor.getColumnIndexOrThrow("session_win");
          final int _cursorIndexOfSessionAmount = _cursor.getColumnIndexOrThrow("session_amount");
          final List<MatchBookEntity> _result = new ArrayList<MatchBookEntity>(_cursor.getCount());
          // Rows map to entities in cursor order, and the list starts sized to the row count. Zero
          // matching rows yield an empty list, not null.
          while(_cursor.moveToNext()) {
            final MatchBookEntity _item;
            _item = new MatchBookEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMatchId);
            _item.setMatchId(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmp_2);
            _item.setRate(_cursor.getInt(_cursorIndexOfRate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFavTeam);
            _item.setFavTeam(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTeamBId);
            _item.setTeam_b_id(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTeamAId);
            _item.setTeam_a_id(_tmp_5);
            _item.setAmtATeam(_cursor.getDouble(_cursorIndexOfAmtATeam));
            _item.setAmtBTeam(_cursor.getDouble(_cursorIndexOfAmtBTeam));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfBookType);
            _item.setBookType(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfOver);
            _item.setOver(_tmp_7);
            _item.setSessionRun(_cursor.getInt(_cursorIndexOfSessionRun));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfSessionWin);
            _item.setSessionWin(_tmp_8);
            _item.setSessionAmount(_cursor.getDouble(_cursorIndexOfSessionAmount));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to Room's pool only when this object is finalized, since every
        // recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
