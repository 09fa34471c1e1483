/*
 * Shows a count field for each product and keeps two maps keyed by the product id as a string.
 * counts holds the raw text typed, and reports holds a JSON fragment for each product whose count
 * is not empty or all zeros. Each text change in a bound row goes through setCount, which updates
 * both maps and passes the whole reports map to the listener. Holders are recycled, so bind
 * refills the field from counts and keeps that refill from counting as an edit.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductBinding;

import com.evbevik.R;
import com.evbevik.models.project.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product picker of the send-report screen: a count per product. Products with a count above 0
 * are reported by id, each value being that report's products[] entry.
 */
public class ProductReportAdapter extends RecyclerView.Adapter<ProductReportAdapter.ProductViewHolder> {

    public List<Product> products = new ArrayList<>();
    public HashMap<String, String> counts = new HashMap<>();
    public HashMap<String, String> reports = new HashMap<>();
    public ReportListener listener;

    public interface ReportListener {
        void onReportsChanged(HashMap<String, String> reports);
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    public void addProduct(Product product) {
        products.add(product);
        notifyItemInserted(products.size() - 1);
    }

    /**
     * An empty or zero count drops the product. Otherwise its entry is
     * {"product_id":ID,"sampling_count":COUNT}.
     */
    public void setCount(Product product, String count) {
        String id = String.valueOf(product.getId());
        // The raw text, zeros included, is kept, so a rebound row shows exactly what was typed.
        counts.put(id, count);
        // Leading zeros are stripped, so "007" becomes 7, while "000" or "" becomes empty and
        // removes the entry.
        String number = count.replaceFirst("^0+", "");
        if (number.isEmpty()) {
            reports.remove(id);
        } else {
            reports.put(id, "{\"product_id\":" + id + ",\"sampling_count\":" + number + "}");
        }
        // The listener receives the live map rather than a copy, and it must be set before the
        // first edit.
        listener.onReportsChanged(reports);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_product_send_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        public ProductBinding binding;
        public Product product;

        public ProductViewHolder(ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder; the watcher reads the holder's current product, so it
            // follows each rebinding.
            binding.countEdit.addTextChangedListener(this);
        }

        /**
         * product is cleared while the recycled field gets this product's count, so that text
         * change is not taken for the user's.
         */
        public void bind(Product item) {
            product = null;
            binding.setProduct(item);
            binding.executePendingBindings();
            // counts.get returns null for a product never edited, and setText(null) leaves the
            // field empty.
            binding.countEdit.setText(counts.get(String.valueOf(item.getId())));
            product = item;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (product != null) {
                setCount(product, s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
