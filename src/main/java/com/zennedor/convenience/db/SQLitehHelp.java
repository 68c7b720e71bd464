/*
 * Owns the schema of the "history" SQLite database: history_table and app_cache both have an
 * autoincrement id, userId, a createTime text column and a content column. The fifth column is
 * expand in one table and type in the other. Both tables are created together in onCreate, which
 * Android runs only when the database file does not exist yet.
 */
package com.zennedor.convenience.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLitehHelp extends SQLiteOpenHelper {
    public static final String DB_NAME="history";
    private String HISTORY_TABLE="CREATE TABLE history_table (" +
            " id INTEGER PRIMARY KEY AUTOINCREMENT," +
            " userId TEXT," +
            " createTime TEXT," +
            " content TEXT," +
            " expand TEXT )";
    private String APP_CACHE="CREATE TABLE app_cache (" +
            " id INTEGER PRIMARY KEY AUTOINCREMENT," +
            " userId TEXT," +
            " createTime TEXT," +
            " content TEXT," +
            " type TEXT )";
    public SQLitehHelp(Context context) {
        // The version is fixed at 1. A schema change needs a higher number here plus code in
        // onUpgrade, because onCreate is not run again on an existing file.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(HISTORY_TABLE);
        sqLiteDatabase.execSQL(APP_CACHE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
