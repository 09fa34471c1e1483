/*
 * Inflates one row per int array and binds the array's first value as an image resource and its
 * second as a string resource. Clicks go to a single DrawerClickListener with the holder's current
 * adapter position, not the item itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevik.R;

import java.util.List;

/**
 * The drawer menu: each entry is {drawable id, string id}; a tap reports the entry's position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    /**
     * Each array needs at least two entries, or bind throws ArrayIndexOutOfBoundsException. The
     * list is kept rather than copied, so changes to it need a notify call.
     */
    public List<int[]> items;
    public DrawerClickListener listener;

    public DrawerAdapter(List<int[]> items, DrawerClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface DrawerClickListener {
        void onItemClick(int position);
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView iconImage;
        public TextView titleText;

        public DrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.drawer_row_icon);
            titleText = itemView.findViewById(R.id.drawer_row_title);
        }

        public void bind(int[] item) {
            iconImage.setImageResource(item[0]);
            titleText.setText(item[1]);
            // The click handler is replaced on every bind. getAdapterPosition is read at click
            // time, so a moved row reports its current index, which can be NO_POSITION (-1) while
            // layout changes are pending.
            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
