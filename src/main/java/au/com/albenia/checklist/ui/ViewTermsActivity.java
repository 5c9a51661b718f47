package au.com.albenia.checklist.ui;

/**
 * Shows the drawer's terms item through FragmentNavigationTerms, as ViewPolicyActivity does for
 * the policy.
 */
public class ViewTermsActivity extends ViewPolicyActivity {

    public ViewTermsActivity() {
        fragment = new FragmentNavigationTerms();
        drawerItem = 5;
    }
}
