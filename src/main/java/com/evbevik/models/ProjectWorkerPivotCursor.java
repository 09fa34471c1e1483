/*
 * Writes ProjectWorkerPivot objects into an ObjectBox store. The Factory builds a cursor for a
 * transaction, and put flattens the two nullable ids into one native collect call, then copies the
 * returned id onto the entity. Property ids are read once from ProjectWorkerPivotInfo into static
 * fields.
 */
package com.evbevik.models;

import app.data.model.ProjectWorkerPivotInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProjectWorkerPivotCursor extends Cursor<ProjectWorkerPivot> {
    public final static ProjectWorkerPivotInfo.ProjectWorkerPivotIdGetter idGetter = ProjectWorkerPivotInfo.idGetter;
    public final static int __ID_projectId = ProjectWorkerPivotInfo.projectIdProperty.id;
    public final static int __ID_workerId = ProjectWorkerPivotInfo.workerId.id;

    public ProjectWorkerPivotCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProjectWorkerPivotInfo.instance, boxStore);
    }

    @Override
    public final long getId(ProjectWorkerPivot entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ProjectWorkerPivot entity) {
        Long id = entity.getId();
        Long projectId = entity.getProjectId();
        // A null id gets property id 0, which leaves its slot unused, and the guarded ternary
        // never unboxes null. For example, projectId 7 with workerId null stores only the project
        // slot.
        int __id2 = projectId != null ? __ID_projectId : 0;
        Long workerId = entity.getWorkerId();
        int __id3 = workerId != null ? __ID_workerId : 0;

        // Flag 3 makes this one call both first and complete, and an id of 0 asks the store for a
        // new id.
        long __assignedId = collect004000(cursor, id != null ? id : 0, 3,
                __id2, __id2 != 0 ? projectId : 0,
                __id3, __id3 != 0 ? workerId : 0,
                0, 0,
                0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ProjectWorkerPivot> {
        @Override
        public Cursor<ProjectWorkerPivot> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ProjectWorkerPivotCursor(tx, cursorHandle, boxStore);
        }
    }
}
