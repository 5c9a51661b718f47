package au.com.albenia.checklist.ui;

import android.content.ContentValues;

import au.com.albenia.checklist.common.Common;
import au.com.albenia.checklist.common.Constants;

/**
 * The pet travel form, empty: saving inserts the pet, the travel and their link, and notes
 * SP_CREATED_PET_TRAVEL so that the list shows the remember dialog once.
 */
public class NewPetTravelActivity extends PetTravelActivity {

    @Override
    protected void fillForm() {
    }

    @Override
    protected void savePetTravel(ContentValues pet, ContentValues travel) {
        petId = dao.addPetToDb(pet);
        travelId = dao.addTravelToDb(travel);
        ContentValues petTravel = new ContentValues();
        petTravel.put("petId", petId);
        petTravel.put("travelId", travelId);
        petTravelId = dao.addPetTravelToDb(petTravel);
        new Common(getApplicationContext()).saveSharedPreferenceBoolean(Constants.SP_CREATED_PET_TRAVEL, true);
    }
}
