/*
 * Holds address data for screens. AddressRepository is made once per ViewModel, and its address
 * list LiveData is taken in the constructor and kept, so the list lives as long as the ViewModel,
 * across configuration changes. Insert and delete are passed straight to the repository.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.repository.AddressRepository;

import java.util.List;

public class AddressViewModel extends AndroidViewModel {
    private AddressRepository addressRepository;
    private LiveData<List<Address>> addressList;

    public AddressViewModel(@NonNull Application application) {
        super(application);
        addressRepository = new AddressRepository(application);
        addressList = addressRepository.getAddressList();
    }

    public void insert(Address address) {
        addressRepository.insert(address);
    }

    public void delete(Address address) {
        addressRepository.delete(address);
    }

    public LiveData<List<Address>> getAddressList() {
        return addressList;
    }
}
