package cydera.in.cydera.utility;

/**
 * The app's log calls, handed on to com.orhanobut.logger.
 */
public class Logger {

    /**
     * message is formatted with args by the library.
     */
    public static void d(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    public static void i(String message, Object... args) {
        com.orhanobut.logger.Logger.i(message, args);
    }
}
