/*
 * Stateless class whose only member is an explicit public no-argument constructor.
 */
package com.caldato.creditmanager.event;

public class ShareOrderSuccessEvent {
    public ShareOrderSuccessEvent() {
    }

}
