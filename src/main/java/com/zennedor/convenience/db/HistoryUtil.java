/*
 * Keeps a list of history strings in history_table with no repeated content. add removes any
 * earlier rows with the same text before inserting, so re-adding an entry moves it to the newest
 * id. getCacheList returns the contents newest first. It uses the same single-instance,
 * single-connection pattern as AppCacheUtil, on the same database file.
 */
package com.zennedor.convenience.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennedor.convenience.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryUtil {
    private String table_name = "history_table";
    private SQLiteDatabase db;
    private SQLitehHelp sqLitehHelp;
    /**
     * Created once by getInstance and kept for the life of the process.
     */
    public static HistoryUtil instance;

    private HistoryUtil(Context context) {
        sqLitehHelp = new SQLitehHelp(context);
        db = sqLitehHelp.getWritableDatabase();
    }

    /**
     * The context passed to the first call opens the database. Later contexts are ignored.
     */
    public static HistoryUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryUtil.class) {
                if (instance == null) {
                    instance = new HistoryUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 添加历史记录
     *
     * @param content
     */
    public void add(String content) {
        // Delete-then-insert gives a repeated entry a new, larger id. For example, with rows 1 "a"
        // and 2 "b", add("a") deletes row 1 and inserts row 3 "a", so getCacheList returns ["a",
        // "b"].
        if (isExistence(content)) {
            deleteCache(content);
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", UserUtil.getUserId());
        contentValues.put("createTime", System.currentTimeMillis() + "");
        contentValues.put("content", content);
        // expand is always written as an empty string here and is never read in this class.
        contentValues.put("expand", "");
        db.insert(table_name, "content", contentValues);
    }

    /**
     * 修改记录
     *
     * @param id
     * @param content
     */
    public void update(String id, String content) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", UserUtil.getUserId());
        contentValues.put("createTime", System.currentTimeMillis() + "");
        contentValues.put("content", content);
        contentValues.put("expand", "");
        db.update(table_name, contentValues, "id = ?", new String[]{id});
    }

    /**
     * 判断是否含有此缓存
     */
    public boolean isExistence(String content) {
        // An exact text match, so entries differing only in case or surrounding spaces count as
        // different.
        Cursor cursor = db.query(table_name, new String[]{"id"}, "content = ?", new String[]{content}, null, null, null, null);
        int count;
        if (cursor == null) {
            return false;
        }
        count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Returns the highest id holding this content, or -1 when there is none. After add, at most
     * one row can match.
     */
    public int getCacheId(String content) {
        Cursor cursor = db.query(table_name, new String[]{"id"}, "content = ?", new String[]{content}, null, null, "id DESC", null);
        if (cursor == null) {
            return -1;
        }
        int id = -1;
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("id"));
        }
        cursor.close();
        return id;
    }


    /**
     * Removes every row whose content equals data. An absent value deletes nothing.
     */
    public void deleteCache(String data) {
        db.delete(table_name, "content = ?", new String[]{data});
    }

    public List<String> getCacheList() {
        List<String> list = new ArrayList<>();
        // Ordering by id DESC puts the most recently added entries first, because AUTOINCREMENT
        // ids only grow.
        Cursor query = db.query(table_name, null, null, null, null, null, "id DESC");
        if (query != null) {
            while (query.moveToNext()) {
                list.add(query.getString(query.getColumnIndex("content")));
            }
            query.close();
        }
        return list;
    }

    /**
     * Clears the whole table. The AUTOINCREMENT counter keeps counting from its previous value.
     */
    public void deleteCache() {
        db.delete(table_name, null, null);
    }

}
