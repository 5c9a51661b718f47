package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.common.Common;
import au.com.albenia.checklist.common.Constants;

/*
 * SplashScreenActivity displays an image for the duration of
 * a timeout to display, before a user is forwarded to the
 * WelcomeScreenActivity or MainActivity depending on whether
 * the application is being launched for the first time or not.
 */
public class SplashScreenActivity extends Activity {
    /* Configuration variables */
    private static int TIMEOUT = 1000; // timeout for splash screen to show

    /* Common variables */
    private final String TAG = this.getClass().getSimpleName();
    private Common common;
    private Context c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        c = getApplicationContext();
        common = new Common(c);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i;
                // check for first launch, and display welcome screen;
                // otherwise display main activity
                if (!common.containsSharedPreference
                        (Constants.SP_KEY_HAS_BEEN_LAUNCHED_BEFORE)) {
                    i = new Intent(getApplicationContext(), WelcomeScreenActivity.class);
                    common.saveSharedPreferenceBoolean(Constants.SP_KEY_HAS_BEEN_LAUNCHED_BEFORE, true);
                } else {
                    i = new Intent(getApplicationContext(), MainActivity.class);
                }
                startActivity(i);
                // The splash is finished so that Back from the next screen does not return to it.
                finish();
            }
        }, TIMEOUT);
    }
}
