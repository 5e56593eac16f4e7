/*
 * Holds the app's local SQLite store of health readings. getInstance lazily builds one shared
 * helper and returns its writable database. onCreate creates six tables (sport, sleep, blood,
 * heart, spo2, hrv), each with an isUpload column. onUpgrade either rebuilds all tables or adds
 * missing columns in place. checkColumnExist reads a table's column list without fetching rows, so
 * each ALTER TABLE runs only when its column is absent.
 */
package elmevan.hyq.tyfy.health.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "health.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored and new versions
     * on the next open. A fresh install goes straight to onCreate, so every column that onUpgrade
     * adds must also be declared in onCreate.
     */
    private static final int DATABASE_VERSION = 8;

    private static DBHelper dbHelper;

    /**
     * The first caller's Context is kept in the shared helper for the rest of the process, and
     * later contexts are ignored. Each call returns the helper's writable database, and the first
     * access runs onCreate or onUpgrade as needed.
     */
    public synchronized static SQLiteDatabase getInstance(Context context) {
        synchronized (DBHelper.class) {
            if (dbHelper == null) {
                dbHelper = new DBHelper(context);
            }
            return dbHelper.getWritableDatabase();
        }
    }

    public DBHelper(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //数据库第一次被创建时onCreate会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite ignores the size in declarations like integer(128) and uses only the type name to
        // choose column affinity.
        db.execSQL("CREATE TABLE if not exists sport (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "timeFormet varchar(128)," +
                "begindate integer(128)," +
                "step integer(128)," +
                "des integer(128)," +
                "cakl integer(128)," +
                "enddate integer(128)," +
                "isUpload integer(128)" +
                ");");

        db.execSQL("CREATE TABLE if not exists sleep (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "beginTime integer(128)," +
                "endTime integer(128)," +
                "dsCount integer(128)," +
                "qsCount integer(128)," +
                "dsTimes integer(128)," +
                "qsTimes integer(128)," +
                "mlist text(128)," +
                "timeFormet varchar(128)," +
                "isUpload integer(128)" +
                ");");

        db.execSQL("CREATE TABLE if not exists blood (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "rtime integer(128)," +
                "rtimeFormat varchar(128)," +
                "SBP integer(128)," +
                "DBP integer(128)," +
                "isUpload integer(128)" +
                ");");

        db.execSQL("CREATE TABLE if not exists heart (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "rtime integer(128)," +
                "rtimeFormat varchar(128)," +
                "heartTimes integer(128)," +
                "isUpload integer(128)" +
                ");");

        // The three per-metric upload flags after isUpload mark breath rate, HRV and temperature
        // separately from the row's main isUpload. They are the same columns that onUpgrade adds
        // to older databases.
        db.execSQL("CREATE TABLE if not exists spo2 (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "stime integer(128)," +
                "stimeFormat varchar(128)," +
                "spo2 integer(128)," +
                "breathPer integer(128)," +
                "cvrr integer(128)," +
                "hrv integer(128)," +
                "tempInteger integer(128)," +
                "tempDouble integer(128)," +
                "isUpload integer(128)," +
                "isBreathPerUpload integer(128)," +
                "isHrvUpload integer(128)," +
                "isTempUpload integer(128)" +
                ");");

        db.execSQL("CREATE TABLE if not exists hrv (" +
                "id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "stimeFormat varchar(128)," +
                "heart varchar(128)," +
                "bp varchar(128)," +
                "hrv varchar(128)," +
                "maxBP integer(128)," +
                "minBP integer(128)," +
                " afflag integer(10)," + //新增
                " qrstype integer(10)," + //新增
                "isUpload integer(128)" +
                ");");
    }

    //数据库版本升级时会调用onUpgrade
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Below version 5 every table is dropped and recreated, so stored readings are lost. The
        // other branch only adds columns and keeps existing rows.
        if (newVersion < 5) {
            db.execSQL("drop TABLE sport");
            db.execSQL("drop TABLE sleep");
            db.execSQL("drop TABLE blood");
            db.execSQL("drop TABLE heart");
            db.execSQL("drop TABLE spo2");
            db.execSQL("drop TABLE hrv");
            onCreate(db);
        } else if (oldVersion <= 7) {
            // Databases at version 6 or earlier lack the hrv columns. Only afflag is checked
            // because afflag and qrstype are always added together here.
            if (oldVersion <= 6) {
                if (!checkColumnExist(db, "hrv", "afflag")) {
                    String sql1 = "ALTER TABLE hrv ADD COLUMN afflag INTEGER DEFAULT 0";//新增检查是否有房颤
                    String sql2 = "ALTER TABLE hrv ADD COLUMN qrstype INTEGER DEFAULT 0";
                    db.execSQL(sql1);
                    db.execSQL(sql2);
                }
            }
            // This check runs for any old version up to 7. isBreathPerUpload serves as the check
            // for all three flags because they are added as a group, and DEFAULT 0 gives existing
            // rows 0 in each new flag.
            if (!checkColumnExist(db, "spo2", "isBreathPerUpload")) {
                // 呼吸率是否上传
                String sql1 = "ALTER TABLE spo2 ADD COLUMN isBreathPerUpload INTEGER DEFAULT 0";
                // hrv是否上传
                String sql2 = "ALTER TABLE spo2 ADD COLUMN isHrvUpload INTEGER DEFAULT 0";
                // 温度是否上传
                String sql3 = "ALTER TABLE spo2 ADD COLUMN isTempUpload INTEGER DEFAULT 0";
                db.execSQL(sql1);
                db.execSQL(sql2);
                db.execSQL(sql3);
            }

        }
    }

    /**
     * Returns true only when the query succeeds and the column is present. If the table is
     * missing, rawQuery throws, the exception is caught and the result stays false.
     */
    public boolean checkColumnExist(SQLiteDatabase db, String table,
                                    String columnName) {
        boolean result = false;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null); //只查询表结构，不取数据
            if (null != cursor) { //判读是否有表，然后才检测是否有字段
                try {
                    // getColumnIndex returns -1 for an absent name, so afflag on a version-6 hrv
                    // table gives false.
                    int index = cursor.getColumnIndex(columnName);
                    result = index != -1;
                } catch (Exception e) {
                    e.getStackTrace();
                    result = false;
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

}
