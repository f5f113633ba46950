// Stand-in for AMap search's BusRouteResult (com.amap.api.services.route): the app only rides, so no bus route is
// ever searched; the type exists for RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class BusRouteResult {
}
