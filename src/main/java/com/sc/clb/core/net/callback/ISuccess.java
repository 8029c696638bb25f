/*
 * Gets the raw response text, which the activities parse as JSON.
 */
package com.sc.clb.core.net.callback;

/**
 * 请求成功回调
 */
public interface ISuccess {
    void onSuccess(String SUCCESS);
}
