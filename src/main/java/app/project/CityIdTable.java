package app.project;

import com.evbevik.models.project.CityId;
import com.evbevik.models.project.CityIdCursor;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for CityId. e() and b() both return the same name.
 */
public final class CityIdTable implements c_2<CityId> {
    public static final Class<CityId> entityClass = CityId.class;

    public static final a_2<CityId> cursorFactory = new CityIdCursor.CursorFactory();

    public static final CityIdKeyExtractor keyExtractor = new CityIdKeyExtractor();

    @Override
    public b_2<CityId> d() {
        return keyExtractor;
    }

    public static final class CityIdKeyExtractor implements b_2<CityId> {
        @Override
        public long a(CityId object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization in
     * declaration order.
     */
    public static final CityIdTable instance = new CityIdTable();

    /**
     * Leading indexes follow allProperties order, even where the number after them does not.
     */
    public static final d.b.h_2<CityId> idProperty = new d.b.h_2<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final d.b.h_2<CityId> projectIdProperty = new d.b.h_2<>(instance, 1, 4, Long.class, "projectId");

    public static final d.b.h_2<CityId> geoCityProperty = new d.b.h_2<>(instance, 2, 2, String.class, "geoCity");

    public static final d.b.h_2<CityId> geoStateProperty = new d.b.h_2<>(instance, 3, 3, String.class, "geoState");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final d.b.h_2<CityId>[] allProperties = new d.b.h_2[]{idProperty, projectIdProperty, geoCityProperty, geoStateProperty};

    @Override
    public Class<CityId> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "CityId";
    }

    @Override
    public d.b.h_2<CityId>[] g() {
        return allProperties;
    }

    @Override
    public a_2<CityId> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 15;
    }

    @Override
    public String b() {
        return "CityId";
    }


}
