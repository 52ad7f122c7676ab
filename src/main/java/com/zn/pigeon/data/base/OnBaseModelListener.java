/*
 * BaseModel calls exactly one of these for each reply or failure it handles.
 */
package com.zn.pigeon.data.base;

public interface OnBaseModelListener {
	void success(ClientSuccessResult result);
	void error(ClientErrorResult result);
}
