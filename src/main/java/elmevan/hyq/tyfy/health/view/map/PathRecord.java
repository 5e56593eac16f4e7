package elmevan.hyq.tyfy.health.view.map;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * One run being recorded: its start date and the location fixes in the order they came.
 */
public class PathRecord {
    private String date;
    private final List<AMapLocation> pathline = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void addpoint(AMapLocation point) {
        pathline.add(point);
    }

    public List<AMapLocation> getPathline() {
        return pathline;
    }
}
