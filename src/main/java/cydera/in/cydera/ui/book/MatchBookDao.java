/*
 * Declares the Room operations on match_book: a live read for one match and user, list and single
 * upserts, and a delete by server book id.
 */
package cydera.in.cydera.ui.book;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface MatchBookDao {
    /**
     * Parameters bind by name, so :userId and :matchId match whatever their order in the method
     * signature.
     */
    @Query("Select * from " + MatchBookEntity.TABLE_NAME + " where "+ MatchBookEntity.USER_ID+" = :userId and "+MatchBookEntity.MATCH_ID+" = :matchId ")
    public LiveData<List<MatchBookEntity>> getAll(String matchId,String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<MatchBookEntity> matchBookEntity);

    @Query("Delete from "+ MatchBookEntity.TABLE_NAME+" where "+MatchBookEntity.BOOK_ID+" = :bookId " )
    public void removeMyBook(String bookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MatchBookEntity matchBookEntity);
}
