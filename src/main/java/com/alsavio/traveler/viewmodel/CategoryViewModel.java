/*
 * Passes category reads and writes through to one CategoryRepository made per ViewModel. Unlike
 * AddressViewModel it keeps no LiveData: both getCategoryList methods ask the repository on each
 * call, so a screen should call one once and keep observing the result.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.repository.CategoryRepository;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel {
    private CategoryRepository categoryRepository;

    public CategoryViewModel(@NonNull Application application) {
        super(application);
        categoryRepository = new CategoryRepository(application);
    }

    public void insertAll(List<Category> categories) {
        categoryRepository.insertAllCategory(categories);
    }

    /**
     * The id list goes to CategoryRepository.deleteWhereExsist unchanged.
     */
    public void deleteWhereExsistCategroiy(List<Integer> ids) {
        categoryRepository.deleteWhereExsist(ids);
    }

    /**
     * The categories of a market type.
     */
    public LiveData<List<Category>> getCategoryList(int marketTypeId) {
        return categoryRepository.getAllCategory(marketTypeId);
    }

    /**
     * The categories with the given ids.
     */
    public LiveData<List<Category>> getCategoryList2(List<Integer> ids) {
        return categoryRepository.getAllCategory2(ids);
    }
}
