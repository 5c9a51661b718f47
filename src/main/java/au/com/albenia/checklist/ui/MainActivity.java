/*
 * Displays the user's pet travels as a grid, ordered by how many travel requirements each has met,
 * with a navigation drawer and an options menu for adding a travel or opening help. Data comes
 * from DataAccessObject through getData into the data list, which the grid adapter renders. Cell
 * taps return through the status, edit and delete listener interfaces. A delete goes through a
 * confirmation dialog, so the chosen id waits in petTravelId until the positive callback. onResume
 * reloads the list, refreshes the two banner panels, and shows the remember and thanks dialogs
 * driven by shared-preference keys.
 */
package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.common.Common;
import au.com.albenia.checklist.common.Constants;
import au.com.albenia.checklist.dal.DataAccessObject;
import au.com.albenia.checklist.db.DbUtilities;
import au.com.albenia.checklist.models.ItemDrawer;
import au.com.albenia.checklist.models.ItemPetTravel;
import au.com.albenia.checklist.ui.util.IDeleteButtonClickListener;
import au.com.albenia.checklist.ui.util.IEditButtonClickListener;
import au.com.albenia.checklist.ui.util.IStatusLayoutClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity.
 */
public class MainActivity extends Activity implements
    AdapterView.OnItemClickListener,
    IStatusLayoutClickListener,
    IEditButtonClickListener,
    IDeleteButtonClickListener,
    DeletePetTravelsDialogFragment.DeletePetTravelsDialogListener,
    HelpPetTravelsDialogFragment.HelpPetTravelsDialogListener,
    RememberAddedNewPetTravelDialogFragment.IRememberAddedNewPetTravelDialogListener,
    ThanksCompletedReqsDialogFragment.IThanksCompletedReqsDialogListener{
    /**
     * Built from the runtime class's simple name and used as the tag for every log line here.
     */
    private final String TAG = getClass().getSimpleName();

    Context context;
    DataAccessObject dao;
    SQLiteDatabase db;
    ListViewAdapterDrawer adapter;
    GridViewAdapter gridViewAdapter;
    GridView gridView;
    List<ItemDrawer> dataList;
    private CharSequence titleDrawer;
    private CharSequence title;
    private String[] titlesNavigationItems;
    private DrawerLayout layoutDrawer;
    private ListView lvDrawer;
    private ActionBarDrawerToggle abdToggle;
    /**
     * Written by the delete and edit click callbacks; deleteItem reads it later, when the
     * confirmation dialog reports a positive click, because the dialog is created without the id.
     */
    long petTravelId;
    ImageView ivEdit;
    /**
     * sp and spEditor are assigned only in showDialogRemember; showDialogThanks reads sp, so the
     * remember step must run first.
     */
    SharedPreferences sp;
    SharedPreferences.Editor spEditor;
    Common common;

    /**
     * Fragment-manager tags passed to show() for each of the four dialogs.
     */
    private final String TAG_SHOW_DIALOG_HELP = "help-pet-travels-dialog-fragment";
    private final String TAG_SHOW_DIALOG_DELETE = "delete-pet-travels-dialog-fragment";
    private final String TAG_SHOW_DIALOG_REMEMBER = "remember-pet-travels-dialog-fragment";
    private final String TAG_SHOW_DIALOG_THANKS = "thanks-pet-travels-dialog-fragment";

    /**
     * The one list instance given to the grid adapter; getData clears and refills it in place
     * rather than replacing it, so no new list has to be handed to the adapter.
     */
    ArrayList<ItemPetTravel> data = new ArrayList<ItemPetTravel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = (GridView) findViewById(R.id.gvPetTravels);
        context = getApplicationContext();
        common = new Common(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Log.i(TAG, "Screen resolution = "
                + metrics.widthPixels + " x " + metrics.heightPixels);
        Log.i(TAG, "Density (dpi) = " + metrics.densityDpi);
        Log.i(TAG, "Density (pixels) = " + metrics.xdpi + " x " + metrics.ydpi);
        db = new DbUtilities(context).getDatabase();
        // dao must exist before getData, which runs next and queries through it.
        dao = new DataAccessObject(context);

        // getData fills data before initialiseAdapter builds the adapter on it, and the adapter
        // must exist before setAdapter or the grid would get null.
        getData();
        initialiseAdapter();
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(this);

        // NavDrawer
        String[] drawerItems = getResources().getStringArray(R.array.drawer_navigation_items);
        dataList = new ArrayList<>();
        // Entries are read by fixed index, so the drawer_navigation_items array needs at least six
        // strings or this throws ArrayIndexOutOfBoundsException; the order here matches the cases
        // in DrawerItemClickListener.
        dataList.add(new ItemDrawer(drawerItems[0], R.drawable.ic_launcher));
        dataList.add(new ItemDrawer(drawerItems[1], R.drawable.ic_launcher));
        dataList.add(new ItemDrawer(drawerItems[2], R.drawable.ic_launcher));
        dataList.add(new ItemDrawer(drawerItems[3], R.drawable.ic_launcher));
        dataList.add(new ItemDrawer(drawerItems[4], R.drawable.ic_launcher));
        dataList.add(new ItemDrawer(drawerItems[5], R.drawable.ic_launcher));

        adapter = new ListViewAdapterDrawer(this, R.layout.layout_item_drawer, dataList);

        // Both titles start as the activity title; setTitle later changes only title, so a closed
        // drawer shows the latest title and an open one shows the starting title.
        title = titleDrawer = getTitle();
        titlesNavigationItems = getResources().getStringArray(R.array.drawer_navigation_items);
        // Locate DrawerLayout in activity_main.xml
        layoutDrawer = (DrawerLayout) findViewById(R.id.drawer_left_navigation);
        // Set the drawer shadow
        layoutDrawer.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // Locate ListView in activity_main.xml
        lvDrawer = (ListView) findViewById(R.id.lvDrawer);
        // Set the adapter for ListView
        lvDrawer.setAdapter(adapter);
        // Set the list's click listener
        lvDrawer.setOnItemClickListener(new DrawerItemClickListener());
        // Enable ActionBar app icon to behave as action to toggle drawer
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        // ActionBarDrawerToggle ties together the proper interactions
        // between the sliding drawer and the action bar app icon
        abdToggle = new ActionBarDrawerToggle(
            this,
            layoutDrawer,
            new Toolbar(context),
            R.string.s_accessibility_drawer_open,
            R.string.s_accessibility_drawer_close
        ) {
            // Called when a drawer has settled in a completely closed state.
            public void onDrawerClosed(View view) {
                // invalidateOptionsMenu makes the system rebuild the menu through
                // onCreateOptionsMenu after each drawer change.
                getActionBar().setTitle(title);
                invalidateOptionsMenu();
            }

            // Called when a drawer has settled in a completely open state.
            public void onDrawerOpened(View drawerView) {
                getActionBar().setTitle(titleDrawer);
                invalidateOptionsMenu();
            }
        };
        layoutDrawer.addDrawerListener(abdToggle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // position indexes data, which holds the grid's current sorted order.
        String message = "Clicked : " + data.get(position).getPetName();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Support item select listener.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handled menu ids leave result true to mark the event consumed; unknown ids defer to the
        // superclass.
        boolean result = true;
        // Toggle controls drawer opening and closing.
        if (abdToggle.onOptionsItemSelected(item)) {
            // The toggle consumes the app icon tap to open or close the drawer, so it is checked
            // before the menu ids.
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_add_pet_travel:
                final Intent i = new Intent(context, NewPetTravelActivity.class);
                // When the new-travel screen finishes, onResume reloads the grid, so no result
                // callback is needed.
                startActivity(i);
                break;
            case R.id.action_get_help:
                showDialogHelp();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /*
     * Help dialog
     */

    private void showDialogHelp() {
        // A new fragment is made on every request and shown under the help tag.
        DialogFragment f = new HelpPetTravelsDialogFragment();
        f.show(getFragmentManager(), TAG_SHOW_DIALOG_HELP);
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        // Only logs; the dialog has already dismissed itself.
        Log.i(TAG, "onHelpDialogNeutralClick()");
    }

    /*
     * Delete dialog
     */

    @Override
    public void onDeleteButtonClicked(long petTravelId) {
        Log.i(TAG, "onDeleteButtonClicked: petTravelId = " + petTravelId);
        // The id is kept here because the delete dialog's positive callback does not carry it.
        this.petTravelId = petTravelId;
        showDialogDeletePetTravels();
    }

    private void showDialogDeletePetTravels() {
        DialogFragment f = new DeletePetTravelsDialogFragment();
        f.show(getFragmentManager(), TAG_SHOW_DIALOG_DELETE);
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Runs only on confirmation; onDialogNegativeClick just logs and nothing is deleted.
        deleteItem();
    }

    private void deleteItem() {
        // First, get the Pet and Travel ids from the table.
        ContentValues values = dao.fetchPetTravelById(petTravelId);
        Log.i(TAG, "deleteItem: petTravelId = " + petTravelId);
        // petId and travelId are read before any row is removed, since after the pet travel row is
        // deleted the lookup would find nothing; getAsLong returns a Long that is unboxed here, so
        // a missing column throws NullPointerException.
        long petId = values.getAsLong("petId");
        long travelId = values.getAsLong("travelId");
        // Then, delete any information from those tables.
        Log.i(TAG, "deleteItem: petId = " + petId);
        Log.i(TAG, "deleteItem: travelId = " + travelId);
        // Deletes the pet and travel rows, then the requirement rows for this pet travel, then the
        // pet travel row itself; each count is only logged.
        int numPetsDeleted = dao.deletePet(petId);
        Log.i(TAG, "deleteItem: numPetsDeleted = " + numPetsDeleted);
        int numTravelsDeleted = dao.deleteTravel(travelId);
        Log.i(TAG, "deleteItem: numTravelsDeleted = " + numTravelsDeleted);
        // And then, delete the information within the Pet Travels table and Join table.
        int numPetTravelsRequirementsDeleted = dao.deletePetTravelRequirements(petTravelId);
        Log.i(TAG, "deleteItem: numPetTravelsRequirementsDeleted = " + numPetTravelsRequirementsDeleted);
        int numPetTravelsDeleted = dao.deletePetTravel(petTravelId);
        Log.i(TAG, "deleteItem: numPetTravelsDeleted = " + numPetTravelsDeleted);

        // Reload and redraw the grid, then recount for the banners, so the deleted cell and any
        // stale banner disappear.
        getData();
        gridViewAdapter.notifyDataSetChanged();

        showOrHideBoxesMessage();
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        Log.i(TAG, "onDialogNegativeClick()");
    }

    /**
     * Start a new activity to show all the Pet, Travel and requirements met for this Pet Travel id.
     * @param petTravelId
     * @param petName
     * @param travelDate
     * @param travelFrom
     * @param travelTo
     */
    @Override
    public void onStatusLayoutClicked(long petTravelId, String petName, String travelDate, String travelFrom, String travelTo) {
        Log.i(TAG, "onStatusLayoutClicked:");
        Intent i = new Intent(context, PetTravelReqsActivity.class);
        // The receiving screen gets the id and the display strings under these extra keys, so it
        // can show the header without querying them again.
        i.putExtra("petTravelId", petTravelId);
        i.putExtra("name", petName);
        i.putExtra("travelDate", travelDate);
        i.putExtra("travelFrom", travelFrom);
        i.putExtra("travelTo", travelTo);
        startActivity(i);
    }

    /*
     * Edit
     */

    /**
     * Start PetTravelActivity:edit to edit a single item.
     * @param petTravelId
     */
    @Override
    public void onEditButtonClicked(long petTravelId) {
        Log.i(TAG, "onEditButtonClicked: petTravelId = " + petTravelId);
        this.petTravelId = petTravelId;
        Intent i = new Intent(context, PetTravelActivity.class);
        // Only the id travels; the edit screen must load the rest itself, and onResume refreshes
        // the grid on return.
        i.putExtra("petTravelId", petTravelId);
        startActivity(i);
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch getData runs twice; it also
        // picks up changes made in any screen this activity started.
        getData();
        gridViewAdapter.notifyDataSetChanged();
        showOrHideBoxesMessage();
        // Order matters: showDialogRemember assigns sp, which showDialogThanks reads, so swapping
        // them would hit a null sp on the first resume.
        showDialogRemember();
        showDialogThanks();
    }

    public void getData() {
        // Sorts every pet travel into one of three buckets by met and total requirement counts,
        // then rebuilds data as partly met, then none met, then all met.
        ArrayList<ItemPetTravel> itemsPendingAll = new ArrayList<>();
        ArrayList<ItemPetTravel> itemsPendingSome = new ArrayList<>();
        ArrayList<ItemPetTravel> itemsPendingNone = new ArrayList<>();

        ArrayList<ItemPetTravel> items = dao.fetchAllItemPetTravels();

        for (ItemPetTravel item : items) {
            long petTravelId = item.getPetTravelId();
            int reqsMet = dao.fetchPetTravelReqsCountMetById(petTravelId);
            Log.i(TAG, "getData: petTravelId = " + petTravelId + ", reqsMet = " + reqsMet);
            // No met requirements goes straight to the none-met bucket without querying the total,
            // including a travel whose total is zero.
            if (reqsMet == 0) {
                itemsPendingAll.add(item);
            } else {
                int reqsTotal = dao.fetchPetTravelReqsCountTotalById(petTravelId);
                Log.i(TAG, "getData: petTravelId = " + petTravelId + ", reqsTotal = " + reqsTotal);
                // Example: met/total of 0/4, 2/4 and 4/4 land in pendingAll, pendingSome and
                // pendingNone, and display as 2/4, 0/4, 4/4.
                if (reqsMet != reqsTotal) {
                    itemsPendingSome.add(item);
                } else {
                    itemsPendingNone.add(item);
                }
            }
        }
        // Order pending status
        data.clear();
        data.addAll(itemsPendingSome);
        data.addAll(itemsPendingAll);
        data.addAll(itemsPendingNone);
    }

    private void initialiseAdapter() {
        // The activity registers itself for the three cell callbacks, which is why it implements
        // those interfaces.
        gridViewAdapter = new GridViewAdapter(context, R.layout.layout_cell_pet, data);
        gridViewAdapter.setIStatusLayoutClickListener(this);
        gridViewAdapter.setIEditButtonClickListener(this);
        gridViewAdapter.setIDeleteButtonClickListener(this);
    }

    private void showOrHideBoxesMessage() {
        // Update status message shows if there are any items with PENDING status
        int numStatusPending = dao.fetchPetTravelReqsCountStatusPending();
        Log.i(TAG, "onCreate: numStatusPending = " + numStatusPending);
        LinearLayout llTapUpdateStatus = (LinearLayout) findViewById(R.id.llTapUpdateStatus);
        // The tap-to-update banner shows only while at least one requirement is still pending.
        if (numStatusPending == 0) {
            llTapUpdateStatus.setVisibility(View.GONE);
        } else {
            llTapUpdateStatus.setVisibility(View.VISIBLE);
            // Until the sp_key_added_dates key exists, the banner text is switched to the
            // name-and-dates prompt; once the key exists, the text is left unchanged.
            if (!common.getSharedPreferences().contains(Constants.SP_KEY_ADDED_DATES)) {
                TextView tvTapUpdateStatus = (TextView) findViewById(R.id.tvTapUpdateStatus);
                tvTapUpdateStatus.setText(R.string.s_tap_name_dates);
            }
        }

        // No items message shows if there aren't any existing items
        int numCount = dao.fetchPetTravelReqsCountTotal();
        Log.i(TAG, "onCreate: numCount = " + numCount);
        LinearLayout llNoItems = (LinearLayout) findViewById(R.id.llNoItems);
        // The empty-state panel shows only when the total count is zero.
        if (numCount > 0) {
            llNoItems.setVisibility(View.GONE);
        } else {
            llNoItems.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Dialog Remember
     */

    private void showDialogRemember() {
        DialogFragment f = new RememberAddedNewPetTravelDialogFragment();
        // Reads the sp_checklist preference file each time, so a flag set by another screen is
        // seen on the next resume.
        sp = context.getSharedPreferences(Constants.SP_FILE, Context.MODE_PRIVATE);
        spEditor = sp.edit();
        // If SP exists for created pet travel show dialog
        if (sp.getBoolean(Constants.SP_CREATED_PET_TRAVEL, false)) {
            f.show(getFragmentManager(), TAG_SHOW_DIALOG_REMEMBER);
            // Remove only this flag, so the other keys in sp_checklist stay
            spEditor.remove(Constants.SP_CREATED_PET_TRAVEL);
            spEditor.commit();
        }
    }

    @Override
    public void onRememberDialogNeutralClick(DialogFragment dialog) {
        Log.i(TAG, "onRememberDialogNeutralClick()");
    }

    /*
     * Dialog Thanks After completing requirements dates
     */

    private void showDialogThanks() {
        // Shows on every resume while the key exists; it is removed only when the thanks dialog's
        // button is clicked.
        if (sp.contains(Constants.SP_KEY_ADDED_DATES)) {
            DialogFragment f = new ThanksCompletedReqsDialogFragment();
            f.show(getFragmentManager(), TAG_SHOW_DIALOG_THANKS);
        }
    }

    @Override
    public void onThanksDialogNeutralClick(DialogFragment dialog) {
        Log.i(TAG, "onThanksDialogNeutralClick()");
        // Removing the key through Common stops the dialog on later resumes.
        common.removeSharedPreferences(Constants.SP_KEY_ADDED_DATES);
    }

    // NavDrawer
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the dataList order built in onCreate; any other position falls
            // through with no action.
            switch (position) {
                case 0:
                    final Intent iWelcome = new Intent(context, WelcomeScreenActivity.class);
                    startActivity(iWelcome);
                    break;
                case 1:
                    // Opens the fixed web page in whatever app handles ACTION_VIEW for that URI.
                    Intent iWebsite = new Intent(Intent.ACTION_VIEW);
                    iWebsite.setData(Uri.parse("http://www.company.example"));
                    startActivity(iWebsite);
                    break;
                case 2:
                    // Sharing with other apps.
                    final Intent iShare = new Intent(android.content.Intent.ACTION_SEND);
                    iShare.setType("text/plain");
                    iShare.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.s_drawer_sharing_body));
                    // The chooser lets the user pick the target app for the plain-text share.
                    startActivity(Intent.createChooser(iShare, getString(R.string.s_drawer_sharing_title)));
                    break;
                case 3:
                    final Intent iAbout = new Intent(context, ViewAboutActivity.class);
                    startActivity(iAbout);
                    break;
                case 4:
                    final Intent iPolicy = new Intent(context, ViewPolicyActivity.class);
                    startActivity(iPolicy);
                    break;
                case 5:
                    final Intent iTerms = new Intent(context, ViewTermsActivity.class);
                    startActivity(iTerms);
                    break;
            }
        }
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Storing the value lets onDrawerClosed restore it after the drawer shows titleDrawer.
        this.title = title;
        getActionBar().setTitle(title);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        abdToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update its indicator for the new configuration.
        abdToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        // Only defers to the superclass; nothing is released here.
        super.onStop();
    }
}
