/*
 * Holds one bike type's display data as plain fields with accessors: two names, a picture path, a
 * price string, a type number, a new-type int, and a red label with its on/off int and message.
 */
package com.school.bicycle.model.net.bean;

public class BikeTypeInfoBean {

    /**
     * The accessors keep the underscores (getMain_name, not getMainName). Tools that derive
     * property names from getters therefore see main_name, vice_name and so on.
     */
    private String main_name;
    private String vice_name;
    private String picture_path;
    /**
     * price is a String, so it is shown as received; sorting or summing prices needs parsing
     * first.
     */
    private String price;
    private int type_number;
    private int red_label_switch;
    private String red_label_message;
    private int type_new;

    public String getMain_name() {
        return main_name;
    }

    public void setMain_name(String main_name) {
        this.main_name = main_name;
    }

    public String getVice_name() {
        return vice_name;
    }

    public void setVice_name(String vice_name) {
        this.vice_name = vice_name;
    }

    public String getPicture_path() {
        return picture_path;
    }

    public void setPicture_path(String picture_path) {
        this.picture_path = picture_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType_number() {
        return type_number;
    }

    public void setType_number(int type_number) {
        this.type_number = type_number;
    }

    public int getRed_label_switch() {
        return red_label_switch;
    }

    public void setRed_label_switch(int red_label_switch) {
        this.red_label_switch = red_label_switch;
    }

    public String getRed_label_message() {
        return red_label_message;
    }

    public void setRed_label_message(String red_label_message) {
        this.red_label_message = red_label_message;
    }

    public int getType_new() {
        return type_new;
    }

    public void setType_new(int type_new) {
        this.type_new = type_new;
    }
}
