/*
 * Lists ProjectData entries in a spinner, showing each project's name. The collapsed view and the
 * dropdown rows both go through getRowView. It inflates the given layout only when no recycled
 * view is passed in, and it caches the name TextView in a tag holder. Count, item and item id all
 * read the same list that was passed to the superclass, so the item id is the project's own id.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevik.R;
import com.evbevik.models.project.ProjectData;

import java.util.List;

public class ProjectSpinnerAdapter extends ArrayAdapter<ProjectData> {

    public List<ProjectData> projects;
    public LayoutInflater inflater;
    public int layoutRes;

    public ProjectSpinnerAdapter(@NonNull Context context, int layout, @NonNull List<ProjectData> objects) {
        super(context, layout, objects);
        this.projects = objects;
        this.layoutRes = layout;
        // The inflater is built from the context that super() has just stored.
        if (inflater == null) inflater = LayoutInflater.from(getContext());
    }

    public final View getRowView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        SpinnerViewHolder holder;
        // A null convertView means a fresh row. The layout must contain spinner_project_name, or
        // nameText stays null and setText below throws.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
            holder = new SpinnerViewHolder();
            holder.nameText = convertView.findViewById(R.id.spinner_project_name);
            convertView.setTag(holder);
        } else {
            // Reuse depends on the holder that was tagged when the row was first inflated.
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        holder.nameText.setText(projects.get(position).getName());

        return convertView;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Nullable
    @Override
    public ProjectData getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The project's id is returned as the stable item id, not the position.
        return projects.get(position).getId();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The dropdown rows reuse the collapsed row layout, so both look the same.
        return getRowView(position, convertView, parent);
    }


    public static class SpinnerViewHolder {
        public TextView nameText;
    }
}
