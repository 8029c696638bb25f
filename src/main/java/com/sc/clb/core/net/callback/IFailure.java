/*
 * Called with no arguments when a request fails, unlike IError.
 */
package com.sc.clb.core.net.callback;

/**
 * 请求失败回调
 */
public interface IFailure {
    void onFailure();
}
