/*
 * Writes to the product table through ProductDao, running each write as an AsyncTask off the
 * calling thread. It offers no reads, so its changes show up only through queries elsewhere, such
 * as the ProductItemRepository view rows.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.ProductDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Product;

import java.util.List;

public class ProductRepository {
    private ProductDao productDao;

    public ProductRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        productDao = database.productDao();
    }

    public void insertAll(List<Product> products) {
        new InsertAllProducts(productDao).execute(products);
    }

    /**
     * Hands the id list to ProductDao.deleteWithProducts in the background; which rows the ids
     * select is decided by that DAO query.
     */
    public void deleteWhereExsist(List<Integer> ids) {
        new DeleteWhereExsistProducts(productDao).execute(ids);
    }

    private static class InsertAllProducts extends AsyncTask<List<Product>, Void, Void> {
        private ProductDao dao;

        InsertAllProducts(ProductDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Product>... values) {
            // The list arrives as values[0] because execute passes it as the only varargs element.
            dao.insertAllProducts(values[0]);
            return null;
        }
    }

    private static class DeleteWhereExsistProducts extends AsyncTask<List<Integer>, Void, Void> {
        private ProductDao dao;

        DeleteWhereExsistProducts(ProductDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Integer>... values) {
            dao.deleteWithProducts(values[0]);
            return null;
        }
    }
}
