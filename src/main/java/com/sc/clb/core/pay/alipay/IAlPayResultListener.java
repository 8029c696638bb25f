package com.sc.clb.core.pay.alipay;

/**
 * 支付状态回调
 */
public interface IAlPayResultListener {
    //支付成功
    void onPaySuccess();

    //正在处理中
    void onPaying();

    //支付失败
    void onPayFail();

    //取消支付
    void onPayCancel();

    //网络连接错误
    void onPayConnectError();
}
