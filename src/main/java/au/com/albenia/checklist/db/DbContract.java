/*
 * Defines the schema of a pet travel checklist database as SQLite table and column names, plus SQL
 * strings that create six tables and insert fixed rows. Each nested class holds one table's name
 * and columns, and the CREATE string after it builds that table from those constants. Pets and
 * travels are joined through petTravels, requirements belong to requirementCategories by
 * categoryId, and petTravelRequirements attaches a requirement to one pet travel. The seed INSERTs
 * name their tables literally and list values by position, so they depend on the column order of
 * the CREATE strings.
 */
package au.com.albenia.checklist.db;

import android.provider.BaseColumns;

/**
 * Holds the table and column names together with the SQL that creates and seeds them.
 */
public class DbContract {

	/**
	 * Has no state; every member is a static constant, so callers use the class names directly
	 * rather than an instance.
	 */
	public DbContract() {
	}

	
	/**
	 * Names for the pets table. The _ID and _COUNT constants inherited from BaseColumns name no
	 * column in any CREATE string here, so queries must use petId, the table's own key.
	 */
	public static abstract class ContractTablePets implements BaseColumns {
		
		/**
		 * The INSERT strings spell the table name themselves, so changing NAME alone would leave
		 * them aimed at the old table name.
		 */
		public static final String NAME = "pets";
		public static final String COLUMN_PETID= "petId"; 
		public static final String COLUMN_NAME= "name";		
		public static final String COLUMN_AGE= "age";
		public static final String COLUMN_GENDER= "gender";
		public static final String COLUMN_KIND= "kind";
		public static final String COLUMN_NOTES= "notes";
		
	}

	/**
	 * Only name is NOT NULL, so a row with every other column NULL is accepted. Age is TEXT and
	 * compares as text: ordering by age puts '400' before '74' because '4' sorts before '7'.
	 */
	public static final String SQL_CREATE_TABLE_PETS = "CREATE TABLE " 
			+ ContractTablePets.NAME + " "
			+ "(" 
			+ ContractTablePets.COLUMN_PETID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTablePets.COLUMN_NAME + " TEXT NOT NULL, "
			+ ContractTablePets.COLUMN_AGE + " TEXT, "
			+ ContractTablePets.COLUMN_GENDER + " TEXT, "
			+ ContractTablePets.COLUMN_KIND + " TEXT, "
			+ ContractTablePets.COLUMN_NOTES + " TEXT "
			+ ")";

	/**
	 * Seed rows fill the columns by position in the CREATE order (petId, name, age, gender, kind,
	 * notes) and give explicit ids. With AUTOINCREMENT, the next generated petId after these four
	 * is 5, and running any of them a second time fails on the duplicate primary key.
	 */
	public static final String SQL_INSERT_PETS_1 = "INSERT INTO \"pets\" VALUES(1,'Pooch','74','1','Cocker Spaniel','Dont forget his Bone!')";
	public static final String SQL_INSERT_PETS_2 = "INSERT INTO \"pets\" VALUES(2,'Fritz','34','0','Lynx ','He loves MilkPowder!!')";
	public static final String SQL_INSERT_PETS_3 = "INSERT INTO \"pets\" VALUES(3,'Yoda','400','1','Alien','Force User!  Watch out!')";
	/**
	 * Supplies only the name, the one column the schema requires.
	 */
	public static final String SQL_INSERT_PETS_4 = "INSERT INTO \"pets\" VALUES(4,'Asoka',NULL,NULL,NULL,NULL)";
	
	
	/**
	 * Names for the travels table; as with pets, BaseColumns._ID is not a column here and travelId
	 * is the key.
	 */
	public static abstract class ContractTableTravels  implements BaseColumns {
		public static final String NAME = "travels";
		public static final String COLUMN_TRAVELID= "travelId";
		public static final String COLUMN_TRAVELDATE= "travelDate";
		public static final String COLUMN_TRAVELFROM= "travelFrom"; 
		public static final String COLUMN_TRAVELTO= "travelTo";
		public static final String COLUMN_PICKUPDATE= "pickupDate";
		public static final String COLUMN_FLIGHTDATE= "flightDate";
		public static final String COLUMN_ARRIVALDATE= "arrivalDate";
	}

