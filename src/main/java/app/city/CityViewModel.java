/*
 * Answers the city dialog's province and city lookups with ObjectBox queries on the boxes of the
 * ModelRepository singleton. Each call builds a fresh query and the class keeps no state of its
 * own, so calls can come in any order. findProvince matches on the province code and returns the
 * first hit or null. Both city queries filter on the province id and sort by name, and
 * findCitiesByName also requires the name to contain the given text.
 */
package app.city;

import androidx.lifecycle.ViewModel;

import app.util2.ModelRepository;
import app.location.CityTable;
import app.location.ProvinceTable;

import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

import io.objectbox.Box;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public final class CityViewModel extends ViewModel {

    public Province findProvince(long code) {
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "DBUtil.getInstance()");
        Box<Province> provinceBox = instance.getProvinces();
        Intrinsics.checkExpressionValueIsNotNull(provinceBox, "DBUtil.getInstance().provinceBox");
        QueryBuilder builder = provinceBox.query();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        // If several provinces share this code, findFirst below returns only the first match.
        builder.equal(ProvinceTable.codeProperty, code);

        Query query = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(query, "builder.build()");
        // findFirst gives null when nothing matches, and CityDialog uses that null to choose its
        // fallback hint.
        return (Province)query.findFirst();
    }

    public List<City> findCities(long provinceId) {
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "DBUtil.getInstance()");
        Box<City> cityBox = instance.getCities();
        Intrinsics.checkExpressionValueIsNotNull(cityBox, "DBUtil.getInstance().cityBox");
        QueryBuilder builder = cityBox.query();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        // Cities are linked by provinceId, and the caller passes the same value it used as the
        // province code.
        builder.equal(CityTable.provinceIdProperty, provinceId);
        // Ascending order by name, so the list shows cities alphabetically.
        builder.order(CityTable.nameProperty);
        Query query = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(query, "builder.build()");
        // find returns an empty list, not null, when the province has no cities.
        List cities = query.find();
        Intrinsics.checkExpressionValueIsNotNull(cities, "DBUtil.getInstance().cit…y_.name)\n        }.find()");
        return cities;
    }

    public List<City> findCitiesByName(long provinceId, String city_name) {
        // city_name must be non-null; CityDialog passes the search text after its character
        // replacements.
        Intrinsics.checkParameterIsNotNull(city_name, "city_name");
        ModelRepository instance = ModelRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "DBUtil.getInstance()");
        Box<City> cityBox = instance.getCities();
        Intrinsics.checkExpressionValueIsNotNull(cityBox, "DBUtil.getInstance().cityBox");
        QueryBuilder builder = cityBox.query();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        builder.equal(CityTable.provinceIdProperty, provinceId);
        // A substring match on the name, so any fragment of a city name matches, not just its
        // start.
        builder.contains(CityTable.nameProperty, city_name);
        builder.order(CityTable.nameProperty);
        Query query = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(query, "builder.build()");
        List cities = query.find();
        Intrinsics.checkExpressionValueIsNotNull(cities, "DBUtil.getInstance().cit…y_.name)\n        }.find()");
        return cities;
    }

}
