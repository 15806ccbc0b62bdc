/*
 * Supplies the database behind NoteDatabase. createOpenHelper wires a callback that creates, opens
 * and checks the note_table schema, and createInvalidationTracker registers note_table so that
 * queries watching it rerun after writes. getNoteDao hands out one shared NoteDao_Impl, and
 * clearAllTables empties the table inside a transaction.
 */
package com.gallenix.notera;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("all")
public final class NoteDatabase_Impl extends NoteDatabase {
  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // The 1 given to RoomOpenHelper.Delegate is the schema version, and the two hash strings after this callback are
    // checked against the stored identity hash when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run without error on a file that already has the table; id is
        // the AUTOINCREMENT key that the DAO's insert relies on when it binds NULL for a zero id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `noteText` TEXT, `creationDate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must match the hash passed to RoomOpenHelper below, or the open
        // fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6fcead4cf03bd8f26486fae369b8cbb3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `note_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks are optional, so a null list is skipped; otherwise each one is
        // called in list order.
        if (NoteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NoteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NoteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up on it before the
        // callbacks run, so both are already in place when a callback receives the database.
        NoteDatabase_Impl.this.mDatabase = _db;
        NoteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NoteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NoteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NoteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape has four columns: id as a non-null INTEGER and the first primary-key
        // column, and the other three nullable and outside the key, with no foreign keys or
        // indices. Any difference from the table on disk, such as a missing column or a changed
        // type, throws with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsNoteTable = new HashMap<String, TableInfo.Column>(4);
        _columnsNoteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNoteTable.put("noteText", new TableInfo.Column("noteText", "TEXT", false, 0));
        _columnsNoteTable.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable = new TableInfo("note_table", _columnsNoteTable, _foreignKeysNoteTable, _indicesNoteTable);
        final TableInfo _existingNoteTable = TableInfo.read(_db, "note_table");
        if (! _infoNoteTable.equals(_existingNoteTable)) {
          throw new IllegalStateException("Migration didn't properly handle note_table(com.gallenix.notera.Note).\n"
                  + " Expected:\n" + _infoNoteTable + "\n"
                  + " Found:\n" + _existingNoteTable);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6fcead4cf03bd8f26486fae369b8cbb3", "9d5583cd810931d867dc999dee0333bf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context).name(_configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // note_table is the only table tracked, matching the table name that the DAO's getAllNotes
    // passes to createLiveData; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so this must run in the background.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted but the table stays, and SQLite keeps the AUTOINCREMENT counter, so after
      // clearing notes 1 to 5 the next insert gets id 6.
      _db.execSQL("DELETE FROM `note_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NoteDao getNoteDao() {
    // The volatile field lets later callers skip the lock, and the second null check inside it
    // ensures that two threads racing here still share one NoteDao_Impl.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
