/*
 * Walks external storage and sorts matching files into four buckets (long videos, photos, audio
 * and documents), each an EnvManagerBean with a file list and a running byte total. initCategories
 * must run first: it rebuilds the buckets under the tags photo, long_video, audio_frequency and
 * text_file, then starts FileScanTask, which calls runScan, scanStorage and the recursive
 * scanDirectory on a worker thread. scanStorage maintains the static scanning and scanDone flags
 * and posts on the file_all LiveEventBus channel when it ends, after which the getters expose the
 * live lists. removeFiles deletes chosen files and posts on the bucket's own tag channel.
 */
package app.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvManagerBean;
import com.lanrorex.manage.biz.home.activity.pellania.bean.FunctionBean;
import com.lanrorex.uu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class JunkScanner {
    /**
     * True only while scanStorage runs; scanDone turns true after the file_all event has been
     * posted, so a listener on that event may still read scanDone as false.
     */
    public static boolean scanning;
    public static boolean scanDone;
    public static volatile JunkScanner instance;
    /**
     * Drawable ids; initCategories uses index 1 for photos, 2 for videos, 3 for audio and 4 for
     * documents.
     */
    public int[] icons;
    /**
     * Buckets keyed by tag. scanDirectory only appends, and initCategories is the only place the
     * buckets are reset, so each new scan has to go through initCategories or files are listed
     * twice.
     */
    public HashMap<String, EnvManagerBean> categories;
    public HashMap<String, FunctionBean> functions;

    public JunkScanner() {
        this.categories = new HashMap<>();
        this.functions = new HashMap<>();
        this.icons = new int[]{R.drawable.icon_em_short_video, R.drawable.icon_em_photo, R.drawable.icon_em_video, R.drawable.icon_em_audio, R.drawable.icon_em_file, R.drawable.icon_em_other};
    }

    public static void runScan(JunkScanner scanner, Context context) {
        scanner.scanStorage(context);
    }

    public static JunkScanner getInstance() {
        if (instance == null) {
            synchronized (JunkScanner.class) {
                if (instance == null) {
                    instance = new JunkScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the bucket's live list, which the scan may still be filling, or null if
     * initCategories has not created the bucket.
     */
    public List<EnvFileBean> getAudioFiles() {
        EnvManagerBean envManagerBean =categories.get("audio_frequency");
        if(envManagerBean != null){
            return envManagerBean.files;
        }
        return null;
    }

    public List<EnvFileBean> getTextFiles() {
        EnvManagerBean envManagerBean =categories.get("text_file");
        if(envManagerBean != null){
            return envManagerBean.files;
        }
        return null;
    }

    /**
     * Only long_video entries carry a thumbnail and a duration; the other buckets store null and
     * -1.
     */
    public List<EnvFileBean> getLongVideoFiles() {
        EnvManagerBean envManagerBean =categories.get("long_video");
        if(envManagerBean != null){
            return envManagerBean.files;
        }
        return null;
    }
    public List<EnvFileBean> getPhotoFiles() {
        EnvManagerBean envManagerBean =categories.get("photo");
        if(envManagerBean != null){
            return envManagerBean.files;
        }
        return null;
    }

    /**
     * Every call covers all four tags from the storage root. Any exception ends the walk early,
     * but the finally block still clears scanning and posts file_all, so listeners also receive
     * partial lists.
     */
    public final void scanStorage(Context context) {
        try {
            scanning = true;
            scanDone = false;
            String path = Environment.getExternalStorageDirectory().toString() + File.separator;
            LogUtils.e(path,"long_video", "photo");
            scanDirectory(Environment.getExternalStorageDirectory().toString() + File.separator,"long_video", "photo", "audio_frequency", "text_file");

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            scanning = false;
            LiveEventBus.get("file_all").post(null);
            scanDone = true;
        }
    }

    /**
     * Deletes each listed file from disk and removes it from the category once the file is gone.
     * The list is walked backwards so removing index i does not shift entries that have not been
     * visited yet. The tag's event is posted even if the tag is unknown.
     */
    public void removeFiles(String tag,ArrayList<String> paths) {
        EnvManagerBean envManagerBean = categories.get(tag);
        if(envManagerBean != null){
            for(int i = envManagerBean.files.size() - 1; i >= 0; i--){
                EnvFileBean fileBean = envManagerBean.files.get(i);
                // indexOf is a linear search, so the work grows with the number of files times the
                // number of paths; an entry stays listed when FileUtils.delete fails.
                int index = paths.indexOf(fileBean.path);
                if(index != -1 && FileUtils.delete(fileBean.path)){
                    categories.get(tag).files.remove(i);
                }
            }
        }
        LiveEventBus.get(tag).post(null);
    }

    /**
     * Depth-first walk under path. Each file lands in at most one bucket, tested in the order
     * video, photo, audio, document and limited to the tags in types. For example, clip.mkv and
     * rec.3gp match both the video and the audio lists, so they go to long_video whenever that tag
     * is requested and reach audio_frequency only when it is not.
     */
    public final void scanDirectory(String path, String... types) {
        File f = new File(path);
        Log.e("文件夹---f--",path);
        List<String> typesList = Arrays.asList(types);
        // A missing path, a plain file, or a folder whose listing returns null (for instance one
        // that cannot be read) ends this call without adding anything.
        if (f.exists() && f.isDirectory()) {
            File[] children = f.listFiles();
            if (children == null) {
                return;
            }
            for (File file : children) {
                if (file.isDirectory()) {
                    // The test is a case-sensitive substring match on the whole absolute path, so
                    // /sdcard/MyAndroidStuff is skipped along with everything beneath it.
                    if(!file.getAbsolutePath().contains("Android") && !file.getAbsolutePath().contains("tencent")){

                        Log.e("文件夹-----",file.getAbsolutePath());
                        scanDirectory(file.getPath(), types);
                    }

                } else {
                    // Extension tests are case-sensitive, so movie.MP4 matches no bucket.
                    if (typesList.contains("long_video") && (
                            file.getName().endsWith(".rm") ||
                            file.getName().endsWith(".rmvb") ||
                            file.getName().endsWith(".3gp") ||
                            file.getName().endsWith(".mp4") ||
                                    file.getName().endsWith(".avi") ||
                                    file.getName().endsWith(".flv") ||
                                    file.getName().endsWith(".f4v") ||
                                    file.getName().endsWith(".mpg") ||
                                    file.getName().endsWith(".vob") ||
                                    file.getName().endsWith(".wmv") ||
                                    file.getName().endsWith(".asf") ||
                                    file.getName().endsWith(".mkv") ||
                                    file.getName().endsWith(".dv") ||
                                    file.getName().endsWith(".mov") ||
                                    file.getName().endsWith(".mts") ||
                                    file.getName().endsWith(".webm")
                    )) {

                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // Any failure here skips the file, such as a file that will not open
                            // or a missing duration that makes Long.valueOf throw; because this
                            // branch was already chosen, the file is not tried as audio.
                            retriever.setDataSource(file.getPath());
                            String duration_metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            String name = file.getName();
                            Long date = file.lastModified();
                            Long duration = Long.valueOf(duration_metadata);
                            date = new Date(date).getTime();
                            // The frame is taken at 1000 microseconds, which is 1 ms into the
                            // clip, and only a copy at the platform's mini thumbnail size (512x384)
                            // is kept, so many videos don't each hold a full-size frame.
                            Bitmap frameAtTime = ThumbnailUtils.extractThumbnail(retriever.getFrameAtTime(1000),
                                    512, 384, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                            EnvFileBean fileBean = new EnvFileBean(name, file.getAbsolutePath(), frameAtTime, date, duration, file.length());
                            fileBean.tag = "long_video";
                            // Adds the file's length in bytes to the bucket total. If the bucket
                            // is missing, requireNonNull throws inside this try, so only this
                            // video is lost.
                            Objects.requireNonNull(categories.get("long_video")).size += file.length();
                            Objects.requireNonNull(categories.get("long_video")).files.add(fileBean);
                        } catch (Exception e) {

                        } finally {
                            try {
                                // Frees the retriever's native resources even after a failure; an
                                // exception from release is ignored so the walk goes on.
                                retriever.release();
                            } catch (Exception ignored) {
                            }
                        }

                    } else if (typesList.contains("photo") && !file.getPath().contains("com.") && (
                            file.getName().endsWith(".svg") ||
                            file.getName().endsWith(".png") ||
                                    file.getName().endsWith(".webp") ||
                                    file.getName().endsWith(".jpeg") ||
                                    file.getName().endsWith(".jpg") ||
                                    file.getName().endsWith(".gif") ||
                                    file.getName().endsWith(".bmp")
                    )) {
                        EnvFileBean fileBean = new EnvFileBean("", file.getAbsolutePath(), null, file.lastModified(), -1L, file.length());
                        fileBean.tag = "photo";
                        // Unlike the video branch, this requireNonNull sits outside any try, so a
                        // missing bucket throws up through every recursion level to scanStorage
                        // and ends the whole scan.
                        Objects.requireNonNull(categories.get("photo")).size += file.length();
                        Objects.requireNonNull(categories.get("photo")).files.add(fileBean);
                    } else if (typesList.contains("audio_frequency") && (
                            file.getName().endsWith(".mp3") ||
                            file.getName().endsWith(".wav") ||
                                    file.getName().endsWith(".mkv") ||
                                    file.getName().endsWith(".ogg") ||
                                    file.getName().endsWith(".imy") ||
                                    file.getName().endsWith(".3gp") ||
                                    file.getName().endsWith(".flac")

                    )) {
                        EnvFileBean fileBean = new EnvFileBean(file.getName(), file.getAbsolutePath(), null, file.lastModified(), -1L, file.length());
                        fileBean.tag = "audio_frequency";
                        Objects.requireNonNull(categories.get("audio_frequency")).size += file.length();
                        Objects.requireNonNull(categories.get("audio_frequency")).files.add(fileBean);
                    } else if (typesList.contains("text_file") && (
                            file.getName().endsWith(".pdf") ||
                            file.getName().endsWith(".doc") ||
                                    file.getName().endsWith(".ppt") ||
                                    file.getName().endsWith(".pptx") ||
                                    file.getName().endsWith(".docx") ||
                                    file.getName().endsWith(".xls") ||
                                    file.getName().endsWith(".xlsx") ||
                                    file.getName().endsWith(".txt")
                    )) {
                        EnvFileBean fileBean = new EnvFileBean(file.getName(), file.getAbsolutePath(), null, file.lastModified(), -1L, file.length());
                        fileBean.tag = "text_file";
                        Objects.requireNonNull(categories.get("text_file")).size += file.length();
                        Objects.requireNonNull(categories.get("text_file")).files.add(fileBean);

                    }
                }
            }
        }
    }

    public final void startScanTask(Context context) {
        // Returns at once; scanStorage runs on the ThreadUtils cached pool.
        ThreadUtils.executeByCached(new FileScanTask(this, context));
    }

    /**
     * Returns the live map, not a copy; initCategories clears and refills this same object.
     */
    public Map<String, EnvManagerBean> getCategories() {
        return this.categories;
    }

    public void initCategories(Context context) {
        // Clearing swaps in new bucket objects, so a list fetched earlier through a getter keeps
        // its old entries and never sees the new scan.
        this.categories.clear();
        EnvManagerBean photoBean = new EnvManagerBean("张照片待处理", this.icons[1], 0L, "photo", new ArrayList<>());
        EnvManagerBean videoBean = new EnvManagerBean("个视频待清理", this.icons[2], 0L, "long_video", new ArrayList<>());
        EnvManagerBean audioBean = new EnvManagerBean("个音频待清理", this.icons[3], 0L, "audio_frequency", new ArrayList<>());
        EnvManagerBean textBean = new EnvManagerBean("个文件待清理", this.icons[4], 0L, "text_file", new ArrayList<>());
        // The buckets are added before startScanTask so that scanDirectory finds all four; each
        // starts at size 0 with an empty list.
        categories.put("photo", photoBean);
        categories.put("long_video", videoBean);
        categories.put("audio_frequency", audioBean);
        categories.put("text_file", textBean);
        startScanTask(context);
    }

}
