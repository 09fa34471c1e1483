/*
 * Shows a full-screen dialog that lets the user pick a city inside one province, whose code
 * arrives in the fragment arguments. onCreate reads the code, and onViewCreated then uses it to
 * look up the province for the search hint, to fill the adapter with that province's cities
 * ordered by name, and to re-query on each edit of the search field. When the adapter reports a
 * pick, the dialog hands the city to a listener held in a static field and then dismisses itself.
 * Because that listener is static, every instance shares it, and Companion.setCityListener
 * replaces it for all of them.
 */
package app.city;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevik.R;
import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class CityDialog extends DialogFragment implements CityAdapter.OnCitySelectedListener {

    public AppCompatEditText searchInput;
    public RecyclerView recyclerView;
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate, before onViewCreated and the search watcher read it; 0 unless the
     * arguments carry a value.
     */
    public long provinceCode;
    /**
     * Static, so one listener serves every CityDialog and outlives any single instance; when null,
     * a pick only dismisses the dialog.
     */
    public static OnCitySelectedListener listener;
    public CityAdapter cityAdapter;
    public HashMap viewCache;
    /**
     * Obtained in onViewCreated; the static accessor below throws if it is read before then.
     */
    public CityViewModel viewModel;

    public interface OnCitySelectedListener {
        void onCitySelected(City city);
    }

    @Override
    public void onCitySelected(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        // The static field is read once into a local so the null check and the call see the same
        // listener.
        CityDialog.OnCitySelectedListener listener = CityDialog.listener;
        if (listener != null) {
            listener.onCitySelected(city);
        }
        // Dismissing while allowing state loss avoids the exception a plain dismiss throws once
        // the host state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // provinceCode stays 0 when there are no arguments or no KEY_PRODUCT_ID entry.
        if (getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments == null) {
                // Mirrors a non-null assertion on the arguments; the outer check already rules
                // this branch out.
                Intrinsics.throwNpe();
                throw null;
            } else {
                this.provinceCode = arguments.getLong("KEY_PRODUCT_ID", 0L);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_city, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the views are gone, so cached views are dropped instead of being reused in
        // a later view.
        this.clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Applied in onStart because the window is in place by then.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model is returned again after a configuration
        // change.
        CityViewModel viewModelTemp = ViewModelProviders.of(this).get(CityViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelTemp, "ViewModelProviders.of(th…ityViewModel::class.java]");
        this.viewModel = viewModelTemp;

        View found = view.findViewById(R.id.fragmentCity_edt_searchInput);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.f…mentCity_edt_searchInput)");
        this.searchInput = (AppCompatEditText) found;
        found = view.findViewById(R.id.fragmentCity_rv);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.fragmentCity_rv)");
        this.recyclerView = (RecyclerView) found;

        // The adapter keeps this dialog as its selection callback, which routes each pick to
        // onCitySelected above.
        this.cityAdapter = new CityAdapter(this);
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            // Each throwUninitializedPropertyAccessException branch stands for a read of a field
            // that is not yet set; the assignments just above mean this method never takes them.
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            CityAdapter adapter = this.cityAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cityListAdapter");
                throw null;
            } else {
                rv.setAdapter(adapter);
                CityViewModel model = this.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // provinceCode is used for this lookup and as the provinceId for the city lists
                    // below.
                    Province province = model.findProvince(this.provinceCode);
                    // findProvince returns null when no province has this code, for example when
                    // the code is the default 0 and no province uses it.
                    if (province != null) {
                        EditText input = this.searchInput;
                        if (input == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edt_searchInput");
                            throw null;
                        }

                        String hint = this.getString(R.string.search_input_city);
                        Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.search_input_city)");
                        String provinceName = province.getName();
                        Intrinsics.checkExpressionValueIsNotNull(provinceName, "province.name");
                        // the hint template holds "P" where the province name goes
                        input.setHint(StringsKt.replace(hint, "P", provinceName, false));
                    } else {
                        EditText input = this.searchInput;
                        if (input == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edt_searchInput");
                            throw null;
                        }

                        input.setHint(this.getString(R.string.search_input_city_no_found_province));
                    }

                    CityAdapter cityListAdapter = this.cityAdapter;
                    if (cityListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cityListAdapter");
                        throw null;
                    } else {
                        CityViewModel cityModel = this.viewModel;
                        if (cityModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else {
                            // Starts from the whole province list; an empty list leaves the view
                            // empty, and nothing else is shown for that case.
                            cityListAdapter.setCities(cityModel.findCities(this.provinceCode));
                            AppCompatEditText searchField = this.searchInput;
                            if (searchField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("edt_searchInput");
                                throw null;
                            } else {
                                // The watcher reads the adapter, view model and province code
                                // through the static accessors at the end of the class, so those
                                // fields must stay set while the view exists.
                                searchField.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        CityAdapter target;
                                        List<City> cities;
                                        // For non-empty text, each of the three listed characters
                                        // is swapped for its paired form, and cities of this
                                        // province whose name contains the result replace the
                                        // list.
                                        if (s != null && !Intrinsics.areEqual(s.toString(), "")) {
                                            target = CityDialog.access$getCityAdapter$p(CityDialog.this);
                                            // normalize Arabic yeh, kaf and alef with madda before searching
                                            cities = CityDialog.access$getViewModel$p(CityDialog.this).findCitiesByName(CityDialog.access$getProvinceCode$p(CityDialog.this), StringsKt.replace(StringsKt.replace(StringsKt.replace(s.toString(), "\u064a", "\u06cc", false), "\u0643", "\u06a9", false), "\u0622", "\u0627", false));
                                        } else {
                                            // Reached only for null or empty text.
                                            // String.valueOf(null) yields "null", so a null
                                            // Editable returns without touching the list, while
                                            // empty text restores the full province list.
                                            if (!Intrinsics.areEqual(String.valueOf(s), "")) {
                                                return;
                                            }

                                            target = CityDialog.access$getCityAdapter$p(CityDialog.this);
                                            cities = CityDialog.access$getViewModel$p(CityDialog.this).findCities(CityDialog.access$getProvinceCode$p(CityDialog.this));
                                        }

                                        // The adapter gets a whole new list on every edit rather
                                        // than an incremental change.
                                        target.setCities(cities);
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the cache only if it exists; a null cache is left as it is.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * These static accessors let the anonymous watcher reach instance fields; the two getters
     * below throw instead of returning null when their field is unset.
     */
    public static final long access$getProvinceCode$p(CityDialog dialog) {
        return dialog.provinceCode;
    }

    public static final CityAdapter access$getCityAdapter$p(CityDialog dialog) {
        CityAdapter adapter = dialog.cityAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityListAdapter");
            throw null;
        } else {
            return adapter;
        }
    }

    public static final CityViewModel access$getViewModel$p(CityDialog dialog) {
        CityViewModel model = dialog.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            return model;
        }
    }

    public static final void access$setCityListener(OnCitySelectedListener newListener) {
        // Writes the shared static field, so the new listener takes effect for dialogs already
        // open as well.
        listener = newListener;
    }

    public static final class Companion {
        /**
         * The code goes into the arguments under KEY_PRODUCT_ID, the key onCreate reads, so it is
         * restored with the fragment after recreation.
         */
        public final CityDialog newInstance(long provinceCode) {
            CityDialog dialog = new CityDialog();
            Bundle args = new Bundle();
            args.putLong("KEY_PRODUCT_ID", provinceCode);
            dialog.setArguments(args);
            return dialog;
        }

        public final void setCityListener(CityDialog.OnCitySelectedListener listener) {
            // Passing null clears the listener for every dialog; after that a pick only dismisses
            // the dialog.
            CityDialog.access$setCityListener(listener);
        }

        public Companion() {
        }

        /**
         * Only the static Companion field above calls this, passing null; it just delegates to the
         * no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
