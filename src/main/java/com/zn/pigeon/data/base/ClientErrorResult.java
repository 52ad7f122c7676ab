/*
 * Error carrier that pairs the caller's requestCode with a message for display, and the message
 * may be empty.
 */
package com.zn.pigeon.data.base;

import java.io.Serializable;

public class ClientErrorResult implements Serializable{
     public int requestCode;
     public String result;

    public ClientErrorResult(int requestCode, String result) {
        this.requestCode = requestCode;
        this.result = result;
    }

}
