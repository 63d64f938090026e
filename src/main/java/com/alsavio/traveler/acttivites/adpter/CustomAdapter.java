/*
 * Shows plain strings in a choice dialog, each row's text being the string itself, and a tap
 * passes the row's index in the list to the activity's onItemClick.
 */
package com.alsavio.traveler.acttivites.adpter;

import com.alsavio.traveler.acttivites.ui.MeshoarActivity;

import java.util.List;

public class CustomAdapter extends ChoiceAdapterLV<String> {
    private final MeshoarActivity activity;

    public CustomAdapter(MeshoarActivity activity, List<String> items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    protected String getLabel(String item) {
        return item;
    }

    @Override
    protected void onRowClick(int position) {
        activity.onItemClick(position);
    }
}
