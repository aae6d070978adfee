/*
 * Checks that starting MainActivity loads the full catalogue, stores usable screen metrics and
 * labels the eight group tiles from the name_group array.
 */
package com.alsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startLoadsTheCatalogueAndShowsTheEightGroupTiles() {
        ConnectorStore.getInstance().setSimplified(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(137, ConnectorStore.getInstance().getConnectors().size());
        // Width divided by density is the width in density-independent units, and at least 120
        // must be left for the search grid.
        assertTrue(ConnectorStore.getInstance().getWidth() / ConnectorStore.getInstance().getDensity() >= 120);
        String[] names = activity.getResources().getStringArray(R.array.name_group);
        // In this order tile i carries name_group[i]; misc comes last with index 7.
        int[] tiles = {R.id.rlAudio, R.id.rlComputer, R.id.rlVideo, R.id.rlGame, R.id.rlNetwork,
                R.id.rlPower, R.id.rlCar, R.id.rlMisc};
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup tile = activity.findViewById(tiles[i]);
            // Each tile's first child is its label.
            assertEquals(names[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
    }
}
