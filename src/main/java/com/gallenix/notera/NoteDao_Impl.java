/*
 * Runs the NoteDao operations against note_table. The constructor prepares insert, delete and
 * update statements whose bind methods copy a Note's fields into positional parameters, and each
 * write method runs one of them in its own transaction. getAllNotes goes the other way and
 * rebuilds Notes from cursor rows. On both paths DateConverter maps a Date to stored milliseconds
 * and back.
 */
package com.gallenix.notera;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public NoteDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Note>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the next AUTOINCREMENT key. A new Note
        // that never had setId called binds 0 and, after notes 1 to 6, becomes note 7. Any other
        // id is stored as given, and a duplicate id makes the statement abort.
        return "INSERT OR ABORT INTO `note_table`(`id`,`title`,`noteText`,`creationDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        final Long _tmp;
        // A null creation date is stored as SQL NULL; otherwise the Date's millisecond value, say
        // 1500, is bound as an integer.
        _tmp = DateConverter.toTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the Note's other fields are ignored, and an id with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `note_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {
      @Override
      public String createQuery() {
        // The same id fills both the SET and the WHERE parameters, so an update never changes a
        // note's id, and a note whose id isn't in the table updates nothing.
        return "UPDATE OR ABORT `note_table` SET `id` = ?,`title` = ?,`noteText` = ?,`creationDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(Note note) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back; delete and update follow the same pattern.
    database.beginTransaction();
    try {
      insertionAdapter.insert(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Note note) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(Note note) {
    database.beginTransaction();
    try {
      updateAdapter.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Note>> getAllNotes() {
    // Rows with a NULL creationDate come after all dated rows, since SQLite sorts NULLs last in a
    // descending order.
    final String _sql = "SELECT * FROM note_table ORDER BY creationDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again after each reported change to
    // note_table, building a fresh list each time, so observers get committed writes without
    // querying again. The statement it reuses is released in its finalize method.
    return database.getInvalidationTracker().createLiveData(new String[]{"note_table"}, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNoteText;
            _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            final Date _tmpCreationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = DateConverter.toDate(_tmp);
            final Note _item;
            _item = new Note(_tmpTitle,_tmpNoteText,_tmpCreationDate);
            final int _tmpId;
            // The constructor takes no id, so the id is read and set after the note is built.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
