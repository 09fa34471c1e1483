/*
 * Writes Province objects into ObjectBox. Each transaction gets a cursor from the factory, and put
 * stores the name column in one native call. The id the store assigns is copied back into
 * Province.code.
 */
package com.evbevik.models.location;

import app.location.ProvinceTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link Province}.
 */
public final class ProvinceCursor extends Cursor<Province> {

    public static final ProvinceTable.ProvinceKeyExtractor idGetter = ProvinceTable.keyExtractor;

    public static final int nameOffset = ProvinceTable.nameProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<Province> {
        @Override
        public Cursor<Province> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProvinceCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public ProvinceCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProvinceTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(Province entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(Province entity) {
        String name = entity.getName();
        // A null name maps to column 0, which the store treats as an empty slot and skips.
        int nameColumn = name != null ? nameOffset : 0;

        // Only the first string slot is used, and every other slot passes column 0. Flags 3 starts
        // and completes the put in one call.
        long assignedId = collect313311(cursor, entity.getCode(), 3,
                nameColumn, name, 0, null,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setCode(assignedId);

        return assignedId;
    }

}
