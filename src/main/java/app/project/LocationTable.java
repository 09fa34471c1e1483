/*
 * Describes Location to ObjectBox with two properties, id and name, plus a cursor factory and a
 * key reader that tolerates a null id. Every member is a static constant, and the overridden
 * methods return them unchanged. The declaration order lets each Property see the already built
 * instance.
 */
package app.project;

import com.evbevik.models.project.Location;
import com.evbevik.models.project.LocationCursor;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static descriptor for Location. getEntityName() and getDbName() both return the same name.
 */
public final class LocationTable implements EntityInfo<Location> {
    public static final Class<Location> entityClass = Location.class;

    public static final CursorFactory<Location> cursorFactory = new LocationCursor.CursorFactory();

    public static final LocationKeyExtractor keyExtractor = new LocationKeyExtractor();

    @Override
    public IdGetter<Location> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Unboxes the Long id and returns 0 when it is null, so a new Location is treated as unsaved
     * and given an id on put.
     */
    public static final class LocationKeyExtractor implements IdGetter<Location> {
        @Override
        public long getId(Location object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final LocationTable instance = new LocationTable();

    /**
     * The key property: ordinal 0, property id 1, marked as the id and stored under the name id.
     */
    public static final io.objectbox.Property<Location> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<Location> nameProperty = new io.objectbox.Property<>(instance, 1, 2, String.class, "name");

    /**
     * Two entries in ordinal order. It must follow both fields or the array would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Location>[] allProperties = new io.objectbox.Property[]{idProperty, nameProperty};

    @Override
    public Class<Location> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Location";
    }

    @Override
    public io.objectbox.Property<Location>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<Location> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Constant entity id; every call returns the same number.
     */
    @Override
    public int getEntityId() {
        return 17;
    }

    @Override
    public String getDbName() {
        return "Location";
    }

    @Override
    public io.objectbox.Property<Location> getIdProperty() {
        return idProperty;
    }


}