	/**
	 * Every column apart from the key is nullable TEXT, including the dates. The seed rows write
	 * those dates as day-month-year strings, so comparing them as text orders by day first, not
	 * chronologically.
	 */
	public static final String SQL_CREATE_TABLE_TRAVELS= "CREATE TABLE " 
			+ ContractTableTravels.NAME + " "
			+ "(" 
			+ ContractTableTravels.COLUMN_TRAVELID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTableTravels.COLUMN_TRAVELDATE + " TEXT, "
			+ ContractTableTravels.COLUMN_TRAVELFROM + " TEXT, "
			+ ContractTableTravels.COLUMN_TRAVELTO + " TEXT, "
			+ ContractTableTravels.COLUMN_PICKUPDATE + " TEXT, "
			+ ContractTableTravels.COLUMN_FLIGHTDATE + " TEXT, "
			+ ContractTableTravels.COLUMN_ARRIVALDATE + " TEXT "
			+ ")";


	/**
	 * Values follow the CREATE order: travelId, travelDate, travelFrom, travelTo, pickupDate,
	 * flightDate, arrivalDate. Rows 3 and 4 leave the last three dates NULL.
	 */
	public static final String SQL_INSERT_TRAVELS_1 = "INSERT INTO \"travels\" VALUES(1,'07-07-2015','Sydney','Brisbane','12-12-2015','12-12-2015','12-12-2015')";
	public static final String SQL_INSERT_TRAVELS_2 = "INSERT INTO \"travels\" VALUES(2,'08-08-2015','Wellington','Auckland, NZ', '12-12-2015','12-12-2015','12-12-2015')";
	public static final String SQL_INSERT_TRAVELS_3 = "INSERT INTO \"travels\" VALUES(3,'09-09-2015','Perth','New York, USA',NULL,NULL,NULL)";
	public static final String SQL_INSERT_TRAVELS_4 = "INSERT INTO \"travels\" VALUES(4,'10-10-2015','Sydney','Cairns',NULL,NULL,NULL)";


	
	/**
	 * Names for the join table that pairs one pet with one travel.
	 */
	public static abstract class ContractTablePetTravels implements BaseColumns {
		public static final String NAME = "petTravels";
		public static final String COLUMN_PETTRAVELID= "petTravelId";
		public static final String COLUMN_PETID= "petId";
		public static final String COLUMN_TRAVELID= "travelId";
	}

	/**
	 * petId and travelId are plain nullable INTEGER columns with no FOREIGN KEY clause. The schema
	 * therefore accepts ids that match no pet or travel row, and deleting a pet leaves its pairs
	 * in place.
	 */
	public static final String SQL_CREATE_TABLE_PETTRAVELS = "CREATE TABLE " 
			+ ContractTablePetTravels.NAME + " "
			+ "(" 
			+ ContractTablePetTravels.COLUMN_PETTRAVELID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTablePetTravels.COLUMN_PETID + " INTEGER, "
			+ ContractTablePetTravels.COLUMN_TRAVELID + " INTEGER "
			+ ")";
	
	/**
	 * Each seed pair links pet n to travel n, for n from 1 to 4, under petTravelId n.
	 */
	public static final String SQL_INSERT_PETTRAVELS_1 = "INSERT INTO \"petTravels\" VALUES(1,1,1)";
	public static final String SQL_INSERT_PETTRAVELS_2 = "INSERT INTO \"petTravels\" VALUES(2,2,2)";
	public static final String SQL_INSERT_PETTRAVELS_3 = "INSERT INTO \"petTravels\" VALUES(3,3,3)";
	public static final String SQL_INSERT_PETTRAVELS_4 = "INSERT INTO \"petTravels\" VALUES(4,4,4)";

