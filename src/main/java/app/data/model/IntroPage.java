/*
 * Immutable holder of one intro page's title, description and image value, all set once.
 */
package app.data.model;

public final class IntroPage {

    public final String title;
    public final String description;
    public final int imageRes;

    public IntroPage(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }
}
