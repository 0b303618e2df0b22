/*
 * Room database holding the MatchEntity and MatchBookEntity tables, exposing a DAO for each and a
 * single lazily built instance for the whole process.
 */
package cydera.in.cydera.utility;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import cydera.in.cydera.ui.book.MatchBookDao;
import cydera.in.cydera.ui.book.MatchBookEntity;
import cydera.in.cydera.ui.booklist.MatchDao;
import cydera.in.cydera.ui.booklist.MatchEntity;

/**
 * fallbackToDestructiveMigration below means that raising this version without a migration drops
 * and recreates both tables, losing their rows.
 */
@Database(entities = {MatchEntity.class, MatchBookEntity.class},
        exportSchema = false,
        version = 21)
public abstract class CyderaDatabase extends RoomDatabase {
    public abstract MatchDao matchDao();

    public abstract MatchBookDao matchBookDao();

    private static volatile CyderaDatabase dbInstance;

    // Double-checked lazy singleton; volatile publishes the built database safely to other
    // threads.
    public static CyderaDatabase getDatabase(Context context){
        if(dbInstance == null){
            synchronized (CyderaDatabase.class) {
                // Re-checked under the lock, because another thread may have built the database
                // while this one waited; the application context keeps the singleton from holding
                // an Activity.
                if(dbInstance == null)
                    dbInstance = Room
                            .databaseBuilder(
                                    context.getApplicationContext(),
                                    CyderaDatabase.class,
                                    "cydera_db"
                            )
                            .fallbackToDestructiveMigration()
                            .build();
            }

        }

        // Every caller gets the same instance; the context passed by later calls is ignored.
        return dbInstance;
    }

}
