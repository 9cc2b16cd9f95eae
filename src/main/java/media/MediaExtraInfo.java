/*
 * Mutable holder for a media item's video thumbnail, width, height, duration and orientation,
 * filled through setters and read through getters and toString.
 */
package media;

public class MediaExtraInfo {
    private String videoThumbnail;

    private int width;

    private int height;

    private long duration;

    private String orientation;

    
    public long getDuration() {
        return duration;
    }

    
    public int getHeight() {
        return height;
    }

    
    public int getWidth() {
        return width;
    }

    
    public void setDuration(long duration) {
        this.duration = duration;
    }

    
    public void setHeight(int height) {
        this.height = height;
    }

    
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Includes every field and quotes the two strings; a fresh instance prints
     * MediaExtraInfo{videoThumbnail='null', width=0, height=0, duration=0, orientation='null'}.
     */
    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
