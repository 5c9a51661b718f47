/*
 * Shows the welcome layout and, on the start button, opens MainActivity.
 */
package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import au.com.albenia.checklist.R;

/**
 * A short welcome, with a button on to the pet travels list.
 */
public class WelcomeScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing takes this screen off the back stack, so back from the MainActivity
                // started here does not return to the welcome.
                finish();
            }
        });
    }
}
