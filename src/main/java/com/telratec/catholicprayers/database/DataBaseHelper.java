/*
 * Opens or creates the local Messages.db SQLite database at schema version 1. The message table is
 * created from the TableMessages statement when the database file is first made, and onUpgrade
 * leaves the schema as it is.
 */
package com.telratec.catholicprayers.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "Messages.db";
    private static final int DB_VERSION = 1;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(TableMessages.DATABASE_CREATE_TABLE_MESSAGE_DATA);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
