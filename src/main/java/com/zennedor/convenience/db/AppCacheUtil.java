/*
 * Stores one text value per type key in the app_cache table of the "history" database that
 * SQLitehHelp creates, through a single lazily created instance that holds one writable
 * connection. updataAppCache first asks hashCacheExit whether the type has a row, then either
 * rewrites it through update or inserts a new row. getCacheContent reads the text back. Every
 * write stamps the value of UserUtil.getUserId() and the current time in milliseconds, stored as
 * text.
 */
package com.zennedor.convenience.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennedor.convenience.util.UserUtil;

public class AppCacheUtil {
    /**
     * Must match the table name created in SQLitehHelp.onCreate.
     */
    private String table_name="app_cache";
    private SQLiteDatabase db;
    private SQLitehHelp sqLitehHelp;
    /**
     * Set by getInstance and never cleared, so the one connection lives as long as the process.
     */
    public static AppCacheUtil instance;

    /**
     * The writable database is opened here, once, with the context of the first getInstance call.
     */
    private AppCacheUtil(Context context){
        sqLitehHelp=new SQLitehHelp(context);
        db = sqLitehHelp.getWritableDatabase();
    }
    /**
     * Only the first caller's context is used; later context arguments are ignored and the
     * existing instance is returned.
     */
    public static AppCacheUtil getInstance(Context context){
        if(instance==null){
            synchronized (AppCacheUtil.class){
                if(instance==null){
                    instance=new AppCacheUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 修改缓存记录
     * @param type
     */
    public void updataAppCache(String type,String content){
        // Acts as an upsert keyed by type: an existing type is overwritten in place, and a new
        // type gets a row with a fresh autoincrement id.
        if(hashCacheExit(type)){
            update(type,content);
        }else{
            ContentValues contentValues=new ContentValues();
            contentValues.put("userId",UserUtil.getUserId());
            contentValues.put("createTime",System.currentTimeMillis()+"");
            contentValues.put("content",content );
            contentValues.put("type", type);
            db.insert(table_name,"content",contentValues);
        }
    }

    /**
     * 修改记录
     * @param id
     * @param content
     */
    public void update(String id,String content){
        ContentValues contentValues=new ContentValues();
        contentValues.put("userId",UserUtil.getUserId());
        contentValues.put("createTime",System.currentTimeMillis()+"");
        contentValues.put("content",content );
        contentValues.put("type", id);
        db.update(table_name, contentValues, "type = ?", new String[]{id});
    }

    /**
     * 判断是否含有此缓存
     */
    public boolean hashCacheExit(String content){
        // The parameter named content is compared with the type column. The ordering has no
        // effect, because only the row count is used.
        Cursor cursor=db.query(table_name,new String[]{"type"},"type = ?",new String[]{content},null,null,"id DESC",null);
        int count;
        if(cursor==null){
            return false;
        }
        count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Walks every row with this type and keeps the content of the last one read. It returns ""
     * when no row matches. With only updataAppCache writing, a type has at most one row.
     */
    public String getCacheContent(String type){
        Cursor query=db.query(table_name,null,"type = ?",new String[]{type},null,null,null);
        String content="";
        if(query!=null){
            while (query.moveToNext()){
                content=query.getString(query.getColumnIndex("content"));
            }
            query.close();
        }
        return content;
    }

}
