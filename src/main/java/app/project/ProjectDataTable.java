/*
 * Describes ProjectData to ObjectBox: thirteen scalar properties, a null-tolerant id reader and a
 * to-many relation to Product. The relation pairs this descriptor with ProductTable.instance and
 * reads the linked products through getProducts, so loading this class also initializes
 * ProductTable. Static fields are set in textual order: instance first, then the properties, then
 * allProperties, and last the relation, which needs the instance to be non-null.
 */
package app.project;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectData;
import com.evbevik.models.project.ProjectDataCursor;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProjectDataTable implements EntityInfo<ProjectData> {
    public static final Class<ProjectData> entityClass = ProjectData.class;

    public static final CursorFactory<ProjectData> cursorFactory = new ProjectDataCursor.CursorFactory();

    public static final ProjectDataKeyExtractor keyExtractor = new ProjectDataKeyExtractor();

    @Override
    public IdGetter<ProjectData> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Treats a null id as 0, so an unsaved project gets an id on put; other ids pass through.
     */
    public static final class ProjectDataKeyExtractor implements IdGetter<ProjectData> {
        @Override
        public long getId(ProjectData object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    public static final ProjectDataTable instance = new ProjectDataTable();

    /**
     * Ordinals run from 0 to 12. Property ids equal ordinal plus one up to previewText and then
     * diverge.
     */
    public static final io.objectbox.Property<ProjectData> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ProjectData> activeProperty = new io.objectbox.Property<>(instance, 1, 2, Long.class, "active");

    public static final io.objectbox.Property<ProjectData> brandIdProperty = new io.objectbox.Property<>(instance, 2, 3, Long.class, "brandId");

    public static final io.objectbox.Property<ProjectData> codeProperty = new io.objectbox.Property<>(instance, 3, 4, String.class, "code");

    /**
     * createdAt, endDate, startDate and updatedAt are all stored as String, not as date types.
     */
    public static final io.objectbox.Property<ProjectData> createdAtProperty = new io.objectbox.Property<>(instance, 4, 5, String.class, "createdAt");

    public static final io.objectbox.Property<ProjectData> descriptionProperty = new io.objectbox.Property<>(instance, 5, 6, String.class, "description");

    public static final io.objectbox.Property<ProjectData> endDateProperty = new io.objectbox.Property<>(instance, 6, 7, String.class, "endDate");

    public static final io.objectbox.Property<ProjectData> nameProperty = new io.objectbox.Property<>(instance, 7, 8, String.class, "name");

    public static final io.objectbox.Property<ProjectData> previewTextProperty = new io.objectbox.Property<>(instance, 8, 9, String.class, "previewText");

    /**
     * Ordinal 9 but property id 13. projectType, startDate and updatedAt then take ids 10 to 12 at
     * ordinals 10 to 12.
     */
    public static final io.objectbox.Property<ProjectData> previewImageProperty = new io.objectbox.Property<>(instance, 9, 13, String.class, "previewImage");

    public static final io.objectbox.Property<ProjectData> projectTypeProperty = new io.objectbox.Property<>(instance, 10, 10, Long.class, "projectType");

    public static final io.objectbox.Property<ProjectData> startDateProperty = new io.objectbox.Property<>(instance, 11, 11, String.class, "startDate");

    public static final io.objectbox.Property<ProjectData> updatedAtProperty = new io.objectbox.Property<>(instance, 12, 12, String.class, "updatedAt");

    /**
     * Thirteen entries in ordinal order, so previewImage sits at index 9 despite its property id
     * of 13.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ProjectData>[] allProperties = new io.objectbox.Property[]{idProperty, activeProperty, brandIdProperty, codeProperty, createdAtProperty,
            descriptionProperty, endDateProperty, nameProperty, previewTextProperty, previewImageProperty, projectTypeProperty, startDateProperty, updatedAtProperty};

    // To-many relation from a project to its products
    public static final io.objectbox.relation.RelationInfo<ProjectData, Product> productsRelation = new io.objectbox.relation.RelationInfo<ProjectData, Product>(
            instance, ProductTable.instance,
            new io.objectbox.internal.ToManyGetter<ProjectData>() {
                // The relation is built with 6 as its relation id. For each source project, this
                // getter returns exactly what getProducts returns; no copy is made here.
                @Override
                public List<Product> getToMany(ProjectData entity) {
                    return entity.getProducts();
                }
            },
            6);

    @Override
    public Class<ProjectData> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ProjectData";
    }

    @Override
    public io.objectbox.Property<ProjectData>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<ProjectData> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Entity id constant; every call returns the same value.
     */
    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public String getDbName() {
        return "ProjectData";
    }

    @Override
    public io.objectbox.Property<ProjectData> getIdProperty() {
        return idProperty;
    }


}
