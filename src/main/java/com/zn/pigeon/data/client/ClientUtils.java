/*
 * Declares a public class with no fields, methods or declared constructors.
 */
package com.zn.pigeon.data.client;

public class ClientUtils {
}
