/*
 * Checks where the navigation drawer of the list screen leads, and what the About, policy and
 * terms screens show. Most tests tap a drawer row through openDrawerItem, take the intent the list
 * screen tried to start, and build that screen from the same intent. One test hosts the About
 * fragment in a bare Activity, so only the fragment's own arguments decide what it shows.
 */
package au.com.albenia.checklist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import au.com.albenia.checklist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Opens the list's drawer item at a position and starts the screen that it asks for. */
    private Activity openDrawerItem(int position) throws Exception {
        // setup() drives the activity through create, start and resume, so the drawer's ListView
        // exists and has its adapter before the click.
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) list.findViewById(R.id.lvDrawer)).performItemClick(null, position, position);
        // Robolectric records the intent that startActivity was given instead of opening the
        // screen; if the row started nothing this is null and the next line throws.
        Intent intent = shadowOf(list).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started component is not an Activity, which
        // fails the test.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen is built with the drawer's own intent, so any extras the list put in reach
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aboutLoadsTheCompanyPage() throws Exception {
        Activity about = openDrawerItem(3);
        // The WebView shadow keeps the last URL passed to loadUrl, so this checks the page the
        // About screen asked for.
        assertEquals(about.getString(R.string.s_albenia_url),
                shadowOf((WebView) about.findViewById(R.id.wvLink)).getLastLoadedUrl());
    }

    @Test
    public void aboutFragmentShowsItsItemsName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentNavigationAbout about = new FragmentNavigationAbout();
        Bundle args = new Bundle();
        args.putString(FragmentNavigationAbout.ITEM_NAME, "About");
        args.putInt(FragmentNavigationAbout.IMAGE_RESOURCE_ID, R.drawable.ic_launcher);
        about.setArguments(args);
        // commitNow runs the add at once, so the fragment's view is already in
        // android.R.id.content when the text is read.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, about).commitNow();
        assertEquals("About", ((TextView) host.findViewById(R.id.tvAbout)).getText().toString());
    }

    @Test
    public void policyAndTermsShowTheirItemsNameAndIcon() throws Exception {
        Activity policy = openDrawerItem(4);
        assertEquals("Privacy policy", ((TextView) policy.findViewById(R.id.tvPolicy)).getText().toString());
        // getCreatedFromResId gives the drawable resource the image was loaded from, which ties
        // the icon to ic_launcher.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) policy.findViewById(R.id.ivPolicy))
                .getDrawable()).getCreatedFromResId());
        Activity terms = openDrawerItem(5);
        assertEquals("Terms of use", ((TextView) terms.findViewById(R.id.tvTerms)).getText().toString());
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) terms.findViewById(R.id.ivTerms))
                .getDrawable()).getCreatedFromResId());
    }
}
