/*
 * Holds an item count that is read from the repository once, in the constructor.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alsavio.traveler.repository.SelectRepository;

public class SelectViewModel extends AndroidViewModel {
    private SelectRepository selectRepository;

    private int ItemsNo;

    public SelectViewModel(@NonNull Application application) {
        super(application);
        selectRepository = new SelectRepository(application);
        // Read here only, so getItemsNo keeps returning this number even if the stored count
        // changes later.
        ItemsNo = selectRepository.getItemsNo();
    }

    public int getItemsNo() {
        return ItemsNo;
    }
}
