/*
 * Registers Province with ObjectBox through static constants: the mapped class, a cursor factory,
 * a key reader and two properties, code and name. The overridden methods return those constants,
 * so every call yields the same shared objects.
 */
package app.location;

import com.evbevik.models.location.Province;
import com.evbevik.models.location.ProvinceCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProvinceTable implements EntityInfo<Province> {
    public static final Class<Province> entityClass = Province.class;

    public static final CursorFactory<Province> cursorFactory = new ProvinceCursor.CursorFactory();

    public static final ProvinceKeyExtractor keyExtractor = new ProvinceKeyExtractor();

    @Override
    public IdGetter<Province> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Returns the province code as the id, so codes must be distinct among provinces.
     */
    public static final class ProvinceKeyExtractor implements IdGetter<Province> {
        @Override
        public long getId(Province object) {
            return object.getCode();
        }
    }

    /**
     * Created ahead of codeProperty and nameProperty, which take it as their owner. If it were
     * moved lower, they would be built with null.
     */
    public static final ProvinceTable instance = new ProvinceTable();

    public static final Property<Province> codeProperty = new Property<>(instance, 0, 1, long.class, "code", true, "code");

    public static final Property<Province> nameProperty = new Property<>(instance, 1, 2, String.class, "name");

    /**
     * Lists the properties by ordinal, 0 then 1. It is initialized after them so neither slot is
     * null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Province>[] allProperties = new Property[]{
            codeProperty,
            nameProperty
    };


    @Override
    public Class<Province> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Province";
    }

    @Override
    public Property<Province>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<Province> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getDbName() {
        return "Province";
    }

    @Override
    public Property<Province> getIdProperty() {
        return codeProperty;
    }

}
