package com.haibin.calendarview;

/**
 * Stand-in for haibin CalendarView's Calendar: one day (year, month 1-12, day) with an optional
 * scheme mark. Days compare and equal by date; toString gives yyyyMMdd, so an unset day is
 * "00000".
 */
public class Calendar implements Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Always null in this stub, since only copyScheme sets it and it copies another stub
     * Calendar's value, which is never set; the library's Calendar takes this text through
     * setScheme.
     */
    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    void copyScheme(Calendar from) {
        this.scheme = from.scheme;
        this.schemeColor = from.schemeColor;
    }

    @Override
    public int compareTo(Calendar other) {
        return other == null ? 1 : Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }
}
