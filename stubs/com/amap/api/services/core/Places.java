// Stand-in for the AMap search SDK (com.amap.api.services): the small place table the stand-in answers from (region centres and a few places).
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per place: province, city, district ("" for a province or city centre), name (the
 * region's own name for a centre, else the place name), street address, phone, lat, lon.
 * The regions are those of the app's region file (res/raw/region.json).
 */
public class Places {

    public static class Place {
        public final String province, city, district, name, address, tel;
        public final double lat, lon;

        Place(String province, String city, String district, String name, String address, String tel, double lat, double lon) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.name = name;
            this.address = address;
            this.tel = tel;
            this.lat = lat;
            this.lon = lon;
        }

        /** A region centre (province, city or district), not a place inside it. */
        public boolean isRegion() {
            return name.equals(district) || name.equals(city) || name.equals(province);
        }

        public String fullName() {
            return province + (province.equals(city) ? "" : city) + district + (isRegion() ? "" : name);
        }
    }

    private static Place region(String province, String city, String district, double lat, double lon) {
        String name = !district.isEmpty() ? district : !city.isEmpty() ? city : province;
        return new Place(province, city, district, name, "", "", lat, lon);
    }

    private static Place place(String province, String city, String district, String name, String address, String tel, double lat, double lon) {
        return new Place(province, city, district, name, address, tel, lat, lon);
    }

    /**
     * Every lookup in this stub answers only from these fixed rows, unlike the AMap search
     * services, which query AMap's online service, so a place or region that is not listed here is
     * never found.
     */
    public static final List<Place> ALL = new ArrayList<>(Arrays.asList(
            region("北京市", "北京市", "", 39.904989, 116.405285),
            region("北京市", "北京市", "朝阳区", 39.921489, 116.486409),
            region("北京市", "北京市", "海淀区", 39.956074, 116.310316),
            region("北京市", "北京市", "东城区", 39.917544, 116.418757),
            region("上海市", "上海市", "", 31.231706, 121.472644),
            region("上海市", "上海市", "浦东新区", 31.245944, 121.567706),
            region("上海市", "上海市", "黄浦区", 31.222771, 121.490317),
            region("江苏省", "", "", 32.061707, 118.763232),
            region("江苏省", "南京市", "", 32.041544, 118.767413),
            region("江苏省", "南京市", "玄武区", 32.050678, 118.792199),
            region("江苏省", "南京市", "江宁区", 31.953418, 118.850621),
            region("江苏省", "苏州市", "", 31.299379, 120.619585),
            region("江苏省", "苏州市", "姑苏区", 31.311414, 120.622249),
            region("江苏省", "苏州市", "吴中区", 31.270839, 120.624621),
            region("浙江省", "", "", 30.287459, 120.153576),
            region("浙江省", "杭州市", "", 30.274084, 120.155070),
            region("浙江省", "杭州市", "西湖区", 30.272934, 120.147376),
            region("浙江省", "杭州市", "萧山区", 30.162932, 120.270690),
            region("浙江省", "宁波市", "", 29.868388, 121.549792),
            region("浙江省", "宁波市", "北仑区", 29.906943, 121.831303),
            region("山东省", "", "", 36.675807, 117.000923),
            region("山东省", "济南市", "", 36.651216, 117.120000),
            region("山东省", "济南市", "历下区", 36.664169, 117.038620),
            region("山东省", "青岛市", "", 36.067082, 120.382639),
            region("山东省", "青岛市", "黄岛区", 35.960933, 120.198055),
            region("广东省", "", "", 23.132191, 113.266531),
            region("广东省", "广州市", "", 23.125178, 113.280637),
            region("广东省", "广州市", "天河区", 23.135589, 113.361200),
            region("广东省", "广州市", "黄埔区", 23.106402, 113.450761),
            region("广东省", "深圳市", "", 22.543096, 114.057865),
            region("广东省", "深圳市", "南山区", 22.531221, 113.929430),
            place("北京市", "北京市", "朝阳区", "望京SOHO", "阜通东大街1号", "010-57101000", 39.996794, 116.481003),
            place("上海市", "上海市", "浦东新区", "外高桥保税区", "基隆路6号", "021-50461234", 31.357325, 121.593414),
            place("上海市", "上海市", "浦东新区", "上海化工品交易市场", "浦东大道2000号", "021-58880000", 31.238547, 121.548870),
            place("江苏省", "南京市", "江宁区", "江宁经济技术开发区", "胜太路68号", "025-52100000", 31.939421, 118.860730),
            place("浙江省", "宁波市", "北仑区", "北仑港", "明州路1号", "0574-86870000", 29.939110, 121.858210),
            place("山东省", "青岛市", "黄岛区", "前湾港", "前湾港路7号", "0532-82980000", 36.010421, 120.205420),
            place("广东省", "广州市", "黄埔区", "广州石化", "石化路1号", "020-82120000", 23.100360, 113.476810),
            place("山东省", "济南市", "历下区", "中国石化加油站(经十路站)", "经十路12号", "0531-88880001", 36.655210, 117.135400),
            place("山东省", "济南市", "历下区", "中国石油加油站(解放路站)", "解放路30号", "0531-88880002;0531-88880003", 36.668900, 117.098000),
            place("山东省", "青岛市", "黄岛区", "中国石化加油站(前湾港站)", "前湾港路20号", "0532-82980011", 36.012300, 120.210200)
    ));

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether a row lies in the city the query names ("" or null = anywhere). */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return (!p.city.isEmpty() && (c.contains(p.city) || p.city.contains(c)))
                || (p.city.isEmpty() && (c.contains(p.province) || p.province.contains(c)));
    }

    /**
     * The rows of the city whose name the text holds (or that hold the whole text), the most
     * specific (longest name, then a place before a region) first.
     */
    public static List<Place> find(String text, String city) {
        List<Place> found = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return found;
        }
        String t = text.trim();
        for (Place p : ALL) {
            if (inCity(p, city) && (t.contains(p.name) || p.name.contains(t) || p.fullName().equals(t))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> a.name.length() != b.name.length() ? b.name.length() - a.name.length()
                : Boolean.compare(a.isRegion(), b.isRegion()));
        return found;
    }
}
