/*
 * Callbacks a presenter uses to drive a screen around one request. Each may throw, and
 * BasePersenter2 catches it.
 */
package com.zn.pigeon.data.base;

/**
 * 功能 ：Base交互(View) P（需要根据接口自己封装）
 */
public interface IBaseView{
	/*
	   尽量少写，能不写就不写，降低耦合度
	 */
	public void showSuccess(ClientSuccessResult result) throws Exception;
	public void showErr(ClientErrorResult result) throws Exception;
	public void showLoad() throws Exception;
	public void showLoadDismiss() throws Exception;
}
