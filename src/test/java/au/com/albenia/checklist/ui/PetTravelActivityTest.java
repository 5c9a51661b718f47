/*
 * Checks the new-travel and edit-travel forms. Each test fills the form, presses save, and then
 * reads the store back through Fixtures.dao() to see what was written.
 */
package au.com.albenia.checklist.ui;

import static au.com.albenia.checklist.Fixtures.addPetTravel;
import static au.com.albenia.checklist.Fixtures.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import au.com.albenia.checklist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetTravelActivityTest {

    @Test
    public void emptyPetNameIsRefusedAndNothingSaved() {
        // A fresh form with no extras, so saving it would create a new travel.
        NewPetTravelActivity form = Robolectric.buildActivity(NewPetTravelActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etPetName)).setText("  ");
        ((EditText) form.findViewById(R.id.etTravelFrom)).setText("Sydney");
        ((ListView) form.findViewById(R.id.lvRequirements)).setItemChecked(0, true);
        // The origin is filled and a requirement is ticked, so the blank name is the only reason
        // save can refuse.
        form.findViewById(R.id.btnSave).performClick();

        assertEquals(form.getString(R.string.s_toast_empty_pet_name), ShadowToast.getTextOfLatestToast());
        // On refusal the form stays open, so the user can correct the name.
        assertFalse(form.isFinishing());
        // Both the travel table and its requirement rows stay empty, so nothing is half-saved.
        assertEquals(0, dao().fetchAllItemPetTravels().size());
        assertEquals(0, dao().fetchPetTravelReqsCountTotal());
        // The flag that a travel was created is not written either, so whatever reads it later
        // sees no new travel.
        assertFalse(form.getSharedPreferences("sp_checklist", Context.MODE_PRIVATE)
                .contains("sp-created-pet-travel"));
    }

    @Test
    public void requirementNoLongerChosenLosesItsRowAndTheOthersKeepTheirStatus() {
        long petTravelId = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "1", "0");
        // The petTravelId extra opens the form on the stored travel instead of a blank one.
        PetTravelActivity form = Robolectric.buildActivity(PetTravelActivity.class,
                new Intent().putExtra("petTravelId", petTravelId)).setup().get();
        ((ListView) form.findViewById(R.id.lvRequirements)).setItemChecked(1, false);
        form.findViewById(R.id.btnSave).performClick();

        // After unticking position 1, only requirement 1 is still selected, so its row was kept
        // and the other row was removed.
        assertEquals("[1]", dao().fetchSelectedRequirements(petTravelId).toString());
        // The met count and the total count are both 1, so the remaining row kept its met status
        // through the save and was not recreated as unmet.
        assertEquals(1, dao().fetchPetTravelReqsCountMetById(petTravelId));
        assertEquals(1, dao().fetchPetTravelReqsCountTotalById(petTravelId));
    }
}