	/**
	 * Names for the categories that group rows of the requirements table through its categoryId
	 * column.
	 */
	public static abstract class ContractTableRequirementCategories implements BaseColumns 
	{      
		public static final String NAME = "requirementCategories";
		public static final String COLUMN_REQUIREMENTCATEGORYID = "requirementCategoryId";
		public static final String COLUMN_NAME = "name";  
		public static final String COLUMN_DESCRIPTION = "description";         
	}

	/**
	 * Name and description are both nullable; the key requirementCategoryId is the value stored in
	 * requirements.categoryId.
	 */
	public static final String SQL_CREATE_TABLE_REQUIREMENTCATEGORIES = "CREATE TABLE " 
			+ ContractTableRequirementCategories.NAME + " "
			+ "(" 
			+ ContractTableRequirementCategories.COLUMN_REQUIREMENTCATEGORYID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTableRequirementCategories.COLUMN_NAME + " TEXT, "
			+ ContractTableRequirementCategories.COLUMN_DESCRIPTION + " TEXT "
			+ ")";
	
	/**
	 * COLUMN_NAME and COLUMN_DESCRIPTION hold the same strings as the category table's constants,
	 * so a join of the two tables needs table-qualified column names to tell them apart.
	 */
	public static abstract class ContractTableRequirements implements BaseColumns {
		public static final String NAME = "requirements";
		public static final String COLUMN_REQUIREMENTID= "requirementId"; 
		public static final String COLUMN_NAME= "name";		
		public static final String COLUMN_DESCRIPTION= "description";
		public static final String COLUMN_CATEGORYID= "categoryId";
		public static final String COLUMN_ISMANDATORY = "isMandatory";
	}

