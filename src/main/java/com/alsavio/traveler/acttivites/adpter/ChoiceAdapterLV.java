package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The list of a choice dialog: one line of text a row, and a tap hands the row's position back to
 * the screen that opened the dialog.
 */
public abstract class ChoiceAdapterLV<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;

    ChoiceAdapterLV(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String getLabel(T item);

    protected abstract void onRowClick(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getLabel(items.get(position)));
        row.setOnClickListener(v -> onRowClick(position));
        return row;
    }
}
