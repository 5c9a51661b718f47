/*
 * Drives MainActivity under Robolectric together with the screens it starts: the pet travels grid
 * and its cell colours, the banners, adding and editing a travel through the form, deleting
 * through the confirm dialog, the requirements screen, help and the navigation drawer. Each test
 * writes its rows through Fixtures before calling setup(), so the first load sees them, and calls
 * pause().resume() after a change because the list reloads on resume. Started intents are read
 * back and built into their own activities, and dialogs are found by their fragment tags.
 */
package au.com.albenia.checklist.ui;

import static au.com.albenia.checklist.Fixtures.addPetTravel;
import static au.com.albenia.checklist.Fixtures.cell;
import static au.com.albenia.checklist.Fixtures.checkHelp;
import static au.com.albenia.checklist.Fixtures.dao;
import static au.com.albenia.checklist.Fixtures.dialog;
import static au.com.albenia.checklist.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import au.com.albenia.checklist.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh controller per test instance; nothing is created until setup() runs the activity
     * through to onResume.
     */
    private ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class);

    private GridView grid() {
        return (GridView) list.get().findViewById(R.id.gvPetTravels);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource that the cell's status bar background was created from, so the
     * colour is checked by drawable id rather than by pixels.
     */
    private static int background(View cell) {
        return shadowOf(cell.findViewById(R.id.llStatus).getBackground()).getCreatedFromResId();
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so consecutive calls return
     * intents in start order and null once none are left.
     */
    private Intent started() {
        return shadowOf(list.get()).getNextStartedActivity();
    }

    /**
     * The preference file that the tests seed and clear directly, with keys such as
     * sp_key_added_dates and sp_key_is_first_launch.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_checklist", Context.MODE_PRIVATE);
    }

    @Test
    public void listsEachPetTravelInStatusOrderWithItsColour() {
        // Statuses give 0 of 2 met for None, 1 of 2 for Some and 2 of 2 for All; the grid lists
        // them Some, None, All, coloured red, blue and green, and only the all-met cell shows the
        // done sign.
        addPetTravel("None", "01-01-2027", "Sydney", "Perth", "0", "0");
        addPetTravel("Some", "02-01-2027", "Hobart", "Darwin", "1", "0");
        addPetTravel("All", "03-01-2027", "Cairns", "London", "1", "1");
        list.setup();

        View some = cell(grid(), 0);
        assertEquals("Some", text(some, R.id.tvPetName));
        assertEquals("02-01-2027", text(some, R.id.tvTravelDate));
        assertEquals("Hobart", text(some, R.id.tvFromValue));
        assertEquals("Darwin", text(some, R.id.tvToValue));
        // tvCompleted counts rows with status 1 and tvSelected counts all rows of the travel: Some
        // has 1 of 2.
        assertEquals("1", text(some, R.id.tvCompleted));
        assertEquals("2", text(some, R.id.tvSelected));
        assertEquals(R.drawable.bg_cell_pettravel_llpetname_red, background(some));
        View none = cell(grid(), 1);
        assertEquals("None", text(none, R.id.tvPetName));
        assertEquals(R.drawable.bg_cell_pettravel_llpetname_blue, background(none));
        assertEquals(View.GONE, none.findViewById(R.id.ivAllDone).getVisibility());
        View all = cell(grid(), 2);
        assertEquals("All", text(all, R.id.tvPetName));
        assertEquals(R.drawable.bg_cell_pettravel_llpetname_green, background(all));
        assertEquals(View.VISIBLE, all.findViewById(R.id.ivAllDone).getVisibility());
    }

    @Test
    public void aCellThatIsNoLongerAllMetLosesTheAllDoneSign() {
        long petTravelId = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "1");
        list.setup();
        // One met row makes cell 0 green with the done sign visible; its status is then set to 0
        // and the same view is passed back as convertView, so the test checks that rebinding a
        // recycled view hides the sign again.
        View green = cell(grid(), 0);
        ContentValues pending = new ContentValues();
        pending.put("status", "0");
        dao().changePetTravelIdInReqs(petTravelId, pending);
        View blue = grid().getAdapter().getView(0, green, grid());
        assertEquals(View.GONE, blue.findViewById(R.id.ivAllDone).getVisibility());
    }

    @Test
    public void bannersFollowThePendingRequirementsAndTheAddedDatesFlag() {
        // With no rows the no-items banner shows and the tap banner is hidden.
        list.setup();
        View noItems = list.get().findViewById(R.id.llNoItems);
        View tapUpdate = list.get().findViewById(R.id.llTapUpdateStatus);
        TextView tapText = (TextView) list.get().findViewById(R.id.tvTapUpdateStatus);
        assertEquals(View.VISIBLE, noItems.getVisibility());
        assertEquals(View.GONE, tapUpdate.getVisibility());

        // Once a travel with a pending row exists, the tap banner shows, with the update-status
        // text while sp_key_added_dates is true and the name-dates text after the key is removed.
        prefs().edit().putBoolean("sp_key_added_dates", true).commit();
        addPetTravel("Rex", "10-01-2027", "Sydney", "London", "0");
        list.pause().resume();
        assertEquals(View.GONE, noItems.getVisibility());
        assertEquals(View.VISIBLE, tapUpdate.getVisibility());
        assertEquals(list.get().getString(R.string.s_tap_update_status), tapText.getText().toString());

        prefs().edit().remove("sp_key_added_dates").commit();
        list.pause().resume();
        assertEquals(list.get().getString(R.string.s_tap_name_dates), tapText.getText().toString());
    }

    @Test
    public void addedPetTravelShowsOnTheListAndTheRememberDialogOpensOnce() {
        // Seeded so the final assertion has a flag it can find still set.
        prefs().edit().putBoolean("sp_key_is_first_launch", true).commit();
        list.setup();
        // The add menu item starts NewPetTravelActivity, whose intent is then used to build the
        // form.
        shadowOf(list.get()).clickMenuItem(R.id.action_add_pet_travel);
        Intent add = started();
        assertEquals(NewPetTravelActivity.class.getName(), add.getComponent().getClassName());

        NewPetTravelActivity form = Robolectric.buildActivity(NewPetTravelActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.etPetName)).setText("Rex");
        ((EditText) form.findViewById(R.id.etTravelDate)).setText("10-01-2027");
        ((EditText) form.findViewById(R.id.etTravelFrom)).setText("Sydney");
        ((EditText) form.findViewById(R.id.etTravelTo)).setText("London");
        ListView requirements = (ListView) form.findViewById(R.id.lvRequirements);
        // List positions follow fetchAllRequirements order, so checking positions 0 and 3 links
        // requirements 1 and 4, each inserted with status 0: the cell reads 0 of 2, blue, with 2
        // pending.
        requirements.setItemChecked(0, true);
        requirements.setItemChecked(3, true);
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());

        list.pause().resume();
        View rex = cell(grid(), 0);
        assertEquals("Rex", text(rex, R.id.tvPetName));
        assertEquals("London", text(rex, R.id.tvToValue));
        assertEquals("0", text(rex, R.id.tvCompleted));
        assertEquals("2", text(rex, R.id.tvSelected));
        assertEquals(R.drawable.bg_cell_pettravel_llpetname_blue, background(rex));
        long petTravelId = dao().fetchAllItemPetTravels().get(0).getPetTravelId();
        assertEquals("[1, 4]", dao().fetchSelectedRequirements(petTravelId).toString());
        assertEquals(2, dao().fetchPetTravelReqsCountPendingById(petTravelId));

        // Saving through NewPetTravelActivity set SP_CREATED_PET_TRAVEL, so the resumed list shows
        // the remember dialog; after its close button and another resume, no fragment exists under
        // that tag.
        AlertDialog remember = dialog(list.get(), "remember-pet-travels-dialog-fragment");
        assertTrue(remember.isShowing());
        remember.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        list.pause().resume();
        assertNull(dialog(list.get(), "remember-pet-travels-dialog-fragment"));
        // Only the created-travel flag goes: the first-launch flag stays.
        assertTrue(prefs().getBoolean("sp_key_is_first_launch", false));
    }

    @Test
    public void editedPetTravelIsFilledFromTheDatabaseAndSavedBack() {
        // Requirement ids 1 and 2 map to list positions 0 and 1, so position 1 is checked and 2 is
        // not; checking position 2 adds requirement 3 with status 0, giving 0 of 3.
        long petTravelId = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "0", "0");
        list.setup();
        // The edit icon of a cell starts PetTravelActivity with the travel's id as the petTravelId
        // extra, which fillForm reads.
        cell(grid(), 0).findViewById(R.id.ivEdit).performClick();
        Intent edit = started();
        assertEquals(PetTravelActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(petTravelId, edit.getLongExtra("petTravelId", 0));

        PetTravelActivity form = Robolectric.buildActivity(PetTravelActivity.class, edit).setup().get();
        EditText name = (EditText) form.findViewById(R.id.etPetName);
        assertEquals("Rex", name.getText().toString());
        assertEquals("10-01-2027", ((EditText) form.findViewById(R.id.etTravelDate)).getText().toString());
        assertEquals("Sydney", ((EditText) form.findViewById(R.id.etTravelFrom)).getText().toString());
        ListView requirements = (ListView) form.findViewById(R.id.lvRequirements);
        assertTrue(requirements.isItemChecked(1));
        assertFalse(requirements.isItemChecked(2));
        name.setText("Rex II");
        ((EditText) form.findViewById(R.id.etPickupDate)).setText("12-01-2027");
        requirements.setItemChecked(2, true);
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());

        list.pause().resume();
        View rex = cell(grid(), 0);
        assertEquals("Rex II", text(rex, R.id.tvPetName));
        assertEquals("0", text(rex, R.id.tvCompleted));
        assertEquals("3", text(rex, R.id.tvSelected));
        // The pickup date is not shown on the cell, so it is read back from the travel row that
        // the pet travel links to.
        long travelId = dao().fetchPetTravelById(petTravelId).getAsLong("travelId");
        assertEquals("12-01-2027", dao().fetchTravelValuesById(travelId).getAsString("pickupDate"));
    }

    @Test
    public void deleteRemovesThePetTravelOnYesAndKeepsItOnNo() {
        // Gone, with 1 of 2 met, sorts ahead of Keep at 0 of 1, so position 0 is Gone for both
        // delete clicks.
        addPetTravel("Keep", "01-01-2027", "Sydney", "Perth", "0");
        long gone = addPetTravel("Gone", "02-01-2027", "Hobart", "Darwin", "1", "0");
        list.setup();

        cell(grid(), 0).findViewById(R.id.ivDelete).performClick();
        // No keeps both travels and Gone's two requirement rows.
        dialog(list.get(), "delete-pet-travels-dialog-fragment").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals(2, dao().fetchPetTravelReqsCountTotalById(gone));

        cell(grid(), 0).findViewById(R.id.ivDelete).performClick();
        // Yes removes Gone's pet travel row, its requirement rows and its pet, leaving Keep's
        // single row as the overall total.
        dialog(list.get(), "delete-pet-travels-dialog-fragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Keep", text(cell(grid(), 0), R.id.tvPetName));
        assertEquals(0, dao().fetchPetTravelReqsCountTotalById(gone));
        assertEquals(0, dao().fetchPetTravelById(gone).size());
        assertEquals(1, dao().fetchAllPets().size());
        assertEquals(1, dao().fetchPetTravelReqsCountTotal());
    }

    @Test
    public void statusOpensTheTravelsRequirements() {
        // Requirement 1 is met and 2 is pending, so the first row shows the check drawable and the
        // second the pending one, and the header reads 1 of 2.
        long petTravelId = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "1", "0");
        list.setup();
        // Tapping a cell's status bar starts PetTravelReqsActivity with the same petTravelId extra
        // as the edit icon.
        cell(grid(), 0).findViewById(R.id.llStatus).performClick();
        Intent open = started();
        assertEquals(PetTravelReqsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(petTravelId, open.getLongExtra("petTravelId", 0));

        PetTravelReqsActivity reqs = Robolectric.buildActivity(PetTravelReqsActivity.class, open).setup().get();
        // The action bar title is built from the pet's name.
        assertEquals("Requirements for Rex", reqs.getActionBar().getTitle().toString());
        View header = reqs.getWindow().getDecorView();
        assertEquals("Sydney", text(header, R.id.tvFrom));
        assertEquals("London", text(header, R.id.tvTo));
        assertEquals("10-01-2027", text(header, R.id.tvDate));
        assertEquals("1", text(header, R.id.tvReqsCompleted));
        assertEquals("2", text(header, R.id.tvReqsSelected));
        GridView rows = (GridView) reqs.findViewById(R.id.gvPetTravelRequirements);
        assertEquals(2, rows.getAdapter().getCount());
        View first = cell(rows, 0);
        assertEquals("Book boarding", text(first, R.id.tvNameRequirement));
        assertEquals(R.drawable.check,
                shadowOf(first.findViewById(R.id.ivStatus).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.pending,
                shadowOf(cell(rows, 1).findViewById(R.id.ivStatus).getBackground()).getCreatedFromResId());
    }

    @Test
    public void helpShowsItsPageAndCloses() throws Exception {
        list.setup();
        checkHelp(list.get(), "help-pet-travels-dialog-fragment", "HelpPetTravels.html");
    }

    @Test
    public void drawerTogglesSwapsTheTitleAndOpensEachItem() {
        list.setup();
        MainActivity activity = list.get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_left_navigation);
        ListView items = (ListView) activity.findViewById(R.id.lvDrawer);
        // Position 3's row, made by ListViewAdapterDrawer, shows the About title.
        assertEquals(6, items.getAdapter().getCount());
        assertEquals("About", text(cell(items, 3), R.id.tvDrawerItemName));

        final List<Integer> states = new ArrayList<>();
        // The listener records each drawer state change, so the home button is seen to start the
        // drawer moving.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(states.contains(DrawerLayout.STATE_SETTLING));

        // Opening the drawer shows the title the activity had before setTitle, captured here in
        // label, and closing it restores the title set last.
        CharSequence label = activity.getTitle();
        activity.setTitle("Pets");
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(label, activity.getActionBar().getTitle());
        drawer.closeDrawer(GravityCompat.START, false);
        assertEquals("Pets", activity.getActionBar().getTitle());

        // Clicking positions 0 to 5 in turn starts the welcome screen, a view intent for a web
        // address, a chooser wrapping the share text, and the about, policy and terms activities.
        items.performItemClick(null, 0, 0);
        assertEquals(WelcomeScreenActivity.class.getName(), started().getComponent().getClassName());
        items.performItemClick(null, 1, 1);
        Intent site = started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.company.example", site.getDataString());
        items.performItemClick(null, 2, 2);
        // The started intent is a chooser whose EXTRA_INTENT holds the ACTION_SEND with the
        // sharing body.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.s_drawer_sharing_body), share.getStringExtra(Intent.EXTRA_TEXT));
        items.performItemClick(null, 3, 3);
        assertEquals(ViewAboutActivity.class.getName(), started().getComponent().getClassName());
        items.performItemClick(null, 4, 4);
        assertEquals(ViewPolicyActivity.class.getName(), started().getComponent().getClassName());
        items.performItemClick(null, 5, 5);
        assertEquals(ViewTermsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tappingACellToastsThePetsName() {
        addPetTravel("Rex", "10-01-2027", "Sydney", "London", "0");
        list.setup();
        // A plain tap on a cell toasts "Clicked : " followed by the pet's name.
        grid().performItemClick(null, 0, 0);
        assertEquals("Clicked : Rex", ShadowToast.getTextOfLatestToast());
    }
}
