package com.school.bicycle.utils.BL52;

/**
 * The lock models that Communication talks to: a B52 lock, or a test lock whose frames are AES-encrypted.
 */
public class Device {
    public enum Type {
        B52Lock, TestLock
    }
}
