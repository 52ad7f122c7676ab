package com.zn.pigeon.data.bean;

/**
 * Body of the token reply. On a failed login only error_description is filled.
 */
public class LoginBean {

    private String access_token;
    private String token_type;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getError_description() {
        return error_description;
    }
}
