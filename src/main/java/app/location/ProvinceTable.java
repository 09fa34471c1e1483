package app.location;

import com.evbevik.models.location.Province;
import com.evbevik.models.location.ProvinceCursor;

import d.b.c_2;
import d.b.h_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for Province, keyed by getCode() rather than by an id field.
 */
public final class ProvinceTable implements c_2<Province> {
    public static final Class<Province> entityClass = Province.class;

    public static final a_2<Province> cursorFactory = new ProvinceCursor.CursorFactory();

    public static final ProvinceKeyExtractor keyExtractor = new ProvinceKeyExtractor();

    @Override
    public b_2<Province> d() {
        return keyExtractor;
    }

    public static final class ProvinceKeyExtractor implements b_2<Province> {
        @Override
        public long a(Province object) {
            return object.getCode();
        }
    }

    /**
     * Keep this above the property fields, which read instance while the class initializes.
     */
    public static final ProvinceTable instance = new ProvinceTable();

    /**
     * The leading index of each entry equals its position in allProperties.
     */
    public static final h_2<Province> codeProperty = new h_2<>(instance, 0, 1, long.class, "code", true, "code");

    public static final h_2<Province> nameProperty = new h_2<>(instance, 1, 2, String.class, "name");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final h_2<Province>[] allProperties = new h_2[]{
            codeProperty,
            nameProperty
    };


    @Override
    public Class<Province> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "Province";
    }

    @Override
    public h_2<Province>[] g() {
        return allProperties;
    }

    @Override
    public a_2<Province> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 1;
    }

    @Override
    public String b() {
        return "Province";
    }

}
