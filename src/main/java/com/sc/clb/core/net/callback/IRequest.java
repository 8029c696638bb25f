package com.sc.clb.core.net.callback;

/**
 * 进行网络请求的回调
 */
public interface IRequest {
    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 请求结束 后
     */
    void onRequestEnd();
}
