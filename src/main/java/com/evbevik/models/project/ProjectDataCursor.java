/*
 * Writes ProjectData rows into ObjectBox over three chained native calls. The fixed-slot calls
 * hold at most four strings (collect400000) or three strings plus three longs (collect313311). The
 * first two calls pass id 0; only the last passes the real id and returns the assigned one. After
 * that, put copies the id back, attaches the store to the entity and hands the products relation
 * to the base cursor.
 */
package com.evbevik.models.project;

import app.project.ProjectDataTable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class ProjectDataCursor extends Cursor<ProjectData> {

    public static final ProjectDataTable.ProjectDataKeyExtractor idGetter = ProjectDataTable.keyExtractor;

    public static final int codeOffset = ProjectDataTable.codeProperty.id;
    public static final int createdAtOffset = ProjectDataTable.createdAtProperty.id;
    public static final int descriptionOffset = ProjectDataTable.descriptionProperty.id;
    public static final int endDateOffset = ProjectDataTable.endDateProperty.id;
    public static final int activeOffset = ProjectDataTable.activeProperty.id;
    public static final int nameOffset = ProjectDataTable.nameProperty.id;
    public static final int previewTextOffset = ProjectDataTable.previewTextProperty.id;
    public static final int previewImageOffset = ProjectDataTable.previewImageProperty.id;
    public static final int projectTypeOffset = ProjectDataTable.projectTypeProperty.id;
    public static final int startDateOffset = ProjectDataTable.startDateProperty.id;
    public static final int updatedAtOffset = ProjectDataTable.updatedAtProperty.id;
    public static final int brandIdOffset = ProjectDataTable.brandIdProperty.id;

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProjectData> {
        @Override
        public Cursor<ProjectData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProjectDataCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public ProjectDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProjectDataTable.instance, boxStoreForEntities);
    }

    @Override
    public final long getId(ProjectData entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ProjectData entity) {
        // The entity is written in three steps: flags 1 starts the put, 0 continues it, 2 completes it.
        String code = entity.getCode();
        // Each column index below is either the property's id or 0 for a null value. A 0 column is
        // skipped, so null fields stay unset.
        int codeColumn = code != null ? codeOffset : 0;
        String createdAt = entity.getCreatedAt();
        int createdAtColumn = createdAt != null ? createdAtOffset : 0;
        String description = entity.getDescription();
        int descriptionColumn = description != null ? descriptionOffset : 0;
        String endDate = entity.getEndDate();
        int endDateColumn = endDate != null ? endDateOffset : 0;
        // The id argument is 0 here because only the completing call carries the real id. Code,
        // createdAt, description and endDate fill all four string slots.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                codeColumn, code,
                createdAtColumn, createdAt,
                descriptionColumn, description,
                endDateColumn, endDate);

        String name = entity.getName();
        int nameColumn = name != null ? nameOffset : 0;
        String previewText = entity.getPreviewText();
        int previewTextColumn = previewText != null ? previewTextOffset : 0;
        String previewImage = entity.getPreviewImage();
        int previewImageColumn = previewImage != null ? previewImageOffset : 0;
        String startDate = entity.getStartDate();
        int startDateColumn = startDate != null ? startDateOffset : 0;
        // These calls must keep this order, since the put only ends with the completing call
        // below; this one takes the next four strings.
        collect400000(cursor, 0L, 0,
                nameColumn, name,
                previewTextColumn, previewText,
                previewImageColumn, previewImage,
                startDateColumn, startDate);

        Long id = entity.getId();

        String updatedAt = entity.getUpdatedAt();
        int updatedAtColumn = updatedAt != null ? updatedAtOffset : 0;

        Long active = entity.getActive();
        int activeColumn = active != null ? activeOffset : 0;

        Long brandId = entity.getBrandId();
        int brandIdColumn = brandId != null ? brandIdOffset : 0;

        Long projectType = entity.getProjectType();
        int projectTypeColumn = projectType != null ? projectTypeOffset : 0;

        // updatedAt is the ninth string, and active, brandId and projectType fill all three long
        // slots, so another long property would need its own call before this one. A null Long
        // gives column 0 and value 0, and the ternary unboxes only when the column is set. A null
        // id is sent as 0, so the store assigns a new one.
        long assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                updatedAtColumn, updatedAt, 0, null,
                0, null, 0, null,
                activeColumn, activeColumn != 0 ? active : 0,
                brandIdColumn, brandIdColumn != 0 ? brandId : 0,
                projectTypeColumn, projectTypeColumn != 0 ? projectType : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(assignedId);
        // Setting the id and the store first gives the products relation a source id and a store
        // to use when it is applied below.
        attachBoxStore(entity);
        // Put to-many.
        List<Product> products = entity.getProducts();
        checkApplyToManyToDb(products, Product.class);
        return assignedId;
    }

    /**
     * The store assigned is the one this cursor was created with.
     */
    public final void attachBoxStore(ProjectData entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
