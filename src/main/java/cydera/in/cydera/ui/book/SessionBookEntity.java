/*
 * Room entity with an autoincrement key plus matchId and userId columns. No tableName is given, so
 * Room names its table after the class.
 */
package cydera.in.cydera.ui.book;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SessionBookEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "matchId")
    private String matchId;

    @ColumnInfo(name="userId")
    private String userId;
}
