/*
 * Maps activity class names to PageBean records read from an XML asset. getPage loads the whole
 * file on first use, caches the map in a static field, and then answers lookups from it. loadPages
 * walks the file with a pull parser and keeps each activity tag that has a name attribute.
 */
package app.stats.util;

import android.content.Context;
import android.util.Xml;

import com.lanrorex.manage.stats.applog.bean.PageBean;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class PageConfigLoader {
    public static HashMap<String, PageBean> pages;

    public static PageBean getPage(Context context, String classname) {
        // Whatever loadPages returns, even a map left partial by an error, is cached and never
        // reloaded while pages stays non-null.
        if (pages == null) {
            pages = loadPages(context);
        }

        PageBean result = null;
        // An unknown class name gives null.
        if (pages != null && pages.containsKey(classname)) {
            result = pages.get(classname);
        }
        return result;
    }

    public static HashMap<String, PageBean> loadPages(Context context) {
        HashMap<String, PageBean> result = new HashMap<>();
        try {
            InputStream inputStream = context.getAssets().open("statistics/statistics_activity.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        // Only activity tags are read; code and showname may be null in the stored
                        // bean.
                        if ("activity".equals(tag)) {
                            String name = parser.getAttributeValue(null, "name");
                            String showname = parser.getAttributeValue(null, "showname");
                            String code = parser.getAttributeValue(null, "code");

                            // A later tag with the same name replaces the earlier one.
                            if (name != null) {
                                PageBean bean = new PageBean(name, code, showname);
                                result.put(name, bean);
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
