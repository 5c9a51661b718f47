package au.com.albenia.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import au.com.albenia.checklist.dal.DataAccessObject;

import org.robolectric.RuntimeEnvironment;

/**
 * Test data written through the app's own DataAccessObject, and the views, dialogs and help pages
 * that the tests read.
 */
public final class Fixtures {

    private Fixtures() {
    }

    public static DataAccessObject dao() {
        return new DataAccessObject(RuntimeEnvironment.getApplication());
    }

    /**
     * Adds a pet travel with one requirement row per status given, for requirements 1, 2, 3...
     * in turn, and returns its petTravelId.
     */
    public static long addPetTravel(String name, String date, String from, String to, String... statuses) {
        DataAccessObject dao = dao();
        ContentValues pet = new ContentValues();
        pet.put("name", name);
        ContentValues travel = new ContentValues();
        travel.put("travelDate", date);
        travel.put("travelFrom", from);
        travel.put("travelTo", to);
        ContentValues petTravel = new ContentValues();
        petTravel.put("petId", dao.addPetToDb(pet));
        petTravel.put("travelId", dao.addTravelToDb(travel));
        long petTravelId = dao.addPetTravelToDb(petTravel);
        for (int i = 0; i < statuses.length; i++) {
            ContentValues requirement = new ContentValues();
            requirement.put("petTravelId", petTravelId);
            requirement.put("requirementId", i + 1);
            requirement.put("status", statuses[i]);
            dao.addPetTravelRequirement(requirement);
        }
        return petTravelId;
    }

    /** The view that the grid's adapter makes for a position, with its click listeners. */
    public static View cell(AdapterView<?> grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The dialog that the activity shows under a fragment tag, or null when there is none. */
    public static AlertDialog dialog(Activity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /** Runs what the main looper has queued, such as a dialog button's click. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the activity's help menu item, checks that its dialog shows the page from the assets,
     * and closes it with its button.
     */
    public static void checkHelp(Activity activity, String tag, String page) throws Exception {
        shadowOf(activity).clickMenuItem(au.com.albenia.checklist.R.id.action_get_help);
        AlertDialog help = dialog(activity, tag);
        assertEquals("file:///android_asset/" + page, 
                shadowOf((WebView) shadowOf(help).getView()).getLastLoadedUrl());
        activity.getAssets().open(page).close();
        help.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(help.isShowing());
    }
}
