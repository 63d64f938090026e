/*
 * Three callbacks for an implementer: one receives an Account, one takes no arguments, one
 * receives an Address.
 */
package com.alsavio.traveler.Interface;

import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.model.Address;

public interface AddressAccountInterface {
    public void nextFigmentActionIF(Account account);
    public void firstFragmentActionIF();
    public  void okFragmentActionIF(Address address);
}
