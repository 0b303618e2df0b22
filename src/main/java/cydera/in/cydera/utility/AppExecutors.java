/*
 * Holds the executors used by the app: one background thread for database work and an Executor
 * that hands work to the main looper.
 */
package cydera.in.cydera.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The disk thread for Room work and the main thread for LiveData updates.
 */
public class AppExecutors {
    /**
     * A single thread, so disk jobs run one at a time in the order they are submitted.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor mainThread = new Executor() {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts rather than running the command inline, so even a call made on the main thread
            // runs later.
            mainHandler.post(command);
        }
    };

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