	/**
	 * name and categoryId are NOT NULL, so an insert missing either one fails. isMandatory has
	 * TEXT affinity, so the integers 0 and 1 in the seed rows are stored as the text '0' and '1'
	 * and must be compared as such.
	 */
	public static final String SQL_CREATE_TABLE_REQUIREMENTS = "CREATE TABLE " 
			+ ContractTableRequirements.NAME + " "
			+ "(" 
			+ ContractTableRequirements.COLUMN_REQUIREMENTID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTableRequirements.COLUMN_NAME + " TEXT NOT NULL, "
			+ ContractTableRequirements.COLUMN_DESCRIPTION + " TEXT, "
			+ ContractTableRequirements.COLUMN_CATEGORYID + " INTEGER NOT NULL, "
			+ ContractTableRequirements.COLUMN_ISMANDATORY + " TEXT "
			+ ")";
	
		
	/**
	 * Seed categories with ids 1 to 4, which the requirement rows below use as categoryId.
	 */
	public static final String SQL_INSERT_REQUIREMENTCATEGORIES_1 = "INSERT INTO \"requirementCategories\" VALUES(1,'General requirements','General requirements')";
	public static final String SQL_INSERT_REQUIREMENTCATEGORIES_2 = "INSERT INTO \"requirementCategories\" VALUES(2,'Vaccinations','Vaccinations')";
	public static final String SQL_INSERT_REQUIREMENTCATEGORIES_3 = "INSERT INTO \"requirementCategories\" VALUES(3,'Blood tests','Blood tests')";
	public static final String SQL_INSERT_REQUIREMENTCATEGORIES_4 = "INSERT INTO \"requirementCategories\" VALUES(4,'Other requirements','Helpful things to plan ahead')";
	
	
	/**
	 * Seed requirements by position: requirementId, name, description, categoryId, isMandatory.
	 * Ids 1-3 fall in category 1, 4-9 in category 2, 10-19 in category 3 and 20-27 in category 4,
	 * and id 28 is in category 2 again, so listing by id does not keep the categories together.
	 * Only id 4 has isMandatory 1. Because the ids are explicit, the next AUTOINCREMENT value
	 * after them is 29.
	 */
	public static final String SQL_INSERT_REQUIREMENTS_1 = "INSERT INTO \"requirements\" VALUES(1,'Book boarding','Book boarding',1,0)";
	public static final String SQL_INSERT_REQUIREMENTS_2 = "INSERT INTO \"requirements\" VALUES(2,'Import permit arranged','Import permit arranged',1,0)";
	public static final String SQL_INSERT_REQUIREMENTS_3 = "INSERT INTO \"requirements\" VALUES(3,'Pet has microchip','Pet has microchip',1,0)";
	public static final String SQL_INSERT_REQUIREMENTS_4 = "INSERT INTO \"requirements\" VALUES(4,'Original vaccination records','Original vaccination records',2,1)";
	public static final String SQL_INSERT_REQUIREMENTS_5 = "INSERT INTO \"requirements\" VALUES(5,'Dogs C5 Vaccination','Dogs C5 Vaccination',2,0)";
	public static final String SQL_INSERT_REQUIREMENTS_6 = "INSERT INTO \"requirements\" VALUES(6,'F3 Vaccination','F3 Vaccination',2,0)";
	public static final String SQL_INSERT_REQUIREMENTS_7 = "INSERT INTO \"requirements\" VALUES(7,'Rabies Vaccination','Rabies Vaccination',2,0)";
	public static final String SQL_INSERT_REQUIREMENTS_8 = "INSERT INTO \"requirements\" VALUES(8,'Leptospirosis Vaccination','Leptospirosis Vaccination',2,0)";
	public static final String SQL_INSERT_REQUIREMENTS_9 = "INSERT INTO \"requirements\" VALUES(9,'Flea and tick Application','Flea and tick Application',2,0)";
	public static final String SQL_INSERT_REQUIREMENTS_10 = "INSERT INTO \"requirements\" VALUES(10,'Rabies Antibody Blood Test','Rabies Antibody Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_11 = "INSERT INTO \"requirements\" VALUES(11,'Heartworm Blood Test','Heartworm Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_12 = "INSERT INTO \"requirements\" VALUES(12,'Babesia Gibsoni Blood Test','Babesia Gibsoni Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_13 = "INSERT INTO \"requirements\" VALUES(13,'Brucellosis Blood Test','Brucellosis Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_14 = "INSERT INTO \"requirements\" VALUES(14,'Leptospirosis Blood Test ','Leptospirosis Blood Test ',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_15 = "INSERT INTO \"requirements\" VALUES(15,'South African Testing','South African Testing',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_16 = "INSERT INTO \"requirements\" VALUES(16,'Ehrlichia Blood Test','Ehrlichia Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_17 = "INSERT INTO \"requirements\" VALUES(17,'Hendra Blood Test','Hendra Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_18 = "INSERT INTO \"requirements\" VALUES(18,'Nipah Blood Test','Nipah Blood Test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_19 = "INSERT INTO \"requirements\" VALUES(19,'Leishmania Blood test','Leishmania Blood test',3,0)";
	public static final String SQL_INSERT_REQUIREMENTS_20 = "INSERT INTO \"requirements\" VALUES(20,'Register Albenia Pet Tag','Register Albenia Pet Tag',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_21 = "INSERT INTO \"requirements\" VALUES(21,'Pack dog/cat bed','Pack dog/cat bed',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_22 = "INSERT INTO \"requirements\" VALUES(22,'Pack leads','Pack leads',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_23 = "INSERT INTO \"requirements\" VALUES(23,'Arrange food for the arrival','Arrange food for the arrival',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_24 = "INSERT INTO \"requirements\" VALUES(24,'Register pet with new council','Register pet with new council',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_25 = "INSERT INTO \"requirements\" VALUES(25,'Look or a new vet','Look or a new vet',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_26 = "INSERT INTO \"requirements\" VALUES(26,'Look for a doggie friendly park','Look for a doggie friendly park',4,0)";
	public static final String SQL_INSERT_REQUIREMENTS_27 = "INSERT INTO \"requirements\" VALUES(27,'Look for a groomer','Look for a groomer',4,0)";	
	public static final String SQL_INSERT_REQUIREMENTS_28 = "INSERT INTO \"requirements\" VALUES(28,'Internal and external parasite treatment',' Internal and external parasite treatment',2,0)";
	
