/*
 * Serves country data from CountryRepository: a list LiveData read once in the constructor and
 * returned unchanged, plus insert, update, delete, delete-by-id and delete-all, each forwarded one
 * to one with no checks here.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Country;
import com.alsavio.traveler.repository.CountryRepository;

import java.util.List;

public class CountryViewModel extends AndroidViewModel {


    private CountryRepository countryRepository;
    private LiveData<List<Country>> countryList;

    public CountryViewModel(@NonNull Application application) {
        super(application);
        countryRepository = new CountryRepository(application);
        // Read once, so getCountryList never queries again and all callers share one LiveData.
        countryList = countryRepository.getCountryList();

    }

    public  void insert(Country country) {
        countryRepository.insert(country);
    }

    public  void update(Country country) {
        countryRepository.update(country);
    }

    public  void delete(Country country) {
        countryRepository.delete(country);
    }

    public  void deleteAll() {
        countryRepository.deleteAll();
    }

    public  void deleteByIdCountru(int id) {
        // Removes by int id rather than by entity; the id is passed unchanged.
        countryRepository.deleteByIdCountry(id);
    }

    public LiveData<List<Country>> getCountryList() {
        return countryList;
    }




}
