/*
 * Reads and writes the app's SQLite tables for pets, travels, the petTravels rows that link them,
 * requirements, and the requirement rows of each travel. The constructor takes an open database
 * from DbUtilities, and every method then runs its query, insert, update or delete calls directly
 * on that handle. List methods such as fetchAllItemPetTravels and fetchItemPetTravelRequirements
 * read one table, then run a further lookup per row to fill in names and dates before building
 * model objects. Single-row lookups return ContentValues, and counts come from the number of rows
 * a filtered query returns. Each method closes every cursor it opens before it returns.
 */
package au.com.albenia.checklist.dal;

import static au.com.albenia.checklist.common.Constants.COUNT_REQUIREMENTS_COMPLETED;
import static au.com.albenia.checklist.common.Constants.COUNT_REQUIREMENTS_SELECTED;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import au.com.albenia.checklist.db.DbOpenerTask;
import au.com.albenia.checklist.db.DbUtilities;
import au.com.albenia.checklist.models.ItemPetTravel;
import au.com.albenia.checklist.models.ItemPetTravelRequirement;
import au.com.albenia.checklist.models.Pet;

import java.util.ArrayList;

public class DataAccessObject implements IDataAccessObject {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * The constructor sets this once, and all methods run against it.
     */
    private SQLiteDatabase db;
    DbOpenerTask dbOpenerTask;

    // petId comes first, as cursorToPet reads it at index 0
    private String[] columnsPets = {
        "petId",
        "name",
        "age",
        "gender",
        "kind",
        "notes" };

    /**
     * Travel queries request these columns. getValuesOfTravelById copies three of them and
     * fetchTravelValuesById four, both by column name, so the order here does not matter the way
     * it does for columnsPets.
     */
    private String[] columnsTravels = {
        "travelDate",
        "travelFrom",
        "travelTo",
        "pickupDate",
        "flightDate",
        "arrivalDate" };

    public DataAccessObject(Context context) {
        DbUtilities dbUtilities = new DbUtilities(context);
        // The database is obtained only once, so every later call works on the same handle.
        db = dbUtilities.getDatabase();
    }

    /**
     * SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails. The same holds for
     * the other add methods, which pass the caller's values through unchanged.
     */
    public long addPetToDb(ContentValues values) {
        // Insert then return the row index
        return db.insert("pets", null, values);
    }

    public long addTravelToDb(ContentValues values) {
        // Insert then return the row index
        return db.insert("travels", null, values);
    }

    public long addPetTravelToDb(ContentValues values) {
        // Insert then return the row index
        return db.insert("petTravels", null, values);
    }