	/**
	 * Names for the table that records, for each pet travel, the state of one requirement.
	 */
	public static abstract class ContractTablePetTravelRequirements implements BaseColumns 
	{           
		public static final String NAME = "petTravelRequirements";
		public static final String COLUMN_PETTRAVELREQUIREMENTID= "petTravelRequirementId";
		public static final String COLUMN_PETTRAVELID= "petTravelId";
		public static final String COLUMN_REQUIREMENTID= "requirementId";
		public static final String COLUMN_STATUS= "status";
		public static final String COLUMN_DATE= "date";
		public static final String COLUMN_REMINDERDATE= "reminderDate";
	}

	/**
	 * petTravelId, requirementId and status are NOT NULL, while date and reminderDate may be NULL.
	 * As elsewhere, neither id column has a FOREIGN KEY clause, and status is TEXT, so integer
	 * values are stored as text.
	 */
	public static final String SQL_CREATE_TABLE_PETTRAVELREQUIREMENTS = "CREATE TABLE " 
			+ ContractTablePetTravelRequirements.NAME + " "
			+ "(" 
			+ ContractTablePetTravelRequirements.COLUMN_PETTRAVELREQUIREMENTID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ContractTablePetTravelRequirements.COLUMN_PETTRAVELID + " INTEGER NOT NULL , "
			+ ContractTablePetTravelRequirements.COLUMN_REQUIREMENTID + " INTEGER NOT NULL , "
			+ ContractTablePetTravelRequirements.COLUMN_STATUS + " TEXT NOT NULL , "
			+ ContractTablePetTravelRequirements.COLUMN_DATE + " TEXT, "
			+ ContractTablePetTravelRequirements.COLUMN_REMINDERDATE + " TEXT "
			+ ")";
	
	/**
	 * Seed rows by position: petTravelRequirementId, petTravelId, requirementId, status, date,
	 * reminderDate. In every row, date and reminderDate are either equal or both NULL. petTravelId
	 * 3 lists requirement ids 20 to 26, and petTravelId 4 lists ids 13 to 15.
	 */
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_1 = "INSERT INTO \"petTravelRequirements\" VALUES(1,1,1,1,'01-03-2015','01-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_2 = "INSERT INTO \"petTravelRequirements\" VALUES(2,1,2,1,'21-03-2015','21-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_3 = "INSERT INTO \"petTravelRequirements\" VALUES(3,1,3,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_4 = "INSERT INTO \"petTravelRequirements\" VALUES(4,1,4,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_5 = "INSERT INTO \"petTravelRequirements\" VALUES(5,2,1,0,'01-03-2015','01-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_6 = "INSERT INTO \"petTravelRequirements\" VALUES(6,2,2,0,'21-03-2015','21-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_7 = "INSERT INTO \"petTravelRequirements\" VALUES(7,2,3,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_8 = "INSERT INTO \"petTravelRequirements\" VALUES(8,2,4,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_9 = "INSERT INTO \"petTravelRequirements\" VALUES(9,2,6,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_10 = "INSERT INTO \"petTravelRequirements\" VALUES(10,3,20,1,'01-03-2015','01-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_11 = "INSERT INTO \"petTravelRequirements\" VALUES(11,3,21,1,'01-03-2015','01-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_12 = "INSERT INTO \"petTravelRequirements\" VALUES(12,3,22,1,'21-03-2015','21-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_13 = "INSERT INTO \"petTravelRequirements\" VALUES(13,3,23,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_14 = "INSERT INTO \"petTravelRequirements\" VALUES(14,3,24,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_15 = "INSERT INTO \"petTravelRequirements\" VALUES(15,3,25,1,'01-03-2015','01-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_16 = "INSERT INTO \"petTravelRequirements\" VALUES(16,3,26,1,'21-03-2015','21-03-2015')";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_17 = "INSERT INTO \"petTravelRequirements\" VALUES(17,4,13,1,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_18 = "INSERT INTO \"petTravelRequirements\" VALUES(18,4,14,0,NULL,NULL)";
	public static final String SQL_INSERT_PETTRAVELREQUIREMENTS_19 = "INSERT INTO \"petTravelRequirements\" VALUES(19,4,15,1,NULL,NULL)";
	




}
