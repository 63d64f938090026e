/*
 * Forwards writes for Main rows to MainRepository and reads them per market. No list is loaded
 * until getMainList is called with a marketId.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Main;
import com.alsavio.traveler.repository.MainRepository;

import java.util.List;

public class MainViewModel extends AndroidViewModel {


    private MainRepository mainRepository;
    private LiveData<List<Main>> mainList;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // Only the repository is created here; mainList stays null until the first getMainList
        // call.
        mainRepository = new MainRepository(application);
    }

    public void insert(Main main) {
        mainRepository.insert(main);
    }


    public  void update(Main main) {
        mainRepository.update(main);
    }

    public  void delete(Main main) {
        mainRepository.delete(main);
    }

    public  void deleteAll() {
        mainRepository.deleteAll();
    }

    /**
     * marketId is passed to the repository; the field keeps only the most recent call's LiveData.
     */
    public LiveData<List<Main>> getMainList(int marketId) {
        mainList = mainRepository.getMainList(marketId);
        return mainList;
    }

    public  void deleteByIdMain(int id) {
        // Passes the id unchanged to the repository's deleteByIdmain.
        mainRepository.deleteByIdmain(id);
    }
}
