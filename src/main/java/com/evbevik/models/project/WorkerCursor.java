package com.evbevik.models.project;

import app.project.WorkerTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WorkerCursor extends Cursor<Worker> {

    public static final WorkerTable.WorkerKeyExtractor idProperty = WorkerTable.keyExtractor;

    /**
     * Each column id is sent to put() only when the matching value is non-null. Otherwise the
     * column id is 0 and the value slot is null or 0L, so that field is skipped.
     */
    public static final int valueColumnD = WorkerTable.statusProperty.id;

    public static final int valueColumnB = WorkerTable.locationIdProperty.id;

    public static final int nameColumn = WorkerTable.supervisorNameProperty.id;

    public static final int valueColumnC = WorkerTable.projectIdProperty.id;

    public WorkerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WorkerTable.instance, boxStore);
    }

    @Override
    public final long getId(Worker worker) {
        return idProperty.getId(worker);
    }

    @Override
    public final long put(Worker entity) {
        // A null id is sent as 0L, which ObjectBox treats as a new object and gives a fresh id.
        Long id = entity.getId();
        String entityId = entity.getSupervisorName();
        int name = entityId != null ? nameColumn : 0;
        Long statusText = entity.getStatus();
        int valueC = statusText != null ? valueColumnD : 0;
        Long projectFactor = entity.getLocationId();
        int location = (projectFactor != null ? valueColumnB : 0);
        Long projectId = entity.getProjectId();
        int project = (projectId != null ? valueColumnC : 0);
        long currentTimeMillis = Cursor.collect313311(cursor, id != null ? id : 0L, 3, name, entityId, 0, null, 0, null, 0, null, valueC, valueC != 0 ? statusText : 0L, location, location != 0 ? projectFactor : 0L, project, project != 0 ? projectId : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // The id returned by the store is written back, so later puts of this entity update the
        // same row.
        entity.setId(currentTimeMillis);
        return currentTimeMillis;
    }

    public static final class WorkerCursorFactory implements CursorFactory<Worker> {
        @Override
        public Cursor<Worker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WorkerCursor(tx, cursor, boxStore);
        }
    }

}
