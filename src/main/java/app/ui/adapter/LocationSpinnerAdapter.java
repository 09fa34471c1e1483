/*
 * Extends ArrayAdapter so that a Spinner's selected id is the location id rather than the
 * position, and each row shows the location's name rather than toString. The dropdown reuses the
 * same view code.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevik.models.project.Location;

import java.util.List;

/**
 * Spinner of a project's locations: the row shows the name and its id is the location id. The
 * row layout's root is a TextView.
 */
public class LocationSpinnerAdapter extends ArrayAdapter<Location> {

    public LocationSpinnerAdapter(@NonNull Context context, int layout, @NonNull List<Location> locations) {
        super(context, layout, locations);
    }

    @Override
    public long getItemId(int position) {
        // For example, a location with id 42 at position 0 makes getSelectedItemId return 42.
        return getItem(position).getId();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The base class inflates or reuses the row, and its text is then overwritten with the
        // name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
