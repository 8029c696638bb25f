/*
 * Receives a numeric code and a message when a request reports an error.
 */
package com.sc.clb.core.net.callback;

/**
 * 后台调用数据失败的 回调
 */
public interface IError {
    void onError(int code, String msg);
}
