/*
 * Plain holder of one app's title, link, description and image address, filled by setters; only
 * the link has a getter.
 */
package unnamed;

/**
 * One entry of the remote app list.
 */
public class AppInfo {
    /**
     * AppListTest reads this field by name through Gson, since there is no getter.
     */
    private String title;
    private String link;
    private String description;
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }
}
