/*
 * Checks what ConnectorStore.load leaves in the shared singleton in full and simplified mode.
 * tearDown switches back to full mode for later tests.
 */
package com.alsato;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConnectorStoreTest {
    private final ConnectorStore store = ConnectorStore.getInstance();

    @After
    public void tearDown() {
        store.setSimplified(false);
    }

    @Test
    public void loadBuildsThePairsWithBothEndsIndexesAndTheMatchedIndexes() {
        store.setSimplified(false);
        store.load(RuntimeEnvironment.getApplication());
        // The second load still gives 137 connectors and 13 pairs, so loading again replaces the
        // lists rather than appending to them.
        store.load(RuntimeEnvironment.getApplication());

        assertEquals(137, store.getConnectors().size());
        assertEquals("-av", store.getConnectors().get(59).getGroups());
        assertEquals(13, store.getPairs().size());
        for (PinoutItem pair : store.getPairs()) {
            // Each typeIndex points at the list entry with that end's id; ids start at 1, so id n
            // sits at index n-1.
            assertEquals(pair.getConnector1Id(), store.getConnectors().get(pair.getTypeIndex1()).getId());
            assertEquals(pair.getConnector2Id(), store.getConnectors().get(pair.getTypeIndex2()).getId());
        }
        // ids 16 24 45 46 49 58 76 77 78 85 86 87 90 take part in some pair
        assertEquals(Arrays.asList(15, 23, 44, 45, 48, 57, 75, 76, 77, 84, 85, 86, 89), store.getMatchedIndexes());
    }

    @Test
    public void simplifiedLoadsTheSampleTableAndUnknownEndsFallBackToIndexZero() {
        store.setSimplified(true);
        store.load(RuntimeEnvironment.getApplication());

        assertEquals(1, store.getConnectors().size());
        assertEquals("8P4C (RJ45S)", store.getConnectors().get(0).getName());
        assertEquals(13, store.getPairs().size());
        // The sample table has one connector, so ends that are not in it keep the default index 0,
        // and none count as matched.
        assertEquals(0, store.getPairs().get(0).getTypeIndex1());
        assertEquals(0, store.getPairs().get(0).getTypeIndex2());
        assertEquals(0, store.getMatchedIndexes().size());
    }
}
