package com.sc.clb.utils.handler;

import android.os.Message;

/**
 * 
 * 文件名：IHandlerMessageListener.java
 * 描述： 处理器消息接口
 */
public interface IHandlerMessageListener {
	/**
	 * handle message callback
	 * 
	 * <p>
	 * 处理消息的回调
	 * 
	 * @param msg
	 */
	public void onHandlerMessage(Message msg);
}
