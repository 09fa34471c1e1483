/*
 * Shows one project's details as a RecyclerView of typed sections. Each item must be a
 * ProjectDetails whose view type, one of 10, 20, 30, 40 or 50, selects both the row layout and the
 * holder class that fills it. Callers fill the public items list through clearItems and addItem,
 * which also send the matching change notifications. getItemViewType maps each item to its type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * by the same type and calls its bind. The location and products sections build nested adapters
 * for their own lists on every bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevik.R;

import app.project.ProjectDetails;
import image.loader.ImageLoaderFactory;
import app.util2.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Five-section detail screen. Each item's ProjectDetails view type (10, 20, 30, 40 or 50) picks its
 * own row layout.
 */
public class ProjectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order; code that edits it directly, not through clearItems or
     * addItem, must send its own notify call or RecyclerView works from a stale count.
     */
    public List<Object> items = new ArrayList<>();

    public void clearItems() {
        // Full refresh, since every position is removed at once.
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        // The new item is always appended, so its position is the last index. For example, adding
        // a fourth item notifies position 3.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // These cases must match the values getItemViewType returns. Any other type throws,
        // including the fallback 0 from super.
        switch (viewType) {
            case 10:
                // Each layout is inflated with attachToRoot false, since RecyclerView attaches the
                // item view itself; parent is still passed so the layout's own LayoutParams are
                // applied.
                holder = new ProjectImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_project_image, parent, false));
                break;
            case 20:
                holder = new ProjectTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_project_title_info, parent, false));
                break;
            case 30:
                holder = new ProjectDateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_project_date, parent, false));
                break;
            case 40:
                holder = new ProjectLocationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_project_location, parent, false));
                break;
            case 50:
                holder = new ProjectProductsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_project_products, parent, false));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    /**
     * Binds by switching on getItemViewType again, not on the holder's class. Each cast matches
     * because RecyclerView passes a holder created for the same type, so a type 20 row always
     * arrives as a ProjectTitleHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the type switch, so every entry in items must be a ProjectDetails.
        ProjectDetails item = (ProjectDetails) items.get(position);
        // A missing type needs no branch here, because onCreateViewHolder has already thrown for
        // it.
        switch (getItemViewType(position)) {
            case 10:
                ((ProjectImageHolder) holder).bind(item);
                break;
            case 20:
                ((ProjectTitleHolder) holder).bind(item);
                break;
            case 30:
                ((ProjectDateHolder) holder).bind(item);
                break;
            case 40:
                ((ProjectLocationHolder) holder).bind(item);
                break;
            case 50:
                ((ProjectProductsHolder) holder).bind(item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Worked example: an item whose getViewType() is 30 returns 30, which makes onCreateViewHolder
     * inflate view_project_date and onBindViewHolder fill a ProjectDateHolder. Every branch tests
     * instanceof before its cast, so no branch here can throw ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Only view types 10–50 map to their own type. Any other value, or a non-ProjectDetails item,
        // falls through to the super default.
        if (item instanceof ProjectDetails && ((ProjectDetails) item).getViewType() == 10) {
            return 10;
        } else if (item instanceof ProjectDetails && ((ProjectDetails) item).getViewType() == 20) {
            return 20;
        } else if (item instanceof ProjectDetails && ((ProjectDetails) item).getViewType() == 30) {
            return 30;
        } else if (item instanceof ProjectDetails && ((ProjectDetails) item).getViewType() == 40) {
            return 40;
        } else if (item instanceof ProjectDetails && ((ProjectDetails) item).getViewType() == 50) {
            return 50;
        } else {
            return super.getItemViewType(position);
        }
    }

    public static class ProjectImageHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView image;

        public ProjectImageHolder(@NonNull View itemView) {
            super(itemView);
            // The root of view_project_image must itself be an AppCompatImageView, or this cast
            // throws.
            image = (AppCompatImageView) itemView;
        }

        /**
         * The image comes from a loader made by ImageLoaderFactory on every bind, given the
         * preview image value and this holder's view.
         */
        public void bind(ProjectDetails details) {
            ImageLoaderFactory.create().loadImage(details.getPreviewImage(), image);
        }
    }

    /**
     * Holder for type 20 rows: the three text views are looked up once when the holder is created
     * and refilled on every bind.
     */
    public static class ProjectTitleHolder extends RecyclerView.ViewHolder {

        public TextView name, previewText, description;

        public ProjectTitleHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when an id is absent from view_project_title_info, and
            // bind would then throw on that field.
            name = itemView.findViewById(R.id.project_name);
            previewText = itemView.findViewById(R.id.project_preview_text);
            description = itemView.findViewById(R.id.project_description);
        }

        public void bind(ProjectDetails details) {
            name.setText(details.getName());
            previewText.setText(details.getPreviewText());
            description.setText(details.getDescription());
        }
    }

    /**
     * Holder for type 30 rows: the four date and hour values are set as text exactly as
     * ProjectDetails returns them, with no formatting here.
     */
    public static class ProjectDateHolder extends RecyclerView.ViewHolder {

        public TextView startDate, endDate, startHour, endHour;

        public ProjectDateHolder(@NonNull View itemView) {
            super(itemView);
            startDate = itemView.findViewById(R.id.project_start_date);
            endDate = itemView.findViewById(R.id.project_end_date);
            startHour = itemView.findViewById(R.id.project_start_hour);
            endHour = itemView.findViewById(R.id.project_end_hour);
        }

        public void bind(ProjectDetails details) {
            startDate.setText(details.getStartDate());
            endDate.setText(details.getEndDate());
            startHour.setText(details.getStartHour());
            endHour.setText(details.getEndHour());
        }
    }

    /**
     * Holder for type 40 rows: city text, an optional supervisor name row with its separator row,
     * and a nested list of locations.
     */
    public static class ProjectLocationHolder extends RecyclerView.ViewHolder {

        public RecyclerView locationsList;
        public TextView city, supervisorName;
        public TableRow supervisorRow, separatorRow;

        public ProjectLocationHolder(@NonNull View itemView) {
            super(itemView);
            supervisorRow = itemView.findViewById(R.id.project_tableRow_supervisor_name);
            separatorRow = itemView.findViewById(R.id.project_tableRow_supervisorName_separator);
            supervisorName = itemView.findViewById(R.id.project_supervisor_name);
            city = itemView.findViewById(R.id.project_city);
            locationsList = itemView.findViewById(R.id.project_rv_locations);
        }

        /**
         * Both branches set visibility and text because holders are reused. Without that, a
         * recycled row could keep the other branch's state.
         */
        public void bind(ProjectDetails details) {
            city.setText(details.getCity());
            // supervisors don't see the supervisor name row
            if (PrefsManager.getInstance().getUserType().equals("sup")) {
                // GONE removes both rows from layout instead of leaving blank space, and the
                // cleared text keeps no old name in the hidden view.
                supervisorRow.setVisibility(View.GONE);
                separatorRow.setVisibility(View.GONE);
                supervisorName.setText("");
            } else {
                supervisorRow.setVisibility(View.VISIBLE);
                separatorRow.setVisibility(View.VISIBLE);
                supervisorName.setText(details.getSupervisorName());
            }
            // A new nested adapter is set on every bind, replacing whatever list a recycled holder
            // showed.
            LocationListAdapter adapter = new LocationListAdapter(details.getLocations());
            locationsList.setAdapter(adapter);
        }
    }

    /**
     * Holder for type 50 rows, holding only the nested products list.
     */
    public static class ProjectProductsHolder extends RecyclerView.ViewHolder {

        public RecyclerView productsList;

        public ProjectProductsHolder(@NonNull View itemView) {
            super(itemView);
            productsList = itemView.findViewById(R.id.project_rv_products);
        }

        public void bind(ProjectDetails item) {
            // A new nested adapter is set on every bind, so a recycled holder never keeps a
            // previous project's products.
            ProductListAdapter adapter = new ProductListAdapter(item.getProducts());
            productsList.setAdapter(adapter);
        }

    }
}
