/*
 * Shows saved addresses in a RecyclerView. Tapping an address's text opens one of four screens,
 * chosen by the code string given to setAddressList. The Address and a "cartProduct" marker go
 * along as extras, and the current activity is finished. Tapping the delete icon asks the
 * activity's AddressViewModel to delete that address and drops it from the local list.
 * setAddressList replaces the list, the activity and the screen code together, then redraws every
 * row.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.DeliverGoodsActivity;
import com.alsavio.traveler.acttivites.ui.MenuOrderActivityStep1;
import com.alsavio.traveler.acttivites.ui.MeshoarActivity;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.viewmodel.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressAdapterViewModel> {
    private List<Address> addressList = new ArrayList<>();
    private Activity context;
    /**
     * Picks where an address tap leads: "1", "2" and "3" pick their own screens, and any other
     * value, this default included, opens BookCartActivity.
     */
    private String witchActivity = "0";

    /**
     * Fetched on each delete tap from the activity's ViewModel scope, so it is the same instance
     * any other caller in that activity gets.
     */
    private AddressViewModel addressViewModel;

    public AddressAdapter(Activity context) {
        this.context = context;
    }


    @NonNull
    @Override
    public AddressAdapterViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.address_item, parent, false);
        return new AddressAdapterViewModel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AddressAdapterViewModel holder, final int position) {

        final Address address = addressList.get(position);
        holder.address_desc.setText(address.getDesc());

        holder.address_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (witchActivity.equals("1")) {
                    Intent intent = new Intent(context, MenuOrderActivityStep1.class);
                    // putExtra only accepts the Address because its class matches a Serializable
                    // or Parcelable overload; the destination reads it back under the key
                    // "address".
                    intent.putExtra("address", address);
                    intent.putExtra("cartProduct", "address");
                    context.startActivity(intent);
                    context.finish();
                } else if (witchActivity.equals("2")) {
                    Intent intent = new Intent(context, DeliverGoodsActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("cartProduct", "address");
                    context.startActivity(intent);
                    context.finish();

                } else if (witchActivity.equals("3")) {
                    Intent intent = new Intent(context, MeshoarActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("cartProduct", "address");
                    context.startActivity(intent);
                    context.finish();

                } else {
                    Intent intent = new Intent(context, BookCartActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("cartProduct", "address");
                    context.startActivity(intent);
                    context.finish();

                }


            }
        });
        holder.address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's activity to be an AppCompatActivity; any other
                // Activity throws ClassCastException on the first delete tap.
                addressViewModel = ViewModelProviders.of((AppCompatActivity) context).get(AddressViewModel.class);
                addressViewModel.delete(address);
                // The list is the same object passed to setAddressList, so the caller's list
                // shrinks too. notifyDataSetChanged then rebinds every row so that the later rows
                // capture their new positions.
                addressList.remove(position);
                notifyDataSetChanged();

            }
        });

    }


    @Override
    public int getItemCount() {
        return addressList.size();
    }


    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setAddressList(List<Address> addressListt, Activity context, String witchActivity) {
        this.addressList = addressListt;
        this.context = context;
        this.witchActivity = witchActivity;
        notifyDataSetChanged();
    }


    /**
     * Caches the description text and the edit and delete icons found in address_item.
     */
    public class AddressAdapterViewModel extends RecyclerView.ViewHolder {
        TextView address_desc;
        ImageView address_edit, address_delete;

        public AddressAdapterViewModel(@NonNull View itemView) {
            super(itemView);
            address_desc = itemView.findViewById(R.id.address_desc);
            address_edit = itemView.findViewById(R.id.address_edit);
            address_delete = itemView.findViewById(R.id.address_delete);

        }
    }


    /**
     * Each position gets its own view type, so RecyclerView never moves a holder from one position
     * to another; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
