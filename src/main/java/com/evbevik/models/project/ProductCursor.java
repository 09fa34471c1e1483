/*
 * Writes Product rows into ObjectBox. put sends name and imagePath in one native call and copies
 * the store's id back into the entity; previewImage is not among the columns it passes.
 */
package com.evbevik.models.project;

import app.project.ProductTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link Product}.
 */
public final class ProductCursor extends Cursor<Product> {

    public static final ProductTable.ProductKeyExtractor idGetter = ProductTable.keyExtractor;

    public static final int nameOffset = ProductTable.nameProperty.id;
    public static final int imagePathOffset = ProductTable.imagePathProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<Product> {
        @Override
        public Cursor<Product> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProductCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public ProductCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProductTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(Product entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(Product entity) {
        Long id = entity.getId();
        String name = entity.getName();
        // Each nullable string maps to its column or to 0. The store skips a 0 column, so a null
        // name or path stays unset.
        int nameColumn = name != null ? nameOffset : 0;

        String imagePath = entity.getImagePath();
        int imagePathColumn = imagePath != null ? imagePathOffset : 0;

        // The two strings fill the first two string slots, and the rest pass column 0. A null id
        // becomes 0 so the store assigns one, and flags 3 finishes the put in this single call.
        long assignedId = collect313311(cursor, id != null ? id : 0, 3,
                nameColumn, name,
                imagePathColumn, imagePath,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(assignedId);

        return assignedId;
    }

}
