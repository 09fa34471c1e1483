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

import d.b.a_2;

/**
 * Lazy singleton with no locking. It holds no state, so a second instance created by a race
 * behaves the same as the first.
 */
public class ModelRepository {

  public static ModelRepository instance;

  public static ModelRepository getInstance() {
    if (instance == null) {
      instance = new ModelRepository();
    }
    return instance;
  }

  /**
   * Nothing is cached here; every getter goes back to the store from BoxStoreHolder on each call.
   */
  public a_2<ProjectWorkerPivot> getProjectWorkerPivots() {
    return BoxStoreHolder.getStore().a(ProjectWorkerPivot.class);
  }

  public a_2<ReportSeen> getReportSeens() {
    return BoxStoreHolder.getStore().a(ReportSeen.class);
  }

  public a_2<ProjectData> getProjects() {
    return BoxStoreHolder.getStore().a(ProjectData.class);
  }

  public a_2<Product> getProducts() {
    return BoxStoreHolder.getStore().a(Product.class);
  }

  public a_2<ProjectProductPivot> getProjectProductPivots() {
    return BoxStoreHolder.getStore().a(ProjectProductPivot.class);
  }

  public a_2<ProjectLocationPivot> getProjectLocationPivots() {
    return BoxStoreHolder.getStore().a(ProjectLocationPivot.class);
  }

  public a_2<Location> getLocations() {
    return BoxStoreHolder.getStore().a(Location.class);
  }

  public a_2<MessageModel> getMessages() {
    return BoxStoreHolder.getStore().a(MessageModel.class);
  }

  public a_2<Worker> getWorkers() {
    return BoxStoreHolder.getStore().a(Worker.class);
  }

  public a_2<CityId> getCityIds() {
    return BoxStoreHolder.getStore().a(CityId.class);
  }



  public a_2<WorkerPerson> getWorkerPeople() {
    return BoxStoreHolder.getStore().a(WorkerPerson.class);
  }

  public a_2<Province> getProvinces() {
    return BoxStoreHolder.getStore().a(Province.class);
  }

  public a_2<City> getCities() {
    return BoxStoreHolder.getStore().a(City.class);
  }



}
