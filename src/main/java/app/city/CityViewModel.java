package app.city;

import androidx.lifecycle.ViewModel;

import app.util2.ModelRepository;
import app.location.CityTable;
import app.location.ProvinceTable;

import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

import d.b.Box;

import f.m.b.Intrinsics;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Reads provinces and cities from ModelRepository for CityDialog. It holds no state between calls.
 */
public final class CityViewModel extends ViewModel {

    /**
     * Matches on the province code, not its id. CityDialog handles a null result by showing a
     * fallback hint.
     */
    public Province findProvince(long code) {
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.a(instance, "DBUtil.getInstance()");
        Box<Province> provinceBox = instance.getProvinces();
        Intrinsics.a(provinceBox, "DBUtil.getInstance().provinceBox");
        QueryBuilder builder = provinceBox.i();
        Intrinsics.a(builder, "builder");
        builder.a(ProvinceTable.codeProperty, code);

        Query query = builder.a();
        Intrinsics.a(query, "builder.build()");
        return (Province)query.o();
    }

    /**
     * Filters by provinceId. CityDialog passes the same value it used as the province code.
     */
    public List<City> findCities(long provinceId) {
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.a(instance, "DBUtil.getInstance()");
        Box<City> cityBox = instance.getCities();
        Intrinsics.a(cityBox, "DBUtil.getInstance().cityBox");
        QueryBuilder builder = cityBox.i();
        Intrinsics.a(builder, "builder");
        builder.a(CityTable.provinceIdProperty, provinceId);
        builder.a(CityTable.nameProperty);
        Query query = builder.a();
        Intrinsics.a(query, "builder.build()");
        List cities = query.n();
        Intrinsics.a(cities, "DBUtil.getInstance().cit…y_.name)\n        }.find()");
        return cities;
    }

    /**
     * CityDialog passes non-empty text with Arabic yeh, kaf and alef with madda already replaced,
     * so city names must be stored in that normalized form to match.
     */
    public List<City> findCitiesByName(long provinceId, String city_name) {
        Intrinsics.b(city_name, "city_name");
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.a(instance, "DBUtil.getInstance()");
        Box<City> cityBox = instance.getCities();
        Intrinsics.a(cityBox, "DBUtil.getInstance().cityBox");
        QueryBuilder builder = cityBox.i();
        Intrinsics.a(builder, "builder");
        builder.a(CityTable.provinceIdProperty, provinceId);
        builder.a(CityTable.nameProperty, city_name);
        builder.a(CityTable.nameProperty);
        Query query = builder.a();
        Intrinsics.a(query, "builder.build()");
        List cities = query.n();
        Intrinsics.a(cities, "DBUtil.getInstance().cit…y_.name)\n        }.find()");
        return cities;
    }

}
