/*
 * Describes the City entity to ObjectBox: the class it maps, how cursors are made, how an object's
 * key is read, and its three stored properties. Each member is a static constant built once when
 * the class loads. The overridden methods only hand those constants back.
 */
package app.location;

import com.evbevik.models.location.City;
import com.evbevik.models.location.CityCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CityTable implements EntityInfo<City> {
    public static final Class<City> entityClass = City.class;

    public static final CursorFactory<City> cursorFactory = new CityCursor.CursorFactory();

    public static final CityKeyExtractor keyExtractor = new CityKeyExtractor();

    @Override
    public IdGetter<City> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Uses the city code as the ObjectBox id, so codes must be distinct across cities.
     */
    public static final class CityKeyExtractor implements IdGetter<City> {
        @Override
        public long getId(City object) {
            return object.getCode();
        }
    }

    /**
     * Must be declared before the Property fields. Java runs static initializers in textual order,
     * and each Property is built with this instance, which would still be null if declared lower.
     */
    public static final CityTable instance = new CityTable();

    /**
     * Ordinal 0 and property id 1, flagged as the key and stored under the name code;
     * getIdProperty returns it.
     */
    public static final Property<City> codeProperty = new Property<>(instance, 0, 1, long.class, "code", true, "code");

    public static final Property<City> nameProperty = new Property<>(instance, 1, 2, String.class, "name");

    public static final Property<City> provinceIdProperty = new Property<>(instance, 2, 3, long.class, "provinceId");


    /**
     * Ordered by ordinal, so each property's index equals its ordinal. It must follow the three
     * fields or it would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<City>[] allProperties = new Property[]{
            codeProperty,
            nameProperty,
            provinceIdProperty
    };


    @Override
    public Class<City> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "City";
    }

    @Override
    public Property<City>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<City> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getDbName() {
        return "City";
    }

    @Override
    public Property<City> getIdProperty() {
        return codeProperty;
    }
}
