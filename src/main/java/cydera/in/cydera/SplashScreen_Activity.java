/*
 * Launch screen that shows its layout for splashtime milliseconds, then routes by the login flag
 * in StoreManager: to DashboardActivity if it is set, otherwise to LoginActivity.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import cydera.in.cydera.utility.StoreManager;

public class SplashScreen_Activity extends AppCompatActivity {
    protected int splashtime = 1000;
    StoreManager storeManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_);
        storeManager =  new StoreManager(getApplicationContext());

        // The Handler is created on the main thread in onCreate, so the Runnable runs on the UI
        // thread after splashtime, which is 1000 ms unless changed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (storeManager.getLoginStatus()) {
                    Intent i = new Intent(SplashScreen_Activity.this, DashboardActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(SplashScreen_Activity.this, LoginActivity.class);
                    startActivity(i);
                }
                // Finishing after either branch removes the splash from the back stack, so
                // pressing back on the next screen does not return here.
                finish();
            }
        }, splashtime);
    }
}
