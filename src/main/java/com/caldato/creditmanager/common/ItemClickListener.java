/*
 * Callback that receives the position of a clicked item in a list.
 */
package com.caldato.creditmanager.common;

public interface ItemClickListener {
    void onItemClick(int position);
}
