/*
 * Feeds a list of countries to a ListView and groups them by the uppercased first character of
 * each entry's firstChar. A side index can jump to a letter, and each row can tell whether it
 * opens its letter group. updateList replaces the whole list and refreshes the view.
 */
package com.velvotec.knoknok.login.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.velvotec.knoknok.login.data.CountryInfo;
import com.velvotec.knoknok.widget.SelectCountryItem;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
    private List<CountryInfo> mList;

    public void updateList(List<CountryInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first updateList the list is null, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectCountryItem item = null;
        if (convertView == null) {
            item = new SelectCountryItem(parent.getContext());
        } else {
            item = (SelectCountryItem) convertView;
        }

        CountryInfo bean = mList.get(position);
        // The section is the char code of the uppercased letter, e.g. "c" gives 'C', section 67.
        int sectionForPosition = getSectionForPosition(position);
        // A row opens its group when it is the first index with that letter; for letters A, B, B,
        // row 2 has section 'B', whose first index is 1, so it is not first.
        boolean isFirstChar = position == getPositionForSection(sectionForPosition);
        item.setData(bean, isFirstChar);
        return item;
    }

    @Override
    public Object[] getSections() {
        // No section objects are exposed; callers pass letter char codes straight into
        // getPositionForSection.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first index whose letter matches, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String firstChar = mList.get(i).getFirstChar();
            if (firstChar.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).getFirstChar().toUpperCase().charAt(0);
    }
}
