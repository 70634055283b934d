/*
 * Holds the parsed location reply as a Gson-mapped tree: one top-level object and six static
 * nested classes, each mirroring one JSON object (continent, country, city, district, place, and
 * each subdivision entry). Gson fills the fields directly by reflection, so the JSON keys must
 * match the field names exactly, capital letters included; the getters and setters serve other
 * code. Any key absent from the reply leaves its object or string null and its int 0, so readers
 * must check each level before going deeper.
 */
package com.bytedance.ttgame.sdk.module.location.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 返回数据实体
 */

public class LocationBean {
    /**
     * Each field has the same simple name as its nested type; Java reads Continent as the field
     * where an expression is expected and as the class where a type is expected, so getters return
     * the field, and setter parameters shadow it, which is why the setters assign through this.
     */
    private Continent Continent;
    private Country Country;
    private City City;
    private District District;
    private Place Place;
    /**
     * ISP and LocateMethod are kept as the raw strings sent, with no parsing or check on their
     * content.
     */
    private String ISP;
    private String LocateMethod;
    /**
     * The annotation names the same key the field name already gives, so renaming this field keeps
     * the mapping, while renaming any other field stops it from being filled without any error.
     */
    @SerializedName("Subdivisions")
    private List<Subdivisions> Subdivisions;

    public Continent getContinent() {
        return Continent;
    }

    public void setContinent(Continent Continent) {
        this.Continent = Continent;
    }

    public Country getCountry() {
        return Country;
    }

    public void setCountry(Country Country) {
        this.Country = Country;
    }

    public City getCity() {
        return City;
    }

    public void setCity(City City) {
        this.City = City;
    }

    public District getDistrict() {
        return District;
    }

    public void setDistrict(District District) {
        this.District = District;
    }

    public Place getPlace() {
        return Place;
    }

    public void setPlace(Place Place) {
        this.Place = Place;
    }

    public String getISP() {
        return ISP;
    }

    public void setISP(String ISP) {
        this.ISP = ISP;
    }

    public String getLocateMethod() {
        return LocateMethod;
    }

