/*
 * Holds the column names, the table name and the CREATE TABLE statement for the message table,
 * shared by DataBaseHelper and MessagesManagement. FIELDS fixes the column order used when
 * querying.
 */
package com.telratec.catholicprayers.database;

public class TableMessages {

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String LINK = "link";

    public static final String[] FIELDS = {ID, TITLE, BODY, LINK};

    public static final String TABLE_MESSAGE_DATA = "MessageData";

    // Database creation statement
    public static final String DATABASE_CREATE_TABLE_MESSAGE_DATA = "create table "
            + TABLE_MESSAGE_DATA + "(" + ID
            + " INTEGER PRIMARY KEY   AUTOINCREMENT, " + TITLE + " TEXT, " + BODY
            + " TEXT, " + LINK + " TEXT);";
}
