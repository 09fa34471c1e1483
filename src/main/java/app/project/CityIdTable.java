/*
 * Maps CityId to ObjectBox, pairing a projectId with geoCity and geoState strings. Its id is a
 * boxed Long, so the key reader turns a missing id into 0. The four properties are listed by
 * ordinal once the instance they reference exists.
 */
package app.project;

import com.evbevik.models.project.CityId;
import com.evbevik.models.project.CityIdCursor;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static descriptor for CityId. getEntityName() and getDbName() both return the same name.
 */
public final class CityIdTable implements EntityInfo<CityId> {
    public static final Class<CityId> entityClass = CityId.class;

    public static final CursorFactory<CityId> cursorFactory = new CityIdCursor.CursorFactory();

    public static final CityIdKeyExtractor keyExtractor = new CityIdKeyExtractor();

    @Override
    public IdGetter<CityId> getIdGetter() {
        return keyExtractor;
    }

    /**
     * A null id becomes 0, which ObjectBox reads as an object not yet stored, so putting it
     * assigns a new id. Example: a fresh CityId whose id is null reports 0.
     */
    public static final class CityIdKeyExtractor implements IdGetter<CityId> {
        @Override
        public long getId(CityId object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final CityIdTable instance = new CityIdTable();

    public static final io.objectbox.Property<CityId> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.class, "id", true, "id");

    /**
     * Ordinal and property id diverge from here on: projectId is ordinal 1 but id 4, geoCity is
     * ordinal 2 and id 2, and geoState is ordinal 3 and id 3.
     */
    public static final io.objectbox.Property<CityId> projectIdProperty = new io.objectbox.Property<>(instance, 1, 4, Long.class, "projectId");

    public static final io.objectbox.Property<CityId> geoCityProperty = new io.objectbox.Property<>(instance, 2, 2, String.class, "geoCity");

    public static final io.objectbox.Property<CityId> geoStateProperty = new io.objectbox.Property<>(instance, 3, 3, String.class, "geoState");

    /**
     * Index order follows ordinal, not property id, so projectId sits second even though its id is
     * the highest.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CityId>[] allProperties = new io.objectbox.Property[]{idProperty, projectIdProperty, geoCityProperty, geoStateProperty};

    @Override
    public Class<CityId> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "CityId";
    }

    @Override
    public io.objectbox.Property<CityId>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<CityId> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public int getEntityId() {
        return 15;
    }

    @Override
    public String getDbName() {
        return "CityId";
    }

    @Override
    public io.objectbox.Property<CityId> getIdProperty() {
        return idProperty;
    }


}
