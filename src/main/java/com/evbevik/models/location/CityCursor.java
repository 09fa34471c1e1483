/*
 * Writes City objects into ObjectBox. The factory builds a cursor for each transaction, and put
 * sends the name and provinceId columns in one native call. The id the store returns is then
 * written back into City.code.
 */
package com.evbevik.models.location;

import app.location.CityTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link City}.
 */
public final class CityCursor extends Cursor<City> {

    public static final CityTable.CityKeyExtractor idGetter = CityTable.keyExtractor;

    public static final int nameOffset = CityTable.nameProperty.id;
    public static final int provinceIdOffset = CityTable.provinceIdProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<City> {
        @Override
        public Cursor<City> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public CityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, CityTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(City entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(City entity) {
        String name = entity.getName();
        // Column 0 tells the store to skip a slot, so a null name is left unset rather than
        // written.
        int nameColumn = name != null ? nameOffset : 0;

        // Flags 3 joins the start and complete flags, so the row goes in with this single call. A
        // code of 0 asks the store for a new id.
        long assignedId = collect313311(cursor, entity.getCode(), 3,
                nameColumn, name, 0, null,
                0, null, 0, null,
                provinceIdOffset, entity.getProvinceId(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);


        entity.setCode(assignedId);

        return assignedId;
    }

}
