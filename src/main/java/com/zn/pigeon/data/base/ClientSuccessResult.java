/*
 * Success carrier holding the whole response body in resultAll and, once BaseModel sets it, the
 * data field's text in result.
 */
package com.zn.pigeon.data.base;

import com.zn.pigeon.data.util.GsonUtils;

import java.io.Serializable;
import java.util.List;

public class ClientSuccessResult implements Serializable{
     public int requestCode;
     public String resultAll;
     public String result;


    /**
     * The constructor leaves result null. getObj and getList parse result, not resultAll.
     */
    public ClientSuccessResult(int requestCode, String resultAll) {
        this.requestCode = requestCode;
        this.resultAll = resultAll;
    }

    public <T> T getObj(Class<T> cls){
        return GsonUtils.getObj(result, cls);
    }

    public <T> List<T> getList(Class<T> cls){
        return GsonUtils.getList(result,cls);
    }

    /**
     * result is left out of this text, and only requestCode and resultAll appear.
     */
    @Override
    public String toString() {
        return "ClientSuccessResult{" +
                "requestCode=" + requestCode +
                ", resultAll='" + resultAll + '\'' +
                '}';
    }
}
