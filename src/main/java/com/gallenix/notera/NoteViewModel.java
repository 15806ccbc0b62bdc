package com.gallenix.notera;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Extends the Application-aware ViewModel, so it holds the Application instead of an Activity and
 * lives through configuration changes.
 */
public class NoteViewModel extends AndroidViewModel {

    private NoteRepository repository;
    private LiveData<List<Note>> allNotes;

    public NoteViewModel(Application application) {
        super(application);
        repository = new NoteRepository(application);
        // Shared with the repository; observers see the same live list.
        allNotes = repository.getAllNotes();
    }

    // The write operations are passed on to the repository, which runs them asynchronously
    public void insert(Note note) {
        repository.insert(note);
    }

    public void update(Note note) {
        repository.update(note);
    }

    public void delete(Note note) {
        repository.delete(note);
    }


    // Next, we have a get method. This method will return a live list
    // of all the notes in our database.
    // If you make any changes to the database with our insert and delete methods,
    // the `getAllNotes` method will return a more recent version of that list
    public LiveData<List<Note>> getAllNotes() {
        return allNotes;
    }

}

// The ViewModel is a class whose role is to provide data to the UI
// It also handles the communication to the remainder of the application, like
// for example, getting data from the repository
