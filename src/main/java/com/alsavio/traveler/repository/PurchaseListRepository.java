/*
 * Stores and reads orders in the PurchaseList table through PurchaseListDao. The full list is
 * fetched once as LiveData and shared by all callers, and getItems reads synchronously on the
 * caller's thread. Insert, update and delete each run their DAO call in a background AsyncTask and
 * return before it finishes.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.PurchaseListDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.PurchaseList;

import java.util.List;

public class PurchaseListRepository {
    private PurchaseListDao purchaseListDao;
    private LiveData<List<PurchaseList>> purchaseList;

    public PurchaseListRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        purchaseListDao = database.purchaseListDao();
        // Created once in the constructor, so every observer of getPurchaseList watches the same
        // LiveData.
        purchaseList = purchaseListDao.getPurchaseList();
    }

    public LiveData<List<PurchaseList>> getPurchaseList() {
        return purchaseList;
    }

    /**
     * A direct read: call it off the main thread.
     */
    public String getItems(int id) {
        // Returns text rather than ArrayList<CartRequest>, and parsing it is left to the caller.
        return purchaseListDao.getItems(id);
    }

    public void insert(PurchaseList purchaseList) {
        // The DAO reads the caller's object later, on the background thread, so changing it right
        // after this call can change what gets stored.
        new InsertPurchaseList(purchaseListDao).execute(purchaseList);
    }

    public void update(PurchaseList purchaseList) {
        new UpdatePurchaseList(purchaseListDao).execute(purchaseList);
    }

    public void delete(PurchaseList purchaseList) {
        new DeletePurchaseList(purchaseListDao).execute(purchaseList);
    }

    private static class InsertPurchaseList extends AsyncTask<PurchaseList, Void, Void> {
        private PurchaseListDao dao;

        InsertPurchaseList(PurchaseListDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(PurchaseList... values) {
            // Only values[0] is written, and the public methods always pass a single PurchaseList.
            dao.insert(values[0]);
            return null;
        }
    }

    private static class UpdatePurchaseList extends AsyncTask<PurchaseList, Void, Void> {
        private PurchaseListDao dao;

        UpdatePurchaseList(PurchaseListDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(PurchaseList... values) {
            dao.update(values[0]);
            return null;
        }
    }

    private static class DeletePurchaseList extends AsyncTask<PurchaseList, Void, Void> {
        private PurchaseListDao dao;

        DeletePurchaseList(PurchaseListDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(PurchaseList... values) {
            dao.delete(values[0]);
            return null;
        }
    }
}
