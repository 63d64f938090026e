/*
 * Manages market categories through MarketCategoryRepository with single and bulk inserts, update,
 * several kinds of delete, and a read by id. The read stores its LiveData in categoryList, so that
 * field reflects only the last id requested. Bulk methods pass their lists on unchanged.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.repository.MarketCategoryRepository;

import java.util.List;

public class MarketCategoryViewModel extends AndroidViewModel {


    private MarketCategoryRepository categoryRepository;
    private LiveData<List<Market_category>> categoryList;

    public MarketCategoryViewModel(@NonNull Application application) {
        super(application);
        categoryRepository = new MarketCategoryRepository(application);
    }

    public  void insert(Market_category category) {
        categoryRepository.insert(category);
    }
    public  void insertAll(List<Market_category> category) {
        // Bulk form: the whole list goes to insertAllCategory in one call.
        categoryRepository.insertAllCategory(category);
    }

    public  void update(Market_category category) {
        categoryRepository.update(category);
    }

    public  void delete(Market_category category) {
        categoryRepository.delete(category);
    }


    public  void deleteAll() {
        categoryRepository.deleteAll();
    }

    public LiveData<List<Market_category>> getCategoryList(int id) {
        // Overwrites the previous result; an observer of an earlier id keeps that earlier
        // LiveData.
        categoryList = categoryRepository.getAllCategory(id);
        return categoryList;
    }

    public  void deleteByIdCategroiy(int id){
        categoryRepository.deleteByIdCatgroy(id);
    }

    public  void deleteWhereExsistCategroiy(List<Integer> integers){
        // The integer list goes unchanged to the repository's deleteWhereExsist, which decides
        // which rows match.
        categoryRepository.deleteWhereExsist(integers);
    }

}
