/*
 * Persists MessageModel objects through ObjectBox in a single put call. Body and response go into
 * string slots, the six numbers go into long and int slots, and the id the store returns is copied
 * back onto the entity. The Factory lets ObjectBox create one cursor per transaction, and property
 * ids are read once from MessageModelTable into static fields.
 */
package com.evbevik.models.centermessage;

import app.message.MessageModelTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox DAO to persist data for entity {@link MessageModel}.
 */
public final class MessageModelCursor extends Cursor<MessageModel> {
    /**
     * getId delegates to this key extractor to read an entity's id.
     */
    public final static MessageModelTable.MessageKeyExtractor idGetter = MessageModelTable.keyExtractor;
    public final static int __ID_messageBody = MessageModelTable.messageBodyProperty.id;
    public final static int __ID_messageResponse = MessageModelTable.messageResponseProperty.id;
    public final static int __ID_time = MessageModelTable.timeProperty.id;
    public final static int __ID_messageType = MessageModelTable.messageTypeProperty.id;
    public final static int __ID_productId = MessageModelTable.productIdProperty.id;
    public final static int __ID_status = MessageModelTable.statusProperty.id;
    public final static int __ID_seen = MessageModelTable.seenProperty.id;
    public final static int __ID_sendNotif = MessageModelTable.sendNotifProperty.id;

    public MessageModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageModelTable.instance, boxStore);
    }

    @Override
    public final long getId(MessageModel entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(MessageModel entity) {
        String messageBody = entity.getMessageBody();
        // Null text gets slot id 0, so that slot is ignored. The numeric fields have no null case
        // and are always sent.
        int __id10 = messageBody != null ? __ID_messageBody : 0;
        String messageResponse = entity.getMessageResponse();
        int __id11 = messageResponse != null ? __ID_messageResponse : 0;

        // time, messageType and productId fill the three long slots, and status, seen and
        // sendNotif fill the three int slots. The third string, the byte array, the float and the
        // double carry id 0. Flag 3 both starts and completes the put in this one call.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id10, messageBody, __id11, messageResponse, 0, null, 0, null,
                __ID_time, entity.getTime(),
                __ID_messageType, entity.getMessageType(),
                __ID_productId, entity.getProductId(),
                __ID_status, entity.getStatus(),
                __ID_seen, entity.getSeen(),
                __ID_sendNotif, entity.getSendNotif(),
                0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<MessageModel> {
        @Override
        public Cursor<MessageModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new MessageModelCursor(tx, cursorHandle, boxStore);
        }
    }
}
