/*
 * Starts by loading the catalogue into the shared ConnectorStore singleton and storing the screen
 * width and density there. It then opens RemoveAdsStore and reads its saved day, and shows the
 * group screen. Each fragment callback writes the user's choice into ConnectorStore (type filter,
 * id filter or title) before the next fragment is committed, so the store already holds it when
 * that screen appears. show() pushes every screen change on the fragment back stack, and
 * onBackPressed pops it. onStop saves the day back through RemoveAdsStore.
 */
package com.alsato;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The one activity: loads the catalogue, then shows each screen's fragment in its content view
 * and answers their callbacks.
 */
public class MainActivity extends AppCompatActivity implements GroupFragment.GroupListener,
        PinoutListFragment2.PinoutListener, ConnectorFragment.ConnectorListener,
        ConnectorFragment2.OnConnectorSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectorStore.getInstance().load(this);
        // ConnectorFragment2's grid divides the width by the density
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ConnectorStore.getInstance().setWidth(metrics.widthPixels);
        // The cast truncates, so a density of 2.625 is stored as 2.
        ConnectorStore.getInstance().setDensity((int) metrics.density);
        RemoveAdsStore.getInstance().open(this);
        RemoveAdsStore.getInstance().loadDays();
        // After recreation the fragment manager restores the shown fragment into the content view,
        // and adding GroupFragment again would stack a second one on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // RemoveAdsTest shows this value is read back into ConnectorStore's index by loadDays on
        // the next onCreate.
        RemoveAdsStore.getInstance().saveDay();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only this one item is added, which is why onOptionsItemSelected never checks which item
        // was picked.
        menu.add(R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** The one item opens the search screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        show(new ConnectorFragment2());
        return true;
    }

    @Override
    public void onGroupSelected(int groupType) {
        // The filter is stored before the fragment is created, so the list it shows is already
        // narrowed; BrowseTest finds the tile's position plus one here.
        ConnectorStore.getInstance().setTypeFilter(groupType);
        show(new PinoutListFragment2());
    }

    @Override
    public void onPinoutSelected(int id, String name) {
        ConnectorStore.getInstance().setFilter(id);
        ConnectorStore.getInstance().setTitle(name);
        show(new ConnectorFragment());
    }

    @Override
    public void onTitleChanged(String titleText) {
        setTitle(titleText);
    }

    @Override
    public void onConnectorSelected(String title) {
        setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the screen before, through the platform fragments' back stack
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** Shows the screen that a click opens; Back returns to the one before. */
    private void show(Fragment fragment) {
        // The unnamed back stack entry lets popBackStackImmediate undo the replace and bring back
        // the previous fragment. The commit runs later on the main looper, which is why the tests
        // idle it after each click.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }
}
