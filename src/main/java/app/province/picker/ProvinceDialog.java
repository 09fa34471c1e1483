/*
 * Shows every stored province in a RecyclerView and, when one is picked, forwards it to a listener
 * kept in a static field, then closes itself. The Companion holds the factory and the listener
 * setter, so callers can set the listener without an instance. Because the field is static, one
 * listener serves all instances and stays set until it is replaced.
 */
package app.province.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ModelRepository;

import com.evbevik.R;
import com.evbevik.models.location.Province;

/**
 * Province picker listing every stored province, the counterpart of CityDialog.
 */
public final class ProvinceDialog extends DialogFragment implements ProvinceAdapter.OnProvinceSelectedListener {

    public static final Companion Companion = new Companion();
    /**
     * Static like CityDialog's listener, so setListener may be called after show().
     */
    public static ProvinceAdapter.OnProvinceSelectedListener listener;

    @Override
    public void onProvinceSelected(Province province) {
        // A null listener is allowed; the dialog still closes, with nothing reported.
        if (listener != null) {
            listener.onProvinceSelected(province);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_province, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProvinceAdapter adapter = new ProvinceAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.fragmentProvince_rv);
        recyclerView.setAdapter(adapter);
        // The list is read from the repository each time the view is created, so a recreated
        // dialog shows the current provinces.
        adapter.setProvinces(ModelRepository.getInstance().getProvinces().getAll());
    }

    public static final class Companion {

        public final ProvinceDialog newInstance() {
            return new ProvinceDialog();
        }

        public final void setListener(ProvinceAdapter.OnProvinceSelectedListener listener) {
            ProvinceDialog.listener = listener;
        }
    }
}
