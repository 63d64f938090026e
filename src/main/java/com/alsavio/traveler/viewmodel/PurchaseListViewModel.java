/*
 * Gives the UI one list of purchase-list rows and passes insert, update and delete straight to a
 * repository created from the application context. The list LiveData is fetched once in the
 * constructor, and the same instance is handed back on every getPurchaseList call.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.repository.PurchaseListRepository;

import java.util.List;

public class PurchaseListViewModel extends AndroidViewModel {
    private PurchaseListRepository purchaseListRepository;
    private LiveData<List<PurchaseList>> purchaseList;

    public PurchaseListViewModel(@NonNull Application application) {
        super(application);
        purchaseListRepository = new PurchaseListRepository(application);
        purchaseList = purchaseListRepository.getPurchaseList();
    }

    /**
     * Forwards the id to the repository's getItems and returns its string unchanged.
     */
    public String getItem(int id) {
        return purchaseListRepository.getItems(id);
    }

    public void insert(PurchaseList purchaseListItem) {
        purchaseListRepository.insert(purchaseListItem);
    }

    public void update(PurchaseList purchaseListItem) {
        purchaseListRepository.update(purchaseListItem);
    }

    public void delete(PurchaseList purchaseListItem) {
        purchaseListRepository.delete(purchaseListItem);
    }

    public LiveData<List<PurchaseList>> getPurchaseList() {
        return purchaseList;
    }
}
