/*
 * Writes ProjectLocationPivot rows into ObjectBox. put sends projectId and locationId as the first
 * two of four long slots in one native call, then copies the store's id back onto the entity.
 */
package com.evbevik.models.project;

import app.project.ProjectLocationPivotTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link ProjectLocationPivot}.
 */
public final class ProjectLocationPivotCursor extends Cursor<ProjectLocationPivot> {

    public static final ProjectLocationPivotTable.ProjectLocationPivotKeyExtractor idGetter = ProjectLocationPivotTable.keyExtractor;

    public static final int projectIdOffset = ProjectLocationPivotTable.projectIdProperty.id;
    public static final int locationIdOffset = ProjectLocationPivotTable.locationIdProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProjectLocationPivot> {
        @Override
        public Cursor<ProjectLocationPivot> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProjectLocationPivotCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public ProjectLocationPivotCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProjectLocationPivotTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(ProjectLocationPivot entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(ProjectLocationPivot entity) {
        Long id = entity.getId();
        Long projectId = entity.getProjectId();
        // A null projectId or locationId gives column 0, which the store skips.
        int projectIdColumn = projectId != null ? projectIdOffset : 0;

        Long locationId = entity.getLocationId();
        int locationIdColumn = locationId != null ? locationIdOffset : 0;

        // collect004000 takes only long slots, and the last two are unused here. Flags 3 starts
        // and completes the put at once, and a null id is sent as 0 for a new row. Each Long is
        // unboxed only when its column is non-zero, so nulls never throw; projectId 4 with a null
        // locationId writes only the project column.
        long assignedId = collect004000(cursor, id != null ? id : 0, 3,
                projectIdColumn, projectIdColumn != 0 ? projectId : 0,
                locationIdColumn, locationIdColumn != 0 ? locationId : 0,
                0, 0L,
                0, 0L);

        entity.setId(assignedId);

        return assignedId;
    }

}
