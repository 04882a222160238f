// Stand-in for the AMap search SDK (com.amap.api.services): reverse-geocoding answer (the app never asks for one).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
