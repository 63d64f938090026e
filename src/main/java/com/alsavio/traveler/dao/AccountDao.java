/*
 * Room access to accounts: insert replaces a row with a clashing key, and the lookup by id returns
 * an observable list that refreshes on change.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alsavio.traveler.model.Account;

import java.util.List;

@Dao
public interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Account account);
    @Query("SELECT * FROM account WHERE id = :id")
    LiveData<List<Account>> getAllAccount(String id);
}
