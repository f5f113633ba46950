// Stand-in for AMap search's DriveRouteResult (com.amap.api.services.route): the app only rides, so no drive route is
// ever searched; the type exists for RouteSearch.OnRouteSearchListener.
package com.amap.api.services.route;

public class DriveRouteResult {
}
