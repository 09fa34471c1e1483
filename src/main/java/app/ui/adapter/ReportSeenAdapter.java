/*
 * Shows worker assignments in a RecyclerView and marks each row seen or not seen. On every bind it
 * looks up a ReportSeen record whose report id matches the assignment's id. The list grows through
 * addItems and empties through clearItems, and each call refreshes all rows. Tapping a row passes
 * the row's current position and its assignment to the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemReportBinding;
import app.data.model.ReportSeenInfo;
import app.model.report.WorkerListResponse;
import app.util.AppUtils;
import app.util2.ModelRepository;

import com.evbevik.R;
import com.evbevik.models.ReportSeen;

import java.util.ArrayList;

public class ReportSeenAdapter extends RecyclerView.Adapter<ReportSeenAdapter.ReportViewHolder> {

    /**
     * addItems appends to this list and clearItems empties it. Both call notifyDataSetChanged,
     * because neither reports which positions changed.
     */
    public ArrayList<WorkerListResponse.WorkerAssignment> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ReportSeenAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_report_row, parent, false);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * The parameter shadows the field, so this.items is the adapter's own list. With 3 rows
     * present, adding 2 gives a count of 5 in arrival order.
     */
    public void addItems(ArrayList<WorkerListResponse.WorkerAssignment> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int index, WorkerListResponse.WorkerAssignment report);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public ItemReportBinding binding;

        public ReportViewHolder(ItemReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkerListResponse.WorkerAssignment report) {
            binding.setReport(report);

            int iconSrc;
            int iconColor;
            // The store query runs on every bind, on the thread that binds the row. findUnique
            // gives null when no record matches.
            ReportSeen seen = ModelRepository.getInstance()
                    .getReportSeens().query().equal(ReportSeenInfo.reportIdProperty, report.getId())
                    .build().findUnique();

            // A missing record, or any seen value other than SEEN_OK, counts as not seen and gets
            // error-colored text with a crossed-out eye icon.
            if (seen == null || seen.getSeen() != ReportSeen.SEEN_OK) {
                binding.reportSeenText.setText(AppUtils.getStringById(R.string.not_seen));
                binding.reportSeenText.setTextColor(AppUtils.getColor(R.color.textColor_errorColor));
                iconSrc = R.drawable.ic_visibility_off_black_24dp;
                iconColor = R.color.textColor_errorColor;
            } else {
                binding.reportSeenText.setText(AppUtils.getStringById(R.string.seen));
                binding.reportSeenText.setTextColor(AppUtils.getColor(R.color.textColor_successColor));
                iconSrc = R.drawable.ic_remove_red_eye_black_24dp;
                iconColor = R.color.textColor_successColor;
            }
            // Both branches set the icon and tint, so a recycled row never keeps the state of its
            // previous item.
            binding.reportSeenIcon.setImageResource(iconSrc);
            binding.reportSeenIcon.setColorFilter(AppUtils.getColor(iconColor));

            // The click listener is replaced on each bind, so a recycled row reports its new
            // assignment. The position is read only at click time.
            binding.parent.setOnClickListener(view -> {
                // A null listener is allowed; the tap is then ignored.
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition(), report);
                }
            });
        }
    }
}
