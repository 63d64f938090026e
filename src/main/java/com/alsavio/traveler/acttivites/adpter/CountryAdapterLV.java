/*
 * Fills a choice dialog with countries labelled by name; a tap sends the row's index in the given
 * list to the activity's onItemClickCountry, kept apart from its market-type handler onItemClick.
 */
package com.alsavio.traveler.acttivites.adpter;

import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.model.Country;

import java.util.List;

public class CountryAdapterLV extends ChoiceAdapterLV<Country> {
    private final MarketActivity activity;

    public CountryAdapterLV(MarketActivity activity, List<Country> items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    protected String getLabel(Country item) {
        return item.getName();
    }

    @Override
    protected void onRowClick(int position) {
        activity.onItemClickCountry(position);
    }
}
