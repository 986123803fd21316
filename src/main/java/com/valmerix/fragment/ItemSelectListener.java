/*
 * Callback that receives a MyActivityFragment when an item is selected.
 */
package com.valmerix.fragment;

public interface ItemSelectListener {
    void onItemSelected(MyActivityFragment myActivityFragment);
}
