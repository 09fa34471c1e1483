/*
 * Lays out a report from one mixed list of untyped items. A ProjectReport becomes a date and time
 * header, a list of ProjectReportProduct entries becomes a row holding a nested product list, and
 * a ValueHolder becomes an empty-state row with icon and text. getItemViewType maps items to types
 * 1, 2 and 3, and onCreateViewHolder and onBindViewHolder switch on the same numbers, so all three
 * must stay in step.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.report.ReportListResponse.ProjectReport;
import app.model.report.ReportListResponse.ProjectReport.ProjectReportProduct;
import app.settings.ValueHolder;
import app.util2.DateUtils;

import com.evbevik.R;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds ProjectReport, ValueHolder and ArrayList entries side by side; the element's runtime
     * class picks its row type.
     */
    public ArrayList<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ArrayList) {
            // A list row is typed by its first element, so it must hold at least one element; a
            // list of anything else gets no row type.
            Object subItem = ((ArrayList) item).get(0);
            if (subItem instanceof ProjectReportProduct) {
                return 2;
            }
        } else if (item instanceof ValueHolder) {
            return 3;
        } else if (item instanceof ProjectReport) {
            return 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The same type number picks both the item cast and the holder cast, which match because
        // onCreateViewHolder built this holder for that number.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ProjectReport ProjectReport = (ProjectReport) items.get(position);
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.bindDate(ProjectReport);
                break;
            case 2:
                // Unchecked cast: only the first element was tested, so every element must be a
                // ProjectReportProduct for the nested adapter to bind.
                ArrayList<ProjectReportProduct> products = (ArrayList<ProjectReportProduct>) items.get(position);
                ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;
                productListViewHolder.bindProducts(products);
                break;
            case 3:
                ValueHolder empty = (ValueHolder) items.get(position);
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.bindEmpty(empty);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_report_date, parent, false));
            case 2:
                return new ProductListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_report_product, parent, false));
            case 3:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
        }
        return null;
    }

    public static class ProductListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView productList;

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            productList = itemView.findViewById(R.id.report_rv_products);
        }

        public void bindProducts(ArrayList<ProjectReportProduct> products) {
            // A new adapter is set on each bind, so a recycled row drops the product list it
            // showed before.
            ProductReportAdapter adapter = new ProductReportAdapter(products);
            productList.setAdapter(adapter);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView hourView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.report_date);
            hourView = itemView.findViewById(R.id.report_hour);
        }

        public void bindDate(ProjectReport ProjectReport) {
            // Both views come from the same updatedAt value: its date part is formatted by
            // DateUtils.formatDate with argument 100, and its time part is shown as returned.
            dateView.setText(DateUtils.formatDate(DateUtils.getDatePart(ProjectReport.getUpdatedAt()), 100));
            hourView.setText(DateUtils.getTimePart(ProjectReport.getUpdatedAt()));
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView iconView;
        public AppCompatTextView textView;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.empty_view_icon);
            textView = itemView.findViewById(R.id.empty_view_name);
        }

        public void bindEmpty(ValueHolder valueHolder) {
            // getNumber is used as a drawable resource id, so the ValueHolder must carry one in
            // that field.
            iconView.setImageResource(valueHolder.getNumber());
            textView.setText(valueHolder.getText());
        }
    }
}
