/*
 * Reads the cart-item view for the UI through one LiveData list built in the constructor, and runs
 * deletes on an AsyncTask. It also sums the cart prices in the background and uses that sum only
 * to show the cart badge on a given screen.
 */
package com.alsavio.traveler.repository;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.R;
import com.alsavio.traveler.dao.CartItemDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.views.CartItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class CartItemRepository {
    private CartItemDao cartItemDao;
    private LiveData<List<CartItem>> cartItemList;

    public CartItemRepository(Application application) {

        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        cartItemDao = database.cartItemDao();

        cartItemList = cartItemDao.getAllCartItem();

    }

    public LiveData<List<CartItem>> getCartItemList() {
        return cartItemList;
    }

    public void getSUMCartPrice(Activity activity) {
        new GetSUMCartPriceAsyncTask(activity,cartItemDao).execute();
    }

    public void delete(CartItem cartItem) {
        new DeleteCartItem(cartItemDao).execute(cartItem);
    }

    /**
     * Static, and holds the activity through a WeakReference so a pending task does not keep a
     * closed screen in memory. onPostExecute then skips the update if the activity is gone.
     */
    private static class GetSUMCartPriceAsyncTask extends AsyncTask<Void, Void, Double> {
        private CartItemDao cartItemDao;
        private WeakReference<Activity> weakActivity;


        public GetSUMCartPriceAsyncTask(Activity activity,CartItemDao cartItemDao) {
            weakActivity = new WeakReference<>(activity);
            this.cartItemDao = cartItemDao;
        }

        @Override
        protected Double doInBackground(Void... voids) {
            return cartItemDao.getSUMCartPrice();
        }

        @Override
        protected void onPostExecute(Double aDouble) {
            Activity activity = weakActivity.get();
            if(activity == null)
                return;
            // The activity's layout must contain cart_badge. A positive total shows the badge; a
            // total of 0 leaves its visibility unchanged, so this task never hides it.
            if(aDouble > 0)
                activity.findViewById(R.id.cart_badge).setVisibility(View.VISIBLE);
        }
    }

    private class DeleteCartItem extends AsyncTask<CartItem, Void, Void> {
        CartItemDao cartItemDao;

        public DeleteCartItem(CartItemDao cartItemDao) {
            this.cartItemDao = cartItemDao;
        }

        @Override
        protected Void doInBackground(CartItem... cartItems) {
            cartItemDao.delete(cartItems[0]);
            return null;
        }
    }
}
