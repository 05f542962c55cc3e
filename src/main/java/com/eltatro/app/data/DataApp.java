/*
 * Holds the shared history manager and the global data observer, both built once in the
 * constructor through overridable factory methods. Subclasses supply real providers by overriding
 * initHistory and initGlobalStatusObserver.
 */
package com.eltatro.app.data;

import com.eltatro.app.data.history.HistoryManager;
import com.eltatro.app.data.history.HistoryProvider;
import com.eltatro.app.data.observer.DataObserver;
import com.eltatro.app.data.observer.DataProvider;

public class DataApp {
    private HistoryManager historyManager;
    private DataObserver globalStatusObserver;

    public DataApp() {
        init();
    }

    /**
     * Runs from the constructor, so an overriding factory method runs before the subclass's own
     * field initialisers and must not rely on those fields.
     */
    private void init(){
        historyManager = initHistory();
        globalStatusObserver = initGlobalStatusObserver();
    }
    //History
    protected HistoryManager initHistory(){
        HistoryProvider historyProvider = new HistoryProvider();
        return new HistoryManager(historyProvider, false, "");
    }

    public HistoryManager getHistoryManager(){
        return historyManager;
    }


    //Global Observer
    protected DataObserver initGlobalStatusObserver() {
        //Provider
        DataProvider provider = new DataProvider();
        //DataObserver
        return new DataObserver(provider, false, "");
    }


    //Global Observer
    public DataObserver getGlobalDataObserver() {
        return globalStatusObserver;
    }

}
