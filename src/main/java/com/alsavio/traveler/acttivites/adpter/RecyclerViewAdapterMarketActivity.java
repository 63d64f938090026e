/*
 * Lists markets by name and records which market the user picked. A tap compares the tapped
 * market's id with the one saved through SharedPreferenceClass. On a change it saves the new
 * market id and market type id and empties the cart through an activity-scoped CartViewModel.
 * Either way it then opens CompanyActivity. Data arrives through setMarketList, which swaps the
 * list and redraws all rows. The context must be an AppCompatActivity for the cart to be cleared.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.CompanyActivity;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.CartViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMarketActivity extends RecyclerView.Adapter<RecyclerViewAdapterMarketActivity.ItemViewHolder> {

    private Context mContext;
    private List<Market> market_arrayList = new ArrayList<>();
    /**
     * Shared by all rows: every holder constructor overwrites it, so it ends up pointing at the
     * progress view of the most recently created row.
     */
    private ProgressBar progressBar;
    private SharedPreferenceClass sharedPreferenceClass;
    CartViewModel cartViewModel;


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvMarketName, tvMarketDescription;
        ImageView ivMarket;

        public ItemViewHolder(View v) {
            super(v);
            ivMarket = v.findViewById(R.id.ivMarket);
            tvMarketName = v.findViewById(R.id.tvMarketName);
            tvMarketDescription = v.findViewById(R.id.tvMarketDescription);
            progressBar = v.findViewById(R.id.progress);

        }
    }

    public RecyclerViewAdapterMarketActivity(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_activity_items_layout, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        final Market market = market_arrayList.get(position);

        holder.tvMarketName.setText(market.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new preference helper is built on each tap, from the adapter's current
                // context.
                sharedPreferenceClass = new SharedPreferenceClass(mContext);
                int oldMarketId = sharedPreferenceClass.getSharedPreferenceMarketId();

                // Example: saved id 3, tapped market 5, so 5 and its type id are saved and the
                // cart is emptied; tapping market 3 while 3 is saved leaves the cart as it is.
                if (oldMarketId != market.getId()) {
                    sharedPreferenceClass.setSharedPreferenceMarketId(market.getId());
                    sharedPreferenceClass.setSharedPreferenceMarketTypeId(market.getMarket_type_id());

                    // The cast fails unless mContext is an AppCompatActivity; the view model is
                    // fetched only when the market changes.
                    cartViewModel = ViewModelProviders.of((AppCompatActivity) mContext).get(CartViewModel.class);
                    cartViewModel.deleteAll();
                }

                Intent intent = new Intent(mContext, CompanyActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    public void setMarketList(List<Market> bList , Context mContext) {
        this.mContext = mContext;
        // The list is stored by reference, so changes the caller makes to it later show up only
        // after another notify call.
        this.market_arrayList = bList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return market_arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
