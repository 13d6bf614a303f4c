/*
 * Receives the outcome of wechatLogin: each WeChat response calls exactly one of these methods.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

public interface LoginCallback {
    void LoginSuccess(Map<String, String> map);

    void loginCancel();

    void loginError(String s);
}
