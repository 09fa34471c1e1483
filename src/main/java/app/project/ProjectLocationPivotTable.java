/*
 * Describes ProjectLocationPivot to ObjectBox as three Long properties: id, projectId and
 * locationId. Static constants hold the class, cursor factory, key reader and properties, and the
 * overridden methods return them. Declaration order matters: the instance comes before the
 * properties that name it, and allProperties comes after them.
 */
package app.project;

import com.evbevik.models.project.ProjectLocationPivot;
import com.evbevik.models.project.ProjectLocationPivotCursor;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProjectLocationPivotTable implements EntityInfo<ProjectLocationPivot> {
    public static final Class<ProjectLocationPivot> entityClass = ProjectLocationPivot.class;

    public static final CursorFactory<ProjectLocationPivot> cursorFactory = new ProjectLocationPivotCursor.CursorFactory();

    public static final ProjectLocationPivotKeyExtractor keyExtractor = new ProjectLocationPivotKeyExtractor();

    @Override
    public IdGetter<ProjectLocationPivot> getIdGetter() {
        return keyExtractor;
    }

    /**
     * A null id is reported as 0, so a pivot not yet stored is assigned an id when put.
     */
    public static final class ProjectLocationPivotKeyExtractor implements IdGetter<ProjectLocationPivot> {
        @Override
        public long getId(ProjectLocationPivot object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final ProjectLocationPivotTable instance = new ProjectLocationPivotTable();

    /**
     * Ordinals 0, 1 and 2 pair with property ids 1, 2 and 3 across the three properties.
     */
    public static final io.objectbox.Property<ProjectLocationPivot> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ProjectLocationPivot> projectIdProperty = new io.objectbox.Property<>(instance, 1, 2, Long.class, "projectId");

    public static final io.objectbox.Property<ProjectLocationPivot> locationIdProperty = new io.objectbox.Property<>(instance, 2, 3, Long.class, "locationId");

    /**
     * Kept in ordinal order and declared last, so no entry is null.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ProjectLocationPivot>[] allProperties = new io.objectbox.Property[]{idProperty, projectIdProperty, locationIdProperty};

    @Override
    public Class<ProjectLocationPivot> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ProjectLocationPivot";
    }

    @Override
    public io.objectbox.Property<ProjectLocationPivot>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<ProjectLocationPivot> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Constant entity id, distinct from the one ProjectProductPivotTable reports.
     */
    @Override
    public int getEntityId() {
        return 20;
    }

    @Override
    public String getDbName() {
        return "ProjectLocationPivot";
    }

    @Override
    public io.objectbox.Property<ProjectLocationPivot> getIdProperty() {
        return idProperty;
    }

}
