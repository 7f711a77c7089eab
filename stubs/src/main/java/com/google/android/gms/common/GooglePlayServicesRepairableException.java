package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' GooglePlayServicesRepairableException.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
