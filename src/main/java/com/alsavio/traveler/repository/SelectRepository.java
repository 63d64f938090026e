/*
 * Reads the cart item count from CartDao of the shared database, running the query in an AsyncTask
 * while the caller waits for its result.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.alsavio.traveler.dao.CartDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;

public class SelectRepository {
    private CartDao cartDao;

    public SelectRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        cartDao = database.cartDao();
    }

    /**
     * The number of items in the cart, counted off the main thread; 0 when the count fails.
     */
    public int getItemsNo() {
        try {
            // get() blocks the calling thread until the count is done, and a null count is unboxed
            // inside the try, so it also ends as 0.
            return new GetItemsNo(cartDao).execute().get();
        } catch (Exception e) {
            return 0;
        }
    }

    private static class GetItemsNo extends AsyncTask<Void, Void, Integer> {
        private CartDao cartDao;

        GetItemsNo(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return cartDao.getSUMItem();
        }
    }
}
