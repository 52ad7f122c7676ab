/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.zn.pigeon.data.bean;

public class DiscoverBean {

}
