/*
 * Builds the ObjectBox schema for thirteen entities and hands it to a store builder. buildModel
 * calls buildModelBytes, which opens a ModelBuilder and records the highest entity, index and
 * relation id pairs. It then runs one define method per entity and serializes the result.
 * buildModel wraps those bytes in a BoxStoreBuilder and registers the matching EntityInfo instance
 * for each entity. Every define method keeps one order: entity name, id pair, lastPropertyId pair
 * and entity flags, then each property's name, type code, id pair and optional flags, and finally
 * entityDone.
 */
package app.data.model;

import app.location.CityTable;
import app.location.ProvinceTable;
import app.message.MessageModelTable;
import app.project.CityIdTable;
import app.project.LocationTable;
import app.project.ProductTable;
import app.project.ProjectDataTable;
import app.project.ProjectLocationPivotTable;
import app.project.ProjectProductPivotTable;
import app.project.WorkerTable;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

// Database model: each entity with its ids, uids, property types and flags.
public class ObjectBoxModel
{
	/**
	 * Returns the builder without building a store, so the caller still has to call build on it.
	 * The registrations below name the same thirteen entities, in the same order, as
	 * buildModelBytes. The three EntityInfo classes in this package return 26, 31 and 27 from
	 * getEntityId, the same numbers their define methods pass to id.
	 */
	public static BoxStoreBuilder buildModel()
	{
		// The schema bytes go into the constructor first, and each entity call then attaches the
		// Java-side description of one entity in that schema.
		BoxStoreBuilder modelBuilder = new BoxStoreBuilder(buildModelBytes());
		modelBuilder.entity(MessageModelTable.instance);
		modelBuilder.entity(CityTable.instance);
		modelBuilder.entity(ProvinceTable.instance);
		modelBuilder.entity(CityIdTable.instance);
		modelBuilder.entity(LocationTable.instance);
		modelBuilder.entity(ProductTable.instance);
		modelBuilder.entity(ProjectDataTable.instance);
		modelBuilder.entity(ProjectLocationPivotTable.instance);
		modelBuilder.entity(ProjectProductPivotTable.instance);
		modelBuilder.entity(WorkerTable.instance);
		modelBuilder.entity(ProjectWorkerPivotInfo.instance);
		modelBuilder.entity(ReportSeenInfo.instance);
		modelBuilder.entity(WorkerPersonInfo.instance);
		return modelBuilder;
	}

	/**
	 * Every define call adds one entity to the same ModelBuilder, and build runs only after all
	 * thirteen have reached entityDone. Adding an entity therefore means writing a define method
	 * and calling it here before build. It also means registering its EntityInfo in buildModel.
	 */
	public static byte[] buildModelBytes()
	{
		ModelBuilder modelBuilder = new ModelBuilder();
		// The entity pair equals the one defineReportSeen passes to id: 31 with the same long. No
		// define method below uses a number above 31, so this pair marks the highest entity number
		// in the model, and a higher one would have to be recorded here.
		modelBuilder.lastEntityId(31, 2195381277617341739L);
		modelBuilder.lastIndexId(6, 1077770683656598459L);
		// The products relation in defineProjectData is the only relation this class declares.
		modelBuilder.lastRelationId(7, 8040560830244662718L);
		// The entity numbers in this call order run 23, 3, 1, 15, 17, 12, 11, 20, 19, 25, 26, 31,
		// 27. Call order does not set the numbers; each entity's own id call does.
		defineMessageModel(modelBuilder);
		defineCity(modelBuilder);
		defineProvince(modelBuilder);
		defineCityId(modelBuilder);
		defineLocation(modelBuilder);
		defineProduct(modelBuilder);
		defineProjectData(modelBuilder);
		defineProjectLocationPivot(modelBuilder);
		defineProjectProductPivot(modelBuilder);
		defineWorker(modelBuilder);
		defineProjectWorkerPivot(modelBuilder);
		defineReportSeen(modelBuilder);
		defineWorkerPerson(modelBuilder);
		return modelBuilder.build();
	}

