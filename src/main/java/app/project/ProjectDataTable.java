package app.project;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectData;
import com.evbevik.models.project.ProjectDataCursor;

import java.util.List;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for ProjectData, including a to-many link to Product.
 */
public final class ProjectDataTable implements c_2<ProjectData> {
    public static final Class<ProjectData> entityClass = ProjectData.class;

    public static final a_2<ProjectData> cursorFactory = new ProjectDataCursor.CursorFactory();

    public static final ProjectDataKeyExtractor keyExtractor = new ProjectDataKeyExtractor();

    @Override
    public b_2<ProjectData> d() {
        return keyExtractor;
    }

    public static final class ProjectDataKeyExtractor implements b_2<ProjectData> {
        @Override
        public long a(ProjectData object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields and productsRelation, which all read instance while the
     * class initializes. Static fields initialize in declaration order, so moving it lower would
     * pass null.
     */
    public static final ProjectDataTable instance = new ProjectDataTable();

    public static final d.b.h_2<ProjectData> idProperty = new d.b.h_2<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final d.b.h_2<ProjectData> activeProperty = new d.b.h_2<>(instance, 1, 2, Long.class, "active");

    public static final d.b.h_2<ProjectData> brandIdProperty = new d.b.h_2<>(instance, 2, 3, Long.class, "brandId");

    public static final d.b.h_2<ProjectData> codeProperty = new d.b.h_2<>(instance, 3, 4, String.class, "code");

    public static final d.b.h_2<ProjectData> createdAtProperty = new d.b.h_2<>(instance, 4, 5, String.class, "createdAt");

    public static final d.b.h_2<ProjectData> descriptionProperty = new d.b.h_2<>(instance, 5, 6, String.class, "description");

    public static final d.b.h_2<ProjectData> endDateProperty = new d.b.h_2<>(instance, 6, 7, String.class, "endDate");

    public static final d.b.h_2<ProjectData> nameProperty = new d.b.h_2<>(instance, 7, 8, String.class, "name");

    public static final d.b.h_2<ProjectData> previewTextProperty = new d.b.h_2<>(instance, 8, 9, String.class, "previewText");

    /**
     * The leading index 9 matches this entry's place in allProperties, even though the number
     * after it breaks the run.
     */
    public static final d.b.h_2<ProjectData> previewImageProperty = new d.b.h_2<>(instance, 9, 13, String.class, "previewImage");

    public static final d.b.h_2<ProjectData> projectTypeProperty = new d.b.h_2<>(instance, 10, 10, Long.class, "projectType");

    public static final d.b.h_2<ProjectData> startDateProperty = new d.b.h_2<>(instance, 11, 11, String.class, "startDate");

    public static final d.b.h_2<ProjectData> updatedAtProperty = new d.b.h_2<>(instance, 12, 12, String.class, "updatedAt");

    /**
     * A raw array assigned to a generic array type, hence the suppression. Its order matches the
     * leading indexes.
     */
    @SuppressWarnings("unchecked")
    public static final d.b.h_2<ProjectData>[] allProperties = new d.b.h_2[]{idProperty, activeProperty, brandIdProperty, codeProperty, createdAtProperty,
            descriptionProperty, endDateProperty, nameProperty, previewTextProperty, previewImageProperty, projectTypeProperty, startDateProperty, updatedAtProperty};

    // To-many relation from a project to its products
    public static final d.b.o.b_2<ProjectData, Product> productsRelation = new d.b.o.b_2<ProjectData, Product>(
            instance, ProductTable.instance,
            new d.b.k.f_2<ProjectData>() {
                // Returns the project's own product list. The relation pairs instance with
                // ProductTable.instance.
                @Override
                public List<Product> a(ProjectData entity) {
                    return entity.getProducts();
                }
            },
            6);

    @Override
    public Class<ProjectData> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "ProjectData";
    }

    @Override
    public d.b.h_2<ProjectData>[] g() {
        return allProperties;
    }

    @Override
    public a_2<ProjectData> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 11;
    }

    @Override
    public String b() {
        return "ProjectData";
    }


}
