package com.gallenix.notera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.appsatnight.notera.R;

import java.text.DateFormat;

public class NoteAdapter extends ListAdapter<Note, NoteAdapter.NoteViewHolder> {

    /**
     * Items count as the same note by id, and as unchanged by title and text only, so a change in
     * creation date alone does not redraw a row.
     */
    private static final DiffUtil.ItemCallback<Note> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note>() {
        @Override
        public boolean areItemsTheSame(Note oldItem, Note newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Note oldItem, Note newItem) {
            // A null title or note text on the old item throws here, although the columns allow
            // NULL.
            return oldItem.getTitle().equals(newItem.getTitle()) &&
                    oldItem.getNoteText().equals(newItem.getNoteText());
        }
    };

    private OnItemClickListener listener;

    public NoteAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateItemView(parent, viewType);

    }

    public NoteViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.note_item, parent, false);

        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {

        bindNote(holder, position);

    }

    public void bindNote(NoteViewHolder holder, int position) {
        // getItem(position) reads from the list last submitted to the adapter.
        Note currentNote = getItem(position);
        holder.titleView.setText(currentNote.getTitle());
        // Formats in the device's short date style; a null creation date would fail here.
        holder.createdAtView.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(currentNote.getCreationDate()));
        holder.noteView.setText(currentNote.getNoteText());
    }

    public Note getNoteAt(int position) {

        // Use the item lookup defined in ListAdapter with the position
        // as a parameter, retrieving the note object stored at that position.
        return getItem(position);
    }


    class NoteViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView noteView;
        private TextView createdAtView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_title);
            noteView = itemView.findViewById(R.id.text_view_note);
            createdAtView = itemView.findViewById(R.id.text_view_created_at);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while an item is being removed or the list is
                    // recalculated; clicks then are ignored.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // The note is looked up at click time, so the current item is passed even
                        // after rows have moved.
                        listener.onItemClick(getItem(position));
                    }
                }
            });
        }


    }

    public interface OnItemClickListener {
        void onItemClick(Note note);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null turns clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}

// ListAdapter: A ListAdapter makes it easy to manage multiple RecyclerView items.
// ViewHolder: Using the ViewHolder pattern you can easily add multiple views to each item in
// your RecyclerView.
// DiffUtil: When a database is changed, the model will change and the UI must be updated to use the
// latest data.
// DiffUtil calculates the difference between two lists and outputs a list of update operations.
