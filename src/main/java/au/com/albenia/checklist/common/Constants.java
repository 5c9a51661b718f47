/*
 * Holds shared string constants: the website address, the preferences file name and its keys, a
 * flag value, and the keys used for requirement counts.
 */
package au.com.albenia.checklist.common;

public final class Constants {

    public static final String URL_WEBSITE = "http://www.petcarrier.example";

    // Instances for Shared Preferences
    public final static String SP_KEY_ADDED_DATES = "sp_key_added_dates";
    /**
     * This is the file that Common opens in private mode, and the SP_KEY values are keys stored
     * inside it.
     */
    public final static String SP_FILE = "sp_checklist";
    public final static String SP_KEY_HAS_BEEN_LAUNCHED_BEFORE = "sp_key_is_first_launch";
    public final static String SP_CREATED_PET_TRAVEL = "sp-created-pet-travel";
    public final static String SP_KEY_COMPLETED_ALL_REQS = "sp_key_completed_all_reqs";

    // Flags
    public final static String CREATED_PET_TRAVEL = "created-pet-travel";

    /**
     * Keys of the requirement counts in the ContentValues that
     * DataAccessObject.fetchPetTravelRequirementStatusCounts returns.
     */
    public final static String COUNT_REQUIREMENTS_SELECTED = "Number of requirements";
    public final static String COUNT_REQUIREMENTS_COMPLETED = "Number of requirements fulfilled";

}
