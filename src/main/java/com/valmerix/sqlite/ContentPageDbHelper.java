package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline content pages, discussion lists and question lists (ContentPageProvider), each row one JSON string under its key.
 */
public class ContentPageDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "offline_content_pages.db";
    public static final int DATABASE_VERSION = 2;

    public ContentPageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE offline_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, content_id TEXT NOT NULL, content_page_data TEXT NOT NULL, content_scroll_position INTEGER DEFAULT 0, doc_selected_web_text TEXT, doc_deselected_web_text TEXT)");
        db.execSQL("CREATE TABLE offline_discuss_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, list_name TEXT NOT NULL, list_data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE offline_question_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, post_id TEXT NOT NULL, post_data TEXT NOT NULL)");
    }

    /**
     * The tables hold cached copies of server data only, so an upgrade drops and rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS offline_content");
        db.execSQL("DROP TABLE IF EXISTS offline_discuss_list");
        db.execSQL("DROP TABLE IF EXISTS offline_question_list");
        onCreate(db);
    }
}
