package ge.infos.infocity.data.company;

import io.realm.RealmObject;

/**
 * A company's place on the map and the city it is in; list screens filter by the first entry's
 * city_id.
 */
public class MapItem extends RealmObject {
    /**
     * Plain doubles; a row whose coordinates were never set reads 0.
     */
    private double latitude;
    private double longitude;
    /**
     * An int here, while CountryCity ids are long; comparing them widens this to long.
     */
    private int city_id;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
