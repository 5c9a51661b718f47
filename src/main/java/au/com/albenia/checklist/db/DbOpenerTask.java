/*
 * Opens the writable database through DbHelper, either on AsyncTask's background thread in
 * doInBackground or on the calling thread through getDb. It keeps the handle in the protected db
 * field for subclasses, and closeDb closes whatever the current helper opened.
 */
package au.com.albenia.checklist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

public class DbOpenerTask extends AsyncTask<Void, Void, Void> {
    protected SQLiteDatabase db;
    protected DbHelper dbHelper;
    protected Context       c;
    
    public DbOpenerTask (Context context) {
        c        = context;
        dbHelper = new DbHelper(c);
    }

    /**
     * Opens on the calling thread only when no handle is stored yet, replacing the helper the
     * constructor made.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            dbHelper = new DbHelper(c);
            db       = dbHelper.getWritableDatabase();
        }

        return db;
    }
    

    public void closeDb() {
        dbHelper.close();
    }

    @Override
    protected Void doInBackground(Void... params)  {
        Void result = null;
        db          = dbHelper.getWritableDatabase();
        try {
            result = Void.class.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return result;
    }
    
    protected void onProgressUpdate(Integer... values) {
    }

    protected void onPostExecute(Long result) {
    }
}
