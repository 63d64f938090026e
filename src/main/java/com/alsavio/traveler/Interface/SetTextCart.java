/*
 * A single callback with no arguments and no return value.
 */
package com.alsavio.traveler.Interface;

public interface SetTextCart {
    public void setTextcartItemNo();
}
