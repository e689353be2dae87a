/*
 * Saves, lists and deletes messages in the MessageData table through one DataBaseHelper per
 * instance. Each write runs inside a transaction that is committed only if
 * setTransactionSuccessful is reached; endTransaction in finally then either commits or rolls
 * back. Callers should call close when they are done so that the helper's database is released.
 */
package com.telratec.catholicprayers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MessagesManagement {

    private DataBaseHelper dbHelper = null;

    public MessagesManagement(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns the new row id, or -1 when the insert fails, which is how SQLiteDatabase.insert
     * reports failure. The long id is cast to int on return.
     */
    public int saveMessage(Message message) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        long rowId = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(TableMessages.TITLE, message.getTitle());
            values.put(TableMessages.BODY, message.getBody());
            values.put(TableMessages.LINK, message.getLink());

            rowId = database.insert(TableMessages.TABLE_MESSAGE_DATA, null, values);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return (int) rowId;
    }


    /**
     * Returns every row with the newest id first. An empty table gives an empty list, because
     * after moveToFirst the cursor is already after the last row.
     */
    public List<Message> getMessageList() {
        List<Message> messageList = new ArrayList<Message>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(TableMessages.TABLE_MESSAGE_DATA, TableMessages.FIELDS,
                null, null, null
                , null, TableMessages.ID + " DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Message message = new Message();
            // The integer id is read as a string, which matches deleteMessage taking that string
            // as its bind argument.
            message.setId(cursor.getString(cursor.getColumnIndex(TableMessages.ID)));
            message.setTitle(cursor.getString(cursor.getColumnIndex(TableMessages.TITLE)));
            message.setBody(cursor.getString(cursor.getColumnIndex(TableMessages.BODY)));
            message.setLink(cursor.getString(cursor.getColumnIndex(TableMessages.LINK)));
            messageList.add(message);
            cursor.moveToNext();
        }
        cursor.close();
        return messageList;
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that id.
     */
    public int deleteMessage(String id) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        long deletedRows = 0;
        try {
            deletedRows = database.delete(TableMessages.TABLE_MESSAGE_DATA, TableMessages.ID + " = ?", new String[]{id});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return (int) deletedRows;
    }
}
