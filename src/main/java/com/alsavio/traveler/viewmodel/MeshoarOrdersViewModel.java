/*
 * Forwards MeshoarOrders writes to MeshoarOrdersRepository: single and list inserts, update,
 * delete by entity, by id list or by single id, and delete-all. The repository is the only state
 * the methods use, and every write returns void. Reads come back as LiveData.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.repository.MeshoarOrdersRepository;

import java.util.List;

public class MeshoarOrdersViewModel extends AndroidViewModel {


    private MeshoarOrdersRepository meshoarOrdersRepository;
    private LiveData<List<MeshoarOrders>> ordersList;

    public MeshoarOrdersViewModel(@NonNull Application application) {
        super(application);
        meshoarOrdersRepository = new MeshoarOrdersRepository(application);
        // Depends on the repository assigned on the line above, so the two lines must stay in this
        // order.
        ordersList = meshoarOrdersRepository.getOrdersList();
    }

    public void insert(MeshoarOrders orders) {
        meshoarOrdersRepository.insert(orders);
    }

    public void insertAll(List<MeshoarOrders> meshoarOrdersList) {
        // The whole list goes to the repository in one call rather than one insert per element.
        meshoarOrdersRepository.insertAll(meshoarOrdersList);
    }

    public void update(MeshoarOrders orders) {
        meshoarOrdersRepository.update(orders);
    }

    public void delete(MeshoarOrders orders) {
        meshoarOrdersRepository.delete(orders);
    }

    public void deleteWhereExsist(List<Integer> integers) {
        // List form of deleteByIdOrder; the list is passed as is, so an empty or null list reaches
        // the repository unchanged.
        meshoarOrdersRepository.deleteWhereExsist(integers);
    }

    public void deleteByIdOrder(int id) {
        meshoarOrdersRepository.deleteByIdOrder(id);
    }

    public void deleteAll() {
        meshoarOrdersRepository.deleteAll();
    }

    /**
     * Asks the repository on each call instead of returning the constructor's ordersList.
     */
    public LiveData<List<MeshoarOrders>> getOrdersList() {
        return meshoarOrdersRepository.getOrdersList();
    }
}
