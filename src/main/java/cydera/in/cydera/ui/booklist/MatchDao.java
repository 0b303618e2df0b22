/*
 * Room queries over match_book_list: bulk insert, full delete, an amount update per match, and
 * three user-filtered reads returned as LiveData that re-emit when the table changes.
 */
package cydera.in.cydera.ui.booklist;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface MatchDao {
    /**
     * Rows whose primary key already exists are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertall(List<MatchEntity> matchEntity) ;
    @Query("DELETE FROM   match_book_list")
    void dropMatchBookList();
    @Query("Select * from match_book_list where  userId = :userId")
    public LiveData<List<MatchEntity>> getAllMatch(String userId);
    @Query("Update  match_book_list set amount = :amount where matchId= :matchId ")
    public void updateMatch(double amount , String matchId);
    /**
     * date() drops any time part of match_date, so the parameter must be a yyyy-MM-dd string.
     */
    @Query("Select * from match_book_list where date(match_date) = :date  and userId= :userId")
    public LiveData<List<MatchEntity>> getOneDayMatch(String date, String userId);
    /**
     * Inclusive text comparison, so both bounds must use the same format as match_date to order
     * correctly.
     */
    @Query("Select * from match_book_list where match_date between  :fromDate  and :toDate and userId =:userId")
    public LiveData<List<MatchEntity>> getMatchBetween(String fromDate , String toDate , String userId);
}
