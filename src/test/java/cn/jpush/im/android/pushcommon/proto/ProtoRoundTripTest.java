/*
 * Checks that two sync response messages keep every field through serialization. Each test builds
 * a nested message with builders, writes it to bytes, parses the bytes back with parseFrom, and
 * asserts the values at every level. Besides plain values, the tests cover an extreme long, a
 * non-ASCII UTF-8 byte-string id, repeated fields kept in order, and field presence, where a field
 * never set has to read as absent after parsing.
 */
package cn.jpush.im.android.pushcommon.proto;

import com.google.protobuf.jpush.ByteString;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProtoRoundTripTest {

    @Test
    public void syncEventRespSurvivesWriteAndParse() throws Exception {
        // Long.MIN_VALUE, the most negative long, checks that an extreme value comes back
        // unchanged. The second event is given no ctime, for the hasCtime check at the end.
        Event.SyncEventResp sent = Event.SyncEventResp.newBuilder()
                .setSyncKey(Long.MIN_VALUE)
                .setTotalPages(2)
                .setEventPage(Event.EventPage.newBuilder()
                        .setPageNo(1)
                        .addContentList(Event.EventPageContent.newBuilder()
                                .setId(ByteString.copyFromUtf8("群6"))
                                .setEventKind(6)
                                .setFullUpdate(true)
                                .addEventList(Event.EventMeta.newBuilder().setEid(1L).setEtype(56).setCtime(1500000000L))
                                .addEventList(Event.EventMeta.newBuilder().setEid(2L).setEtype(57))))
                .build();

        // parseFrom sees only the bytes, so a field the writer dropped or the reader misplaced
        // shows up as a failed assertion below.
        Event.SyncEventResp got = Event.SyncEventResp.parseFrom(sent.toByteArray());

        assertEquals(Long.MIN_VALUE, got.getSyncKey());
        assertEquals(2, got.getTotalPages());
        assertEquals(1, got.getEventPage().getPageNo());
        Event.EventPageContent content = got.getEventPage().getContentList(0);
        // The id was stored as the UTF-8 bytes of a string with a Chinese character, so its
        // multibyte encoding has to come back intact.
        assertEquals("群6", content.getId().toStringUtf8());
        assertEquals(6, content.getEventKind());
        assertTrue(content.getFullUpdate());
        assertEquals(2, content.getEventListCount());
        assertEquals(56, content.getEventList(0).getEtype());
        assertEquals(1500000000L, content.getEventList(0).getCtime());
        assertEquals(2L, content.getEventList(1).getEid());
        // The second event was built without a ctime, so it has to report none instead of a stored
        // zero.
        assertFalse(content.getEventList(1).hasCtime());
    }

    @Test
    public void syncConversationRespSurvivesWriteAndParse() throws Exception {
        Jmconversation.SyncConversationResp sent = Jmconversation.SyncConversationResp.newBuilder()
                .setSyncKey(42L)
                .setTotalPages(1)
                .setConPage(Jmconversation.ConversationPage.newBuilder()
                        .setPageNo(0)
                        .addConList(Jmconversation.Conversation.newBuilder()
                                .setId(ByteString.copyFromUtf8("single_1001"))
                                .addNewList(Jmconversation.ConversationMsg.newBuilder().setMsgid(7L).setCtime(1500000001L).setSender(1001L))
                                .addOldList(Jmconversation.ConversationMsg.newBuilder().setMsgid(3L))))
                .build();

        Jmconversation.SyncConversationResp got = Jmconversation.SyncConversationResp.parseFrom(sent.toByteArray());

        assertEquals(42L, got.getSyncKey());
        assertEquals(1, got.getTotalPages());
        // Page number 0 was set explicitly, so it has to report as present even though it equals
        // the default.
        assertTrue(got.getConPage().hasPageNo());
        Jmconversation.Conversation conversation = got.getConPage().getConList(0);
        assertEquals("single_1001", conversation.getId().toStringUtf8());
        assertEquals(1, conversation.getNewListCount());
        assertEquals(7L, conversation.getNewList(0).getMsgid());
        assertEquals(1500000001L, conversation.getNewList(0).getCtime());
        assertEquals(1001L, conversation.getNewList(0).getSender());
        assertEquals(3L, conversation.getOldList(0).getMsgid());
        // The old-list message was given only a msgid, so its sender stays absent.
        assertFalse(conversation.getOldList(0).hasSender());
    }
}
