package app.message;

import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.models.centermessage.MessageModelCursor;

import d.b.c_2;
import d.b.h_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for MessageModel. Every member is a shared constant, and e() and b() both
 * return the same name.
 */
public final class MessageModelTable implements c_2<MessageModel> {
    public static final Class<MessageModel> entityClass = MessageModel.class;

    public static final a_2<MessageModel> cursorFactory = new MessageModelCursor.CursorFactory();

    public static final MessageKeyExtractor keyExtractor = new MessageKeyExtractor();

    @Override
    public b_2<MessageModel> d() {
        return keyExtractor;
    }

    public static final class MessageKeyExtractor implements b_2<MessageModel> {
        @Override
        public long a(MessageModel object) {
            return object.getId();
        }
    }

    /**
     * Must stay above the property fields, which pass instance in. Static fields initialize in
     * declaration order, so moving this lower would hand them null.
     */
    public static final MessageModelTable instance = new MessageModelTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final h_2<MessageModel> idProperty = new h_2<>(instance, 0, 1, long.class, "id", true, "id");

    public static final h_2<MessageModel> messageTypeProperty = new h_2<>(instance, 1, 2, int.class, "messageType");

    public static final h_2<MessageModel> productIdProperty = new h_2<>(instance, 2, 3, int.class, "productId");

    public static final h_2<MessageModel> statusProperty = new h_2<>(instance, 3, 4, int.class, "status");

    public static final h_2<MessageModel> timeProperty = new h_2<>(instance, 4, 5, long.class, "time");

    public static final h_2<MessageModel> messageBodyProperty = new h_2<>(instance, 5, 6, String.class, "messageBody");

    public static final h_2<MessageModel> messageResponseProperty = new h_2<>(instance, 6, 7, String.class, "messageResponse");

    public static final h_2<MessageModel> seenProperty = new h_2<>(instance, 7, 8, int.class, "seen");

    public static final h_2<MessageModel> sendNotifProperty = new h_2<>(instance, 8, 9, int.class, "sendNotif");


    /**
     * Assigning a raw array to a generic array type needs this suppression.
     */
    @SuppressWarnings("unchecked")
    public static final h_2<MessageModel>[] allProperties = new h_2[]{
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
    public Class<MessageModel> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "MessageModel";
    }

    @Override
    public h_2<MessageModel>[] g() {
        return allProperties;
    }

    @Override
    public a_2<MessageModel> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 23;
    }

    @Override
    public String b() {
        return "MessageModel";
    }
}
