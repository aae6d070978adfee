/*
 * Shows a grid of connectors that the user narrows down with three spinners for form factor, type
 * and pin count. Each spinner writes its selected position into the shared ConnectorStore
 * singleton and then calls populateGrid. populateGrid rebuilds the store's filtered list from its
 * full list and redraws every grid cell from that list. Tapping a cell, or its picture, passes
 * that connector's id and name to the host activity, which must implement
 * OnConnectorSelectedListener; onAttach enforces this. The grid view is looked up at the end of
 * onCreateView, and populateGrid lays it out using the store's screen width and density.
 */
package com.alsato;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;

public class ConnectorFragment2 extends Fragment {
    /**
     * Host activity, set in onAttach; every cell click is reported through it.
     */
    OnConnectorSelectedListener listener;
    LayoutInflater inflater;
    GridLayout grid;
    /**
     * Reused for each picture opened in populateGrid, so after the loop it holds only the last
     * one.
     */
    InputStream stream;
    Drawable image;

    public void populateGrid() {
        // The filtered list lives in the store, so it is cleared and refilled in place; the click
        // handlers below read it by position at tap time.
        ConnectorStore.getInstance().getFilteredConnectors().clear();

        for (int i = 0; i < ConnectorStore.getInstance().getConnectors().size(); i++) {
            // A connector passes when its page equals the form factor or the form factor is 0. It
            // must also meet one of these: its order equals pin count plus one, or pin count is 0,
            // or its group is over 5 while pin count is 5. Example: table row 1 has page 2, order
            // 4 and group 7, so with form factor 2 and pin count 3 it passes on its order, and
            // with pin count 5 it passes on its group.
            if ((ConnectorStore.getInstance().getConnectors().get(i).getPage() ==
                    ConnectorStore.getInstance().getFormFactor() ||
                    ConnectorStore.getInstance().getFormFactor() == 0) &&
                    (ConnectorStore.getInstance().getConnectors().get(i).getOrder() ==
                            ConnectorStore.getInstance().getPinCount() + 1 ||
                            ConnectorStore.getInstance().getPinCount() == 0 ||
                            (ConnectorStore.getInstance().getConnectors().get(i).getGroup() > 5 &&
                                    ConnectorStore.getInstance().getPinCount() == 5))) {

                ConnectorStore.getInstance().getFilteredConnectors().add(ConnectorStore.getInstance().getConnectors().get(i));

            }
        }

        // Old cells are removed first, so the cells added below start at index 0 and line up with
        // filtered positions.
        grid.removeAllViews();

        String postfix = "_male";
        // Type spinner position 1 picks the _female picture; any other position keeps _male.
        if (ConnectorStore.getInstance().getGender() == 1) {
            postfix = "_female";
        }

        for (int i = 0; i < ConnectorStore.getInstance().getFilteredConnectors().size(); i++) {
            View item = ((LayoutInflater) getActivity().getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.connector_item_, null);

            // A final copy of i for the item's and the icon's anonymous listeners.
            final int position = i;
            // set click listener
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPinoutSelected(ConnectorStore.getInstance().getFilteredConnectors()
                            .get(position).getId(), ConnectorStore.getInstance()
                            .getFilteredConnectors().get(position).getName());
                }
            });

            // populate connector grid view
            TextView label = item.findViewById(R.id.tvName);
            label.setText(ConnectorStore.getInstance().getFilteredConnectors().get(i).getName());
            ImageView icon = item.findViewById(R.id.ivPhoto);
            try {
                stream = getActivity().getAssets().open("img/connector_info/" + ConnectorStore.getInstance().getFilteredConnectors().get(i).getId() + postfix + ".png");
                image = Drawable.createFromStream(stream, null);
                icon.setImageDrawable(image);
                // The picture gets its own click handler only when opening and decoding the asset
                // both succeed. If either throws, the exception is ignored and only the whole cell
                // stays clickable.
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPinoutSelected(ConnectorStore.getInstance().getFilteredConnectors()
                                .get(position).getId(), ConnectorStore.getInstance().getFilteredConnectors().get(position).getName());
                    }
                });
                stream.close();

            } catch(Exception ignored) {
            }
            grid.addView(item, i);

            final GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // The column count is the width divided by density and then by 120, and each cell is a
            // square of width / columns pixels. Example: width 1080 and density 3 give 1080 / 3 /
            // 120 = 3 columns of 360 by 360 pixels, and item 4 goes to column 1, row 1. Width and
            // density must be set in the store before this runs. Width must also be at least 120
            // times density so that columnCount is not zero.
            int columnCount = ConnectorStore.getInstance().getWidth() / ConnectorStore.getInstance().getDensity() / 120;
            params.width = ConnectorStore.getInstance().getWidth() / columnCount;
            params.height = ConnectorStore.getInstance().getWidth() / columnCount;
            params.setGravity(Gravity.CENTER);
            params.columnSpec = GridLayout.spec(i % columnCount);
            params.rowSpec = GridLayout.spec(i / columnCount);
            item.setLayoutParams(params);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        //Этот метод вызывается при прикреплении фрагмента к активности;
        //фрагмент получает ссылку на активность.
        //В случае, когда activity не implements интерфейс OnConnectorSelectedListener
        //выдаем ClassCastException.
        try {
            listener = (OnConnectorSelectedListener)activity;
        } catch(ClassCastException castException) {
            // The rethrown exception names the activity, so the log shows which host lacks the
            // interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnConnectorSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Делаем "раздувание" разметки из файла connector_search.xml
        View v = inflater.inflate(R.layout.connector_search, null);

        // Each spinner stores its selected position as it is. populateGrid treats position 0 of
        // form factor and of pin count as no filter, and type position 1 as female.
        Spinner spinnerFormFactor = v.findViewById(R.id.spinnerFormFactor);
        ArrayAdapter<CharSequence> formFactorAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.formConnector, android.R.layout.simple_spinner_item);
        formFactorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormFactor.setAdapter(formFactorAdapter);
        spinnerFormFactor.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                ConnectorStore.getInstance().setFormFactor(selectedItemPosition);
                populateGrid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        Spinner spinnerType = v.findViewById(R.id.spinnerType);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.typeConnector, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);
        spinnerType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                ConnectorStore.getInstance().setGender(selectedItemPosition);
                populateGrid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        Spinner spinnerCountPin = v.findViewById(R.id.spinnerCountPin);
        ArrayAdapter<CharSequence> countPinAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.countPinConnector, android.R.layout.simple_spinner_item);
        countPinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountPin.setAdapter(countPinAdapter);
        spinnerCountPin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                ConnectorStore.getInstance().setPinCount(selectedItemPosition);
                populateGrid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // grid is looked up only here, after the spinner listeners are attached, and populateGrid
        // needs it set before it runs.
        grid = v.findViewById(R.id.grid);

        return v;
    }


    // Container Activity must implement this interface
    public interface OnConnectorSelectedListener {
        /**
         * Called with the connector's id and display name when a grid cell or its picture is
         * tapped.
         */
        void onPinoutSelected(int id, String name);
    }

}
