/*
 * Feeds GridItems to a list or grid through a row layout chosen by the caller, and filters them by
 * name. It keeps two lists: items, the full list given to the constructor, and shown, which
 * getCount, getItem and getView all read. Each filter run searches items, not the current shown
 * list, so deleting typed letters widens the result again. publishResults then swaps shown and
 * redraws, so positions follow the filtered order and a click handler must read its row through
 * getItem.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows GridItems with the given row layout: the name in txt_pdt_name and, where the layout and
 * the item have one, the icon. The filter keeps the items whose name contains the typed text,
 * ignoring case, in their original order.
 */
class GridAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private ArrayList<GridItem> items;
    /**
     * What is shown: the whole items list until a filter runs.
     */
    private List<GridItem> shown;
    /**
     * Row layout resource; it must hold a txt_pdt_name view, while img_pdt_icon is optional.
     */
    private int layout;

    GridAdapter(Context context, ArrayList<GridItem> items, int layout) {
        this.context = context;
        this.items = items;
        this.shown = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets another id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one, instead of inflating a new view.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        GridItem item = shown.get(position);
        ((TextView) view.findViewById(R.id.txt_pdt_name)).setText(item.getName());
        ImageView icon = view.findViewById(R.id.img_pdt_icon);
        if (icon != null && item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lower-cased so case is ignored: typing "AB" keeps "Cabin" and
                // drops "Bay", and an empty text keeps every item.
                String typed = constraint.toString().toLowerCase();
                ArrayList<GridItem> matches = new ArrayList<>();
                for (GridItem item : items) {
                    if (item.getName().toLowerCase().contains(typed)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing shown leaves items whole for the next filter.
                shown = (List<GridItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
