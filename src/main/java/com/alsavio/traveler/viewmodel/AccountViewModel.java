/*
 * Gives the UI account data through a single AccountRepository built from the Application. Reads
 * take a String id and return whatever LiveData the repository produces for it. Inserts pass
 * straight through and return nothing, so any later change reaches the UI only through a list
 * read.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.repository.AccountRepository;

import java.util.List;

public class AccountViewModel extends AndroidViewModel {

    private AccountRepository accountRepository;
    private LiveData<List<Account>> accountList;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        // The Application handed to the constructor is passed on, so the repository receives no
        // Activity reference from here.
        accountRepository = new AccountRepository(application);
    }

    /**
     * The field keeps only the latest id's result.
     */
    public LiveData<List<Account>> getAccountList(String id) {
        accountList = accountRepository.getAccountList(id);
        return accountList;
    }

    public void insert(Account account) {
        // Returns nothing; the caller gets no id or status back from the insert.
        accountRepository.insert(account);
    }

}
