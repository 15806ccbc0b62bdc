package com.gallenix.notera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsatnight.notera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: launches MainActivity as the launcher would and
 * prints what its screen shows (`mvn -q test -Dtest=StartApp`). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs through resume, so the screen is laid out before printing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getClass().getName() + " is running; its screen shows:");
        // Starting from the decor view prints every text in the window, including the inputs and
        // the button.
        print(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Counts the row views laid out, one per shown note.
        System.out.println("  RecyclerView: " + list.getChildCount() + " notes");
    }

    private static void print(View view) {
        // Checked before ViewGroup; EditText and Button are TextViews, and empty ones print their
        // hint. Views that are neither are skipped.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text.getText() : "(empty, hint: " + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
