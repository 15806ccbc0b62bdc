package com.gallenix.notera;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface NoteDao {

    void insert(Note note);

    void update(Note note);

    void delete(Note note);

    // It will be as simple as using the Live data wrapper object. This way we give room the ability to inform the UI
    // that the database needs to be updated as changes are made
    // By typing LiveData<List<Note>> as the return type, we use LiveData to allow our querying operation to return
    // a live list of all the notes in our note table, newest first
    // LiveData operates in an observable pattern. When the contents of a database changes, LiveData allows the
    // notes stored in the list to be automatically updated. Instead of a List<Note> type of getAllNotes return
    // type, we're using LiveData:

    LiveData<List<Note>> getAllNotes();

    // Most actions on the database must be done on a separate thread called a background thread
    // Because of this restriction, database queries must be made asynchronously

}
