/*
 * Gson target for a message list reply. data becomes a list of MessageModel, the same type that
 * MessageModelTable describes.
 */
package app.message;

import com.google.gson.annotations.SerializedName;
import com.evbevik.models.centermessage.MessageModel;

import java.util.List;

public class MessageResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public List<MessageModel> data;

    public List<MessageModel> getData() {
        return data;
    }

}
