/*
 * Writes CityId rows into ObjectBox. put turns each nullable field into a column index or 0 and
 * sends geoCity, geoState and projectId in one native call. It then stores the returned id back on
 * the entity.
 */
package com.evbevik.models.project;

import app.project.CityIdTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class CityIdCursor extends Cursor<CityId> {

    public static final CityIdTable.CityIdKeyExtractor idGetter = CityIdTable.keyExtractor;

    public static final int projectIdOffset = CityIdTable.projectIdProperty.id;
    public static final int geoCityOffset = CityIdTable.geoCityProperty.id;
    public static final int geoStateOffset = CityIdTable.geoStateProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<CityId> {
        @Override
        public Cursor<CityId> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CityIdCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public CityIdCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, CityIdTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(CityId entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(CityId entity) {
        String geoCity = entity.getGeoCity();
        int geoCityColumn = geoCity != null ? geoCityOffset : 0;

        String geoState = entity.getGeoState();
        int geoStateColumn = geoState != null ? geoStateOffset : 0;

        Long projectId = entity.getProjectId();
        int projectIdColumn = projectId != null ? projectIdOffset : 0;

        Long id = entity.getId();
        // A null id becomes 0, which asks the store for a new id. A null projectId is sent as
        // column 0 with value 0, so that column is skipped. The ternary unboxes projectId only
        // when its column is set, so a null Long never throws here. Flags 3 does the whole put in
        // one call.
        long assignedId = collect313311(cursor, id != null ? id : 0, 3,
                geoCityColumn, geoCity,
                geoStateColumn, geoState,
                0, null, 0, null,
                projectIdColumn, projectIdColumn != 0 ? projectId : 0,
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(assignedId);

        return assignedId;
    }
}
