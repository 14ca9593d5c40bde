/*
 * List adapter that shows Baidu map POIs as single-choice rows. Each row shows the name, plus the
 * address on a second line when there is one, and is checked when its position equals the stored
 * selection. The list reference is kept as given, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.velvotec.knoknok.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Places near the picked point: name and address; the selected row is checked.
 */
public class PlaceListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PoiInfo> list;
    /**
     * Starts at 0, so the first row is checked until clearSelection stores another position. A
     * position outside the list checks no row.
     */
    private int selection;

    public PlaceListAdapter(LayoutInflater inflater, List<PoiInfo> list) {
        this.inflater = inflater;
        this.list = list;
    }

    public void clearSelection(int position) {
        // Only stores the position; rows redraw once the caller calls notifyDataSetChanged.
        selection = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform single-choice row is itself a CheckedTextView, which is why the view is
            // cast to TextView and CheckedTextView below.
            convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        PoiInfo info = list.get(position);
        TextView tv = (TextView) convertView;
        // A name of Cafe with address 1 Main St gives two lines; a null address gives only the
        // name.
        tv.setText(info.address == null ? info.name : info.name + "\n" + info.address);
        ((android.widget.CheckedTextView) tv).setChecked(position == selection);
        return convertView;
    }
}
