/*
 * Checks that ConnectorStore's index survives an activity stop and a new start. It is written by
 * RemoveAdsStore.saveDay in onStop and read back by loadDays in onCreate.
 */
package com.alsato;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private final ConnectorStore store = ConnectorStore.getInstance();

    @Test
    public void theDaySavedOnStopIsLoadedOnTheNextStart() {
        store.setIndex(7);
        // pause then stop reaches onStop, which saves 7.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        store.setIndex(0);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, store.getIndex());
    }

    @Test
    public void anEmptyTableLeavesTheIndexAndTheLastSavedDayIsTheOneRow() {
        store.setIndex(3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With no saved row, loadDays leaves the index that was set before.
        assertEquals(3, store.getIndex());

        controller.pause().stop();
        store.setIndex(9);
        controller.restart().resume().pause().stop();
        // After two stops the table still holds one row, and it carries the later value, 9.
        assertEquals(1, DatabaseUtils.queryNumEntries(RemoveAdsStore.db, "RemoveAdsTable"));
        store.setIndex(0);
        RemoveAdsStore.getInstance().loadDays();
        assertEquals(9, store.getIndex());
    }
}
