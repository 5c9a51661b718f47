/*
 * Lazily opens one writable SQLite database through a new DbHelper and caches it in db, so
 * subclasses should reach db through getDatabase.
 */
package au.com.albenia.checklist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtilities {
	private Context c;

	protected SQLiteDatabase db ;	
	protected DbHelper dbHelper;
	
	private final String TAG = getClass().getSimpleName();

	public DbUtilities(Context c){
		this.dbHelper = new DbHelper(c);
		this.c = c;
	}
	
	/**
	 * Gets the database.
	 *
	 * @return the database
	 */
	public SQLiteDatabase getDatabase(){		
		// The database is opened only on the first call and the same instance is returned
		// afterwards.
		if(db == null){			
			dbHelper = new DbHelper(c);
			db = dbHelper.getWritableDatabase();
		}
		return db;
	}
	
}
