package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnSelectListener: the list item the user picked. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
