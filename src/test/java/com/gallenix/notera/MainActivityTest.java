/*
 * Drives MainActivity under Robolectric against the app's own NoteViewModel and database, checking
 * what the list rows show after notes are stored, typed, tapped, swiped and reloaded. Each test
 * starts with the shared database instance dropped. It may seed notes through a separate view
 * model, then launches the activity and acts through its views. It then polls the rows with
 * waitFor until they read as expected. restart tears down both the activity and the database
 * instance, so rows that reappear must have been read back from the stored file.
 */
package com.gallenix.notera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.appsatnight.notera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * OLDER is the earlier date; tests store it first, so the expected newest-first order is the
     * reverse of insert order.
     */
    private static final Date OLD = new Date(1600000000000L);
    private static final Date OLDER = new Date(1500000000000L);

    /**
     * The last launch is kept so restart can take that same activity through pause, stop and
     * destroy.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void listsStoredNotesNewestFirst() throws Exception {
        store(new Note("Older", "first", OLDER), new Note("Newer", "second", OLD));
        MainActivity activity = launch();
        assertRows(activity, "Newer|second|" + day(OLD), "Older|first|" + day(OLDER));
    }

    @Test
    public void savesTypedNoteWithTodaysDate() throws Exception {
        MainActivity activity = launch();
        save(activity, "Shop", "milk");
        // Only the day is compared, so the stored time need not match to the millisecond.
        assertRows(activity, "Shop|milk|" + day(new Date()));
        assertEquals("", field(activity, R.id.edit_text_title));
        assertEquals("", field(activity, R.id.edit_text_note));
    }

    @Test
    public void tappedNoteIsUpdatedInPlaceThenSaveAddsAgain() throws Exception {
        store(new Note("Other", "stays", OLDER), new Note("Plan", "draft", OLD));
        MainActivity activity = launch();
        assertRows(activity, "Plan|draft|" + day(OLD), "Other|stays|" + day(OLDER));

        // Child 0 is the newest note, Plan; clicking it should load Plan into both fields and mark
        // it as edited.
        rows(activity).getChildAt(0).performClick();
        assertEquals("Plan", field(activity, R.id.edit_text_title));
        assertEquals("draft", field(activity, R.id.edit_text_note));
        save(activity, "Plan", "final");
        // There are still two rows and Plan keeps its old date and place, so the save updated it
        // rather than adding one.
        assertRows(activity, "Plan|final|" + day(OLD), "Other|stays|" + day(OLDER));

        // The previous save cleared the edited note, so this one inserts a note dated today, which
        // lists first.
        save(activity, "New", "note");
        assertRows(activity, "New|note|" + day(new Date()), "Plan|final|" + day(OLD),
                "Other|stays|" + day(OLDER));
    }

    @Test
    public void swipedNoteIsDeletedForGood() throws Exception {
        store(new Note("Keep", "me", OLDER), new Note("Drop", "me", OLD));
        MainActivity activity = launch();
        assertRows(activity, "Drop|me|" + day(OLD), "Keep|me|" + day(OLDER));

        RecyclerView list = rows(activity);
        // The helper's callback is private; reflection reaches it so onSwiped runs without
        // simulating a gesture. attachToRecyclerView adds the helper as an item decoration, which
        // is why decoration 0 is the helper.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0)))
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertRows(activity, "Keep|me|" + day(OLDER));

        // After restart only Keep is read back, so the delete reached storage and not just the
        // screen.
        assertRows(restart(), "Keep|me|" + day(OLDER));
    }

    @Test
    public void savedNotesAreListedAfterRestart() throws Exception {
        MainActivity activity = launch();
        save(activity, "Kept", "note");
        assertRows(activity, "Kept|note|" + day(new Date()));

        assertRows(restart(), "Kept|note|" + day(new Date()));
    }

    @Test
    public void missingCreationDateIsReadBackAsNull() throws Exception {
        // The model is built directly and observed forever, since no activity lifecycle is here to
        // make the LiveData active.
        NoteViewModel model = new NoteViewModel(RuntimeEnvironment.getApplication());
        List<List<Note>> seen = new ArrayList<>();
        model.getAllNotes().observeForever(seen::add);
        model.insert(new Note("No date", "text", null));
        // A size of 0 stands for no emission yet; the wait ends once the latest list holds exactly
        // the one note.
        waitFor(() -> seen.isEmpty() ? 0 : seen.get(seen.size() - 1).size(), 1);
        assertNull(seen.get(seen.size() - 1).get(0).getCreationDate());
    }

    /**
     * Inserts are not awaited here; the polling in assertRows after launch gives them time to
     * land.
     */
    private void store(Note... notes) {
        NoteViewModel model = new NoteViewModel(RuntimeEnvironment.getApplication());
        for (Note note : notes) {
            model.insert(note);
        }
    }

    private MainActivity launch() {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Drops the shared database instance, so the next user opens the file anew; each test has its
     * own app folders, so it starts on an empty database.
     */
    @Before
    public void reopenDatabase() {
        if (NoteDatabase.instance != null) {
            // The instance is closed before being dropped, so the old connection does not linger
            // once the next getInstance opens a new one.
            NoteDatabase.instance.close();
            NoteDatabase.instance = null;
        }
    }

    private MainActivity restart() {
        controller.pause().stop().destroy();
        reopenDatabase();
        return launch();
    }

    private static void save(MainActivity activity, String title, String noteText) {
        ((EditText) activity.findViewById(R.id.edit_text_title)).setText(title);
        ((EditText) activity.findViewById(R.id.edit_text_note)).setText(noteText);
        activity.findViewById(R.id.button_save).performClick();
    }

    private static String field(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static String day(Date date) {
        // Expected dates use the default locale's short date format.
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    /** Waits for the rows on screen, each as "title|text|date", to be the expected ones. */
    private static void assertRows(MainActivity activity, String... expected) throws Exception {
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            RecyclerView list = rows(activity);
            // getChildCount counts attached row views, not adapter items, so this reads what is on
            // screen.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                shown.add(((TextView) row.findViewById(R.id.text_view_title)).getText() + "|"
                        + ((TextView) row.findViewById(R.id.text_view_note)).getText() + "|"
                        + ((TextView) row.findViewById(R.id.text_view_created_at)).getText());
            }
            return shown;
        }, Arrays.asList(expected));
    }

    /**
     * The writes, Room's query and the list's diff run on background threads and come back through
     * the paused main looper: idle it until the value is the expected one, or give up after 10 s.
     */
    private static <T> void waitFor(Supplier<T> value, T expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // The value is checked before any sleep, so a condition that already holds returns at
        // once.
        while (!expected.equals(value.get()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // idleFor moves the paused main looper's clock forward 50 ms and runs the tasks that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // After the deadline this fails with the last value seen, which shows how far the screen
        // got.
        assertEquals(expected, value.get());
    }
}
