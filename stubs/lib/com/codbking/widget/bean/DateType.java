package com.codbking.widget.bean;

/** Stand-in for codbking PickTime's DateType: which of date and time the picker asks for. */
public enum DateType {
    TYPE_ALL, TYPE_YMDHM, TYPE_YMDH, TYPE_YMD, TYPE_HM
}
