package au.com.albenia.checklist.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import au.com.albenia.checklist.R;

/**
 * Shows the about page by loading into a WebView the URL held in the string resource.
 */
public class ViewAboutActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_about);
        WebView wvLink = (WebView) findViewById(R.id.wvLink);
        wvLink.loadUrl(getString(R.string.s_albenia_url));
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_view_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Settings is consumed here with no action. Every other item goes to the default handling.
        return id == R.id.action_settings || super.onOptionsItemSelected(item);
    }
}
