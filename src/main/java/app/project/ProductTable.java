/*
 * Registers Product with ObjectBox through static constants: the class, a cursor factory, a
 * null-tolerant id reader and the properties id, name and imagePath. ProjectDataTable points its
 * products relation at the shared instance declared here.
 */
package app.project;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProductCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductTable implements EntityInfo<Product> {
    public static final Class<Product> entityClass = Product.class;

    public static final CursorFactory<Product> cursorFactory = new ProductCursor.CursorFactory();

    public static final ProductKeyExtractor keyExtractor = new ProductKeyExtractor();

    @Override
    public IdGetter<Product> getIdGetter() {
        return keyExtractor;
    }

    /**
     * Maps a null id to 0, the ObjectBox value for an object that still needs an id. Any other id
     * passes through unboxed.
     */
    public static final class ProductKeyExtractor implements IdGetter<Product> {
        @Override
        public long getId(Product object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Built before the Property fields, which pass it as their owning entity.
     */
    public static final ProductTable instance = new ProductTable();

    /**
     * Property ids here are 2, 3 and 7, while the ordinals are 0, 1 and 2. The ordinal is the
     * position; the id is set separately.
     */
    public static final Property<Product> idProperty = new Property<>(instance, 0, 2, Long.class, "id", true, "id");

    public static final Property<Product> nameProperty = new Property<>(instance, 1, 3, String.class, "name");

    public static final Property<Product> imagePathProperty = new Property<>(instance, 2, 7, String.class, "imagePath");

    /**
     * Listed by ordinal, so index 2 holds imagePath, whose property id is 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Product>[] allProperties = new Property[]{idProperty, nameProperty, imagePathProperty};

    @Override
    public Class<Product> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Product";
    }

    @Override
    public Property<Product>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<Product> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public String getDbName() {
        return "Product";
    }

    @Override
    public Property<Product> getIdProperty() {
        return idProperty;
    }

}
