/*
 * Lazily created singleton that hands out ObjectBox Box instances for the persisted model types,
 * every one taken from the shared store in BoxStoreHolder. It keeps no state of its own: each
 * getter asks that store for the box on every call, and callers such as LocationNames build their
 * queries straight on the returned boxes. A new entity type gets its own getter of the same
 * one-line form.
 */
package app.util2;

import com.evbevik.models.ProjectWorkerPivot;
import com.evbevik.models.ReportSeen;
import com.evbevik.models.WorkerPerson;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;
import com.evbevik.models.project.CityId;
import com.evbevik.models.project.Location;
import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectData;
import com.evbevik.models.project.ProjectLocationPivot;
import com.evbevik.models.project.ProjectProductPivot;
import com.evbevik.models.project.Worker;

import app.util.BoxStoreHolder;

import io.objectbox.Box;

public class ModelRepository {

  /**
   * Public and set by an unsynchronized check in getInstance; since an instance has no fields,
   * separately created instances behave the same.
   */
  public static ModelRepository instance;

  public static ModelRepository getInstance() {
    if (instance == null) {
      instance = new ModelRepository();
    }
    return instance;
  }

  /**
   * Each getter calls boxFor on whatever store BoxStoreHolder currently returns, so the box
   * reflects that store and is never held in a field here.
   */
  public Box<ProjectWorkerPivot> getProjectWorkerPivots() {
    return BoxStoreHolder.getStore().boxFor(ProjectWorkerPivot.class);
  }

  public Box<ReportSeen> getReportSeens() {
    return BoxStoreHolder.getStore().boxFor(ReportSeen.class);
  }

  public Box<ProjectData> getProjects() {
    return BoxStoreHolder.getStore().boxFor(ProjectData.class);
  }

  public Box<Product> getProducts() {
    return BoxStoreHolder.getStore().boxFor(Product.class);
  }

  public Box<ProjectProductPivot> getProjectProductPivots() {
    return BoxStoreHolder.getStore().boxFor(ProjectProductPivot.class);
  }

  public Box<ProjectLocationPivot> getProjectLocationPivots() {
    return BoxStoreHolder.getStore().boxFor(ProjectLocationPivot.class);
  }

  public Box<Location> getLocations() {
    return BoxStoreHolder.getStore().boxFor(Location.class);
  }

  public Box<MessageModel> getMessages() {
    return BoxStoreHolder.getStore().boxFor(MessageModel.class);
  }

  public Box<Worker> getWorkers() {
    return BoxStoreHolder.getStore().boxFor(Worker.class);
  }

  public Box<CityId> getCityIds() {
    return BoxStoreHolder.getStore().boxFor(CityId.class);
  }



  /**
   * The Box type parameter and the class passed to boxFor must name the same entity, or the
   * unchecked types disagree at the caller.
   */
  public Box<WorkerPerson> getWorkerPeople() {
    return BoxStoreHolder.getStore().boxFor(WorkerPerson.class);
  }

  public Box<Province> getProvinces() {
    return BoxStoreHolder.getStore().boxFor(Province.class);
  }

  public Box<City> getCities() {
    return BoxStoreHolder.getStore().boxFor(City.class);
  }



}
