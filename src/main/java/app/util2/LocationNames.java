/*
 * Looks up city and province names by code in the ObjectBox boxes from ModelRepository, building a
 * fresh query on every call. A null code or no matching row gives an empty string, and when
 * several rows share a code, findFirst returns the first match.
 */
package app.util2;

import app.location.CityTable;
import app.location.ProvinceTable;

import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;

public class LocationNames {
    public static String getCityName(Long cityCode) {
        if (cityCode == null)
            return "";

        // Matches on CityTable.codeProperty, so the argument must be the city code, not the box
        // id.
        City city = ModelRepository.getInstance().getCities()
                .query()
                .equal(CityTable.codeProperty, cityCode)
                .build()
                .findFirst();

        if (city != null)
            return city.getName();
        return "";
    }


    public static String getProvinceName(Long provinceCode) {
        if (provinceCode == null)
            return "";

        Province province = ModelRepository.getInstance().getProvinces()
                .query()
                .equal(ProvinceTable.codeProperty, provinceCode)
                .build()
                .findFirst();

        if (province != null)
            return province.getName();
        return "";
    }
}
