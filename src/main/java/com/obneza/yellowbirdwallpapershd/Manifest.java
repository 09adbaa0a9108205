/*
 * Holds the custom C2D_MESSAGE permission name as a string constant for code references.
 */
package com.obneza.yellowbirdwallpapershd;

public final class Manifest {
    public static final class permission {
        public final static String C2D_MESSAGE="com.obneza.yellowbirdwallpapershd.permission.C2D_MESSAGE";
    }
}
