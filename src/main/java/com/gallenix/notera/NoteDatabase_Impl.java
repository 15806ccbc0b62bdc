package com.gallenix.notera;

import androidx.room.a_2;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("all")
public final class NoteDatabase_Impl extends NoteDatabase {
  /**
   * Created lazily on the first getNoteDao call; volatile so the unlocked null check in getNoteDao
   * sees a fully built instance.
   */
  private volatile NoteDao _noteDao;

  @Override
  protected androidx.f.a.c b(a_2 _configuration) {
    // The 1 given to l.a is the schema version, and the two hash strings after this callback are
    // checked against the stored identity hash when the file is opened.
    final l _openCallback = new l(_configuration, new l.a(1) {
      @Override
      public void b(androidx.f.a.b _db) {
        // The id column is AUTOINCREMENT, so ids of deleted rows are not handed out again.
        _db.c("CREATE TABLE IF NOT EXISTS `note_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `noteText` TEXT, `creationDate` INTEGER)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must match the hash passed to l below, or the open
        // fails.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6fcead4cf03bd8f26486fae369b8cbb3\")");
      }

      @Override
      public void a(androidx.f.a.b _db) {
        // Drops the table and its notes; this is the path taken when no migration is supplied.
        _db.c("DROP TABLE IF EXISTS `note_table`");
      }

      @Override
      protected void d(androidx.f.a.b _db) {
        if (NoteDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = NoteDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            NoteDatabase_Impl.this.c_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(androidx.f.a.b _db) {
        // The open database is stored before any open callback runs, so callbacks can use it.
        NoteDatabase_Impl.this.a_4 = _db;
        NoteDatabase_Impl.this.a(_db);
        if (NoteDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = NoteDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            NoteDatabase_Impl.this.c_3.get(_i).b(_db);
          }
        }
      }

      @Override
      public void f(androidx.f.a.b _db) {
        androidx.room.b.b.a(_db);
      }

      @Override
      protected void e(androidx.f.a.b _db) {
        // Expected schema for note_table; only id is NOT NULL and is the first primary key column.
        final HashMap<String, androidx.room.b.c.a> _columnsNoteTable = new HashMap<String, androidx.room.b.c.a>(4);
        _columnsNoteTable.put("id", new androidx.room.b.c.a("id", "INTEGER", true, 1));
        _columnsNoteTable.put("title", new androidx.room.b.c.a("title", "TEXT", false, 0));
        _columnsNoteTable.put("noteText", new androidx.room.b.c.a("noteText", "TEXT", false, 0));
        _columnsNoteTable.put("creationDate", new androidx.room.b.c.a("creationDate", "INTEGER", false, 0));
        final HashSet<androidx.room.b.c.b> _foreignKeysNoteTable = new HashSet<androidx.room.b.c.b>(0);
        final HashSet<androidx.room.b.c.d> _indicesNoteTable = new HashSet<androidx.room.b.c.d>(0);
        final androidx.room.b.c _infoNoteTable = new androidx.room.b.c("note_table", _columnsNoteTable, _foreignKeysNoteTable, _indicesNoteTable);
        final androidx.room.b.c _existingNoteTable = androidx.room.b.c.a(_db, "note_table");
        // A mismatch between the expected and the found table stops the open with both layouts
        // printed, rather than letting queries run against the wrong columns.
        if (! _infoNoteTable.equals(_existingNoteTable)) {
          throw new IllegalStateException("Migration didn't properly handle note_table(com.gallenix.notera.Note).\n"
                  + " Expected:\n" + _infoNoteTable + "\n"
                  + " Found:\n" + _existingNoteTable);
        }
      }

      @Override
      public void g(androidx.f.a.b _db) {
      }
    }, "6fcead4cf03bd8f26486fae369b8cbb3", "9d5583cd810931d867dc999dee0333bf");
    final androidx.f.a.c.b _sqliteConfig = androidx.f.a.c.b.a(_configuration.b).a(_configuration.c).a(_openCallback).a();
    final androidx.f.a.c _helper = _configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.g c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // note_table is the only table watched for changes that refresh live queries.
    return new androidx.room.g(this, _shadowTablesMap, _viewTables, "note_table");
  }

  @Override
  public NoteDao getNoteDao() {
    // Double-checked locking: the fast path takes no lock, and the second check inside the lock
    // keeps two threads from building two DAOs.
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
