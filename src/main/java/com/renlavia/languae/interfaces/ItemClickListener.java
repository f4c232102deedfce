/*
 * Callback that reports the adapter position of a tapped list row.
 */
package com.renlavia.languae.interfaces;

public interface ItemClickListener {
    void clickedItem(int position);
}
