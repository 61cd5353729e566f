/*
 * Stores objects as JSON files in the app's internal cache directory, one file per key. Each file
 * is named by the MD5 hex of its key, so any string maps to a valid file name. write replaces the
 * file for a key, and read parses it back into the given Type.
 */
package app.net;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.lang.reflect.Type;

public class JsonCache {
    public final static JsonCache instance = new JsonCache();
    public final static File cacheDir = new File(PathUtils.getInternalAppCachePath());

    public static JsonCache getInstance() {
        return instance;
    }

    public final File getCacheFile(String key) {
        String encryptKey = EncryptUtils.encryptMD5ToString(key);
        return new File(cacheDir, encryptKey);
    }

    /**
     * Returns null when the file is absent or when reading or parsing throws.
     */
    public <T> T read(String key, Type type) {
        try {
            File saveFile = getCacheFile(key);
            if (FileUtils.isFileExists(saveFile)) {
                String json = FileIOUtils.readFile2String(saveFile);
                return GsonUtils.<T>fromJson(json, type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public boolean write(String key, Object obj) {
        if (ObjectUtils.isEmpty(key))
            return false;
        if (ObjectUtils.isEmpty(obj))
            return false;

        File saveFile = getCacheFile(key);
        // The old file is deleted before writing. writeFileFromString runs with append set to
        // false, and its boolean result is returned.
        FileUtils.delete(saveFile);

        return FileIOUtils.writeFileFromString(saveFile, GsonUtils.toJson(obj), false);
    }
}
