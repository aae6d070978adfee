/*
 * Drives MainActivity under Robolectric the way a user would: a group tile opens its list, a row
 * opens the connector's two tabs, and Back returns to the list. After every click the main looper
 * is idled, because fragment commits run later on it. ConnectorStore is one singleton shared by
 * all tests, so the simplified flag set in start is reset after each test.
 */
package com.alsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private MainActivity activity;

    @After
    public void tearDown() {
        // Without this reset, a later test in the same run would load the simplified sample table.
        ConnectorStore.getInstance().setSimplified(false);
    }

    private void start(boolean simplified) {
        // This must come before the activity is built, because MainActivity.onCreate calls load.
        ConnectorStore.getInstance().setSimplified(simplified);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView openGroup(int tile) {
        click(activity.findViewById(tile));
        return activity.findViewById(R.id.listView);
    }

    private List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are PinoutItem2; getId is the connector id, not the row
            // position.
            ids.add(((PinoutItem2) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private void openRow(ListView list, int position) {
        // With a null view, the position is passed again as the row id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String pageUrl(int position) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // instantiateItem builds the page into a throwaway parent, and the shadow WebView reports
        // which asset page it loaded.
        View page = (View) adapter.instantiateItem(new FrameLayout(activity), position);
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aTileListsItsGroupsConnectorsWithNameAndImage() {
        start(false);
        ListView list = openGroup(R.id.rlComputer);

        assertEquals("Computer", activity.getTitle().toString());
        // The connector ids are in ascending order; the first row, id 4, is the one the next test
        // opens.
        assertEquals(Arrays.asList(4, 7, 8, 20, 21, 22, 43, 44, 45, 46, 48, 49, 50, 51, 57, 58, 63, 64,
                85, 86, 87, 88, 89, 110, 112, 118, 120, 125, 126, 130, 131, 137), ids(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("ATX 24 pin", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void aRowOpensTheConnectorsTabsAndBackReturnsToTheList() {
        start(false);
        openRow(openGroup(R.id.rlComputer), 0);

        assertEquals("ATX 24 pin", activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Tab 0 (red) loads the connector_info page and tab 1 (blue) loads connector_pinout, both
        // named by the connector id.
        assertEquals(activity.getString(PinoutTab.RED.getTitleRes()), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(PinoutTab.BLUE.getTitleRes()), tabs.getTabAt(1).getText().toString());
        assertEquals("file:///android_asset/txt/connector_info/4.html", pageUrl(0));
        assertEquals("file:///android_asset/txt/connector_pinout/4.html", pageUrl(1));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the back stack removes the pager and brings the list back, together with the
        // group's title.
        assertNull(activity.findViewById(R.id.pager));
        assertNotNull(activity.findViewById(R.id.listView));
        assertEquals("Computer", activity.getTitle().toString());
    }

    @Test
    public void eachTileTakesItsNumberLetterAndName() {
        start(false);
        int[] tiles = {R.id.rlAudio, R.id.rlComputer, R.id.rlMisc, R.id.rlVideo, R.id.rlGame,
                R.id.rlNetwork, R.id.rlPower, R.id.rlCar};
        String[] letters = {"a", "c", "e", "v", "g", "t", "p", "m"};
        // Maps each tile to its index in name_group. For example, the third tile, rlMisc, expects
        // nameGroup[7], so the tile order here differs from the array order.
        int[] names = {0, 1, 7, 2, 3, 4, 5, 6};
        int[] counts = {18, 32, 2, 15, 5, 21, 35, 10};
        String[] nameGroup = activity.getResources().getStringArray(R.array.name_group);
        for (int i = 0; i < tiles.length; i++) {
            ListView list = openGroup(tiles[i]);
            // The type filter is the tile's position here plus one: rlAudio gives 1 and rlCar
            // gives 8.
            assertEquals(i + 1, ConnectorStore.getInstance().getTypeFilter());
            assertEquals(nameGroup[names[i]], activity.getTitle().toString());
            assertEquals(counts[i], list.getAdapter().getCount());
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                // Each row's groups string holds the tile's letter, so a connector can belong to
                // several lists.
                assertTrue(((PinoutItem2) list.getAdapter().getItem(p)).getGroups().contains(letters[i]));
            }
            // RCA ("av") stands in both the audio and the video list
            assertEquals(i == 0 || i == 3, ids(list).contains(60));
            // Returns to the tiles before the next iteration clicks one.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSimplifiedStoreOpensTheEnglishPages() {
        start(true);
        openRow(openGroup(R.id.rlNetwork), 0);

        assertEquals("8P4C (RJ45S)", activity.getTitle().toString());
        // In simplified mode the first network row is id 1, and its pages come from the _eng
        // folders.
        assertEquals("file:///android_asset/txt/connector_info_eng/1.html", pageUrl(0));
        assertEquals("file:///android_asset/txt/connector_pinout_eng/1.html", pageUrl(1));
    }
}
