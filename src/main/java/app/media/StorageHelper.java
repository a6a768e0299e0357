package app.media;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The roots of the device's storage volumes: the primary (internal) storage first, then each
 * removable volume such as an SD card.
 */
public final class StorageHelper {

    private StorageHelper() {
    }

    public static List<String> getStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getPath());
        // each mounted volume has the app's folder at <root>/Android/data/<package>/files
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            // Null entries are volumes not available now; index -1 (no marker) or 0 (nothing
            // before it) adds no root.
            int end = dir == null ? -1 : dir.getPath().indexOf("/Android/data/");
            // The contains check keeps a root, such as the primary one, from being listed twice.
            if (end > 0 && !paths.contains(dir.getPath().substring(0, end))) {
                paths.add(dir.getPath().substring(0, end));
            }
        }
        return paths;
    }
}
