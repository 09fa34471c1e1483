/*
 * Writes ProjectProductPivot rows into ObjectBox. put sends projectId and productId as the first
 * two of four long slots in one native call, then copies the store's id back onto the entity.
 */
package com.evbevik.models.project;

import app.project.ProjectProductPivotTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link ProjectProductPivot}.
 */
public final class ProjectProductPivotCursor extends Cursor<ProjectProductPivot> {

    public static final ProjectProductPivotTable.ProjectProductPivotKeyExtractor idGetter = ProjectProductPivotTable.keyExtractor;

    public static final int projectIdOffset = ProjectProductPivotTable.projectIdProperty.id;
    public static final int productIdOffset = ProjectProductPivotTable.productIdProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProjectProductPivot> {
        @Override
        public Cursor<ProjectProductPivot> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProjectProductPivotCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public ProjectProductPivotCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProjectProductPivotTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(ProjectProductPivot entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(ProjectProductPivot entity) {
        Long id = entity.getId();
        Long projectId = entity.getProjectId();
        // A null projectId or productId gives column 0, which the store skips.
        int projectIdColumn = projectId != null ? projectIdOffset : 0;

        Long productId = entity.getProductId();
        int productIdColumn = productId != null ? productIdOffset : 0;

        // collect004000 takes only long slots, and the last two are unused. Flags 3 does the whole
        // put in one call, and a null id is sent as 0 so the store assigns one. Each Long is
        // unboxed only when its column is non-zero, so projectId 4 with a null productId writes
        // just the project column without throwing.
        long assignedId = collect004000(cursor, id != null ? id : 0, 3,
                projectIdColumn, projectIdColumn != 0 ? projectId : 0,
                productIdColumn, productIdColumn != 0 ? productId : 0,
                0, 0L,
                0, 0L);

        entity.setId(assignedId);

        return assignedId;
    }

}
