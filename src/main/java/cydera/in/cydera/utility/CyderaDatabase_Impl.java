/*
 * Builds the Room database behind CyderaDatabase with two tables, match_book_list and match_book.
 * createOpenHelper gives a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables, and passes it to the configured open-helper factory. When a database opens, onOpen
 * stores it in mDatabase and starts invalidation tracking over the same two tables that
 * createInvalidationTracker lists. clearAllTables empties both tables off the main thread. The two
 * DAO getters each build one shared implementation on first use, bound to this database.
 */
package cydera.in.cydera.utility;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import cydera.in.cydera.ui.book.MatchBookDao;
import cydera.in.cydera.ui.book.MatchBookDao_Impl;
import cydera.in.cydera.ui.booklist.MatchDao;
import cydera.in.cydera.ui.booklist.MatchDao_Impl;

@SuppressWarnings("unchecked")
public class CyderaDatabase_Impl extends CyderaDatabase {
  /**
   * Cached DAO; volatile so the unlocked null check in matchBookDao sees an instance that another
   * thread fully built under the lock.
   */
  private volatile MatchBookDao _matchBookDao;

  private volatile MatchDao _matchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 21 goes to the delegate; the first hash string after it is the same value
    // createAllTables writes into room_master_table, which RoomOpenHelper checks when the database
    // opens.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The unique index created next allows only one match_book_list row per (matchId, userId)
        // pair, so a second insert for the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_book_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `match_date` TEXT, `day` TEXT, `month` TEXT, `matchId` TEXT NOT NULL, `amount` REAL NOT NULL, `team_a` TEXT, `team_b` TEXT, `team_a_id` TEXT, `team_b_id` TEXT, `match_ype` TEXT, `team_a_sortname` TEXT, `team_b_sortname` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_match_book_list_matchId_userId` ON `match_book_list` (`matchId`, `userId`)");
        // Rows are keyed by an autoincrement id, and bookId is unique through the index below;
        // several rows with a NULL bookId can still coexist, because SQLite unique indexes allow
        // repeated NULLs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT, `matchId` TEXT, `userId` TEXT, `bookRate` INTEGER NOT NULL, `fav_team` TEXT, `team_b_id` TEXT, `team_a_id` TEXT, `team_a_amt` REAL NOT NULL, `team_b_amt` REAL NOT NULL, `book_type` TEXT, `over` TEXT, `session_run` INTEGER NOT NULL, `session_win` TEXT, `session_amount` REAL NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_match_book_bookId` ON `match_book` (`bookId`)");
        // room_master_table holds one row with id 42 that stores the identity hash; INSERT OR
        // REPLACE keeps it at a single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d50b1b683dedc252fb237576850a6b0d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `match_book_list`");
        _db.execSQL("DROP TABLE IF EXISTS `match_book`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the invalidation tracker and the callbacks that follow work on
        // this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk; any difference in columns, types, nullability, primary-key position, foreign
        // keys or indices throws, so a migration that leaves the schema out of step fails here.
        final HashMap<String, TableInfo.Column> _columnsMatchBookList = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, SQL type, not-null flag and primary-key position; id is
        // position 1 as the only key column, and every other column is 0.
        _columnsMatchBookList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMatchBookList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsMatchBookList.put("match_date", new TableInfo.Column("match_date", "TEXT", false, 0));
        _columnsMatchBookList.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsMatchBookList.put("month", new TableInfo.Column("month", "TEXT", false, 0));
        _columnsMatchBookList.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 0));
        _columnsMatchBookList.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        _columnsMatchBookList.put("team_a", new TableInfo.Column("team_a", "TEXT", false, 0));
        _columnsMatchBookList.put("team_b", new TableInfo.Column("team_b", "TEXT", false, 0));
        _columnsMatchBookList.put("team_a_id", new TableInfo.Column("team_a_id", "TEXT", false, 0));
        _columnsMatchBookList.put("team_b_id", new TableInfo.Column("team_b_id", "TEXT", false, 0));
        _columnsMatchBookList.put("match_ype", new TableInfo.Column("match_ype", "TEXT", false, 0));
        _columnsMatchBookList.put("team_a_sortname", new TableInfo.Column("team_a_sortname", "TEXT", false, 0));
        _columnsMatchBookList.put("team_b_sortname", new TableInfo.Column("team_b_sortname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchBookList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchBookList = new HashSet<TableInfo.Index>(1);
        // The unique flag and the column order, matchId then userId, must match the CREATE INDEX
        // statement exactly for equals to succeed.
        _indicesMatchBookList.add(new TableInfo.Index("index_match_book_list_matchId_userId", true, Arrays.asList("matchId","userId")));
        final TableInfo _infoMatchBookList = new TableInfo("match_book_list", _columnsMatchBookList, _foreignKeysMatchBookList, _indicesMatchBookList);
        final TableInfo _existingMatchBookList = TableInfo.read(_db, "match_book_list");
        if (! _infoMatchBookList.equals(_existingMatchBookList)) {
          throw new IllegalStateException("Migration didn't properly handle match_book_list(cydera.in.cydera.ui.booklist.MatchEntity).\n"
                  + " Expected:\n" + _infoMatchBookList + "\n"
                  + " Found:\n" + _existingMatchBookList);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchBook = new HashMap<String, TableInfo.Column>(15);
        _columnsMatchBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMatchBook.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
        _columnsMatchBook.put("matchId", new TableInfo.Column("matchId", "TEXT", false, 0));
        _columnsMatchBook.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        // Apart from id, the only NOT NULL columns are bookRate, team_a_amt, team_b_amt,
        // session_run and session_amount, matching the CREATE TABLE statement.
        _columnsMatchBook.put("bookRate", new TableInfo.Column("bookRate", "INTEGER", true, 0));
        _columnsMatchBook.put("fav_team", new TableInfo.Column("fav_team", "TEXT", false, 0));
        _columnsMatchBook.put("team_b_id", new TableInfo.Column("team_b_id", "TEXT", false, 0));
        _columnsMatchBook.put("team_a_id", new TableInfo.Column("team_a_id", "TEXT", false, 0));
        _columnsMatchBook.put("team_a_amt", new TableInfo.Column("team_a_amt", "REAL", true, 0));
        _columnsMatchBook.put("team_b_amt", new TableInfo.Column("team_b_amt", "REAL", true, 0));
        _columnsMatchBook.put("book_type", new TableInfo.Column("book_type", "TEXT", false, 0));
        _columnsMatchBook.put("over", new TableInfo.Column("over", "TEXT", false, 0));
        _columnsMatchBook.put("session_run", new TableInfo.Column("session_run", "INTEGER", true, 0));
        _columnsMatchBook.put("session_win", new TableInfo.Column("session_win", "TEXT", false, 0));
        _columnsMatchBook.put("session_amount", new TableInfo.Column("session_amount", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchBook = new HashSet<TableInfo.Index>(1);
        _indicesMatchBook.add(new TableInfo.Index("index_match_book_bookId", true, Arrays.asList("bookId")));
        final TableInfo _infoMatchBook = new TableInfo("match_book", _columnsMatchBook, _foreignKeysMatchBook, _indicesMatchBook);
        final TableInfo _existingMatchBook = TableInfo.read(_db, "match_book");
        if (! _infoMatchBook.equals(_existingMatchBook)) {
          throw new IllegalStateException("Migration didn't properly handle match_book(cydera.in.cydera.ui.book.MatchBookEntity).\n"
                  + " Expected:\n" + _infoMatchBook + "\n"
                  + " Found:\n" + _existingMatchBook);
        }
      }
    }, "d50b1b683dedc252fb237576850a6b0d", "942b245af2b2ccdc876c69c7bdd7d631");
    // Passes the open callback above, so the helper sends create, upgrade and open events through
    // RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These are the tables whose writes notify observers; a new entity table must be added here as
    // well as in createAllTables, dropAllTables, validateMigration and clearAllTables.
    return new InvalidationTracker(this, "match_book_list", "match_book");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, setTransactionSuccessful is
      // skipped and neither table is cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `match_book_list`");
      _db.execSQL("DELETE FROM `match_book`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletes into the main file;
      // VACUUM then shrinks the file, but it cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MatchBookDao matchBookDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // null check under the lock stops two threads from each creating one.
    if (_matchBookDao != null) {
      return _matchBookDao;
    } else {
      synchronized(this) {
        if(_matchBookDao == null) {
          _matchBookDao = new MatchBookDao_Impl(this);
        }
        return _matchBookDao;
      }
    }
  }

  @Override
  public MatchDao matchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }
}
