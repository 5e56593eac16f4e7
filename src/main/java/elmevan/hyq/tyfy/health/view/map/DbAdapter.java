package elmevan.hyq.tyfy.health.view.map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of recorded runs (SQLite database "record.db", table "record": id, date, pathline
 * in Util's text form). Values go in as parameters.
 */
public class DbAdapter {
    private static final String TABLE = "record";
    private final SQLiteOpenHelper helper;

    public DbAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "record.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, pathline TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Stores a run and returns its row id (-1 on failure).
     */
    public long createrecord(PathRecord record) {
        ContentValues values = new ContentValues();
        values.put("date", record.getDate());
        values.put("pathline", Util.getPathLineString(record.getPathline()));
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * All stored runs, newest first.
     */
    public List<PathRecord> queryRecordAll() {
        List<PathRecord> records = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"date", "pathline"},
                null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                PathRecord record = new PathRecord();
                record.setDate(cursor.getString(0));
                List<AMapLocation> points = Util.parseLocations(cursor.getString(1));
                if (points != null) {
                    for (AMapLocation point : points) {
                        record.addpoint(point);
                    }
                }
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public void close() {
        helper.close();
    }
}
