/*
 * Adds the app's own binding mapper to the merged mapper, so binding lookups for the app's layouts
 * can resolve through it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil loads this class by name, and it
 * registers the app's hand-written mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