    /**
     * No petId is put into the values, so the table supplies it. The returned row ID, or -1 on
     * failure, is also logged.
     */
    public long createPet(String name, String age, String gender, String kind, String notes) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("age", age);
        values.put("gender", gender);
        values.put("kind", kind);
        values.put("notes", notes);
        long idInserted = db.insert("pets", null, values);
        Log.d(TAG, "Row inserted = " + idInserted);
        return idInserted;
    }

    // Search and return a given petTravel by its petTravelId
    public ContentValues fetchPetTravelById(long petTravelId) {
        // Both IDs are stored as Long values. If no row matches, the ContentValues comes back
        // empty, and getAsLong on it yields null.
        ContentValues values = new ContentValues();
        String[] columns = {
            "petId" ,
            "travelId"};
        Cursor c = db.query("petTravels",
                columns, "petTravelId=?",
                new String[] {String.valueOf(petTravelId)}, null, null, null);
        // Only the first matching row is read.
        if (c.getCount() > 0) {
            c.moveToFirst();
            values.put("petId", c.getLong(c.getColumnIndex("petId")));
            values.put("travelId", c.getLong(c.getColumnIndex("travelId")));
        }
        c.close();
        return values;
    }

    //Delete a Pet item
    public int deletePet(long petId) {
        // Returns the number of deleted rows, which is 0 when no pet has this ID.
        return db.delete("pets",
                "petId=?",
                new String[] {Long.toString(petId)});
    }

    //Delete a Travel item
    public int deleteTravel(long travelId) {
        return db.delete("travels",
                "travelId=?",
                new String[] {Long.toString(travelId)});
    }

    //Delete all the petTravel requirements an item
    public int deletePetTravelRequirements(long petTravelId) {
        // Removes all requirement rows of the travel in one statement and returns how many were
        // deleted.
        return db.delete("petTravelRequirements",
                "petTravelId=?",
                new String[] {Long.toString(petTravelId)});
    }

    //Fetches a Pet item with the petId <petId> and returns a Pet Object
    public Pet fetchPet(long id) {
        // Expects a pet with this ID to exist, because the first row is read without a count
        // check. The long ID is joined into the clause as a plain number.
        Cursor c = db.query("pets", columnsPets, "petId"
                + " = " + id, null, null, null, null);
        c.moveToFirst();
        Pet pet = cursorToPet(c);
        c.close();    //must close the cursor when done using it
        return pet;
    }

   //Return a list with all pets as <Pet> objects
    public ArrayList<Pet> fetchAllPets() {
        ArrayList<Pet> pets = new ArrayList<Pet> ();

        // No orderBy is given, so pets come back in the order SQLite returns them.
        Cursor c = db.query("pets", columnsPets, null, null, null, null, null);

        // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Pet pet = cursorToPet(c);
            pets.add(pet);
            c.moveToNext();
        }

        c.close();    //must close the cursor when done using it
        return pets;
    }

    // Fetches all petTravel items from DB with pet name andtravel date
    public ArrayList<ItemPetTravel> fetchAllItemPetTravels() {
        // Each petTravels row adds two more queries, one for the pet name and one for the travel,
        // so 5 rows cost 1 + 2×5 = 11 queries.
        ArrayList<ItemPetTravel> itemPetTravels = new ArrayList<ItemPetTravel>();
        String[] columnsPetTravels = {
            "petTravelId",
            "petId",
            "travelId"};
        Cursor c = db.query("petTravels", columnsPetTravels, null, null, null, null, null);
        // Loop throught the cursor from petTravels and create internal ItemPetTravel object
        c.moveToFirst();
        while (!c.isAfterLast()) {
            long petTravelId = c.getLong(c.getColumnIndex("petTravelId"));
            long petId = c.getLong(c.getColumnIndex("petId"));
            long travelId = c.getLong(c.getColumnIndex("travelId"));
            // If no pet or travel row matches, the lookup returns an empty ContentValues, and that
            // item's name or travel fields end up null.
            ContentValues petValues = getNameOfPetById(petId);
            ContentValues travelValues = getValuesOfTravelById(travelId);
            itemPetTravels.add(createItemPetTravel(petTravelId, petValues, travelValues));
            c.moveToNext();
        }
        c.close();    //must close the cursor when done using it
        return itemPetTravels;
    }

    // Returns a ContentValues object with the name of the petId <petId>.
    private ContentValues getNameOfPetById(long petId) {
        // If several rows match, each one overwrites name and the last one wins. If none match,
        // the returned ContentValues is empty.
        ContentValues values = new ContentValues();
        Cursor c = db.query("pets",
                new String[] {"name"} ,"petId=?",
                new String[] {String.valueOf(petId)}, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                values.put("name", c.getString(c.getColumnIndex("name")));
                c.moveToNext();
            }
        }
        c.close();    //must close the cursor when done using it
        return values;
    }

