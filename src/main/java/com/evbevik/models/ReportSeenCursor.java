/*
 * Saves ReportSeen entities through ObjectBox. The Factory creates the cursor inside a
 * transaction, and put packs all five properties into one collect313311 call. It then writes the
 * returned id back onto the entity, so a later put of the same object updates the row instead of
 * inserting.
 */
package com.evbevik.models;

import app.data.model.ReportSeenInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ReportSeenCursor extends Cursor<ReportSeen> {
    public final static ReportSeenInfo.ReportSeenIdGetter idGetter = ReportSeenInfo.idGetter;
    public final static int __ID_date = ReportSeenInfo.dateProperty.id;
    public final static int __ID_projectId = ReportSeenInfo.projectIdProperty.id;
    public final static int __ID_reportId = ReportSeenInfo.reportIdProperty.id;
    public final static int __ID_seen = ReportSeenInfo.seen.id;
    public final static int __ID_type = ReportSeenInfo.type.id;

    public ReportSeenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReportSeenInfo.instance, boxStore);
    }

    @Override
    public final long getId(ReportSeen entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ReportSeen entity) {
        String date = entity.getDate();
        // Only date can be null. Its slot id drops to 0 so the store skips it, while the long and
        // int fields are always written.
        int __id1 = date != null ? __ID_date : 0;

        // Slots run three strings, a byte array, three longs, three ints, a float and a double,
        // and unused slots carry id 0. seen is an int widened into the third long slot, and type
        // alone fills the int group.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, date, 0, null, 0, null, 0, null,
                __ID_projectId, entity.getProjectId(),
                __ID_reportId, entity.getReportId(),
                __ID_seen, entity.getSeen(),
                __ID_type, entity.getType(),
                0, 0, 0, 0, 0, 0.0f, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<ReportSeen> {
        @Override
        public Cursor<ReportSeen> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ReportSeenCursor(tx, cursorHandle, boxStore);
        }
    }
}
