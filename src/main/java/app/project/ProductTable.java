package app.project;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProductCursor;

import d.b.c_2;
import d.b.h_2;
import d.b.k.a_2;
import d.b.k.b_2;

/**
 * Static descriptor for Product. ProjectDataTable also refers to its instance.
 */
public final class ProductTable implements c_2<Product> {
    public static final Class<Product> entityClass = Product.class;

    public static final a_2<Product> cursorFactory = new ProductCursor.CursorFactory();

    public static final ProductKeyExtractor keyExtractor = new ProductKeyExtractor();

    @Override
    public b_2<Product> d() {
        return keyExtractor;
    }

    public static final class ProductKeyExtractor implements b_2<Product> {
        @Override
        public long a(Product object) {
            // getId() is boxed, and a null id yields key 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Keep this above the property fields, which read instance during static initialization in
     * declaration order.
     */
    public static final ProductTable instance = new ProductTable();

    /**
     * Leading indexes follow allProperties order, even though the numbers after them skip values.
     */
    public static final h_2<Product> idProperty = new h_2<>(instance, 0, 2, Long.class, "id", true, "id");

    public static final h_2<Product> nameProperty = new h_2<>(instance, 1, 3, String.class, "name");

    public static final h_2<Product> imagePathProperty = new h_2<>(instance, 2, 7, String.class, "imagePath");

    /**
     * A raw array assigned to a generic array type, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public static final h_2<Product>[] allProperties = new h_2[]{idProperty, nameProperty, imagePathProperty};

    @Override
    public Class<Product> h() {
        return entityClass;
    }

    @Override
    public String e() {
        return "Product";
    }

    @Override
    public h_2<Product>[] g() {
        return allProperties;
    }

    @Override
    public a_2<Product> c() {
        return cursorFactory;
    }

    @Override
    public int f() {
        return 12;
    }

    @Override
    public String b() {
        return "Product";
    }

}
