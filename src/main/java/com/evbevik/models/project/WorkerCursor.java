/*
 * Writes Worker entities into an ObjectBox store through a native cursor handle. The static
 * offsets copy property ids from WorkerTable; put uses them to tag each non-null field, sends
 * every field in one native collect call and writes the returned id back to the entity. The nested
 * factory is what the store calls to build one of these cursors for a transaction.
 */
package com.evbevik.models.project;

import app.project.WorkerTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WorkerCursor extends Cursor<Worker> {

    public static final WorkerTable.WorkerKeyExtractor idGetter = WorkerTable.keyExtractor;

    public static final int statusOffset = WorkerTable.statusProperty.id;

    public static final int locationIdOffset = WorkerTable.locationIdProperty.id;

    public static final int supervisorNameOffset = WorkerTable.supervisorNameProperty.id;

    public static final int projectIdOffset = WorkerTable.projectIdProperty.id;

    public WorkerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WorkerTable.instance, boxStore);
    }

    @Override
    public final long getId(Worker worker) {
        return idGetter.getId(worker);
    }

    @Override
    public final long put(Worker entity) {
        Long id = entity.getId();
        String supervisorName = entity.getSupervisorName();
        // A column id of 0 marks a slot as empty, so a null field is left out of the write; for
        // example, a null supervisor name sends column 0 with a null string.
        int supervisorNameColumn = supervisorName != null ? supervisorNameOffset : 0;
        Long status = entity.getStatus();
        int statusColumn = status != null ? statusOffset : 0;
        Long locationId = entity.getLocationId();
        int locationIdColumn = (locationId != null ? locationIdOffset : 0);
        Long projectId = entity.getProjectId();
        int projectIdColumn = (projectId != null ? projectIdOffset : 0);
        // A null id is sent as 0, which asks the store to assign a new one; the returned id is
        // written back so the caller's object matches the stored row.
        long assignedId = Cursor.collect313311(cursor, id != null ? id : 0L, 3, supervisorNameColumn, supervisorName, 0, null, 0, null, 0, null, statusColumn, statusColumn != 0 ? status : 0L, locationIdColumn, locationIdColumn != 0 ? locationId : 0L, projectIdColumn, projectIdColumn != 0 ? projectId : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(assignedId);
        return assignedId;
    }

    public static final class WorkerCursorFactory implements CursorFactory<Worker> {
        @Override
        public Cursor<Worker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WorkerCursor(tx, cursor, boxStore);
        }
    }

}
