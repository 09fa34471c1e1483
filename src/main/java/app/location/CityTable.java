package app.location;

import com.evbevik.models.location.City;
import com.evbevik.models.location.CityCursor;

import d.b.c_2;
import d.b.h_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for City, keyed by getCode() rather than by an id field.
 */
public final class CityTable implements c_2<City> {
    public static final Class<City> entityClass = City.class;

    public static final a_2<City> cursorFactory = new CityCursor.CursorFactory();

    public static final CityKeyExtractor keyExtractor = new CityKeyExtractor();

    @Override
    public b_2<City> d() {
        return keyExtractor;
    }

    public static final class CityKeyExtractor implements b_2<City> {
        @Override
        public long a(City object) {
            return object.getCode();
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization in
     * declaration order.
     */
    public static final CityTable instance = new CityTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final h_2<City> codeProperty = new h_2<>(instance, 0, 1, long.class, "code", true, "code");

    public static final h_2<City> nameProperty = new h_2<>(instance, 1, 2, String.class, "name");

    public static final h_2<City> provinceIdProperty = new h_2<>(instance, 2, 3, long.class, "provinceId");


    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final h_2<City>[] allProperties = new h_2[]{
            codeProperty,
            nameProperty,
            provinceIdProperty
    };


    @Override
    public Class<City> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "City";
    }

    @Override
    public h_2<City>[] g() {
        return allProperties;
    }

    @Override
    public a_2<City> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 3;
    }

    @Override
    public String b() {
        return "City";
    }
}
