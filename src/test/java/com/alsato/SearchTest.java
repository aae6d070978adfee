/*
 * Opens the search screen through its options menu item, then sets spinners and reads the
 * resulting GridLayout. The checks cover item names, icon colours and cell positions. Every
 * spinner change is followed by idling the main looper, so the grid is rebuilt before it is read.
 */
package com.alsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity activity;
    private GridLayout grid;

    @Before
    public void openSearchFromTheMenu() {
        ConnectorStore.getInstance().setSimplified(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The action item is found by its visible text in the decor view; it is shown as an
        // action, so it is there without opening the menu.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.search),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.findViewById(R.id.grid);
    }

    private void choose(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private List<String> namesOf(int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            // Connector ids start at 1, so id n is list index n-1.
            names.add(ConnectorStore.getInstance().getConnectors().get(id - 1).getName());
        }
        return names;
    }

    private int color(int item) {
        ImageView icon = grid.getChildAt(item).findViewById(R.id.ivPhoto);
        // One pixel inside the icon stands for its colour.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(12, 12);
    }

    @Test
    public void theSpinnersFilterTheGridAndAnItemOpensItsConnector() {
        choose(R.id.spinnerFormFactor, 1);
        choose(R.id.spinnerCountPin, 1);

        // Form factor 1 with pin count 1 keeps these 27 connectors. Child 1 is id 6, which is why
        // the click below titles the screen "BNC".
        assertEquals(namesOf(5, 6, 9, 10, 17, 18, 19, 23, 42, 52, 53, 60, 65, 68, 70, 71, 72, 79, 80, 81,
                82, 83, 84, 91, 97, 100, 101), names());
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BNC", activity.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.pager));
    }

    @Test
    public void theRuleTakesPageZeroOnlyWithoutAFormFactorAndTheGroupsAboveFiveWithPinCountFive() {
        choose(R.id.spinnerCountPin, 1);
        // Pin count 1 alone gives 37 items, including ids 114, 122, 132 and 134, which the
        // form-factor filter above leaves out.
        assertEquals(37, grid.getChildCount());
        assertTrue(names().containsAll(namesOf(114, 122, 132, 134)));

        choose(R.id.spinnerFormFactor, 1);
        choose(R.id.spinnerCountPin, 5);
        // With form factor 1, pin count 5 narrows the grid to ids 58 and 69.
        assertEquals(namesOf(58, 69), names());
    }

    @Test
    public void genderOnePicksTheFemaleImagesWithoutFiltering() {
        choose(R.id.spinnerFormFactor, 2);
        List<String> male = names();
        // Male images draw blue; type 1 switches to the red female images while keeping the same
        // items in the same order.
        assertEquals(Color.rgb(30, 136, 229), color(0));

        choose(R.id.spinnerType, 1);
        assertEquals(male, names());
        assertEquals(Color.rgb(229, 57, 53), color(0));
    }

    @Test
    public void itemsGoRowByRowOverTheColumnCount() {
        choose(R.id.spinnerFormFactor, 1);
        choose(R.id.spinnerCountPin, 1);

        // 320 px at density 1 gives two columns of 160 px
        int[][] cells = {{0, 0}, {160, 0}, {0, 160}, {160, 160}};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i][0], grid.getChildAt(i).getLeft());
            assertEquals(cells[i][1], grid.getChildAt(i).getTop());
        }
    }
}
