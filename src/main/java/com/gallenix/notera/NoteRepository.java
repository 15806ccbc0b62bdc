/*
 * Sits between the view model and the NoteDao taken from the NoteDatabase singleton. Reads are
 * served by one LiveData fetched at construction. Each write is handed to a new AsyncTask whose
 * doInBackground calls the matching DAO method, so the calling thread never waits on the database.
 */
package com.gallenix.notera;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

public class NoteRepository {

    private NoteDao dao;
    private LiveData<List<Note>> allNotes;

    public NoteRepository(Application application) {

        // The DAO is obtained from the database's single instance
        dao = NoteDatabase.getInstance(application).getNoteDao();
        // Fetched once, so every caller of getAllNotes shares the same LiveData and its observers.
        allNotes = dao.getAllNotes();
    }

    public void insert(Note note) {
        // An AsyncTask can execute only once, hence a new task for each call; on the default
        // serial executor these tasks run one at a time in the order they were submitted.
        new InsertNoteAsyncTask(dao).execute(note);
    }

    public void update(Note note) {
        new UpdateNoteAsyncTask(dao).execute(note);
    }

    public void delete(Note note) {
        new DeleteNoteAsyncTask(dao).execute(note);
    }

    public LiveData<List<Note>> getAllNotes() {
        return allNotes;
    }

    // Database writes run off the main thread
    private static class UpdateNoteAsyncTask extends AsyncTask<Note, Void, Void> {
        private NoteDao dao;

        private UpdateNoteAsyncTask(NoteDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Note... notes) {
            dao.update(notes[0]);
            return null;
        }
    }

    private static class DeleteNoteAsyncTask extends AsyncTask<Note, Void, Void> {
        private NoteDao dao;

        private DeleteNoteAsyncTask(NoteDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Note... notes) {
            dao.delete(notes[0]);
            return null;
        }
    }

    private static class InsertNoteAsyncTask extends AsyncTask<Note, Void, Void> {
        private NoteDao dao;

        private InsertNoteAsyncTask(NoteDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Note... notes) {
            dao.insert(notes[0]);
            return null;
        }
    }

}
