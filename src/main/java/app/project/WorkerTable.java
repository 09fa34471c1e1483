package app.project;

import com.evbevik.models.project.Worker;
import com.evbevik.models.project.WorkerCursor;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for Worker. e() and b() both return the same name.
 */
public final class WorkerTable implements c_2<Worker> {
    public static final Class<Worker> entityClass = Worker.class;

    /**
     * Uses WorkerCursorFactory, not a nested CursorFactory like the other tables.
     */
    public static final a_2<Worker> cursorFactory = new WorkerCursor.WorkerCursorFactory();

    public static final WorkerKeyExtractor keyExtractor = new WorkerKeyExtractor();

    @Override
    public b_2<Worker> d() {
        return keyExtractor;
    }

    public static final class WorkerKeyExtractor implements b_2<Worker> {
        @Override
        public long a(Worker object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization.
     */
    public static final WorkerTable instance = new WorkerTable();

    public static final d.b.h_2<Worker> idProperty = new d.b.h_2<>(instance, 0, 9, Long.class, "id", true, "id");

    public static final d.b.h_2<Worker> statusProperty = new d.b.h_2<>(instance, 1, 10, Long.class, "status");

    public static final d.b.h_2<Worker> locationIdProperty = new d.b.h_2<>(instance, 2, 11, Long.class, "locationId");

    /**
     * supervisorName comes before projectId in allProperties. The leading indexes follow that
     * order, while the numbers after them do not.
     */
    public static final d.b.h_2<Worker> supervisorNameProperty = new d.b.h_2<>(instance, 3, 13, String.class, "supervisorName");

    public static final d.b.h_2<Worker> projectIdProperty = new d.b.h_2<>(instance, 4, 12, Long.class, "projectId");

    @SuppressWarnings("unchecked")
    public static final d.b.h_2<Worker>[] allProperties = new d.b.h_2[]{idProperty, statusProperty, locationIdProperty, supervisorNameProperty, projectIdProperty};

    @Override
    public Class<Worker> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "Worker";
    }

    @Override
    public d.b.h_2<Worker>[] g() {
        return allProperties;
    }

    @Override
    public a_2<Worker> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 25;
    }

    @Override
    public String b() {
        return "Worker";
    }

}
