/*
 * Sends one request and sorts its JSON reply into a success or an error for the listener, tagged
 * with the caller's requestCode. A reply counts as success when its code is empty or "0". In that
 * case its data field becomes result, while resultAll keeps the whole body. Token expiry, meaning
 * error "invalid_token" or code "401" for a logged-in user, is reported as a login-expired message
 * and then calls exitToLogin. Transport failures map to fixed messages.
 */
package com.zn.pigeon.data.base;

import android.text.TextUtils;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.client.Client;
import com.zn.pigeon.data.client.ClientBean;
import com.zn.pigeon.data.client.ClientListener;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.L;

import org.json.JSONObject;

public class BaseModel implements IBaseModel {

	@Override
	public void get(final int requestCode, final ClientBean mClient, final OnBaseModelListener listener) {
		Client.sendHttp(mClient, new ClientListener() {
			@Override
			public void onSuccess(String result) {
				JSONObject json = GsonUtils.getJSONObject(result);
				// Checked before code, so an invalid_token reply logs out even if it also carries
				// code 0.
				if ("invalid_token".equals(GsonUtils.getString(json, "error"))) {// token失效，重新登录
					listener.error(new ClientErrorResult(requestCode, "登录失效，请重新登录"));
					App.getInstance().exitToLogin();
					L.i("exitToLogin1==" + mClient.getParams());
				} else {
					// A reply with an empty code is treated exactly like code "0": for example, a
					// body with data "x" yields result "x".
					if (TextUtils.isEmpty(GsonUtils.getString(json, "code"))) {
                        ClientSuccessResult r = new ClientSuccessResult(requestCode, result);
                        r.result = GsonUtils.getString(json, "data");
						listener.success(r);
					} else {
						if ("0".equals(GsonUtils.getString(json, "code"))) {// 请求成功处理
							ClientSuccessResult r = new ClientSuccessResult(requestCode, result);
							r.result = GsonUtils.getString(json, "data");
							listener.success(r);
						} else {// 请求失败处理
							if (GsonUtils.has(json, "code")) {// code弹出错误提示
								// Only logged-in users (id above 0) get the 401 logout. For a
								// logged-out user, the server's msg is passed on as it is.
								if (App.getInstance().getLoginId() > 0) {
									// Failures from this one path are reported with an empty
									// message and never trigger a logout, even on 401.
									if ("/recommend/label/getSubscribPolicyPage".equals(mClient.getPath())) {
										listener.error(new ClientErrorResult(requestCode, ""));
									} else {
										if ("401".equals(GsonUtils.getString(json, "code"))) {// token失效(下线)，重新登录
											listener.error(new ClientErrorResult(requestCode, "登录失效，请重新登录"));
											App.getInstance().exitToLogin();
											L.i("exitToLogin2==" + mClient.getParams());
										} else {
											listener.error(new ClientErrorResult(requestCode, GsonUtils.getString(json, "msg")));
										}
									}
                                } else {
                                    listener.error(new ClientErrorResult(requestCode, GsonUtils.getString(json, "msg")));
                                }
                            } else {// 无code字段时
								if ("invalid_token".equals(GsonUtils.getString(json, "error"))) {// token失效，重新登录
									listener.error(new ClientErrorResult(requestCode, "登录失效，请重新登录"));
									App.getInstance().exitToLogin();
									L.i("exitToLogin3==" + mClient.getParams());
                                } else {
                                    listener.error(new ClientErrorResult(requestCode, "网络错误"));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String str) {
                // An empty failure string is reported as a network problem, and any other text as
                // a data error that points the user to support.
                if (TextUtils.isEmpty(str)) {
                    listener.error(new ClientErrorResult(requestCode, "网络异常"));
                } else {
                    listener.error(new ClientErrorResult(requestCode, "数据获取异常，请联系客服"));
                }
            }
		});

	}

}
