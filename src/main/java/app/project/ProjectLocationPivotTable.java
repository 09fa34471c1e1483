package app.project;

import com.evbevik.models.project.ProjectLocationPivot;
import com.evbevik.models.project.ProjectLocationPivotCursor;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for the pivot that pairs projectId with locationId.
 */
public final class ProjectLocationPivotTable implements c_2<ProjectLocationPivot> {
    public static final Class<ProjectLocationPivot> entityClass = ProjectLocationPivot.class;

    public static final a_2<ProjectLocationPivot> cursorFactory = new ProjectLocationPivotCursor.CursorFactory();

    public static final ProjectLocationPivotKeyExtractor keyExtractor = new ProjectLocationPivotKeyExtractor();

    @Override
    public b_2<ProjectLocationPivot> d() {
        return keyExtractor;
    }

    public static final class ProjectLocationPivotKeyExtractor implements b_2<ProjectLocationPivot> {
        @Override
        public long a(ProjectLocationPivot object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization in
     * declaration order.
     */
    public static final ProjectLocationPivotTable instance = new ProjectLocationPivotTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final d.b.h_2<ProjectLocationPivot> idProperty = new d.b.h_2<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final d.b.h_2<ProjectLocationPivot> projectIdProperty = new d.b.h_2<>(instance, 1, 2, Long.class, "projectId");

    public static final d.b.h_2<ProjectLocationPivot> locationIdProperty = new d.b.h_2<>(instance, 2, 3, Long.class, "locationId");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final d.b.h_2<ProjectLocationPivot>[] allProperties = new d.b.h_2[]{idProperty, projectIdProperty, locationIdProperty};

    @Override
    public Class<ProjectLocationPivot> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "ProjectLocationPivot";
    }

    @Override
    public d.b.h_2<ProjectLocationPivot>[] g() {
        return allProperties;
    }

    @Override
    public a_2<ProjectLocationPivot> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 20;
    }

    @Override
    public String b() {
        return "ProjectLocationPivot";
    }

}
