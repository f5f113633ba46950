// Stand-in for AMap search's WalkRouteResult (com.amap.api.services.route): the app only rides, so no walk route is
// ever searched; the type exists for RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class WalkRouteResult {
}
