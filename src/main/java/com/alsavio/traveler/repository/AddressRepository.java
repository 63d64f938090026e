/*
 * Keeps one LiveData of all addresses, created in the constructor and shared by every caller of
 * getAddressList, and runs insert, update and delete on separate AsyncTasks. Writes return
 * nothing; observers see their effect when Room re-runs the list query after the table changes.
 * getAddress is the exception: it queries on the caller's thread and returns the row directly. It
 * must be called off the main thread, because Room rejects main-thread queries unless the builder
 * allows them, and this database's builder does not.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.AddressDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Address;

import java.util.List;

public class AddressRepository {
    private AddressDao addressDao;
    private LiveData<List<Address>> addressList;

    public AddressRepository(Application application){
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        addressDao = treaderOnlineDatabase.addressDao();
        addressList = addressDao.getAllAddress();
    }

    /**
     * Each write starts a new task. AsyncTask's default serial executor runs these tasks one at a
     * time in the order they were started, so an insert followed by an update is applied in that
     * order.
     */
    public void insert(Address address){
        new InsertAddress(addressDao).execute(address);
    }

    public void update(Address address){
        new UpdateAddress(addressDao).execute(address);
    }

    public void delete(Address address){
        new DeleteAddress(addressDao).execute(address);
    }

   public LiveData<List<Address>> getAddressList(){
        return addressList;
   }

   public Address getAddress(int idAddress){
        return addressDao.getAddress(idAddress);
   }

   class InsertAddress extends AsyncTask<Address, Void, Void>{

        AddressDao addressDao;

       public InsertAddress(AddressDao addressDao) {
           this.addressDao = addressDao;
       }

       @Override
       protected Void doInBackground(Address... addresses) {
            addressDao.insert(addresses[0]);
           return null;
       }
   }

    class UpdateAddress extends AsyncTask<Address, Void, Void>{

        AddressDao addressDao;

        public UpdateAddress(AddressDao addressDao) {
            this.addressDao = addressDao;
        }

        @Override
        protected Void doInBackground(Address... addresses) {
            addressDao.update(addresses[0]);
            return null;
        }
    }

    class DeleteAddress extends AsyncTask<Address, Void, Void>{

        AddressDao addressDao;

        public DeleteAddress(AddressDao addressDao) {
            this.addressDao = addressDao;
        }

        @Override
        protected Void doInBackground(Address... addresses) {
            addressDao.delete(addresses[0]);
            return null;
        }
    }
}
