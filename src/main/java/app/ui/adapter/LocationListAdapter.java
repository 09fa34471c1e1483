/*
 * Binds each tag's name into a row whose inflated root is cast to TextView, with no other views
 * and no click handling. The list is held by reference, so it must not be null, and changes to it
 * need a notify call.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.project.ProjectDetails;

import com.evbevik.R;

import java.util.List;

/**
 * Locations section of the project screen: one name per row; the row layout's root is a TextView.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    public List<ProjectDetails.ProjectTag> tags;

    public LocationListAdapter(List<ProjectDetails.ProjectTag> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.nameView.setText(tags.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor fails here on the first layout pass.
        return tags.size();
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the row layout's root is anything other than a
            // TextView.
            nameView = (TextView) itemView;
        }
    }
}
