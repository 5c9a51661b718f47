package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import au.com.albenia.checklist.R;

/**
 * Shows the drawer's policy item through FragmentNavigationPolicy, with the item's title and icon.
 */
public class ViewPolicyActivity extends Activity {

    /** The fragment shown and the position of its item in drawer_navigation_items. */
    Fragment fragment = new FragmentNavigationPolicy();
    int drawerItem = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(FragmentNavigationPolicy.ITEM_NAME,
                getResources().getStringArray(R.array.drawer_navigation_items)[drawerItem]);
        args.putInt(FragmentNavigationPolicy.IMAGE_RESOURCE_ID, R.drawable.ic_launcher);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
