/*
 * Two int flags on distinct bits, so OR-ing them gives 0x03 without overlap.
 */
package com.school.bicycle.bluetooth.base;

public interface Permission {
    int LOCATION = 0x01;
    int WRITE = 0x02;
}
