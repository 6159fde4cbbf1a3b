/*
 * Declares the package's JPUSH_MESSAGE permission name as a string constant for code references.
 */
package cn.com.brirerel.party;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.com.brirerel.party.permission.JPUSH_MESSAGE";
    }
}
