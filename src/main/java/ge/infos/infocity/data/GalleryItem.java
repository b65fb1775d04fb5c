package ge.infos.infocity.data;

/**
 * One slide of an image slider: the image URL and its caption. A plain object, not stored in
 * Realm.
 */
public class GalleryItem {
    /**
     * Either field may be null; GalleryView hides a null or empty desc.
     */
    private String imageUrl;
    private String desc;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
