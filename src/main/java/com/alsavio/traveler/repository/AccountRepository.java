/*
 * Lets screens add accounts on a background AsyncTask and read them as Room LiveData filtered by
 * an id. Room loads that data off the main thread and refreshes it after each table change.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.AccountDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Account;

import java.util.List;

public class AccountRepository {
    AccountDao accountDao;
    LiveData<List<Account>> accountList;

    public AccountRepository(Application application){
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        accountDao = treaderOnlineDatabase.AccountDao();
    }

    public void insert(Account account){
        // Returns at once; the insert runs later on the AsyncTask executor, and nothing reports
        // completion or failure to the caller.
        new InserAccount(accountDao).execute(account);
    }

    /**
     * Each call builds a new query for this id and overwrites the field. Observers of earlier
     * results stay on the old LiveData.
     */
    public LiveData<List<Account>> getAccountList(String id){
        accountList = accountDao.getAllAccount(id);
        return accountList;
    }

    class InserAccount extends AsyncTask<Account, Void, Void>{
        AccountDao accountDao;

        public InserAccount(AccountDao accountDao) {
            this.accountDao = accountDao;
        }

        @Override
        protected Void doInBackground(Account... accounts) {
            // Only the first argument is written; insert always passes exactly one.
            accountDao.insert(accounts[0]);
            return null;
        }
    }

}
