// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;

import java.util.List;
import java.util.Set;

/**
 * There is no server here, so the request is not sent.
 */
public class GetChatRoomInfoTask {

    public GetChatRoomInfoTask(Set<Long> roomIds, RequestCallback<List<ChatRoomInfo>> callback, boolean waitForCompletion) {
    }

    public void execute() {
    }
}
