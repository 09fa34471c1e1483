/*
 * Message record used both as a Gson target and as a stored ObjectBox entity. The serialized names
 * map JSON keys such as msg_type, msg_body and msg_response onto the fields. MessageModelCursor
 * writes every field of this class, with id 0 meaning not yet stored. Implementing Serializable
 * lets whole instances go through Java serialization.
 */
package com.evbevik.models.centermessage;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Entity
public class MessageModel implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("msg_type")
    public int messageType;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("status")
    public int status;
    @SerializedName("time")
    public long time;
    @SerializedName("msg_body")
    public String messageBody;
    @SerializedName("msg_response")
    public String messageResponse;

    public int seen;
    public int sendNotif;

    public long getId() {
        return id;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMessageResponse(String messageResponse) {
        this.messageResponse = messageResponse;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setSendNotif(int sendNotif) {
        this.sendNotif = sendNotif;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageResponse() {
        return messageResponse;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getProductId() {
        return productId;
    }

    public int getSeen() {
        return seen;
    }

    public int getSendNotif() {
        return sendNotif;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as null, for example
        // messageBody='hi', messageResponse='null'.
        return "MessageModel{" +
                "id=" + id +
                ", messageType=" + messageType +
                ", productId=" + productId +
                ", status=" + status +
                ", time=" + time +
                ", messageBody='" + messageBody + '\'' +
                ", messageResponse='" + messageResponse + '\'' +
                ", seen=" + seen +
                ", sendNotif=" + sendNotif +
                '}';

    }
}
