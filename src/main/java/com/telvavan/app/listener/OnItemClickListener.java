/*
 * Callback the address book adapters call with a tapped row's adapter position.
 */
package com.telvavan.app.listener;

public interface OnItemClickListener {

    void onItemClick(int index);
}
