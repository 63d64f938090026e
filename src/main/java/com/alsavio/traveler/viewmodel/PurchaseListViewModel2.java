/*
 * Offers only the repository's string lookup by id, with no list or write methods; each instance
 * creates its own repository from the application context.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alsavio.traveler.repository.PurchaseListRepository;

public class PurchaseListViewModel2 extends AndroidViewModel {
    private PurchaseListRepository purchaseListRepository;

    public PurchaseListViewModel2(@NonNull Application application) {
        super(application);
        purchaseListRepository = new PurchaseListRepository(application);
    }

    public String getItem(int id) {
        return purchaseListRepository.getItems(id);
    }


}
