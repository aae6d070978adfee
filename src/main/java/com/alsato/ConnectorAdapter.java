/*
 * Adapts a list of connector items to a list view, where each row shows an item's name and a
 * picture read from the app's assets at img/connector_info/<id>_male.png. The list is kept by
 * reference, not copied.
 */
package com.alsato;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

public class ConnectorAdapter extends BaseAdapter {
    private final Context context;

    private static LayoutInflater inflater = null;

    ArrayList<PinoutItem2> connectors;

    public ConnectorAdapter(Context context, ArrayList<PinoutItem2> connectors) {
        this.context = context;
        this.connectors = connectors;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return connectors.size();
    }

    @Override
    public Object getItem(int position) {
        return connectors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. If the image asset is
        // missing or can't be decoded, the exception is dropped and the icon keeps whatever the
        // layout gives it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.label);

        txtTitle.setText(connectors.get(position).getName());
        ImageView imageView = rowView.findViewById(R.id.icon);
        try {
            InputStream ims = context.getAssets().open("img/connector_info/" + connectors.get(position).getId() + "_male.png");
            Drawable d = Drawable.createFromStream(ims, null);
            imageView.setImageDrawable(d);
            ims.close();
        } catch(Exception ignored) {}
        return rowView;
    }
}
