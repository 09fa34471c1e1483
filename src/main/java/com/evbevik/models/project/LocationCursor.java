/*
 * Writes Location rows into ObjectBox. The factory makes a cursor for each transaction, and put
 * sends the name column in one native call. It then copies the store's id back into the entity.
 */
package com.evbevik.models.project;

import app.project.LocationTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link Location}.
 */
public final class LocationCursor extends Cursor<Location> {

    public static final LocationTable.LocationKeyExtractor idGetter = LocationTable.keyExtractor;

    public static final int nameOffset = LocationTable.nameProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<Location> {
        @Override
        public Cursor<Location> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LocationCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public LocationCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, LocationTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(Location entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(Location entity) {
        Long id = entity.getId();
        String name = entity.getName();
        // Column 0 marks an unused slot, so a null name is not written.
        int nameColumn = name != null ? nameOffset : 0;

        // A null id is sent as 0, which asks the store for a new id, while an id of 5 updates row
        // 5. Flags 3 both starts and completes the put.
        long assignedId = collect313311(cursor, id != null ? id : 0, 3,
                nameColumn, name, 0, null,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(assignedId);

        return assignedId;
    }

}
