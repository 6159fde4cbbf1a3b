// Stand-in for RxGalleryFinal's RxGalleryFinalApi: only the members this app calls.
package cn.finalteam.rxgalleryfinal;

/**
 * Gallery set-up. The app opens no RxGalleryFinal gallery (pictures are picked through
 * me.iwf.photopicker), so the folders it names are not used.
 */
public class RxGalleryFinalApi {

    public static void setImgSaveRxSDCard(String folder) {
    }

    public static void setImgSaveRxCropSDCard(String folder) {
    }
}
