package cydera.in.cydera;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in (stubs/server) once per test run on the app_url port, re-seeds it
 * and starts the app's content providers for each test, and idles the main looper until a
 * request's answer has arrived.
 */
public final class TestServer {
    /** The app_url the app talks to, without its closing slash. */
    public static final String BASE_URL = RuntimeEnvironment.getApplication().getString(R.string.app_url).replaceAll("/$", "");
    /**
     * These are the seed data's user. The registration test relies on EMAIL being already
     * registered.
     */
    public static final String EMAIL = "test@cydera.in";
    public static final String PASSWORD = "secret123";
    public static final String USER_ID = "5c1a0f7e9b1e8a0001a1b001";
    /**
     * Static, so one node process serves every test of the run. It is null in a class loaded again
     * by another sandbox.
     */
    private static Process process;

    private TestServer() {
    }

    /** Starts the server if needed and restores its seed data. */
    public static synchronized void reset() throws Exception {
        // A sandbox of another configuration loads this class again: its server is reused.
        if (process == null && !answers()) {
            // The port is everything after the last colon of BASE_URL: an app_url ending in
            // ":3000" passes "3000".
            ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js", BASE_URL.replaceAll(".*:", ""));
            // Errors join the output, so the loop below also echoes a failed start.
            builder.redirectErrorStream(true);
            process = builder.start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Output is echoed until the "ready" line.
            while ((line = out.readLine()) != null && !line.contains("ready")) {
                System.out.println(line);
            }
            // A null line means the process closed its output before ever saying ready.
            if (line == null) {
                throw new IllegalStateException("server stand-in did not start");
            }
            // Ends node when the JVM exits, since tests never stop it.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        // Runs on every reset, whether the process was just started or reused, so each test sees
        // the seed data.
        post("/control/reset", "{}");
        // Picasso keeps one instance for the whole run, and a logo load that an earlier test left
        // running loses its messages when Robolectric clears the loopers, so it would hold that
        // logo's later loads for good: each test gets a new instance.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // Android creates the manifest's content providers when the app starts; Robolectric only
        // when one is first asked for, so Picasso's (which Picasso.get() needs) is asked for here.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("cydera.in.cydera.com.squareup.picasso").close();
    }

    private static boolean answers() {
        try {
            // Only a 200 counts as running. Any connection failure means no server is listening.
            return ((HttpURLConnection) new URL(BASE_URL + "/control/state").openConnection()).getResponseCode() == 200;
        } catch (Exception notRunning) {
            return false;
        }
    }

    /** Posts JSON to the server and returns its answer. */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The body is closed before the answer is read.
        try (OutputStream body = connection.getOutputStream()) {
            body.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // "\A" makes the whole answer one token. An empty body gives "". An error status throws
        // from getInputStream.
        try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return answer.hasNext() ? answer.next() : "";
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // idle runs only what is already queued. The sleep gives network threads time to post
            // their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs anything the last check's work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, for at most ten seconds, until an answer is posted to the main looper, then runs it. */
    public static void awaitAnswer() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The loop ends once anything is queued on the main looper. After ten seconds it stops
        // waiting without failing.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
