package app.project;

import com.evbevik.models.project.Location;
import com.evbevik.models.project.LocationCursor;

import d.b.c_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for Location. e() and b() both return the same name.
 */
public final class LocationTable implements c_2<Location> {
    public static final Class<Location> entityClass = Location.class;

    public static final a_2<Location> cursorFactory = new LocationCursor.CursorFactory();

    public static final LocationKeyExtractor keyExtractor = new LocationKeyExtractor();

    @Override
    public b_2<Location> d() {
        return keyExtractor;
    }

    public static final class LocationKeyExtractor implements b_2<Location> {
        @Override
        public long a(Location object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization.
     */
    public static final LocationTable instance = new LocationTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final d.b.h_2<Location> idProperty = new d.b.h_2<>(instance, 0, 1, Long.class, "id", true, "id");

    public static final d.b.h_2<Location> nameProperty = new d.b.h_2<>(instance, 1, 2, String.class, "name");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final d.b.h_2<Location>[] allProperties = new d.b.h_2[]{idProperty, nameProperty};

    @Override
    public Class<Location> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "Location";
    }

    @Override
    public d.b.h_2<Location>[] g() {
        return allProperties;
    }

    @Override
    public a_2<Location> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 17;
    }

    @Override
    public String b() {
        return "Location";
    }


}
