/*
 * Gives the UI a list of shipping types and forwards insert, update, delete and delete-by-id calls
 * to a repository created from the application context. The LiveData is taken once at
 * construction, and its getter returns that same instance, so all observers of one view model
 * share it.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.ShippingType;
import com.alsavio.traveler.repository.ShippingTypeRepository;

import java.util.List;

public class ShyippingTypeViewModel extends AndroidViewModel {

    private ShippingTypeRepository shippingTypeRepository;
    private LiveData<List<ShippingType>> shyippingeTypeList;


    public ShyippingTypeViewModel(@NonNull Application application) {
        super(application);
        shippingTypeRepository = new ShippingTypeRepository(application);
        shyippingeTypeList = shippingTypeRepository.getGetAllShippingType();
    }

    public void insert(ShippingType shippingType) {
        shippingTypeRepository.insert(shippingType);
    }

    public void update(ShippingType shippingType) {
        shippingTypeRepository.update(shippingType);
    }

    public void delete(ShippingType shippingType) {
        shippingTypeRepository.delete(shippingType);
    }


    public LiveData<List<ShippingType>> getShyippingeTypeList() {
        return shyippingeTypeList;
    }

    /**
     * Removes a row by numeric id alone, so the caller need not hold a ShippingType object.
     */
    public void deleteByIdShippingType(int id ) {
        shippingTypeRepository.deleteByIdshyippingeType(id);
    }
}