// Returns a ContentValues object with the Travel date, to and from of the travelId <travelId>.
    private ContentValues getValuesOfTravelById(long travelId) {
        // All columnsTravels are queried, but only travelDate, travelFrom and travelTo are copied.
        ContentValues values = new ContentValues();
        Cursor c = db.query("travels",
                columnsTravels, "travelId=?",
                new String[] {String.valueOf(travelId)}, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                values.put("travelDate", c.getString(c.getColumnIndex("travelDate")));
                values.put("travelFrom", c.getString(c.getColumnIndex("travelFrom")));
                values.put("travelTo", c.getString(c.getColumnIndex("travelTo")));
                c.moveToNext();
            }
        }
        c.close();    //must close the cursor when done using it
        return values;
    }

    //Creates a ItemPetTravel object to populate the list
    private ItemPetTravel createItemPetTravel(long petTravelId, ContentValues petValues,
            ContentValues travelValues) {
        // getAsString reads a missing key as null, so an item is still built when its pet or
        // travel lookup found nothing.
        ItemPetTravel itemPetTravel = new ItemPetTravel();
        itemPetTravel.setPetTravelId(petTravelId);
        itemPetTravel.setPetName(petValues.getAsString("name"));
        itemPetTravel.setTravelDate(travelValues.getAsString("travelDate"));
        itemPetTravel.setTravelFrom(travelValues.getAsString("travelFrom"));
        itemPetTravel.setTravelTo(travelValues.getAsString("travelTo"));
        return itemPetTravel;
    }

    /**
     * Counts every requirement row of the travel as selected and each row with status 1 as
     * completed. For example, statuses 1, 0, 1 give 3 selected and 2 completed. A travel with no
     * rows gives 0 and 0.
     */
    public ContentValues fetchPetTravelRequirementStatusCounts(long petTravelId) {
        Log.i(TAG, "petTravelId = "+petTravelId);
        Cursor c = db.query("petTravelRequirements",
                new String[] {
                    "status"},
                "petTravelId=?",
                new String[] {Long.toString(petTravelId)},
                null, null, null, null);
        int reqsFulfilled = 0;
        ContentValues values = new ContentValues(2);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Status is read at index 0 because it is the only column requested, and any value
            // other than 1 counts as not done.
            if (c.getInt(0) == 1) {
                reqsFulfilled++;
            }
            c.moveToNext();
        }
            // getCount still gives the result size after the loop has moved past the last row,
            // because it does not depend on the cursor position.
            values.put(COUNT_REQUIREMENTS_SELECTED, c.getCount());
            values.put(COUNT_REQUIREMENTS_COMPLETED, reqsFulfilled);
        Log.i(TAG, "c.getCount()) = "+c.getCount());
        Log.i(TAG, "reqsFulfilled = "+reqsFulfilled);
        c.close();
        return values;
    }

    //Reads the current cursor row and returns a Pet
    private Pet cursorToPet(Cursor cursor) {
        // Reads each field by position, so the cursor's columns must be in columnsPets order:
        // petId, name, age, gender, kind, notes.
        Pet pet = new Pet();
        pet.setPetId(cursor.getLong(0));
        pet.setName(cursor.getString(1));
        pet.setAge(cursor.getString(2));
        pet.setGender(cursor.getString(3));
        pet.setKind(cursor.getString(4));
        pet.setNotes(cursor.getString(5));
        return pet;
    }

    //Delete a pet travel
    public int deletePetTravel(long petTravelId) {
        // Returns the number of petTravels rows removed, which is 0 if the ID matched none.
        return db.delete("petTravels",
                "petTravelId=?",
                new String[] {Long.toString(petTravelId)});
    }

    /**
     * Does the same lookup as fetchPetTravelById, but stores petId and travelId as strings read
     * with getString. petTravelId is queried but not copied.
     */
    public ContentValues fetchPetTravelValuesById(long petTravelId) {
        ContentValues values = new ContentValues();
        String[] columnsPetTravels = {
            "petTravelId",
            "petId",
            "travelId"};
        Cursor c = db.query("petTravels", columnsPetTravels,
                "petTravelId=?",
                new String[] {Long.toString(petTravelId)}, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            values.put("petId", c.getString(c.getColumnIndex("petId")));
            values.put("travelId", c.getString(c.getColumnIndex("travelId")));
        }
        c.close();
        return values;
    }

    // Returns a ContentValues object with Name of the pet <petId>
    public ContentValues fetchPetValuesById(long petId) {
        // Queries all pet columns but returns only name. Like fetchPet, it expects the ID to
        // exist, because the first row is read without a count check.
        Cursor c = db.query("pets", columnsPets,
               "petId=?",
               new String[] {Long.toString(petId)}, null, null, null);
        c.moveToFirst();
        ContentValues values = new ContentValues();
        values.put("name", c.getString(c.getColumnIndex("name")));
        c.close();
        return values;
    }

    //Returns a ContentValues object with Travel date, from, to and pickup date
    public ContentValues fetchTravelValuesById(long travelId) {

        // Returns four of the travel's columns, leaving flightDate and arrivalDate out. The ID
        // must match a row, because the first row is read without a check.
        Cursor c = db.query("travels", columnsTravels,
                "travelId=?",
               new String[] {Long.toString(travelId)}, null, null, null);
        c.moveToFirst();
        ContentValues values = new ContentValues();
        values.put("travelFrom", c.getString(c.getColumnIndex("travelFrom")));
        values.put("travelTo", c.getString(c.getColumnIndex("travelTo")));
        values.put("travelDate", c.getString(c.getColumnIndex("travelDate")));
        values.put("pickupDate", c.getString(c.getColumnIndex("pickupDate")));
        c.close();
        return values;
    }

    // Changes the the values of a pet
    public void changePetValuesById(long petId, ContentValues values) {
        // Only the columns put into values change, and the rest of the row keeps its data.
        // changeTravelValuesById works the same way on travels.
        db.update("pets", values,
        "petId=?",
        new String[] {Long.toString(petId)});
    }

    // Changes the the values of a travel
    public void changeTravelValuesById(long travelId, ContentValues values) {
        db.update("travels", values,
        "travelId=?",
        new String[] {Long.toString(travelId)});
    }

    // Returns an ArrayList of Long with the selected requirements from DB
    public ArrayList<Long> fetchSelectedRequirements(long petTravelId) {
        Log.i(TAG, "petTravelId = "+petTravelId);
        ArrayList<Long> selectedRequirements = new ArrayList<Long>();
        // The seventh argument is orderBy, so the IDs come back in ascending order. Each
        // requirement row of the travel adds one ID, duplicates included.
        Cursor c = db.query("petTravelRequirements",
               new String[] {"requirementId"},
               "petTravelId=?",
              new String[] {Long.toString(petTravelId)}, null, null,
              "requirementId", null);
        // The count check protects the log line just below, which reads column 0 and needs a valid
        // first row.
        if (c.getCount() != 0) {
            c.moveToFirst();
            Log.d(TAG, "selectedRequirement = "+c.getLong(0));
            while (!c.isAfterLast()) {
                selectedRequirements.add(c.getLong(0));
                Log.d(TAG, "c.getLong(0)) = "+c.getLong(0));
                c.moveToNext();
            }
        }
        c.close();
        return selectedRequirements;

    }

    public long addPetTravelRequirement(ContentValues values) {
        // Insert then return the row index
        return db.insert("petTravelRequirements", null, values);

    }

    //Delete a travel requirement from DB
    public void deletePetTravelRequirement(long petTravelId, long requirementId) {
        // Both IDs must match, so this removes that one requirement from that one travel and
        // leaves other travels untouched.
        db.delete("petTravelRequirements",
                      "petTravelId=? AND "
                    + "requirementId=?",
                      new String[] {Long.toString(petTravelId), Long.toString(requirementId)});
    }

    //Gets all pet travel requirements with status, reminder date and date from a petTravel Id and returns an ArrayList of it
    public ArrayList<ItemPetTravelRequirement> fetchItemPetTravelRequirements(long petTravelId) {
        // Each row triggers one fetchNameRequirement query, so n requirements cost n + 1 queries.
        ArrayList<ItemPetTravelRequirement> items = new ArrayList<ItemPetTravelRequirement>();
        String[] columnsPetTravelRequirements = {
            "petTravelRequirementId",
            "requirementId",
            "status",
            "date",
            "reminderDate"
        };
        Cursor c = db.query("petTravelRequirements",
              columnsPetTravelRequirements,
              "petTravelId=?",
              new String[] {Long.toString(petTravelId)}, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                ContentValues values = new ContentValues();
                // The fields are gathered into a ContentValues first so that
                // createItemPetTravelRequirement can read them by key.
                values.put("petTravelRequirementId",
                        c.getLong(c.getColumnIndex("petTravelRequirementId")));
                values.put("status",
                        c.getInt(c.getColumnIndex("status")));
                values.put("date",
                        c.getString(c.getColumnIndex("date")));
                values.put("reminderDate",
                        c.getString(c.getColumnIndex("reminderDate")));
                long reqId = c.getLong(c.getColumnIndex("requirementId"));
                // requirementId is used only to look up the name and is not put into values.
                values.put("name", fetchNameRequirement(reqId));
                items.add(createItemPetTravelRequirement(values));
                c.moveToNext();
            }
        }
        c.close();
        return items;
    }
    //Gets all requirements, each as a ContentValues object with its requirementId and name
    public ArrayList<ContentValues> fetchAllRequirements() {
        ArrayList<ContentValues> requirements = new ArrayList<ContentValues>();
        // The last argument orders rows by requirementId, and an empty table yields an empty list.
        Cursor c = db.query("requirements",
              new String[] { "requirementId", "name" },
              null, null, null, null, "requirementId");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ContentValues values = new ContentValues();
            values.put("requirementId", c.getLong(c.getColumnIndex("requirementId")));
            values.put("name", c.getString(c.getColumnIndex("name")));
            requirements.add(values);
            c.moveToNext();
        }
        c.close();
        return requirements;
    }

    //Gets name of a requirement
    private String fetchNameRequirement(long requirementId) {
        // This fallback is kept unless exactly one requirement has this ID, so both zero matches
        // and duplicate matches return it.
        String name = "NAME INVALID";
        Cursor c = db.query("requirements",
              new String[] { "name" },
              "requirementId=?",
              new String[] {Long.toString(requirementId)}, null, null, null);
        if (c.getCount() == 1) {
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
        }
        c.close();
        return name;
    }

    //Creates a ItemPetTravelRequirement object to populate the list
    private ItemPetTravelRequirement createItemPetTravelRequirement(ContentValues values) {
        // status was stored as an Integer, and getAsString turns it into text, so a stored 1
        // arrives as "1".
        return new ItemPetTravelRequirement(
                values.getAsLong("petTravelRequirementId"),
                values.getAsString("name"),
                values.getAsString("status"),
                values.getAsString("date"),
                values.getAsString("reminderDate"));

    }

    //Update a pet travel requirement status in DB
    public int changePetTravelRequirementStatus(long petTravelReqId, ContentValues values) {
        // The three change methods run the same update, and the columns that change depend only on
        // what the caller puts into values. Each returns the number of rows updated.
        return db.update("petTravelRequirements",
                values,
                "petTravelRequirementId=?",
                new String[] {Long.toString(petTravelReqId)});
    }

    //Update a pet travel requirement completion date in DB
    public int changePetTravelRequirementDate(long petTravelReqId, ContentValues values) {
        return db.update("petTravelRequirements",
                values,
                "petTravelRequirementId=?",
                new String[] {Long.toString(petTravelReqId)});
    }

    //Update a pet travel requirement reminder date completion date in DB
    public int changePetTravelRequirementDateReminder(long petTravelReqId, ContentValues values) {
        return db.update("petTravelRequirements",
                values,
                "petTravelRequirementId=?",
                new String[] {Long.toString(petTravelReqId)});
    }

    // Fetches a pet travel requirement date completion from DB
    public String fetchRequirementDateCompletion(long petTravelReqId) {
        // This default is returned when no row has the given ID. A matching row whose date is NULL
        // returns null instead.
        String dateCompletion = "01-01-1970";
        // Fetch the date of the requirement
        Cursor c = db.query("petTravelRequirements",
               new String[] { "date" },
               "petTravelRequirementId=?",
               new String[] {Long.toString(petTravelReqId)}, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            dateCompletion = c.getString(c.getColumnIndex("date"));
        }
        c.close();
        return dateCompletion;
    }

    // Fetches the count of pending pet travel requirements
    public int fetchPetTravelReqsCountStatusPending() {
        // Counts rows with status 0 across every travel, treating 0 as pending just as
        // fetchPetTravelReqsCountPendingById does.
        Cursor c = db.query("petTravelRequirements",
                new String[] { "status" },
                "status=?",
                new String[] { "0" }, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    // Fetches pending requirements from a pet travel
    public int fetchPetTravelReqsCountPendingById(long petTravelId) {
        // Pending and met counts split rows by status 0 and 1, so a row with any other status
        // falls in neither. For example, statuses 0, 1, 2 give pending 1, met 1 and total 3.
        Cursor c = db.query("petTravelRequirements",
                new String[] { "petTravelRequirementId" },
                  "petTravelId"
                + "=? AND "
                + "status=?",
                new String[] { Long.toString(petTravelId), "0" },
                null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    // Fetches done requirements from a pet travel
    public int fetchPetTravelReqsCountMetById(long petTravelId) {
        Cursor c = db.query("petTravelRequirements",
                new String[] { "petTravelRequirementId" },
                  "petTravelId"
                + "=? AND "
                + "status=?",
                new String[] { Long.toString(petTravelId), "1" },
                null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    // Fetches total of requirements from a pet travel
    public int fetchPetTravelReqsCountTotalById(long petTravelId) {
        // Counts every requirement row of the travel, whatever its status.
        Cursor c = db.query("petTravelRequirements",
              new String[] { "petTravelRequirementId" },
              "petTravelId=?",
              new String[] { Long.toString(petTravelId) },
              null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    // Fetches total of requirements
    public int fetchPetTravelReqsCountTotal() {
        // There is no selection, so every requirement row of every travel is counted.
        Cursor c = db.query("petTravelRequirements",
              new String[] { "petTravelRequirementId" },
              null,null, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    public int changePetTravelIdInReqs(long petTravelId, ContentValues values) {
       // Updates every requirement row of the given travel at once. For example, putting a new
       // petTravelId in values moves all of them to that travel. Returns the number of rows
       // changed.
       return db.update("petTravelRequirements",
              values,
              "petTravelId=?",
              new String[] { Long.toString(petTravelId) });
    }
}
