/*
 * Lazily creates one shared Observable, and each registered observer receives the map passed to
 * nodifyObservers through its update call.
 */
package elmevan.hyq.tyfy.health;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 手环实时数据的分发：SDK 回调里调用 nodifyObservers，已登记的页面在 update 里收到那份 HashMap
 */
public class SubObserver extends Observable {
    private static SubObserver instance;

    public static synchronized SubObserver getInstance() {
        if (instance == null) {
            instance = new SubObserver();
        }
        return instance;
    }

    public void addObs(Observer observer) {
        addObserver(observer);
    }

    public void delObs(Observer observer) {
        deleteObserver(observer);
    }

    /**
     * @param from 发出数据的页面
     * @param map  SDK 的实时数据（含 "dataType"）
     */
    public void nodifyObservers(Class<?> from, HashMap map) {
        // Observable delivers nothing unless its changed flag is set, so setChanged must come
        // before each notify; notifyObservers clears the flag again.
        setChanged();
        notifyObservers(map);
    }
}
