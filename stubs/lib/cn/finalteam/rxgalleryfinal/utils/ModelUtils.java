// Stand-in for RxGalleryFinal's ModelUtils: only the members this app calls.
package cn.finalteam.rxgalleryfinal.utils;

/**
 * Debug switch of the gallery. No RxGalleryFinal gallery is opened, so there is nothing to log.
 */
public class ModelUtils {

    public static void setDebugModel(boolean debug) {
    }
}