    public void setLocateMethod(String LocateMethod) {
        this.LocateMethod = LocateMethod;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this bean; it is
     * null when the reply has no Subdivisions key.
     */
    public List<Subdivisions> getSubdivisions() {
        return Subdivisions;
    }

    public void setSubdivisions(List<Subdivisions> Subdivisions) {
        this.Subdivisions = Subdivisions;
    }

    /**
     * Builds a debug string labelled Location rather than LocationBean; nested objects print
     * through their own toString, null members print as null, strings are wrapped in single
     * quotes, and the subdivision list prints in the list's bracketed form.
     */
    @Override
    public String toString() {
        return "Location{" +
                "Continent=" + Continent +
                ", Country=" + Country +
                ", City=" + City +
                ", District=" + District +
                ", Place=" + Place +
                ", ISP='" + ISP + '\'' +
                ", LocateMethod='" + LocateMethod + '\'' +
                ", Subdivisions=" + Subdivisions +
                '}';
    }

    /**
     * Continent entry: a code, a numeric GeoNameID and two names, ASCIName and Name, stored
     * exactly as received.
     */
    public static class Continent {
        private String Code;
        /**
         * Stays 0 when the key is missing; a JSON number that does not fit an int, such as a
         * fraction or a value past the int range, makes Gson fail the whole parse.
         */
        private int GeoNameID;
        private String ASCIName;
        private String Name;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getGeoNameID() {
            return GeoNameID;
        }

        public void setGeoNameID(int GeoNameID) {
            this.GeoNameID = GeoNameID;
        }

        public String getASCIName() {
            return ASCIName;
        }

        public void setASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Quotes the string fields but not GeoNameID, so a 0 printed here may mean the key was
         * absent.
         */
        @Override
        public String toString() {
            return "Continent{" +
                    "Code='" + Code + '\'' +
                    ", GeoNameID=" + GeoNameID +
                    ", ASCIName='" + ASCIName + '\'' +
                    ", Name='" + Name + '\'' +
                    '}';
        }
    }

    /**
     * Same four fields and toString format as Continent but a distinct type, so a Country cannot
     * be passed where a Continent is expected.
     */
    public static class Country {
        private String Code;
        private int GeoNameID;
        private String ASCIName;
        private String Name;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getGeoNameID() {
            return GeoNameID;
        }

        public void setGeoNameID(int GeoNameID) {
            this.GeoNameID = GeoNameID;
        }

        public String getASCIName() {
            return ASCIName;
        }

        public void setASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        @Override
        public String toString() {
            return "Country{" +
                    "Code='" + Code + '\'' +
                    ", GeoNameID=" + GeoNameID +
                    ", ASCIName='" + ASCIName + '\'' +
                    ", Name='" + Name + '\'' +
                    '}';
        }
    }

    /**
     * City swaps Code for a LocalID string; District and Subdivisions use this same four-field
     * shape.
     */
    public static class City {
        private int GeoNameID;
        private String ASCIName;
        private String Name;
        private String LocalID;

        public int getGeoNameID() {
            return GeoNameID;
        }

        public void setGeoNameID(int GeoNameID) {
            this.GeoNameID = GeoNameID;
        }

        public String getASCIName() {
            return ASCIName;
        }

        public void setASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLocalID() {
            return LocalID;
        }

        public void setLocalID(String LocalID) {
            this.LocalID = LocalID;
        }

        @Override
        public String toString() {
            return "City{" +
                    "GeoNameID=" + GeoNameID +
                    ", ASCIName='" + ASCIName + '\'' +
                    ", Name='" + Name + '\'' +
                    ", LocalID='" + LocalID + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as City: GeoNameID, both names and LocalID, all filled only from matching JSON
     * keys.
     */
    public static class District {
        private int GeoNameID;
        private String ASCIName;
        private String Name;
        private String LocalID;

        public int getGeoNameID() {
            return GeoNameID;
        }

        public void setGeoNameID(int GeoNameID) {
            this.GeoNameID = GeoNameID;
        }

        public String getASCIName() {
            return ASCIName;
        }

        public void setASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLocalID() {
            return LocalID;
        }

        public void setLocalID(String LocalID) {
            this.LocalID = LocalID;
        }

        @Override
        public String toString() {
            return "District{" +
                    "GeoNameID=" + GeoNameID +
                    ", ASCIName='" + ASCIName + '\'' +
                    ", Name='" + Name + '\'' +
                    ", LocalID='" + LocalID + '\'' +
                    '}';
        }
    }

    /**
     * Place holds only PostalCode and TimeZone, both kept as the raw strings sent, with no parsing
     * of the zone.
     */
    public static class Place {
        private String PostalCode;
        private String TimeZone;

        public String getPostalCode() {
            return PostalCode;
        }

        public void setPostalCode(String PostalCode) {
            this.PostalCode = PostalCode;
        }

        public String getTimeZone() {
            return TimeZone;
        }

        public void setTimeZone(String TimeZone) {
            this.TimeZone = TimeZone;
        }

        @Override
        public String toString() {
            return "Place{" +
                    "PostalCode='" + PostalCode + '\'' +
                    ", TimeZone='" + TimeZone + '\'' +
                    '}';
        }
    }

    /**
     * One element of the Subdivisions list; the elements keep the order of the JSON array, since
     * Gson adds them in array order.
     */
    public static class Subdivisions {
        private int GeoNameID;
        private String ASCIName;
        private String Name;
        private String LocalID;

        public int getGeoNameID() {
            return GeoNameID;
        }

        public void setGeoNameID(int GeoNameID) {
            this.GeoNameID = GeoNameID;
        }

        public String getASCIName() {
            return ASCIName;
        }

        public void setASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLocalID() {
            return LocalID;
        }

        public void setLocalID(String LocalID) {
            this.LocalID = LocalID;
        }

        @Override
        public String toString() {
            // Prints the same fields in the same order as City and District, labelled
            // Subdivisions.
            return "Subdivisions{" +
                    "GeoNameID=" + GeoNameID +
                    ", ASCIName='" + ASCIName + '\'' +
                    ", Name='" + Name + '\'' +
                    ", LocalID='" + LocalID + '\'' +
                    '}';
        }
    }
}