	/**
	 * Each entity's lastPropertyId pair repeats the pair of its highest-numbered property. Here that is
	 * sendNotif, with 9 and the same long.
	 */
	public static void defineMessageModel(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageModel");
		entityBuilder.id(23, 2170315768893593406L);
		entityBuilder.lastPropertyId(9, 8425201830324323798L);
		entityBuilder.flags(1);
		// Type code 6 is the code every key property in this model uses, and the EntityInfo
		// classes pair it with Long or long. Here the id carries flags 129, while messageType,
		// productId, status and seen take type 5 and time takes type 6, all with flags 4.
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 4910987896416451495L);
		propertyBuilder.flags(129);
		propertyBuilder = entityBuilder.property("messageType", 5);
		propertyBuilder.id(2, 9052318532072579314L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("productId", 5);
		propertyBuilder.id(3, 4147838712827250490L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("status", 5);
		propertyBuilder.id(4, 7624349858641795814L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("time", 6);
		propertyBuilder.id(5, 1198536582758920273L);
		propertyBuilder.flags(4);
		// messageBody and messageResponse use type 9, the code WorkerPersonInfo pairs with String,
		// and they set no flags.
		propertyBuilder = entityBuilder.property("messageBody", 9);
		propertyBuilder.id(6, 8389789104879999035L);
		propertyBuilder = entityBuilder.property("messageResponse", 9);
		propertyBuilder.id(7, 5588339297386198011L);
		propertyBuilder = entityBuilder.property("seen", 5);
		propertyBuilder.id(8, 9155809935925614688L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("sendNotif", 5);
		propertyBuilder.id(9, 8425201830324323798L);
		propertyBuilder.flags(4);
		entityBuilder.entityDone();
	}

	/**
	 * City has no property named id: its key is code, the first property, with flags 129 like
	 * MessageModel's id. provinceId is a plain long column with flags 4, and no relation call
	 * links it to Province.
	 */
	public static void defineCity(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("City");
		entityBuilder.id(3, 6601537851935755498L);
		entityBuilder.lastPropertyId(3, 6179331099463224916L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("code", 6);
		propertyBuilder.id(1, 3854925179407231573L);
		propertyBuilder.flags(129);
		propertyBuilder = entityBuilder.property("name", 9);
		propertyBuilder.id(2, 454330518722418936L);
		propertyBuilder = entityBuilder.property("provinceId", 6);
		propertyBuilder.id(3, 6179331099463224916L);
		propertyBuilder.flags(4);
		entityBuilder.entityDone();
	}

	/**
	 * Province, entity number 1, has only two properties, so its lastPropertyId pair is name's
	 * pair: 2 with the same long.
	 */
	public static void defineProvince(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Province");
		entityBuilder.id(1, 6109113762638073922L);
		entityBuilder.lastPropertyId(2, 466553341714426400L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("code", 6);
		propertyBuilder.id(1, 6188862173873784599L);
		propertyBuilder.flags(129);
		propertyBuilder = entityBuilder.property("name", 9);
		propertyBuilder.id(2, 466553341714426400L);
		entityBuilder.entityDone();
	}

	/**
	 * Properties are declared out of number order. projectId takes 4 although it is declared
	 * second, so lastPropertyId is 4 rather than 3, the number of geoState, which is declared
	 * last.
	 */
	public static void defineCityId(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityId");
		entityBuilder.id(15, 6167736913773860049L);
		entityBuilder.lastPropertyId(4, 2359451571415216561L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 2237245837576491606L);
		propertyBuilder.flags(131);
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(4, 2359451571415216561L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("geoCity", 9);
		propertyBuilder.id(2, 4551244186606420544L);
		propertyBuilder = entityBuilder.property("geoState", 9);
		propertyBuilder.id(3, 5814999199637389060L);
		entityBuilder.entityDone();
	}

	/**
	 * Location is the smallest keyed entity here: an id with flags 131 and a name string, numbered
	 * 1 and 2.
	 */
	public static void defineLocation(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Location");
		entityBuilder.id(17, 6678340800611869493L);
		entityBuilder.lastPropertyId(2, 5966795516910937868L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 6637605977740310145L);
		propertyBuilder.flags(131);
		propertyBuilder = entityBuilder.property("name", 9);
		propertyBuilder.id(2, 5966795516910937868L);
		entityBuilder.entityDone();
	}

	public static void defineProduct(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Product");
		entityBuilder.id(12, 5097363213283831479L);
		entityBuilder.lastPropertyId(7, 4588283844275715213L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		// Property numbers 2, 3 and 7 leave gaps. The lastPropertyId pair follows 7, the highest,
		// not the count of three.
		propertyBuilder.id(2, 2062741935995533255L);
		propertyBuilder.flags(131);
		propertyBuilder = entityBuilder.property("name", 9);
		propertyBuilder.id(3, 2134620095926679746L);
		propertyBuilder = entityBuilder.property("imagePath", 9);
		propertyBuilder.id(7, 4588283844275715213L);
		entityBuilder.entityDone();
	}

	/**
	 * ProjectData numbers its properties 1 to 13 but declares previewImage, number 13, between
	 * previewText (9) and projectType (10). Its lastPropertyId therefore follows 13.
	 */
	public static void defineProjectData(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProjectData");
		entityBuilder.id(11, 5645225427769173171L);
		entityBuilder.lastPropertyId(13, 4359490129004923009L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 4011119748038508759L);
		propertyBuilder.flags(131);
		// active, brandId and projectType are type 6 columns with flags 2, the same flags the
		// pivot link columns use.
		propertyBuilder = entityBuilder.property("active", 6);
		propertyBuilder.id(2, 4141705027219552371L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("brandId", 6);
		propertyBuilder.id(3, 1462736613231133384L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("code", 9);
		propertyBuilder.id(4, 7043608512058178485L);
		propertyBuilder = entityBuilder.property("createdAt", 9);
		propertyBuilder.id(5, 1767426322538003029L);
		propertyBuilder = entityBuilder.property("description", 9);
		propertyBuilder.id(6, 6350585642141260352L);
		propertyBuilder = entityBuilder.property("endDate", 9);
		propertyBuilder.id(7, 4579019349638098443L);
		propertyBuilder = entityBuilder.property("name", 9);
		propertyBuilder.id(8, 7579856080726152683L);
		propertyBuilder = entityBuilder.property("previewText", 9);
		propertyBuilder.id(9, 3950460622403770011L);
		propertyBuilder = entityBuilder.property("previewImage", 9);
		propertyBuilder.id(13, 4359490129004923009L);
		propertyBuilder = entityBuilder.property("projectType", 6);
		propertyBuilder.id(10, 1448975624260226427L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("startDate", 9);
		propertyBuilder.id(11, 4441950074568550168L);
		propertyBuilder = entityBuilder.property("updatedAt", 9);
		propertyBuilder.id(12, 7665587629930315208L);
		// The trailing pair equals the one defineProduct passes to id, which ties products to the
		// Product entity.
		entityBuilder.relation("products", 6, 7260975730153803669L, 12, 5097363213283831479L);
		entityBuilder.entityDone();
	}

	/**
	 * The three pivot entities share one layout: id 1 with flags 3, then two type 6 link columns
	 * with flags 2, so lastPropertyId is 3 in each. The link columns are plain longs, and no
	 * relation call ties them to other entities.
	 */
	public static void defineProjectLocationPivot(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProjectLocationPivot");
		entityBuilder.id(20, 9004428879317031082L);
		entityBuilder.lastPropertyId(3, 4195883613398848707L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 2532356464378546107L);
		propertyBuilder.flags(3);
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(2, 1033862688881916147L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("locationId", 6);
		propertyBuilder.id(3, 4195883613398848707L);
		propertyBuilder.flags(2);
		entityBuilder.entityDone();
	}

	public static void defineProjectProductPivot(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProjectProductPivot");
		entityBuilder.id(19, 7216950756959472526L);
		entityBuilder.lastPropertyId(3, 8874428441526619896L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 7442102481904757986L);
		propertyBuilder.flags(3);
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(2, 1698718780063229028L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("productId", 6);
		propertyBuilder.id(3, 8874428441526619896L);
		propertyBuilder.flags(2);
		entityBuilder.entityDone();
	}

	public static void defineWorker(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Worker");
		// Property numbers here run from 9 to 13. supervisorName (13) is declared before projectId
		// (12), and lastPropertyId follows 13.
		entityBuilder.id(25, 836446661374230628L);
		entityBuilder.lastPropertyId(13, 3565549073911723944L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(9, 5184111288383539581L);
		propertyBuilder.flags(131);
		propertyBuilder = entityBuilder.property("status", 6);
		propertyBuilder.id(10, 5760234364643928572L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("locationId", 6);
		propertyBuilder.id(11, 7918817564807671787L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("supervisorName", 9);
		propertyBuilder.id(13, 3565549073911723944L);
		// projectId keeps number 12 although it is declared after number 13. ReportSeenInfo shows
		// the same split, where a Property's ordinal follows declaration order and its id follows
		// the schema number.
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(12, 9100720445496562253L);
		propertyBuilder.flags(2);
		entityBuilder.entityDone();
	}

	/**
	 * ProjectWorkerPivotInfo repeats these numbers: entity 26, and property ids 1, 2 and 3 for id,
	 * projectId and workerId.
	 */
	public static void defineProjectWorkerPivot(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProjectWorkerPivot");
		entityBuilder.id(26, 8096045797835682305L);
		entityBuilder.lastPropertyId(3, 4109005523652270410L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 2381874354089066265L);
		propertyBuilder.flags(3);
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(2, 7325750220154252839L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("workerId", 6);
		propertyBuilder.id(3, 4109005523652270410L);
		propertyBuilder.flags(2);
		entityBuilder.entityDone();
	}

	/**
	 * WorkerPerson is keyed by workerId, number 1 with flags 131, and WorkerPersonInfo marks the
	 * same property as its id. gender is type 5 with flags 4, matching the int.class in
	 * WorkerPersonInfo, while provinceId and cityId are type 6 with flags 2.
	 */
	public static void defineWorkerPerson(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WorkerPerson");
		entityBuilder.id(27, 4748863684967556956L);
		entityBuilder.lastPropertyId(8, 4667680872524501644L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("workerId", 6);
		propertyBuilder.id(1, 6276251462476061451L);
		propertyBuilder.flags(131);
		propertyBuilder = entityBuilder.property("firstName", 9);
		propertyBuilder.id(2, 3166752883730580577L);
		propertyBuilder = entityBuilder.property("lastName", 9);
		propertyBuilder.id(3, 7253357069417908757L);
		propertyBuilder = entityBuilder.property("gender", 5);
		propertyBuilder.id(4, 7790713620761125938L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("provinceId", 6);
		propertyBuilder.id(5, 9159049463238951385L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("cityId", 6);
		propertyBuilder.id(6, 852782209750145298L);
		propertyBuilder.flags(2);
		propertyBuilder = entityBuilder.property("birthday", 9);
		propertyBuilder.id(7, 6140464489445480211L);
		propertyBuilder = entityBuilder.property("avatarPath", 9);
		propertyBuilder.id(8, 4667680872524501644L);
		entityBuilder.entityDone();
	}

	/**
	 * ReportSeen is entity 31, the highest, which is why its pair reappears in lastEntityId. type,
	 * number 6, is declared before date, number 5, so lastPropertyId follows 6. ReportSeenInfo
	 * keeps the same order, giving type ordinal 4 with id 6 and date ordinal 5 with id 5.
	 */
	public static void defineReportSeen(ModelBuilder modelBuilder)
	{
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReportSeen");
		entityBuilder.id(31, 2195381277617341739L);
		entityBuilder.lastPropertyId(6, 6653260362939359207L);
		entityBuilder.flags(1);
		ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
		propertyBuilder.id(1, 476486825075697571L);
		propertyBuilder.flags(1);
		propertyBuilder = entityBuilder.property("projectId", 6);
		propertyBuilder.id(2, 582374521122765740L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("reportId", 6);
		propertyBuilder.id(3, 6119970249055706964L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("seen", 5);
		propertyBuilder.id(4, 372492779802835924L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("type", 5);
		propertyBuilder.id(6, 6653260362939359207L);
		propertyBuilder.flags(4);
		propertyBuilder = entityBuilder.property("date", 9);
		propertyBuilder.id(5, 7812339127512709633L);
		entityBuilder.entityDone();
	}
}
