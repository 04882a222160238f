// Stand-in for the AMap search SDK (com.amap.api.services): reverse-geocoding answer (not asked for by the app's jobs).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
