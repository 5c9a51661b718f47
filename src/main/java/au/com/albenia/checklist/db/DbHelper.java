/*
 * Creates and opens the app's SQLite database file through SQLiteOpenHelper. On first open it
 * builds all six tables from DbContract and seeds only the requirement categories and
 * requirements. A version change in either direction leaves the stored schema as it is.
 */
package au.com.albenia.checklist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "pettravelreqs.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. Raising it calls
	 * onUpgrade, which does nothing, so schema changes only reach files created afresh.
	 */
	private static final int DATABASE_VERSION = 1;
	
	public DbHelper(Context context) {
		super (context, DATABASE_NAME, null, DATABASE_VERSION);
		
		
	}

	/**
	 * Runs only when the stored version is 0, meaning a new file, inside the transaction
	 * SQLiteOpenHelper opens for it. If any statement throws, nothing is kept and the next open
	 * retries. Tables must be created before the inserts, and the pets, travels and link tables
	 * start empty.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
				
		db.execSQL(DbContract.SQL_CREATE_TABLE_PETS);
		db.execSQL(DbContract.SQL_CREATE_TABLE_TRAVELS);
		db.execSQL(DbContract.SQL_CREATE_TABLE_PETTRAVELS);
		db.execSQL(DbContract.SQL_CREATE_TABLE_REQUIREMENTCATEGORIES);
		db.execSQL(DbContract.SQL_CREATE_TABLE_REQUIREMENTS);
		db.execSQL(DbContract.SQL_CREATE_TABLE_PETTRAVELREQUIREMENTS);
		
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTCATEGORIES_1);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTCATEGORIES_2);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTCATEGORIES_3);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTCATEGORIES_4);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_1);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_2);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_3);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_4);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_5);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_6);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_7);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_8);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_9);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_10);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_11);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_12);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_13);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_14);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_15);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_16);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_17);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_18);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_19);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_20);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_21);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_22);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_23);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_24);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_25);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_26);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_27);
		db.execSQL(DbContract.SQL_INSERT_REQUIREMENTS_28);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * SQLiteOpenHelper's default throws when the stored version is higher than this one.
	 * Delegating to the empty onUpgrade lets such a file open without error and unchanged.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db,int oldVersion,int newVersion)
	{
	    onUpgrade(db,oldVersion,newVersion);
	}
	
	@Override
	public String getDatabaseName() {
		return DATABASE_NAME;
	}

	public int getDatabaseVersion() {
		return DATABASE_VERSION;
	}
}
