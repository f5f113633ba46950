/*
 * Declares an empty public class with no fields or methods.
 */
package com.school.bicycle;

public class DataBindingInfo {
}
