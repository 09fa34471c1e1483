/*
 * Tells ObjectBox how MessageModel is stored: its class, cursor factory, id reader and nine
 * properties with their Java types. The id getter reads getId directly, and idProperty is the one
 * flagged as the key. Static fields initialize top to bottom, so the instance exists before any
 * Property that names it, and allProperties is filled last.
 */
package app.message;

import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.models.centermessage.MessageModelCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static descriptor for MessageModel. Every member is a shared constant, and getEntityName() and getDbName()
 * both return the same name.
 */
public final class MessageModelTable implements EntityInfo<MessageModel> {
    public static final Class<MessageModel> entityClass = MessageModel.class;

    public static final CursorFactory<MessageModel> cursorFactory = new MessageModelCursor.Factory();

    public static final MessageKeyExtractor keyExtractor = new MessageKeyExtractor();

    @Override
    public IdGetter<MessageModel> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Hands back getId unchanged as the record key.
     */
    public static final class MessageKeyExtractor implements IdGetter<MessageModel> {
        @Override
        public long getId(MessageModel object) {
            return object.getId();
        }
    }

    public static final MessageModelTable instance = new MessageModelTable();

    /**
     * Ordinals run from 0 to 8 and property ids from 1 to 9 in step, so each id is one more than
     * its ordinal.
     */
    public static final Property<MessageModel> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * messageType, productId, status, seen and sendNotif are declared as int, time as long, and
     * messageBody and messageResponse as String.
     */
    public static final Property<MessageModel> messageTypeProperty = new Property<>(instance, 1, 2, int.class, "messageType");

    public static final Property<MessageModel> productIdProperty = new Property<>(instance, 2, 3, int.class, "productId");

    public static final Property<MessageModel> statusProperty = new Property<>(instance, 3, 4, int.class, "status");

    public static final Property<MessageModel> timeProperty = new Property<>(instance, 4, 5, long.class, "time");

    public static final Property<MessageModel> messageBodyProperty = new Property<>(instance, 5, 6, String.class, "messageBody");

    public static final Property<MessageModel> messageResponseProperty = new Property<>(instance, 6, 7, String.class, "messageResponse");

    public static final Property<MessageModel> seenProperty = new Property<>(instance, 7, 8, int.class, "seen");

    public static final Property<MessageModel> sendNotifProperty = new Property<>(instance, 8, 9, int.class, "sendNotif");


    /**
     * Holds the nine properties in ordinal order, so index n is the property with ordinal n. It
     * must stay below every Property field it lists.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MessageModel>[] allProperties = new Property[]{
            idProperty,
            messageTypeProperty,
            productIdProperty,
            statusProperty,
            timeProperty,
            messageBodyProperty,
            messageResponseProperty,
            seenProperty,
            sendNotifProperty
    };


    @Override
    public Class<MessageModel> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "MessageModel";
    }

    @Override
    public Property<MessageModel>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<MessageModel> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Fixed entity id reported to ObjectBox; every call returns the same value.
     */
    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public String getDbName() {
        return "MessageModel";
    }

    @Override
    public Property<MessageModel> getIdProperty() {
        return idProperty;
    }
}
