/*
 * Keeps click events in one SQLite table, EVENTS, with two TEXT columns, and reads them back as a
 * JSON array of objects keyed by column name.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EVENTS (creattime TEXT, clickdata TEXT)");
    }

    /**
     * Does nothing on a version change, so an existing EVENTS table keeps its schema and rows.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads all stored events ordered by creation time. The helper is closed afterwards.
     */
    public final JSONArray readEvents() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = null;
        Cursor c = null;
        try {
            database = getReadableDatabase();
            // creattime is TEXT, so rows sort by string comparison: "9" comes after "10" unless
            // all values have the same width.
            c = database.rawQuery("SELECT * FROM " + "EVENTS" + " ORDER BY " + "creattime" , null);

            while (c.moveToNext()) {
                JSONObject jsonObject = new JSONObject();

                // A NULL column value makes put drop that key, so such an object simply lacks it.
                jsonObject.put("creattime", c.getString(c.getColumnIndex("creattime")));
                jsonObject.put("clickdata", c.getString(c.getColumnIndex("clickdata")));

                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            // A failure is only printed; the method then returns the rows gathered so far,
            // possibly none.
            e.printStackTrace();
        } finally {
            // close() shuts the helper's open database, so the next readEvents call opens it
            // again.
            close();
            if (c != null) c.close();
        }
        return jsonArray;
    }
}
