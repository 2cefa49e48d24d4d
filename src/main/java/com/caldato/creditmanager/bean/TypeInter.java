/*
 * Contract for selectable items, exposing their displayed text and selection state.
 */
package com.caldato.creditmanager.bean;

public interface TypeInter {
    String getContent();

    boolean isSelected();
}
