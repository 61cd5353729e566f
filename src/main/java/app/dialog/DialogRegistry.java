/*
 * Tracks SafeDialog instances per owner object in a concurrent map. Unregistering removes one
 * dialog from its owner's list and drops the owner's entry once that list is empty, so no owner is
 * left mapped to an empty list.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DialogRegistry {

    public static Map<Object, ArrayList<SafeDialog>> dialogsByOwner = new ConcurrentHashMap<>();


    /**
     * The method is synchronized and swallows any exception, so a caller gets no signal when the
     * owner or dialog was not registered.
     */
    public static synchronized void unregister(Object owner, SafeDialog cancelableDialog) {

        try {
            if (dialogsByOwner.containsKey(owner)) {
                ArrayList<SafeDialog> dialogs = dialogsByOwner.get(owner);
                if (null != dialogs && dialogs.contains(cancelableDialog)) {
                    dialogs.remove(cancelableDialog);

                    if (dialogs.size() == 0) {
                        dialogsByOwner.remove(owner);
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
