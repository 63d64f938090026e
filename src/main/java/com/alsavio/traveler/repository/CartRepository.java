/*
 * Backs the cart screens with a single LiveData of all cart rows. Each write runs on its own
 * AsyncTask: insert, update, quantity change, and deletes by row, by cart id, by product within a
 * cart and market, or all rows. getSUMItem adds a background count that drives the cart badge and
 * leaves the screen when the count is zero. Writes return nothing, and their effect reaches
 * observers when Room re-runs the list query. Because the tasks share AsyncTask's serial executor,
 * they are applied in the order they were started.
 */
package com.alsavio.traveler.repository;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.R;
import com.alsavio.traveler.dao.CartDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Cart;

import java.lang.ref.WeakReference;
import java.util.List;

public class CartRepository {
    private CartDao cartDao;
    private LiveData<List<Cart>> cartList;
    /**
     * Public reference to the same shared database the DAO came from.
     */
    public TreaderOnlineDatabase treaderOnlineDatabase;

    public CartRepository(Application application) {
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        cartDao = treaderOnlineDatabase.cartDao();
        cartList = cartDao.getAllCart();
        this.treaderOnlineDatabase= treaderOnlineDatabase;
    }

    public void insert(Cart cart) {
        // Like every write here, this returns before the row is stored, so a synchronous read made
        // right after may not see it yet.
        new InsertCartAsyankTask(cartDao).execute(cart);
    }

    public void update(Cart cart) {
        new UpdateCartAsyankTask(cartDao).execute(cart);
    }

    /**
     * The four ints travel as one Integer varargs array and are read back by position. The order
     * idCart, itemNo, productId, idMarket must match the indices in UpdateItemNoAsyankTask.
     */
    public void updateItemNo(int idCart, int itemNo, int productId, int idMarket) {
        new UpdateItemNoAsyankTask(cartDao).execute(idCart, itemNo, productId, idMarket);
    }

    public void delete(Cart cart) {
        new DeleteCartAsyankTask(cartDao).execute(cart);
    }

    /**
     * Removes by cart id alone; the id is boxed for execute and read back as integers[0].
     */
    public void deleteById(int idCart) {
        new DeleteByIdartAsyankTask(cartDao).execute(idCart);
    }

    /**
     * Passed positionally like updateItemNo. idCart, productId, idMarket become indices 0, 1
     * and 2.
     */
    public void deleteByProductId(int idCart,int productId, int idMarket) {
        new DeleteByProductIdCartAsyankTask(cartDao).execute(idCart,productId, idMarket);
    }

    public void deleteAll() {
        new DeleteAllCartAsyankTask(cartDao).execute();
    }

    public LiveData<List<Cart>> getCartList() {
        return cartList;
    }

    public void getSUMItem(Activity activity) {
        new GetSUMItemAsyncTask(activity,cartDao).execute();
    }

    /**
     * Static, with a WeakReference to the activity, so a pending count does not keep a finished
     * screen alive. If the activity is gone by onPostExecute, the result is dropped.
     */
    private static class GetSUMItemAsyncTask extends AsyncTask<Void, Void, Integer> {
        private CartDao cartDao;
        private WeakReference<Activity> weakActivity;


        public GetSUMItemAsyncTask(Activity activity,CartDao cartDao) {
            weakActivity = new WeakReference<>(activity);
            this.cartDao = cartDao;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return cartDao.getSUMItem();
        }

        @Override
        protected void onPostExecute(Integer aInt) {
            Activity activity = weakActivity.get();
            if(activity == null)
                return;
            // Requires a cart_badge view in the activity's layout. A positive count shows the
            // badge with the number; any other count hides it and calls onBackPressed, so the
            // screen closes once the cart is empty.
            if(aInt > 0) {
                AppCompatTextView cartBadge = activity.findViewById(R.id.cart_badge);
                cartBadge.setVisibility(View.VISIBLE);
                // Appending an empty string turns the count into text, so 3 becomes "3". Passing
                // the int itself would pick the setText overload that looks up a string resource
                // with that id.
                cartBadge.setText(aInt + "");
            }else {
                activity.findViewById(R.id.cart_badge).setVisibility(View.GONE);
                // Runs whenever the count is not positive, including when the cart was already
                // empty before the screen asked.
                activity.onBackPressed();
            }
        }
    }

    class InsertCartAsyankTask extends AsyncTask<Cart, Void, Void> {
        CartDao cartDao;

        public InsertCartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Cart... carts) {
            cartDao.insert(carts[0]);
            return null;
        }
    }

    class UpdateCartAsyankTask extends AsyncTask<Cart, Void, Void> {
        CartDao cartDao;

        public UpdateCartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Cart... carts) {
            cartDao.update(carts[0]);
            return null;
        }
    }

    class UpdateItemNoAsyankTask extends AsyncTask<Integer, Void, Void> {
        CartDao cartDao;

        public UpdateItemNoAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            cartDao.updateItemNo(integers[0], integers[1], integers[2], integers[3]);
            return null;
        }
    }

    class DeleteCartAsyankTask extends AsyncTask<Cart, Void, Void> {
        CartDao cartDao;

        public DeleteCartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Cart... carts) {
            cartDao.delete(carts[0]);
            return null;
        }
    }

    class DeleteAllCartAsyankTask extends AsyncTask<Void, Void, Void> {
        CartDao cartDao;

        public DeleteAllCartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            cartDao.deleteAll();
            return null;
        }
    }

    class DeleteByIdartAsyankTask extends AsyncTask<Integer, Void, Void> {
        CartDao cartDao;

        public DeleteByIdartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            cartDao.deleteById(integers[0]);
            return null;
        }
    }

    class DeleteByProductIdCartAsyankTask extends AsyncTask<Integer, Void, Void> {
        CartDao cartDao;

        public DeleteByProductIdCartAsyankTask(CartDao cartDao) {
            this.cartDao = cartDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            cartDao.deleteByProductId(integers[0], integers[1], integers[2]);
            return null;
        }
    }
}
