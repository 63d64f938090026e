/*
 * Lists market types by name in a choice dialog and forwards a tapped row's index to the
 * activity's onItemClick, while countries in the same activity go to onItemClickCountry instead.
 */
package com.alsavio.traveler.acttivites.adpter;

import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.model.MarketTypes;

import java.util.List;

public class MarcketTypeAdapterLV extends ChoiceAdapterLV<MarketTypes> {
    private final MarketActivity activity;

    public MarcketTypeAdapterLV(MarketActivity activity, List<MarketTypes> items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    protected String getLabel(MarketTypes item) {
        return item.getName();
    }

    @Override
    protected void onRowClick(int position) {
        activity.onItemClick(position);
    }
}
