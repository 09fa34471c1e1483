/*
 * Describes Worker to ObjectBox: five properties, a cursor factory from WorkerCursor and a key
 * reader that maps a null id to 0. Field order sets up the instance first, then each Property
 * bound to it, then allProperties in ordinal order.
 */
package app.project;

import com.evbevik.models.project.Worker;
import com.evbevik.models.project.WorkerCursor;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static descriptor for Worker. getEntityName() and getDbName() both return the same name.
 */
public final class WorkerTable implements EntityInfo<Worker> {
    public static final Class<Worker> entityClass = Worker.class;

    public static final CursorFactory<Worker> cursorFactory = new WorkerCursor.WorkerCursorFactory();

    public static final WorkerKeyExtractor keyExtractor = new WorkerKeyExtractor();

    @Override
    public IdGetter<Worker> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Returns 0 for a null id, so an unsaved Worker gets a new id when put; stored workers keep
     * theirs.
     */
    public static final class WorkerKeyExtractor implements IdGetter<Worker> {
        @Override
        public long getId(Worker object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final WorkerTable instance = new WorkerTable();

    /**
     * Property ids start at 9 here, not at 1: the id property is 9 at ordinal 0.
     */
    public static final io.objectbox.Property<Worker> idProperty = new io.objectbox.Property<>(instance, 0, 9, Long.class, "id", true, "id");

    public static final io.objectbox.Property<Worker> statusProperty = new io.objectbox.Property<>(instance, 1, 10, Long.class, "status");

    public static final io.objectbox.Property<Worker> locationIdProperty = new io.objectbox.Property<>(instance, 2, 11, Long.class, "locationId");

    /**
     * supervisorName has property id 13 at ordinal 3, and projectId has id 12 at ordinal 4, so the
     * ids do not follow ordinal order.
     */
    public static final io.objectbox.Property<Worker> supervisorNameProperty = new io.objectbox.Property<>(instance, 3, 13, String.class, "supervisorName");

    public static final io.objectbox.Property<Worker> projectIdProperty = new io.objectbox.Property<>(instance, 4, 12, Long.class, "projectId");

    /**
     * Ordered by ordinal, so supervisorName comes before projectId even though its property id is
     * higher.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Worker>[] allProperties = new io.objectbox.Property[]{idProperty, statusProperty, locationIdProperty, supervisorNameProperty, projectIdProperty};

    @Override
    public Class<Worker> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Worker";
    }

    @Override
    public io.objectbox.Property<Worker>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<Worker> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Constant entity id returned on every call.
     */
    @Override
    public int getEntityId() {
        return 25;
    }

    @Override
    public String getDbName() {
        return "Worker";
    }

    @Override
    public io.objectbox.Property<Worker> getIdProperty() {
        return idProperty;
    }

}
