package com.school.bicycle.utils;

/**
 * Values shared between the map screens.
 */
public class DataContent {

    /** Zoom level the maps move to; MyMap sets 19 or 18 depending on the screen. */
    public static float MAP_ZOOMTO = 18;
}
