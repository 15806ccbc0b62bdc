package com.gallenix.notera;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room builds NoteDatabase_Impl, found by its name; one instance is shared by the whole app.
 */
public abstract class NoteDatabase extends RoomDatabase {

    /**
     * Package-private and non-final so tests can close and reset it.
     */
    static NoteDatabase instance;

    public abstract NoteDao getNoteDao();

    /**
     * synchronized keeps two threads from building two instances; the application context keeps no
     * activity alive.
     */
    public static synchronized NoteDatabase getInstance(Context context) {
        if (instance == null) {
            // Without a migration, a new schema version drops the table (NoteDatabase_Impl's
            // dropAllTables) and starts empty.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    NoteDatabase.class, "note_database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
