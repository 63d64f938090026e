/*
 * An empty class with no fields, constructors or methods of its own, so its instances carry no
 * data.
 */
package com.alsavio.traveler.model;

public class Order {
}
