/*
 * Stores and reads match rows in the match_book_list table through Room, implementing MatchDao.
 * The constructor builds one insert adapter and two reusable statements, all tied to the same
 * RoomDatabase. Each write runs inside a beginTransaction / setTransactionSuccessful /
 * endTransaction bracket, so a thrown exception rolls the whole write back. Each read binds its
 * arguments once and returns LiveData whose compute step registers a weak invalidation observer on
 * match_book_list, reruns the query and builds a fresh MatchEntity per cursor row. Any Room write
 * to the table, including the three shown here, therefore makes active readers recompute.
 */
package cydera.in.cydera.ui.booklist;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class MatchDao_Impl implements MatchDao {
  /**
   * Shared by every method here: the insert adapter, both shared statements, the transactions and
   * the read queries all run on this one database.
   */
  private final RoomDatabase db;

  /**
   * Binds a MatchEntity into the INSERT OR REPLACE statement below; the insert calls made on it
   * reuse one compiled statement.
   */
  private final EntityInsertionAdapter insertionAdapterOfMatchEntity;

  /**
   * Reused across updateMatch calls; each call must acquire it and release it again, or later
   * calls cannot share it.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateMatch;

  /**
   * Reused across dropMatchBookList calls under the same acquire/release rule as the update
   * statement.
   */
  private final SharedSQLiteStatement preparedStmtOfDropMatchBookList;

  public MatchDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfMatchEntity = new EntityInsertionAdapter<MatchEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while any other
        // id, such as 7, is kept. OR REPLACE deletes any existing row that clashes on the primary
        // key or on the unique (matchId, userId) index before inserting. So an entity with id 0
        // and a matchId/userId pair already stored replaces the old row and gets a new id.
        return "INSERT OR REPLACE INTO `match_book_list`(`id`,`userId`,`match_date`,`day`,`month`,`matchId`,`amount`,`team_a`,`team_b`,`team_a_id`,`team_b_id`,`match_ype`,`team_a_sortname`,`team_b_sortname`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchEntity value) {
        // Bind positions must follow the column order in the INSERT text: position 1 is id, 14 is
        // team_b_sortname.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL rather than passed through as null. A null
        // userId still fails, because that column is declared NOT NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getMatchDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMatchDate());
        }
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMonth());
        }
        if (value.getMatchId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMatchId());
        }
        // amount is a primitive double, so it has no null branch and is always bound as a number.
        stmt.bindDouble(7, value.getAmount());
        if (value.getTeamA() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeamA());
        }
        if (value.getTeamB() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTeamB());
        }
        if (value.getTeamA_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeamA_id());
        }
        if (value.getTeamB_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamB_id());
        }
        if (value.getMatchType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMatchType());
        }
        if (value.getTeam_a_sortname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeam_a_sortname());
        }
        if (value.getTeam_b_sortname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeam_b_sortname());
        }
      }
    };
    this.preparedStmtOfUpdateMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause filters on matchId alone, so every row with that matchId gets the
        // amount, whatever its userId. For example, updateMatch(50.0, "m1") sets amount to 50.0 on
        // all "m1" rows. A null matchId compares as NULL in SQL and updates nothing.
        final String _query = "Update  match_book_list set amount = ? where matchId= ? ";
        return _query;
      }
    };
    this.preparedStmtOfDropMatchBookList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every user's rows are removed.
        final String _query = "DELETE FROM   match_book_list";
        return _query;
      }
    };
  }

  @Override
  public void insertall(List<MatchEntity> matchEntityList) {
    // The whole list goes in under one transaction, so if any row fails, none of the list stays
    // inserted.
    db.beginTransaction();
    try {
      insertionAdapterOfMatchEntity.insert(matchEntityList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateMatch(double amount, String matchId) {
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateMatch.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 2;
      if (matchId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, matchId);
      }
      // The affected-row count returned here is ignored. Zero matching rows is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateMatch.release(_stmt);
    }
  }

  @Override
  public void dropMatchBookList() {
    // Same acquire, transaction and release order as updateMatch.
    final SupportSQLiteStatement _stmt = preparedStmtOfDropMatchBookList.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDropMatchBookList.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MatchEntity>> getAllMatch(String userId) {
    // The statement is bound once, here, and the same bound statement is rerun on every recompute.
    // The userId passed now stays fixed for the life of the returned LiveData.
    final String _sql = "Select * from match_book_list where  userId = ?";
    // The second argument is the number of placeholders in _sql. It must match, or binding
    // position 1 would fall outside the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // compute() runs off the main thread when the LiveData becomes active and again after each
    // invalidate(). getLiveData() exposes the result.
    return new ComputableLiveData<List<MatchEntity>>() {
      private Observer _observer;

      @Override
      protected List<MatchEntity> compute() {
        // The observer is created on the first compute only. It is registered weakly, so the
        // tracker alone does not keep it alive; this field holds it as long as the LiveData object
        // lives.
        if (_observer == null) {
          _observer = new Observer("match_book_list") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to match_book_list marks the data stale and schedules another
              // compute().
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally even if mapping a row throws.
        final Cursor _cursor = db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is absent. The names must match MatchEntity's
          // column names, including "match_ype".
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
          final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfTeamA = _cursor.getColumnIndexOrThrow("team_a");
          final int _cursorIndexOfTeamB = _cursor.getColumnIndexOrThrow("team_b");
          final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_a_id");
          final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_b_id");
          final int _cursorIndexOfMatchType = _cursor.getColumnIndexOrThrow("match_ype");
          final int _cursorIndexOfTeamASortname = _cursor.getColumnIndexOrThrow("team_a_sortname");
          final int _cursorIndexOfTeamBSortname = _cursor.getColumnIndexOrThrow("team_b_sortname");
          // Sized to the row count. No matching rows yields an empty list, never null.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item;
            _item = new MatchEntity();
            final int _tmpId;
            // id is read as an int, matching MatchEntity.id. getString on a NULL column gives null
            // for the string fields below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpMatchDate;
            _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
            _item.setMatchDate(_tmpMatchDate);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpMonth;
            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            _item.setMonth(_tmpMonth);
            final String _tmpMatchId;
            _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
            _item.setMatchId(_tmpMatchId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpTeamA;
            _tmpTeamA = _cursor.getString(_cursorIndexOfTeamA);
            _item.setTeamA(_tmpTeamA);
            final String _tmpTeamB;
            _tmpTeamB = _cursor.getString(_cursorIndexOfTeamB);
            _item.setTeamB(_tmpTeamB);
            final String _tmpTeamA_id;
            _tmpTeamA_id = _cursor.getString(_cursorIndexOfTeamAId);
            _item.setTeamA_id(_tmpTeamA_id);
            final String _tmpTeamB_id;
            _tmpTeamB_id = _cursor.getString(_cursorIndexOfTeamBId);
            _item.setTeamB_id(_tmpTeamB_id);
            final String _tmpMatchType;
            _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
            _item.setMatchType(_tmpMatchType);
            final String _tmpTeam_a_sortname;
            _tmpTeam_a_sortname = _cursor.getString(_cursorIndexOfTeamASortname);
            _item.setTeam_a_sortname(_tmpTeam_a_sortname);
            final String _tmpTeam_b_sortname;
            _tmpTeam_b_sortname = _cursor.getString(_cursorIndexOfTeamBSortname);
            _item.setTeam_b_sortname(_tmpTeam_b_sortname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released only when this object is garbage-collected, so it stays
      // bound for as long as the LiveData can recompute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MatchEntity>> getOneDayMatch(String date, String userId) {
    // SQLite's date() reduces a parsable stored match_date to its YYYY-MM-DD part, so the date
    // argument must use that form. A match_date that date() cannot parse yields NULL and never
    // matches.
    final String _sql = "Select * from match_book_list where date(match_date) = ?  and userId= ?";
    // Two placeholders: date at position 1 and userId at position 2, in the same order as in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new ComputableLiveData<List<MatchEntity>>() {
      private Observer _observer;

      @Override
      protected List<MatchEntity> compute() {
        // Same one-time weak observer registration as in getAllMatch, so edits to match_book_list
        // rerun this day query.
        if (_observer == null) {
          _observer = new Observer("match_book_list") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
          final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfTeamA = _cursor.getColumnIndexOrThrow("team_a");
          final int _cursorIndexOfTeamB = _cursor.getColumnIndexOrThrow("team_b");
          final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_a_id");
          final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_b_id");
          final int _cursorIndexOfMatchType = _cursor.getColumnIndexOrThrow("match_ype");
          final int _cursorIndexOfTeamASortname = _cursor.getColumnIndexOrThrow("team_a_sortname");
          final int _cursorIndexOfTeamBSortname = _cursor.getColumnIndexOrThrow("team_b_sortname");
          // An empty day gives an empty list; the mapping below copies every column, as
          // getAllMatch does.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item;
            _item = new MatchEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpMatchDate;
            _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
            _item.setMatchDate(_tmpMatchDate);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpMonth;
            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            _item.setMonth(_tmpMonth);
            final String _tmpMatchId;
            _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
            _item.setMatchId(_tmpMatchId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpTeamA;
            _tmpTeamA = _cursor.getString(_cursorIndexOfTeamA);
            _item.setTeamA(_tmpTeamA);
            final String _tmpTeamB;
            _tmpTeamB = _cursor.getString(_cursorIndexOfTeamB);
            _item.setTeamB(_tmpTeamB);
            final String _tmpTeamA_id;
            _tmpTeamA_id = _cursor.getString(_cursorIndexOfTeamAId);
            _item.setTeamA_id(_tmpTeamA_id);
            final String _tmpTeamB_id;
            _tmpTeamB_id = _cursor.getString(_cursorIndexOfTeamBId);
            _item.setTeamB_id(_tmpTeamB_id);
            final String _tmpMatchType;
            _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
            _item.setMatchType(_tmpMatchType);
            final String _tmpTeam_a_sortname;
            _tmpTeam_a_sortname = _cursor.getString(_cursorIndexOfTeamASortname);
            _item.setTeam_a_sortname(_tmpTeam_a_sortname);
            final String _tmpTeam_b_sortname;
            _tmpTeam_b_sortname = _cursor.getString(_cursorIndexOfTeamBSortname);
            _item.setTeam_b_sortname(_tmpTeam_b_sortname);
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
    }.getLiveData();
  }

  @Override
  public LiveData<List<MatchEntity>> getMatchBetween(String startDate, String endDate,
      String userId) {
    // BETWEEN compares match_date as text and includes both ends, so stored values and arguments
    // need a format that sorts lexically. A stored value with a time suffix sorts after a bare
    // endDate string for the same day and is left out.
    final String _sql = "Select * from match_book_list where match_date between  ?  and ? and userId =?";
    // Three placeholders bound in order: startDate, endDate, userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new ComputableLiveData<List<MatchEntity>>() {
      private Observer _observer;

      @Override
      protected List<MatchEntity> compute() {
        // The observer is registered once, on first compute, in the same way as the other two
        // reads.
        if (_observer == null) {
          _observer = new Observer("match_book_list") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
          final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfTeamA = _cursor.getColumnIndexOrThrow("team_a");
          final int _cursorIndexOfTeamB = _cursor.getColumnIndexOrThrow("team_b");
          final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_a_id");
          final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_b_id");
          final int _cursorIndexOfMatchType = _cursor.getColumnIndexOrThrow("match_ype");
          final int _cursorIndexOfTeamASortname = _cursor.getColumnIndexOrThrow("team_a_sortname");
          final int _cursorIndexOfTeamBSortname = _cursor.getColumnIndexOrThrow("team_b_sortname");
          // A range with no rows, or a startDate after endDate, gives an empty list.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item;
            _item = new MatchEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpMatchDate;
            _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
            _item.setMatchDate(_tmpMatchDate);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpMonth;
            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            _item.setMonth(_tmpMonth);
            final String _tmpMatchId;
            _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
            _item.setMatchId(_tmpMatchId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final String _tmpTeamA;
            _tmpTeamA = _cursor.getString(_cursorIndexOfTeamA);
            _item.setTeamA(_tmpTeamA);
            final String _tmpTeamB;
            _tmpTeamB = _cursor.getString(_cursorIndexOfTeamB);
            _item.setTeamB(_tmpTeamB);
            final String _tmpTeamA_id;
            _tmpTeamA_id = _cursor.getString(_cursorIndexOfTeamAId);
            _item.setTeamA_id(_tmpTeamA_id);
            final String _tmpTeamB_id;
            _tmpTeamB_id = _cursor.getString(_cursorIndexOfTeamBId);
            _item.setTeamB_id(_tmpTeamB_id);
            final String _tmpMatchType;
            _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
            _item.setMatchType(_tmpMatchType);
            final String _tmpTeam_a_sortname;
            _tmpTeam_a_sortname = _cursor.getString(_cursorIndexOfTeamASortname);
            _item.setTeam_a_sortname(_tmpTeam_a_sortname);
            final String _tmpTeam_b_sortname;
            _tmpTeam_b_sortname = _cursor.getString(_cursorIndexOfTeamBSortname);
            _item.setTeam_b_sortname(_tmpTeam_b_sortname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released at garbage collection, as in the other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
