/*
 * Room DAO interface that declares no queries or operations.
 */
package cydera.in.cydera.ui.book;

import android.arch.persistence.room.Dao;

@Dao
public interface SessionBookDao {
}
