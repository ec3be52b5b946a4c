/*
 * Declares four static native methods through which Java calls into native code, two of them
 * passing a string.
 */
package org.cocos2dx.cpp;

public class AnySdkWrapper {

    public static native void nativeInitPlugins();
    public static native void nativePurchased(String productID);
    public static native void nativeDestroy();
    public static native void nativePayMode(String mode);

}
