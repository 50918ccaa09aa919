/*
 * Wraps SQLite with a single table keyed by root name: write replaces the row of that name and
 * read returns its text. It also carries a calm flag that the sync thread sets once and that other
 * threads, such as tests waiting for the sync, poll.
 */
package com.meldazo.dyneduapp.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: one table holding each server root's JSON by root name.
 */
public class MyDbManager extends SQLiteOpenHelper {

    private static final String TABLE_ROOTS = "roots";
    // False until this process's first sync has ended; the sync stores each write before it goes on.
    private volatile boolean calm = false;

    public MyDbManager(Context context) {
        super(context, "dyneduapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The PRIMARY KEY on name is what makes CONFLICT_REPLACE in write overwrite a root instead
        // of adding a second row for it.
        db.execSQL("CREATE TABLE " + TABLE_ROOTS + " (name TEXT PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The JSON stored for the root, or null.
     */
    public String read(String root) {
        Cursor cursor = getReadableDatabase().query(TABLE_ROOTS, new String[]{"json"}, "name = ?", new String[]{root}, null, null, null);
        try {
            // Only the first row is read; the primary key allows at most one row per name.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void write(String root, String json) {
        ContentValues values = new ContentValues();
        values.put("name", root);
        values.put("json", json);
        getWritableDatabase().insertWithOnConflict(TABLE_ROOTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isCalm() {
        return this.calm;
    }

    public void setCalm() {
        this.calm = true;
    }
}
