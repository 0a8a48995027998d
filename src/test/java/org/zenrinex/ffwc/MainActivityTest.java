/*
 * Checks under Robolectric that the main menu shows its eight cards, each visible and carrying the
 * expected label in the order given, and that the sync control exists.
 */
package org.zenrinex.ffwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.home, R.id.bulletin, R.id.feedback, R.id.rainfall, R.id.data, R.id.forecast,
                R.id.general, R.id.link};
        String[] labels = {"Home", "Bulletin", "Feedback", "Rainfall", "Data", "Forecast", "General Info", "Links"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = activity.findViewById(cards[i]);
            assertEquals(View.VISIBLE, card.getVisibility());
            // A card's first child is its content group, and the label is that group's second
            // child at index 1, so a change to the card layout breaks this lookup.
            ViewGroup content = (ViewGroup) card.getChildAt(0);
            assertEquals(labels[i], ((TextView) content.getChildAt(1)).getText().toString());
        }
        assertNotNull(activity.findViewById(R.id.sync));
    }
}
