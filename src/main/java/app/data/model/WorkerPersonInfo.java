/*
 * Describes the WorkerPerson entity to ObjectBox: entity number 27, eight properties and a key
 * named workerId rather than id. buildModel registers the shared instance. Ordinals 0 to 7 line up
 * with schema numbers 1 to 8 in the same order that defineWorkerPerson declares them. The id
 * getter reads workerId, so whatever code fills that field decides the stored key.
 */
package app.data.model;

import com.evbevik.models.WorkerPerson;
import com.evbevik.models.WorkerPersonCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WorkerPersonInfo implements EntityInfo<WorkerPerson> {

  public static final Class<WorkerPerson> entityClass = WorkerPerson.class;

  public static final CursorFactory<WorkerPerson> cursorFactory = new WorkerPersonCursor.Factory();

  public static final WorkerPersonIdGetter idGetter = new WorkerPersonIdGetter();

  /**
   * instance is created before the Property fields that pass it in; placed after them, it would
   * still be null when they are built.
   */
  public static final WorkerPersonInfo instance = new WorkerPersonInfo();

  /**
   * workerId is the key: the true argument and its name repeated at the end mark it, and
   * getIdProperty returns this field instead of one named id.
   */
  public static final Property<WorkerPerson> workerIdProperty = new Property<>(instance, 0, 1, Long.class, "workerId", true, "workerId");

  public static final Property<WorkerPerson> firstName = new Property<>(instance, 1, 2, String.class, "firstName");

  public static final Property<WorkerPerson> lastName = new Property<>(instance, 2, 3, String.class, "lastName");

  /**
   * gender is declared with int.class, matching type 5 in defineWorkerPerson. provinceId and
   * cityId use Long.class, matching type 6 there.
   */
  public static final Property<WorkerPerson> gender = new Property<>(instance, 3, 4, int.class, "gender");

  public static final Property<WorkerPerson> provinceId = new Property<>(instance, 4, 5, Long.class, "provinceId");

  public static final Property<WorkerPerson> cityId = new Property<>(instance, 5, 6, Long.class, "cityId");

  public static final Property<WorkerPerson> birthday = new Property<>(instance, 6, 7, String.class, "birthday");

  public static final Property<WorkerPerson> avatarPath = new Property<>(instance, 7, 8, String.class, "avatarPath");

  public static final Property<WorkerPerson>[] properties = new Property[] {
      workerIdProperty,
      firstName,
      lastName,
      gender,
      provinceId,
      cityId,
      birthday,
      avatarPath
  };

  @Override
  public Class<WorkerPerson> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "WorkerPerson";
  }

  @Override
  public Property<WorkerPerson>[] getAllProperties() {
    return properties;
  }

  @Override
  public IdGetter<WorkerPerson> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<WorkerPerson> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "WorkerPerson";
  }

  @Override
  public int getEntityId() {
    return 27;
  }

  @Override
  public Property<WorkerPerson> getIdProperty() {
    return workerIdProperty;
  }

  public static final class WorkerPersonIdGetter implements IdGetter<WorkerPerson> {
    @Override
    public long getId(WorkerPerson object) {
      // A null workerId becomes 0, so the store handles such a person as not yet saved.
      Long id = object.getWorkerId();
      return id != null ? id : 0;
    }
  }
}
