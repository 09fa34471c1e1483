/*
 * Holds an appendable list of messages and binds each one into a row of four text views: the type
 * label, the body with HTML stripped, the formatted time and a seen or not-seen string. Taps and
 * long taps hand the message itself, not its position, to one MessageClickListener. Both clear and
 * addMessages redraw the whole list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util2.DateUtils;

import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per stored message: its type, body text, time and whether it was seen.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public ArrayList<MessageModel> messages = new ArrayList<>();
    public MessageClickListener listener;

    public MessageAdapter(MessageClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageModel> messages) {
        // Appends rather than replaces, and nothing filters out duplicates, so callers clear first
        // when reloading.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface MessageClickListener {
        void onMessageClick(MessageModel messageModel);

        void onMessageLongClick(MessageModel messageModel);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;
        public TextView bodyText;
        public TextView timeText;
        public TextView seenText;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.message_type);
            bodyText = itemView.findViewById(R.id.message_body);
            timeText = itemView.findViewById(R.id.message_time);
            seenText = itemView.findViewById(R.id.message_seen);
        }

        public void bind(MessageModel message) {
            typeText.setText(AppUtils.getMessageTypeText(message.getMessageType()));
            bodyText.setText(AppUtils.stripHtml(message.getMessageBody()));
            timeText.setText(DateUtils.formatDateTime(message.getTime(), 100));
            // Only a seen value of 0 reads as not seen; any other number, such as 1 or 2, reads as
            // seen.
            seenText.setText(AppUtils.getStringById(message.getSeen() == 0 ? R.string.not_seen : R.string.seen));
            // The handlers capture this message, and rebinding a recycled row replaces them with
            // handlers for its new message.
            itemView.setOnClickListener(v -> listener.onMessageClick(message));
            itemView.setOnLongClickListener(v -> {
                listener.onMessageLongClick(message);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }
}
