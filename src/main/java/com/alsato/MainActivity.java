package com.alsato;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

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
        ConnectorStore.getInstance().setDensity((int) metrics.density);
        RemoveAdsStore.getInstance().open(this);
        RemoveAdsStore.getInstance().loadDays();
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commit();
        }
    }

    @Override
    public void onGroupSelected(int groupType) {
    }

    @Override
    public void onPinoutSelected(int id, String name) {
    }

    @Override
    public void onTitleChanged(String titleText) {
        setTitle(titleText);
    }

    @Override
    public void onConnectorSelected(String elementId) {
        setTitle(elementId);
    }
}
