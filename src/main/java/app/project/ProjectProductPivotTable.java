/*
 * ObjectBox descriptor for ProjectProductPivot, with Long properties id, projectId and productId.
 * Each member is a static constant created once during class initialization, in this order: class,
 * cursor factory, key reader, instance, properties, then the array. The overrides return those
 * objects.
 */
package app.project;

import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.models.project.ProjectProductPivotCursor;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProjectProductPivotTable implements EntityInfo<ProjectProductPivot> {
    public static final Class<ProjectProductPivot> entityClass = ProjectProductPivot.class;

    public static final CursorFactory<ProjectProductPivot> cursorFactory = new ProjectProductPivotCursor.CursorFactory();

    public static final ProjectProductPivotKeyExtractor keyExtractor = new ProjectProductPivotKeyExtractor();

    @Override
    public IdGetter<ProjectProductPivot> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Maps null to 0, which ObjectBox takes as unsaved. For example, a pivot built without an id
     * reports 0 and gets a fresh id on put.
     */
    public static final class ProjectProductPivotKeyExtractor implements IdGetter<ProjectProductPivot> {
        @Override
        public long getId(ProjectProductPivot object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final ProjectProductPivotTable instance = new ProjectProductPivotTable();

    /**
     * Ordinals 0, 1 and 2 line up with property ids 1, 2 and 3.
     */
    public static final io.objectbox.Property<ProjectProductPivot> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ProjectProductPivot> projectIdProperty = new io.objectbox.Property<>(instance, 1, 2, Long.class, "projectId");

    public static final io.objectbox.Property<ProjectProductPivot> productIdProperty = new io.objectbox.Property<>(instance, 2, 3, Long.class, "productId");

    /**
     * Follows the field declaration order, which is also ordinal order. It must come after those
     * fields.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ProjectProductPivot>[] allProperties = new io.objectbox.Property[]{idProperty, projectIdProperty, productIdProperty};

    @Override
    public Class<ProjectProductPivot> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ProjectProductPivot";
    }

    @Override
    public io.objectbox.Property<ProjectProductPivot>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<ProjectProductPivot> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Constant entity id, one lower than the value ProjectLocationPivotTable returns.
     */
    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getDbName() {
        return "ProjectProductPivot";
    }

    @Override
    public io.objectbox.Property<ProjectProductPivot> getIdProperty() {
        return idProperty;
    }

}
