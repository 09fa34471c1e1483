/*
 * Describes the ProjectWorkerPivot entity to ObjectBox: its class, its names, entity number 26 and
 * three Long properties. It also supplies the cursor factory and id getter the store uses to read
 * and write that entity. buildModel registers the shared instance. Each Property id must match the
 * number defineProjectWorkerPivot assigns: 1 for id, 2 for projectId and 3 for workerId.
 */
package app.data.model;

import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.ProjectWorkerPivotCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProjectWorkerPivotInfo implements EntityInfo<ProjectWorkerPivot> {

  public static final Class<ProjectWorkerPivot> entityClass = ProjectWorkerPivot.class;

  public static final CursorFactory<ProjectWorkerPivot> cursorFactory = new ProjectWorkerPivotCursor.Factory();

  public static final ProjectWorkerPivotIdGetter idGetter = new ProjectWorkerPivotIdGetter();

  /**
   * instance is created before the Property fields below, which pass it in; moving it after them
   * would hand them null during static initialization.
   */
  public static final ProjectWorkerPivotInfo instance = new ProjectWorkerPivotInfo();

  /**
   * The arguments are the owning info, the ordinal in properties, the schema property number, the
   * Java type and the name. The trailing true and name mark this property as the key, which
   * getIdProperty returns.
   */
  public static final Property<ProjectWorkerPivot> id = new Property<>(instance, 0, 1, Long.class, "id", true, "id");

  public static final Property<ProjectWorkerPivot> projectIdProperty = new Property<>(instance, 1, 2, Long.class, "projectId");

  public static final Property<ProjectWorkerPivot> workerId = new Property<>(instance, 2, 3, Long.class, "workerId");

  public static final Property<ProjectWorkerPivot>[] properties = new Property[] {
      id,
      projectIdProperty,
      workerId
  };

  @Override
  public Class<ProjectWorkerPivot> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "ProjectWorkerPivot";
  }

  @Override
  public Property<ProjectWorkerPivot>[] getAllProperties() {
    return properties;
  }

  @Override
  public IdGetter<ProjectWorkerPivot> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<ProjectWorkerPivot> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "ProjectWorkerPivot";
  }

  @Override
  public int getEntityId() {
    return 26;
  }

  @Override
  public Property<ProjectWorkerPivot> getIdProperty() {
    return id;
  }

  public static final class ProjectWorkerPivotIdGetter implements IdGetter<ProjectWorkerPivot> {
    @Override
    public long getId(ProjectWorkerPivot object) {
      // A null id is returned as 0, the value ObjectBox treats as an object not yet stored.
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }
}
