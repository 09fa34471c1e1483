/*
 * Describes the ReportSeen entity to ObjectBox: entity number 31, six properties, a cursor factory
 * and an id getter. buildModel registers the shared instance. Each Property's schema number must
 * match defineReportSeen, while its ordinal follows its position in properties.
 */
package app.data.model;

import com.evbevik.models.ReportSeen;
import com.evbevik.models.ReportSeenCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReportSeenInfo implements EntityInfo<ReportSeen> {

  public static final Class<ReportSeen> entityClass = ReportSeen.class;

  public static final CursorFactory<ReportSeen> cursorFactory = new ReportSeenCursor.Factory();

  public static final ReportSeenIdGetter idGetter = new ReportSeenIdGetter();

  /**
   * instance must be initialized before the Property fields that pass it in, or they would receive
   * null.
   */
  public static final ReportSeenInfo instance = new ReportSeenInfo();

  /**
   * The id is declared with primitive long.class, unlike the Long.class used for the keys of the
   * other two info classes.
   */
  public static final Property<ReportSeen> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<ReportSeen> projectIdProperty = new Property<>(instance, 1, 2, long.class, "projectId");

  public static final Property<ReportSeen> reportIdProperty = new Property<>(instance, 2, 3, long.class, "reportId");

  public static final Property<ReportSeen> seen = new Property<>(instance, 3, 4, int.class, "seen");

  /**
   * type has ordinal 4 but schema number 6, while date has ordinal 5 and number 5. Ordinals follow
   * the properties array, and numbers follow defineReportSeen.
   */
  public static final Property<ReportSeen> type = new Property<>(instance, 4, 6, int.class, "type");

  public static final Property<ReportSeen> dateProperty = new Property<>(instance, 5, 5, String.class, "date");

  public static final Property<ReportSeen>[] properties = new Property[] {
      id,
      projectIdProperty,
      reportIdProperty,
      seen,
      type,
      dateProperty
  };

  @Override
  public Class<ReportSeen> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "ReportSeen";
  }

  @Override
  public Property<ReportSeen>[] getAllProperties() {
    return properties;
  }

  @Override
  public IdGetter<ReportSeen> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<ReportSeen> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "ReportSeen";
  }

  @Override
  public int getEntityId() {
    return 31;
  }

  @Override
  public Property<ReportSeen> getIdProperty() {
    return id;
  }

  public static final class ReportSeenIdGetter implements IdGetter<ReportSeen> {
    @Override
    public long getId(ReportSeen object) {
      // Passes the object's id straight through, with no mapping, in line with the primitive
      // long.class of the id property.
      return object.getId();
    }
  }
}
