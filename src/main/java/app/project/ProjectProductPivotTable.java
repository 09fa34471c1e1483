package app.project;

import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.models.project.ProjectProductPivotCursor;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for the pivot that pairs projectId with productId.
 */
public final class ProjectProductPivotTable implements c_2<ProjectProductPivot> {
    public static final Class<ProjectProductPivot> entityClass = ProjectProductPivot.class;

    public static final a_2<ProjectProductPivot> cursorFactory = new ProjectProductPivotCursor.CursorFactory();

    public static final ProjectProductPivotKeyExtractor keyExtractor = new ProjectProductPivotKeyExtractor();

    @Override
    public b_2<ProjectProductPivot> d() {
        return keyExtractor;
    }

    public static final class ProjectProductPivotKeyExtractor implements b_2<ProjectProductPivot> {
        @Override
        public long a(ProjectProductPivot object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization in
     * declaration order.
     */
    public static final ProjectProductPivotTable instance = new ProjectProductPivotTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final d.b.h_2<ProjectProductPivot> idProperty = new d.b.h_2<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final d.b.h_2<ProjectProductPivot> projectIdProperty = new d.b.h_2<>(instance, 1, 2, Long.class, "projectId");

    public static final d.b.h_2<ProjectProductPivot> productIdProperty = new d.b.h_2<>(instance, 2, 3, Long.class, "productId");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final d.b.h_2<ProjectProductPivot>[] allProperties = new d.b.h_2[]{idProperty, projectIdProperty, productIdProperty};

    @Override
    public Class<ProjectProductPivot> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "ProjectProductPivot";
    }

    @Override
    public d.b.h_2<ProjectProductPivot>[] g() {
        return allProperties;
    }

    @Override
    public a_2<ProjectProductPivot> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 19;
    }

    @Override
    public String b() {
        return "ProjectProductPivot";
    }

}
