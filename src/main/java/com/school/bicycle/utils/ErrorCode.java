/*
 * Named integer constants for numeric error codes, each holding the number in its own name. The
 * fields are public static but not final.
 */
package com.school.bicycle.utils;

public class ErrorCode {
    public static int e_700008=700008;
    public static int e_700010=700010;
    public static int e_700012=700012;
    public static int e_700013=700013;
    public static int e_600002=600002;
    public static int e_600003=600003;
    public static int e_600004=600004;
    public static int e_600005=600005;
    public static int e_600006=600006;
    public static int e_600008=600008;
    public static int e_600009=600009;
    public static int e_600010=600010;
    public static int e_600011=600011;
    public static int e_600012=600012;
    public static int e_100001=100001;
}
