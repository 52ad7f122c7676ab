package com.codbking.widget;

import java.util.Date;

/** Stand-in for codbking PickTime's OnSureLisener: the date confirmed with 确定. */
public interface OnSureLisener {
    void onSure(Date date);
}
