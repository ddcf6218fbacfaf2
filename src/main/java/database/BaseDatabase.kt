/*
 * Wraps SQLiteOpenHelper's lazily opened database with small insert, query and delete helpers, and
 * every subclass defaults to the same file name and version.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite helpers: each subclass creates its own tables in the database file it names.
 */
abstract class BaseDatabase(context: Context, name: String = DATABASE_NAME, version: Int = DATABASE_VERSION) :
    SQLiteOpenHelper(context, name, null, version) {

    fun insert(table: String, columns: Array<String>, values: Array<String>): Long {
        val row = ContentValues()
        // Columns and values pair by index: a values array shorter than columns throws, extra
        // values are ignored, and every value is stored as text.
        columns.forEachIndexed { index, column -> row.put(column, values[index]) }
        return writableDatabase.insert(table, null, row)
    }

    fun query(table: String, projection: String, selection: String? = null, args: Array<String>? = null): Cursor {
        // Returns one projected column, and the caller owns and must close the cursor.
        return readableDatabase.query(table, arrayOf(projection), selection, args, null, null, null)
    }

    /** Inserts every row in one transaction; returns how many were inserted. */
    fun bulkInsert(table: String, rows: Array<ContentValues>): Long {
        val db = writableDatabase
        var inserted = 0L
        db.beginTransaction()
        try {
            // A failed insert returns -1 and is not counted, yet the rest still commit, so three
            // rows with one conflict return 2.
            rows.forEach { if (db.insert(table, null, it) != -1L) inserted++ }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return inserted
    }

    fun delete(table: String, where: String, args: Array<String>): Int {
        return writableDatabase.delete(table, where, args)
    }

    companion object {
        const val DATABASE_NAME = "playlists.db"
        const val DATABASE_VERSION = 1
    }
}
