package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.dal.DataAccessObject;

import java.util.ArrayList;

/**
 * The form for one pet travel: the pet's name, the travel date, from, to and pickup date (dates as
 * dd-MM-yyyy), and the requirements chosen from the requirements table. Started with the extra
 * petTravelId, it fills the form from the database and saves the changes back to it.
 */
public class PetTravelActivity extends Activity {

    DataAccessObject dao;
    EditText etPetName, etTravelDate, etTravelFrom, etTravelTo, etPickupDate;
    ListView lvRequirements;
    long petTravelId, petId, travelId;
    /**
     * requirementIds holds the id of each row of lvRequirements, in the same order;
     * selectedRequirements holds the ids that the pet travel had when the form was filled.
     */
    ArrayList<Long> requirementIds = new ArrayList<Long>();
    ArrayList<Long> selectedRequirements = new ArrayList<Long>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_travel);
        dao = new DataAccessObject(getApplicationContext());
        etPetName = (EditText) findViewById(R.id.etPetName);
        etTravelDate = (EditText) findViewById(R.id.etTravelDate);
        etTravelFrom = (EditText) findViewById(R.id.etTravelFrom);
        etTravelTo = (EditText) findViewById(R.id.etTravelTo);
        etPickupDate = (EditText) findViewById(R.id.etPickupDate);
        lvRequirements = (ListView) findViewById(R.id.lvRequirements);

        ArrayList<String> names = new ArrayList<String>();
        for (ContentValues values : dao.fetchAllRequirements()) {
            requirementIds.add(values.getAsLong("requirementId"));
            names.add(values.getAsString("name"));
        }
        lvRequirements.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, names));

        fillForm();

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForm();
            }
        });
    }

    protected void fillForm() {
        petTravelId = getIntent().getLongExtra("petTravelId", 0);
        ContentValues ids = dao.fetchPetTravelValuesById(petTravelId);
        petId = ids.getAsLong("petId");
        travelId = ids.getAsLong("travelId");
        etPetName.setText(dao.fetchPetValuesById(petId).getAsString("name"));
        ContentValues travel = dao.fetchTravelValuesById(travelId);
        etTravelDate.setText(travel.getAsString("travelDate"));
        etTravelFrom.setText(travel.getAsString("travelFrom"));
        etTravelTo.setText(travel.getAsString("travelTo"));
        etPickupDate.setText(travel.getAsString("pickupDate"));
        selectedRequirements = dao.fetchSelectedRequirements(petTravelId);
        for (int i = 0; i < requirementIds.size(); i++) {
            lvRequirements.setItemChecked(i, selectedRequirements.contains(requirementIds.get(i)));
        }
    }

    private void saveForm() {
        String name = etPetName.getText().toString().trim();
        // The pets table holds the name as NOT NULL, so a travel without one is not saved.
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.s_toast_empty_pet_name, Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues pet = new ContentValues();
        pet.put("name", name);
        ContentValues travel = new ContentValues();
        travel.put("travelDate", etTravelDate.getText().toString());
        travel.put("travelFrom", etTravelFrom.getText().toString());
        travel.put("travelTo", etTravelTo.getText().toString());
        travel.put("pickupDate", etPickupDate.getText().toString());
        savePetTravel(pet, travel);

        // A newly chosen requirement gets a row with status 0; one no longer chosen loses its row.
        for (int i = 0; i < requirementIds.size(); i++) {
            long requirementId = requirementIds.get(i);
            boolean chosen = lvRequirements.isItemChecked(i);
            if (chosen && !selectedRequirements.contains(requirementId)) {
                ContentValues values = new ContentValues();
                values.put("petTravelId", petTravelId);
                values.put("requirementId", requirementId);
                values.put("status", "0");
                dao.addPetTravelRequirement(values);
            } else if (!chosen && selectedRequirements.contains(requirementId)) {
                dao.deletePetTravelRequirement(petTravelId, requirementId);
            }
        }
        // The list reloads itself in onResume.
        finish();
    }

    protected void savePetTravel(ContentValues pet, ContentValues travel) {
        dao.changePetValuesById(petId, pet);
        dao.changeTravelValuesById(travelId, travel);
    }
}
