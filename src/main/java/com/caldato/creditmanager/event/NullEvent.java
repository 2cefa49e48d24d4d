/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.caldato.creditmanager.event;

public class NullEvent {

}
