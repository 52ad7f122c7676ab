/*
 * Single operation contract: send the request and report to the listener, tagged with requestCode.
 */
package com.zn.pigeon.data.base;

import com.zn.pigeon.data.client.ClientBean;

public interface IBaseModel{
	void get(int requestCode, ClientBean mClient,OnBaseModelListener listener);
}
