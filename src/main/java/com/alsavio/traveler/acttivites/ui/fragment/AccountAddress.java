/*
 * A form fragment that reports back to a host callback: back calls firstFragmentActionIF, and OK
 * validates the input and passes a new Address to okFragmentActionIF. The callback comes from the
 * constructor or, when the empty constructor was used, from the host activity at view creation.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alsavio.traveler.Interface.AddressAccountInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Address;

/**
 * The address page: a description and the coordinates, handed to the host as a new Address.
 */
public class AccountAddress extends Fragment {
    private AddressAccountInterface addressAccountInterface;

    /**
     * The empty constructor lets the system recreate the fragment; the callback is then found in
     * onCreateView.
     */
    public AccountAddress() {
    }

    public AccountAddress(AddressAccountInterface addressAccountInterface) {
        this.addressAccountInterface = addressAccountInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_address_layout, container, false);
        if (addressAccountInterface == null) {
            // The host activity must implement AddressAccountInterface here, or the cast throws.
            addressAccountInterface = (AddressAccountInterface) getActivity();
        }
        final EditText desc = view.findViewById(R.id.address_text);
        final EditText latitude = view.findViewById(R.id.address_latitude);
        final EditText longitude = view.findViewById(R.id.address_longitude);
        view.findViewById(R.id.address_back).setOnClickListener(v -> addressAccountInterface.firstFragmentActionIF());
        view.findViewById(R.id.address_ok).setOnClickListener(v -> {
            // Only the description is required; a blank one sets an error on the field and nothing
            // is sent.
            if (desc.getText().toString().trim().isEmpty()) {
                desc.setError("اكتب العنوان");
                return;
            }
            Address address = new Address();
            address.setDesc(desc.getText().toString().trim());
            address.setLatitude(parse(latitude));
            address.setLongitude(parse(longitude));
            addressAccountInterface.okFragmentActionIF(address);
        });
        return view;
    }

    /**
     * Blank or non-numeric input becomes 0: "15.3 " gives 15.3 after trimming, and "abc" gives 0.
     */
    private static double parse(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
