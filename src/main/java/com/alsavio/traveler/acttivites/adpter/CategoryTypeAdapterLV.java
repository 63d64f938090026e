/*
 * Fills a choice dialog with categories labelled by name, and a tap sends the row's position, an
 * index into the list passed to the constructor, to the fragment's onItemClick.
 */
package com.alsavio.traveler.acttivites.adpter;

import com.alsavio.traveler.acttivites.ui.fragment.CategoriesFragment;
import com.alsavio.traveler.model.Category;

import java.util.List;

public class CategoryTypeAdapterLV extends ChoiceAdapterLV<Category> {
    private final CategoriesFragment fragment;

    public CategoryTypeAdapterLV(CategoriesFragment fragment, List<Category> items) {
        super(fragment.getContext(), items);
        this.fragment = fragment;
    }

    @Override
    protected String getLabel(Category item) {
        return item.getName();
    }

    @Override
    protected void onRowClick(int position) {
        fragment.onItemClick(position);
    }
}
