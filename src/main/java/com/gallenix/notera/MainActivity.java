/*
 * Shows one screen where notes are typed into two fields, saved, listed and removed. Rows come
 * from the view model's live list of all notes, which is handed to the adapter on each change.
 * Tapping a row copies that note into the fields and keeps it in editedNote, so the next save
 * replaces that note instead of adding one. Each save clears the fields, and an edit also clears
 * editedNote, which returns the screen to adding notes. Swiping a row left or right passes the
 * note at that position to the view model for deletion.
 */
package com.gallenix.notera;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsatnight.notera.R;

import java.util.Date;
import java.util.List;

public class MainActivity extends ComponentActivity {

    private NoteViewModel noteViewModel;

    // The note tapped for editing; null while save adds a new note.
    private Note editedNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final EditText titleInput = findViewById(R.id.edit_text_title);
        final EditText noteInput = findViewById(R.id.edit_text_note);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final NoteAdapter adapter = new NoteAdapter();
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // A note added above the first row would stay out of sight; scroll up to it.
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });

        // The provider keys the view model to this activity, so it outlives configuration changes;
        // the factory builds it with the Application.
        noteViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(NoteViewModel.class);
        // With this activity as owner, updates arrive only while it is started and stop once it is
        // destroyed.
        noteViewModel.getAllNotes().observe(this, new Observer<List<Note>>() {
            @Override
            public void onChanged(List<Note> notes) {
                adapter.submitList(notes);
            }
        });

        adapter.setOnItemClickListener(new NoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Note note) {
                // The whole tapped note is kept, not just its text, so save can reuse its id and
                // creation date.
                editedNote = note;
                titleInput.setText(note.getTitle());
                noteInput.setText(note.getNoteText());
            }
        });

        findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleInput.getText().toString();
                String noteText = noteInput.getText().toString();
                // Blank fields are not checked; they are saved as empty strings.
                if (editedNote == null) {
                    noteViewModel.insert(new Note(title, noteText, new Date()));
                } else {
                    // The edited note keeps its creation date and the id of its row.
                    Note note = new Note(title, noteText, editedNote.getCreationDate());
                    note.setId(editedNote.getId());
                    noteViewModel.update(note);
                    // Returns to add mode, so the next save inserts a fresh note dated now.
                    editedNote = null;
                }
                titleInput.setText("");
                noteInput.setText("");
            }
        });

        // Drag directions of 0 turn off moving rows; only horizontal swipes are handled.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Returning false reports that no move took place.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row leaves the screen only when the view model's list emits again without
                // it, because nothing here removes it from the adapter directly.
                noteViewModel.delete(adapter.getNoteAt(viewHolder.getAdapterPosition()));
            }
        }).attachToRecyclerView(recyclerView);
    }
}
