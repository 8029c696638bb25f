/*
 * Chat-room details model with setters for building an instance. copyChatRoomInfo pulls
 * server-fetched values into an existing object, and getOwnerInfo resolves the owner's user
 * record. An owner id of 0 means the owner is unknown, so the room is fetched first and the owner
 * id stored before that user is fetched; otherwise the user is looked up directly. Results reach
 * the caller through its GetUserInfoCallback.
 */
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.UserIDHelper;

import java.util.Collections;
import java.util.List;

public class InternalChatRoomInfo extends ChatRoomInfo {

    /**
     * Check key for getOwnerInfo, built once at class load.
     */
    private static final String ownerInfoKey = decode("", new int[]{28, 29, 97, 122, 122});

    // strings are stored XOR-masked with a repeating key
    private static String decode(String encoded, int[] mask) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Uses the same wrap-around masking as ChatRoomConversation, indexing mask[i %
            // mask.length].
            chars[i] = (char) (mask[i % mask.length] ^ chars[i]);
        }
        return new String(chars).intern();
    }
	
    /**
     * Only the room id is set; the other fields keep their superclass initial values until
     * copyChatRoomInfo or the setters change them.
     */
    public InternalChatRoomInfo(long targetId) {
        roomID = targetId;
    }
    
    /**
     * Copies name, appkey, owner, member counts, description and creation time, but not roomID, so
     * the receiver keeps its own id.
     */
    void copyChatRoomInfo(InternalChatRoomInfo targetInfo) {
        this.name = targetInfo.name;
        this.appkey = targetInfo.appkey;
        this.ownerUID = targetInfo.ownerUID;
        this.maxMemberCount = targetInfo.maxMemberCount;
        this.desc = targetInfo.desc;
        this.totalMemberCount = targetInfo.totalMemberCount;
        this.createTime = targetInfo.createTime;
    }

	@Override
	public void getOwnerInfo(final GetUserInfoCallback callback) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(ownerInfoKey, callback)) {
            // The fetched owner id is stored on this instance, so later calls skip the room fetch.
            if (ownerUID == 0L) {
                new GetChatRoomInfoTask(Collections.singleton(roomID), 
                        new RequestCallback<List<ChatRoomInfo>>() {

                            @Override
                            public void gotResult(int responseCode,
                                    String responseMessage,
                                    List<ChatRoomInfo> data) {
                                // Success depends on a non-empty list, not on responseCode. A null
                                // or empty list reports the server's code and message with a null
                                // user.
                                if (data != null && data.size() > 0) {
                                    InternalChatRoomInfo newInfo = (InternalChatRoomInfo) data.get(0);
                                    InternalChatRoomInfo.this.ownerUID = newInfo.ownerUID;
                                    new GetUserInfoTask(newInfo.ownerUID, callback, true, false, false).execute();
                                } else {
                                    CommonUtils.doCompleteCallBackToUser(callback, responseCode, responseMessage, (UserInfo) null);
                                }
                            }
                }, false).execute();
            } else {
                // Only the first user is passed on, and a null or empty list gives the caller a
                // null user.
                UserIDHelper.getUserInfo(ownerUID, new GetUserInfoListCallback() {

                    @Override
                    public void gotResult(int responseCode, String responseMessage,
                            List<UserInfo> infos) {
                        UserInfo firstUserInfo = null;
                        if (infos != null && !infos.isEmpty()) {
                            firstUserInfo = infos.get(0);
                        }
                        CommonUtils.doCompleteCallBackToUser(callback, responseCode,
                                responseMessage, firstUserInfo);
                    }
                    
                });
            }
        }
    }
	
	/**
	 * These setters do no validation; a null name or appkey is stored as given.
	 */
	public void setAppkey(String appKey) {
		this.appkey = appKey;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setRoomID(long id) {
        this.roomID = id;
    }
}
